/*
 * Shows a room's contribution ranking for a day, week or month period. The top three entries go
 * into fixed header slots and the rest into a list that does not scroll. initView reads the room
 * user id stored by newInstance, selects the day tab and loads the data. A tab click updates
 * rangeIndex and typeId together and reloads. loadRankData sends a signed request and, if the
 * first entry is the current user, drops it. It then passes the list to showRankList, which fills
 * the header slots through bindFirst, bindSecond and bindThird and builds a new adapter for the
 * remaining entries, while a failed or empty result hides all slots and the list.
 */
package com.elderix.project.module.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.CharmData;
import com.elderix.project.model.data.ListBottomData;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContributionFragment extends BaseFragment {

    @BindView(R.id.iv_user_head1)
    ImageView ivUserHead1;

    @BindView(R.id.iv_head_frmale1)
    ImageView ivHeadFrmale1;

    @BindView(R.id.iv_user_head2)
    ImageView ivUserHead2;

    @BindView(R.id.iv_head_frmale2)
    ImageView ivHeadFrmale2;

    @BindView(R.id.iv_user_head3)
    ImageView ivUserHead3;

    @BindView(R.id.iv_head_frmale3)
    ImageView ivHeadFrmale3;

    @BindView(R.id.iv_user_sex1)
    ImageView ivUserSex1;

    @BindView(R.id.iv_user_sex2)
    ImageView ivUserSex2;

    @BindView(R.id.iv_user_sex3)
    ImageView ivUserSex3;

    @BindView(R.id.iv_charm_lev1)
    ImageView ivCharmLev1;


    @BindView(R.id.iv_charm_lev2)
    ImageView ivCharmLev2;

    @BindView(R.id.iv_charm_lev3)
    ImageView ivCharmLev3;

    @BindView(R.id.iv_treasure_lev1)
    ImageView ivTreasureLev1;

    @BindView(R.id.iv_treasure_lev2)
    ImageView ivTreasureLev2;

    @BindView(R.id.iv_treasure_lev3)
    ImageView ivTreasureLev3;

    @BindView(R.id.tv_nick1)
    TextView tvNick1;

    @BindView(R.id.tv_nick2)
    TextView tvNick2;

    @BindView(R.id.tv_nick3)
    TextView tvNick3;

    /**
     * Bound to the id tv_caifu_count, which has no "1" suffix, unlike the slot 2 and 3 counters.
     */
    @BindView(R.id.tv_caifu_count)
    TextView tvCaifuCount1;

    @BindView(R.id.tv_caifu_count2)
    TextView tvCaifuCount2;

    @BindView(R.id.tv_caifu_count3)
    TextView tvCaifuCount3;

    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.tv_week)
    TextView tvWeek;

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.lin_no1)
    LinearLayout llNo1;

    @BindView(R.id.lin_no2)
    LinearLayout llNo2;

    /**
     * Bound to the id llNo3, which is named differently from lin_no1 and lin_no2.
     */
    @BindView(R.id.llNo3)
    LinearLayout llNo3;

    /**
     * Value sent as "typeid": onClickViewed sets 1 for day, 2 for week and 3 for month. The
     * default of 1 matches the day tab that initView selects.
     */
    private int typeId = 1;

    @BindView(R.id.rank_recycle_view)
    RecyclerView recyclerView;

    /**
     * Read from the arguments in initView. It stays null if the fragment has no arguments, and it
     * is then put into the request map as null.
     */
    private String roomUserId;
    /**
     * Index of the selected tab: 0 day, 1 week, 2 month. It must change together with typeId.
     * Clicking the tab that is already selected is ignored because of it.
     */
    private int rangeIndex = 0;

    /**
     * The argument key "roomUserId" must match the key initView reads.
     */
    public static ContributionFragment newInstance(String roomUserId) {
        ContributionFragment fragment= new ContributionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomUserId", roomUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_charm;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if(bundle != null){
            roomUserId = bundle.getString("roomUserId");
        }

        // This starting state agrees with rangeIndex 0 and typeId 1, so the first load returns the
        // day ranking.
        tvDay.setSelected(true);
        tvWeek.setSelected(false);
        tvMonth.setSelected(false);

        loadRankData();

    }

    /**
     * Each case returns early when its tab is already selected, so repeated taps send no extra
     * request. Example: tapping week while rangeIndex is 0 sets rangeIndex 1, selects only tvWeek,
     * sets typeId 2 and loads once.
     */
    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                if (rangeIndex == 0)
                    return;
                rangeIndex = 0;
                tvDay.setSelected(true);
                tvWeek.setSelected(false);
                tvMonth.setSelected(false);
                typeId = 1;
                loadRankData();
                break;

            case R.id.tv_week:
                if (rangeIndex == 1)
                    return;
                rangeIndex = 1;
                tvDay.setSelected(false);
                tvWeek.setSelected(true);
                tvMonth.setSelected(false);
                typeId = 2;
                loadRankData();
                break;

            case R.id.tv_month:
                if (rangeIndex == 2)
                    return;
                rangeIndex = 2;
                tvDay.setSelected(false);
                tvWeek.setSelected(false);
                tvMonth.setSelected(true);
                typeId = 3;
                loadRankData();
                break;

            default:
                break;
        }
    }

    /**
     * Builds the request from the stored "user_ID" (an empty string if none is stored), roomUserId
     * and the current typeId. The call is tied to the fragment through bindUntilDestroy, and its
     * result goes to one of three callbacks.
     */
    private void loadRankData() {
        Map map = new HashMap<>();
        map.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        map.put("roomuserid", roomUserId);
        map.put("typeid", String.valueOf(typeId));
        // The sign is computed before it is added, so it covers only userid, roomuserid and
        // typeid. Adding a parameter after this line leaves it out of the sign.
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getRepository("Api/roomranktreasure.aspx")
                .params(map)
                .bindLifecycle(this.<List<CharmData>>bindUntilDestroy())
                .call(new ResultCallback<List<CharmData>>() {
                    @Override
                    public void onResult(List<CharmData> data) {
                        // Only position 0 is checked, so the current user further down the list
                        // stays in. Example: [me, A, B] becomes [A, B], so A fills slot 1, B fills
                        // slot 2 and slot 3 is hidden.
                        if (ObjectUtils.isNotEmpty(data)) {
                            // 首位是当前用户时将其移除
                            if (data.get(0).getUserid().equals(UserManager.getInstance().getUserId())) {
                                // Removing shifts the second-ranked entry into the first header
                                // slot. If the list had one entry it is now empty, and it is
                                // handled as an empty result.
                                data.remove(0);
                                if (data.isEmpty()) {
                                    onEmpty();
                                    return;
                                }
                            }
                        }
                        // A null or empty list reaches here too, and showRankList then returns
                        // without changing any view.
                        showRankList(data);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // Hides all three slots and the list without showing any message. The
                        // views keep their earlier contents while hidden.
                        llNo1.setVisibility(View.GONE);
                        llNo2.setVisibility(View.GONE);
                        llNo3.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onEmpty() {
                        // Shows a short toast, then hides all slots and the list, the same as
                        // onFail.
                        ToastUtils.showShort("暂无数据");
                        llNo1.setVisibility(View.GONE);
                        llNo2.setVisibility(View.GONE);
                        llNo3.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Does nothing for a null or empty list, so the views keep their last state. The list size
     * picks the visible slots: 3 or more shows all three, 2 hides slot 3, and 1 hides slots 2 and
     * 3. Each call sets a new layout manager and a new adapter.
     */
    private void showRankList(List<CharmData> data) {
        if (ObjectUtils.isEmpty(data))
            return;

        bindFirst(data.get(0));
        llNo1.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        if (data.size() >= 3) {
            llNo2.setVisibility(View.VISIBLE);
            llNo3.setVisibility(View.VISIBLE);
            bindSecond(data.get(1));
            bindThird(data.get(2));
        } else if (data.size() == 2) {
            llNo2.setVisibility(View.VISIBLE);
            llNo3.setVisibility(View.GONE);
            bindSecond(data.get(1));
        } else if (data.size() == 1) {
            llNo2.setVisibility(View.GONE);
            llNo3.setVisibility(View.GONE);
        }

        recyclerView.setHasFixedSize(true);
        // Vertical scrolling is turned off, so this RecyclerView never scrolls its own contents.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Only entries from index 3 onward go into the list, because the header slots show the
        // first three. A ListBottomData item is always appended, so with 3 or fewer entries the
        // list holds only that item. Example: 5 entries give items 3 and 4 plus the bottom item.
        List<com.chad.library.adapter.base.entity.MultiItemEntity> list = new ArrayList<>();
        for (int i = 3; i < data.size(); i++) {
            CharmData newsBean = data.get(i);
            // Marks each entry with item type 2 so that MultiTypeListAdapter treats it as a rank
            // row. This changes the CharmData object itself.
            newsBean.setType(2);
            list.add(newsBean);
        }
        list.add(new ListBottomData());

        final MultiTypeListAdapter adapter = new MultiTypeListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, i) -> onRankItemClick(adapter, baseQuickAdapter, view, i));
    }

    /**
     * Position i indexes the adapter data, which includes the bottom item. Only CharmData rows
     * open a profile, so clicks on the bottom item do nothing. An exception from openUserProfile
     * shows a short toast.
     */
    private void onRankItemClick(MultiTypeListAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (adapter.getData().get(i) instanceof CharmData) {
            try {
                CommonUtils.openUserProfile(getContext(), ((CharmData) adapter.getData().get(i)).getUserid());
            } catch (Exception e) {
                ToastUtils.showShort("获取失败");
            }
        }
    }

    /**
     * Fills slot 1 from the sender fields of the entry and formats the count with a "%s"
     * placeholder. An exception partway through skips the remaining steps, including the click
     * listener, and leaves the fields already set.
     */
    private void bindFirst(CharmData charmData) {

        try {
            ImageLoader.loadCircle(getContext(), charmData.getSend_user_pic(), ivUserHead1);
            ImageLoader.load(getContext(), charmData.getSend_user_employ_frame(), ivHeadFrmale1);
            tvNick1.setText(charmData.getSend_name_nike());
            ImageLoader.load(getContext(), charmData.getSend_user_sex_addres(), ivUserSex1);
            ImageLoader.load(getContext(), charmData.getSend_user_charm_lev_addres(), ivCharmLev1);
            ImageLoader.load(getContext(), charmData.getSend_user_treasure_lev_addres(), ivTreasureLev1);
            tvCaifuCount1.setText(String.format("贡献值:%s", charmData.getMoneyall()));

            // The listener captures this entry, so a tap opens the profile of whoever was bound
            // last.
            llNo1.setOnClickListener(view -> onFirstClick(charmData, view));
        } catch (Exception e) {

        }
    }

    private void onFirstClick(CharmData charmData, View view) {
        CommonUtils.openUserProfile(getContext(), charmData.getUserid());
    }

    /**
     * Same steps as bindFirst, applied to the slot 2 views and llNo2.
     */
    private void bindSecond(CharmData charmData) {
        try {
            ImageLoader.loadCircle(getContext(), charmData.getSend_user_pic(), ivUserHead2);
            ImageLoader.load(getContext(), charmData.getSend_user_employ_frame(), ivHeadFrmale2);
            tvNick2.setText(charmData.getSend_name_nike());
            ImageLoader.load(getContext(), charmData.getSend_user_sex_addres(), ivUserSex2);
            ImageLoader.load(getContext(), charmData.getSend_user_charm_lev_addres(), ivCharmLev2);
            ImageLoader.load(getContext(), charmData.getSend_user_treasure_lev_addres(), ivTreasureLev2);
            tvCaifuCount2.setText(String.format("贡献值:%s", charmData.getMoneyall()));

            llNo2.setOnClickListener(view -> onSecondClick(charmData, view));
        } catch (Exception e) {

        }
    }

    private void onSecondClick(CharmData charmData, View view) {
        CommonUtils.openUserProfile(getContext(), charmData.getUserid());
    }

    /**
     * Same steps as bindFirst, applied to the slot 3 views and llNo3.
     */
    private void bindThird(CharmData charmData) {
        try {
            ImageLoader.loadCircle(getContext(), charmData.getSend_user_pic(), ivUserHead3);
            ImageLoader.load(getContext(), charmData.getSend_user_employ_frame(), ivHeadFrmale3);
            tvNick3.setText(charmData.getSend_name_nike());
            ImageLoader.load(getContext(), charmData.getSend_user_sex_addres(), ivUserSex3);
            ImageLoader.load(getContext(), charmData.getSend_user_charm_lev_addres(), ivCharmLev3);
            ImageLoader.load(getContext(), charmData.getSend_user_treasure_lev_addres(), ivTreasureLev3);
            tvCaifuCount3.setText(String.format("贡献值:%s", charmData.getMoneyall()));

            llNo3.setOnClickListener(view -> onThirdClick(charmData, view));
        } catch (Exception e) {

        }
    }

    private void onThirdClick(CharmData charmData, View view) {
        CommonUtils.openUserProfile(getContext(), charmData.getUserid());
    }
}
