/*
 * Shows a room ranking for a day, week or month period. initView reads the room user id from the
 * arguments set by newInstance, marks the day tab and calls loadRank. Each tab click that changes
 * selectedIndex sets typeId and calls loadRank again. loadRank sends a signed request and passes
 * the returned list to showRankList, which fills three fixed top rows and puts the remaining
 * entries into a non-scrolling list that ends with a footer item. Tapping a top row or a list
 * entry opens that user's profile.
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
import com.elderix.libbase.image.ImageLoader;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.model.data.CharmData;
import com.elderix.project.model.data.ListBottomData;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 魅力值排行榜
 */
public class CharmFragment extends BaseFragment {

    /**
     * Tab views. Their selected state marks the current period, and taps on them reach
     * onClickViewed.
     */
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    /**
     * Containers of the three top rows. showRankList hides or shows them by list size, and each
     * one is the click target for the entry bound to it.
     */
    @BindView(R.id.lin_no1)
    LinearLayout llNo1;
    @BindView(R.id.lin_no2)
    LinearLayout llNo2;
    @BindView(R.id.llNo3)
    LinearLayout llNo3;

    /**
     * Views of the first top row, filled by bindFirst.
     */
    @BindView(R.id.iv_user_head1)
    ImageView ivUserHead1;
    @BindView(R.id.iv_head_frmale1)
    ImageView ivHeadFrmale1;
    @BindView(R.id.tv_nick1)
    TextView tvNick1;
    @BindView(R.id.iv_user_sex1)
    ImageView ivUserSex1;
    @BindView(R.id.iv_treasure_lev1)
    ImageView ivTreasureLev1;
    @BindView(R.id.iv_charm_lev1)
    ImageView ivCharmLev1;
    /**
     * Bound to tv_caifu_count, an id without the row number that the second and third rows' count
     * views carry.
     */
    @BindView(R.id.tv_caifu_count)
    TextView tvCaifuCount1;

    /**
     * Views of the second top row, filled by bindSecond.
     */
    @BindView(R.id.iv_user_head2)
    ImageView ivUserHead2;
    @BindView(R.id.iv_head_frmale2)
    ImageView ivHeadFrmale2;
    @BindView(R.id.tv_nick2)
    TextView tvNick2;
    @BindView(R.id.iv_user_sex2)
    ImageView ivUserSex2;
    @BindView(R.id.iv_treasure_lev2)
    ImageView ivTreasureLev2;
    @BindView(R.id.iv_charm_lev2)
    ImageView ivCharmLev2;
    @BindView(R.id.tv_caifu_count2)
    TextView tvCaifuCount2;

    /**
     * Views of the third top row, filled by bindThird.
     */
    @BindView(R.id.iv_user_head3)
    ImageView ivUserHead3;
    @BindView(R.id.iv_head_frmale3)
    ImageView ivHeadFrmale3;
    @BindView(R.id.tv_nick3)
    TextView tvNick3;
    @BindView(R.id.iv_user_sex3)
    ImageView ivUserSex3;
    @BindView(R.id.iv_treasure_lev3)
    ImageView ivTreasureLev3;
    @BindView(R.id.iv_charm_lev3)
    ImageView ivCharmLev3;
    @BindView(R.id.tv_caifu_count3)
    TextView tvCaifuCount3;

    /**
     * Holds the entries from the fourth one on, plus a footer item. It does not scroll by itself.
     */
    @BindView(R.id.rank_recycle_view)
    RecyclerView recyclerView;

    /**
     * Sent as roomuserid. It stays null if the fragment was created without arguments.
     */
    private String roomUserId;

    /**
     * 1-日榜;2周榜;3月榜
     */
    private int typeId = 1;
    // 0表示日榜，1表示周榜，2表示月榜
    private int selectedIndex = 0;
    
    /**
     * Stores the room user id in the arguments bundle, where initView reads it back. Arguments are
     * kept by Android when the fragment is re-created.
     */
    public static CharmFragment newInstance(String roomUserId) {
        CharmFragment fragment = new CharmFragment();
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
        // Must run before loadRank, which sends roomUserId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomUserId = bundle.getString("roomUserId");
        }

        // Matches the starting selectedIndex 0 and typeId 1, so the first load is the day ranking.
        tvDay.setSelected(true);
        tvWeek.setSelected(false);
        tvMonth.setSelected(false);
        loadRank();
    }

    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month})
    public void onClickViewed(View view) {
        // Each case returns early when its tab is already selected, so repeated taps send no
        // request. Otherwise it moves the selection, sets typeId to selectedIndex plus one (week:
        // index 1, typeId 2) and reloads.
        switch (view.getId()) {
            case R.id.tv_day:
                if (selectedIndex == 0){
                    return;
                }
                selectedIndex = 0;
                tvDay.setSelected(true);
                tvWeek.setSelected(false);
                tvMonth.setSelected(false);
                typeId = 1;
                loadRank();
                break;

            case R.id.tv_week:
                if (selectedIndex == 1){
                    return;
                }
                selectedIndex = 1;
                tvDay.setSelected(false);
                tvWeek.setSelected(true);
                tvMonth.setSelected(false);
                typeId = 2;
                loadRank();
                break;

            case R.id.tv_month:
                if (selectedIndex == 2){
                    return;
                }
                selectedIndex = 2;
                tvDay.setSelected(false);
                tvWeek.setSelected(false);
                tvMonth.setSelected(true);
                typeId = 3;
                loadRank();
                break;
        }
    }

    private void loadRank() {
        // The three request values are put first and sign is computed from the map as it stands
        // then. Any new field must therefore be put before the sign line to be part of what
        // buildSign2 sees.
        Map<String, String> params = new HashMap<>();
        // User id from shared preferences, or an empty string when none is stored.
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        params.put("roomuserid", roomUserId);
        params.put("typeid", String.valueOf(typeId));
        params.put("sign", CommonUtils.buildSign2(params));

        // The call is bound to the fragment's lifecycle until destroy, and its outcome arrives
        // through one of the callback methods below.
        HttpClient.getRepository("Api/roomrankcharm.aspx")
                .params(params)
                .bindLifecycle(this.bindUntilDestroy())
                .call(new ResultCallback<List<CharmData>>() {
                    @Override
                    public void onResult(List<CharmData> data) {
                        onCharmList(data);
                    }

                    // Only the first entry is compared with the current user's id. When it
                    // matches, that entry is removed from the list in place, so every remaining
                    // entry moves up one position before display.
                    public void onCharmList(List<CharmData> data) {
                        // the current user is not shown in the list
                        if (ObjectUtils.isNotEmpty(data) && data.get(0).getUserid().equals(UserManager.getInstance().getUserId())) {
                            data.remove(0);
                        }
                        showRankList(data);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // A failed request hides all three top rows and the list, which leaves the
                        // area blank for the selected tab.
                        llNo1.setVisibility(View.GONE);
                        llNo2.setVisibility(View.GONE);
                        llNo3.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onEmpty() {
                        // Hides the same views as onFail, and also shows a short toast.
                        ToastUtils.showShort("暂无数据");
                        llNo1.setVisibility(View.GONE);
                        llNo2.setVisibility(View.GONE);
                        llNo3.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                });
    }


    private void showRankList(List<CharmData> data) {
            // An empty list hides the three top rows and the list, then returns.
            if (ObjectUtils.isEmpty(data)) {
                llNo1.setVisibility(View.GONE);
                llNo2.setVisibility(View.GONE);
                llNo3.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                return;
            }

            // The list has at least one entry here, so the first row is always bound and shown,
            // together with the list.
            bindFirst(data.get(0));
            llNo1.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // Example: with 2 entries, rows one and two are bound and row three is hidden. The
            // third row's views keep what they showed before, but they stay hidden.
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
            // The layout manager is replaced on every load. Vertical scrolling is turned off so
            // the list does not scroll on its own.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false; //禁止滑动
                }
            });

            // Only entries from index 3 onward go into the list, each marked with type 1. A footer
            // is always appended, so 5 entries give 2 rows plus the footer, and 3 or fewer entries
            // give only the footer.
            List lists = new ArrayList<>();
            for (int i = 3; i < data.size(); i++) {
                data.get(i).setType(1);
                lists.add(data.get(i));
            }

                ListBottomData listBottomData = new ListBottomData();

            lists.add(listBottomData);

            // A new adapter is created on each load, which replaces the previous list entirely.
            MultiTypeListAdapter adapter = new MultiTypeListAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(lists);

           // The handler reads items from the outer adapter. adapter1 is passed along but not
           // read.
           adapter.setOnItemClickListener((adapter1, view, position) -> {
                onItemClick(adapter, adapter1, view, position);
            });
        }

    private void onItemClick(MultiTypeListAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        // Only CharmData items open a profile, so taps on the footer do nothing. If opening the
        // profile throws, a toast is shown instead.
        if (adapter.getData().get(position) instanceof CharmData) {
            try {
                CommonUtils.openUserProfile(getContext(),((CharmData) adapter.getData().get(position)).getUserid() );
            } catch (Exception e) {
                ToastUtils.showShort("获取失败");
            }
        }
    }

    /**
     * Loads the avatar as a circle, then the frame, sex, charm-level and treasure-level images,
     * and shows getMoneyall after the 魅力值 label. Each call replaces the row's click listener, so a
     * tap opens the entry bound most recently.
     */
    private void bindFirst(final CharmData charmData) {
            ImageLoader.loadCircle(getContext(), charmData.getSend_user_pic(), ivUserHead1);
            ImageLoader.load(getContext(), charmData.getSend_user_employ_frame(), ivHeadFrmale1);
            tvNick1.setText(charmData.getSend_name_nike());
            ImageLoader.load(getContext(), charmData.getSend_user_sex_addres(), ivUserSex1);
            ImageLoader.load(getContext(), charmData.getSend_user_charm_lev_addres(), ivCharmLev1);
            ImageLoader.load(getContext(), charmData.getSend_user_treasure_lev_addres(), ivTreasureLev1);
            tvCaifuCount1.setText(String.format("魅力值:%s", charmData.getMoneyall()));
            llNo1.setOnClickListener(v -> {
                onFirstClick(charmData, v);
            });

    }

    /**
     * Opens the profile of the entry that was captured when the row was bound.
     */
    private void onFirstClick(CharmData charmData, View v) {
        CommonUtils.openUserProfile(getContext(),charmData.getUserid() );
    }

    /**
     * Same steps as bindFirst for the second row. It is called only when the list has at least two
     * entries.
     */
    private void bindSecond( final CharmData charmData) {
            ImageLoader.loadCircle(getContext(), charmData.getSend_user_pic(), ivUserHead2);
            ImageLoader.load(getContext(), charmData.getSend_user_employ_frame(), ivHeadFrmale2);
            tvNick2.setText(charmData.getSend_name_nike());
            ImageLoader.load(getContext(), charmData.getSend_user_sex_addres(), ivUserSex2);
            ImageLoader.load(getContext(), charmData.getSend_user_charm_lev_addres(), ivCharmLev2);
            ImageLoader.load(getContext(), charmData.getSend_user_treasure_lev_addres(), ivTreasureLev2);
            tvCaifuCount2.setText(String.format("魅力值:%s", charmData.getMoneyall()));
            llNo2.setOnClickListener(v -> {
                onSecondClick(charmData, v);
            });
    }

    private void onSecondClick(CharmData charmData, View v) {
        CommonUtils.openUserProfile(getContext(),charmData.getUserid() );
    }


    /**
     * Same steps for the third row. It is called only when the list has three or more entries.
     */
    private void bindThird(final CharmData charmData) {
            ImageLoader.loadCircle(getContext(), charmData.getSend_user_pic(), ivUserHead3);
            ImageLoader.load(getContext(), charmData.getSend_user_employ_frame(), ivHeadFrmale3);
            tvNick3.setText(charmData.getSend_name_nike());
            ImageLoader.load(getContext(), charmData.getSend_user_sex_addres(), ivUserSex3);
            ImageLoader.load(getContext(), charmData.getSend_user_charm_lev_addres(), ivCharmLev3);
            ImageLoader.load(getContext(), charmData.getSend_user_treasure_lev_addres(), ivTreasureLev3);
            tvCaifuCount3.setText(String.format("魅力值:%s", charmData.getMoneyall()));
            llNo3.setOnClickListener(v -> {
                onThirdClick(charmData, v);
            });

    }

    private void onThirdClick( CharmData charmData, View v) {
        CommonUtils.openUserProfile(getContext(),charmData.getUserid() );
    }
}
