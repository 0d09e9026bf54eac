/*
 * Shows the VIP member centre by chaining two signed requests: the user's current VIP data, then
 * the full tier catalogue, which is handled only after the first succeeds. The catalogue is split
 * into three tiers. Each tier gets one VipEntity holding its header values plus the user's VIP
 * data, and a list of the rights it grants. A three-page ViewPager shows one page per tier, while
 * a three-column grid and a title show the selected tier's rights. Page changes refill the shared
 * memberRights list and the title, and the open button sends the selected tier's VipEntity to
 * OpenVIPActivity.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.libbase.base.BaseActivity;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.MemberRightsResponse;
import com.elderix.tutuyue.bean.UserVipAllResponse;
import com.elderix.tutuyue.bean.UserVipDataResponse;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.MemberRightsAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员中心
 */
public class MyVipActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_kaitong)
    TextView tvKaitong;

    /**
     * The list the adapter was built with. It is refilled with the rights of whichever tier is
     * showing, first in showVipAll and then on every page change.
     */
    private List<MemberRightsResponse> memberRights = new ArrayList<>();
    /**
     * Rights for each tier, appended once in showVipAll. Each list gets every catalogue entry of
     * its tier except that tier's two header ids, and nothing here clears them.
     */
    private List<MemberRightsResponse> platinumRights = new ArrayList<>();
    private List<MemberRightsResponse> diamondRights = new ArrayList<>();
    private List<MemberRightsResponse> kingRights = new ArrayList<>();

    private MemberRightsAdapter adapter;

    /**
     * Header data per tier. These stay null until the catalogue request succeeds, and the pager
     * pages, the title and the open button all read them.
     */
    private VipEntity platinumVip;
    private VipEntity diamondVip;
    private VipEntity kingVip;

    @Override
    protected void initView() {
        setToolbarTitle("会员中心");
        // Fixed size, no nested scrolling and a grid that refuses vertical scrolling together stop
        // the grid from scrolling on its own, so every right is laid out in place.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new MemberRightsAdapter(memberRights);
        mRecyclerView.setAdapter(adapter);

        // Only the first request's onFinish calls showContent, so the loading state ends when the
        // user-data request finishes, not when the catalogue arrives.
        showLoading();
        loadVipData();
    }

    private void loadVipData() {
        // The sign is computed over the map as it stands, so userid must be put in before sign and
        // nothing may be added after it.
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getUserId());
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService().fetchUserVipData(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The cast relies on this observer delivering the fetchUserVipData
                        // response type, and handleVipData passes the result straight on to start
                        // the second request.
                        UserVipDataResponse userVipData = (UserVipDataResponse) o;
                        handleVipData(userVipData);
                    }

                    // A failure here ends the chain: no tier request is made, and tvEmpty shows
                    // the load failure.
                    @Override
                    protected void onError(ApiException e) {
                        if (tvEmpty != null) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("加载失败");
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        if (tvEmpty != null) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("加载失败");
                        }
                    }

                    @Override
                    protected void onFinish() {
                        showContent();
                    }

                    // Forwards the user VIP data to showVipData. That call starts the catalogue
                    // request, whose observer captures this data for the three tier entities.
                    protected void handleVipData(UserVipDataResponse userVipData) {
                        showVipData(userVipData);
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_vip;
    }

    /**
     * Despite its name, this shows nothing directly. It signs and sends the catalogue request and
     * keeps userVipData for the tier entities. Until this response arrives, the tier fields stay
     * null.
     */
    private void showVipData(UserVipDataResponse userVipData) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getUserId());
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService().fetchUserVipAll(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        UserVipAllResponse vipAll = (UserVipAllResponse) o;
                        showVipAll(vipAll);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (tvEmpty != null) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("加载失败");
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        if (tvEmpty != null){
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("加载失败");
                        }
                    }

                    // Left empty because the first request already ended the loading state.
                    @Override
                    protected void onFinish() {

                    }

                    // Each tier list is split by id: one id gives specialValues, a second gives
                    // vipId, group values and group order, and every other entry becomes a right.
                    // For example, a platinum list with ids 344, 108, 5 and 6 gives specialValues
                    // from 344, vipId "108" and platinumRights holding 5 and 6.
                    protected void showVipAll(UserVipAllResponse vipAll) {
                        if (vipAll != null) {
                            if (tvEmpty != null)
                                tvEmpty.setVisibility(View.GONE);
                            // 1
                            platinumVip = new VipEntity();
                            for (int i = 0; i < vipAll.getPlatinum_vip().size(); i++) {
                                if (vipAll.getPlatinum_vip().get(i).getId() == 344) {
                                    platinumVip.setSpecialValues(vipAll.getPlatinum_vip().get(i).getGroup_values());
                                } else if (vipAll.getPlatinum_vip().get(i).getId() == 108) {
                                    // vipId is set only from this entry. updateMemberTitle
                                    // compares it with the user's vip_id, so the catalogue is
                                    // expected to contain this id for the tier.
                                    platinumVip.setVipId(vipAll.getPlatinum_vip().get(i).getId() + "");
                                    platinumVip.setGroupValues(vipAll.getPlatinum_vip().get(i).getGroup_values());
                                    platinumVip.setGroupValuesOne(vipAll.getPlatinum_vip().get(i).getGroup_values_one());
                                    platinumVip.setGroupOrder(String.valueOf(vipAll.getPlatinum_vip().get(i).getGroup_order()));
                                } else {
                                    platinumRights.add(vipAll.getPlatinum_vip().get(i));
                                }
                            }
                            // Each tier entity carries the same user VIP data. That lets
                            // updateMemberTitle, and the screen opened by the button, compare the
                            // tier with what the user currently holds.
                            platinumVip.setVipData(userVipData);

                            // 2
                            diamondVip = new VipEntity();
                            for (int i = 0; i < vipAll.getDiamond_vip().size(); i++) {
                                if (vipAll.getDiamond_vip().get(i).getId() == 345) {
                                    diamondVip.setSpecialValues(vipAll.getDiamond_vip().get(i).getGroup_values());
                                } else if (vipAll.getDiamond_vip().get(i).getId() == 109) {
                                    diamondVip.setVipId(vipAll.getDiamond_vip().get(i).getId() + "");
                                    diamondVip.setGroupValues(vipAll.getDiamond_vip().get(i).getGroup_values());
                                    diamondVip.setGroupValuesOne(vipAll.getDiamond_vip().get(i).getGroup_values_one());
                                    diamondVip.setGroupOrder(String.valueOf(vipAll.getDiamond_vip().get(i).getGroup_order()));
                                } else {
                                    diamondRights.add(vipAll.getDiamond_vip().get(i));
                                }
                            }
                            diamondVip.setVipData(userVipData);

                            // 3
                            kingVip = new VipEntity();
                            for (int i = 0; i < vipAll.getKing_vip().size(); i++) {
                                if (vipAll.getKing_vip().get(i).getId() == 346) {
                                    kingVip.setSpecialValues(vipAll.getKing_vip().get(i).getGroup_values());
                                } else if (vipAll.getKing_vip().get(i).getId() == 110) {
                                    kingVip.setVipId(vipAll.getKing_vip().get(i).getId() + "");
                                    kingVip.setGroupValues(vipAll.getKing_vip().get(i).getGroup_values());
                                    kingVip.setGroupValuesOne(vipAll.getKing_vip().get(i).getGroup_values_one());
                                    kingVip.setGroupOrder(String.valueOf(vipAll.getKing_vip().get(i).getGroup_order()));
                                } else {
                                    kingRights.add(vipAll.getKing_vip().get(i));
                                }
                            }
                            kingVip.setVipData(userVipData);

                            // Bound views are null after the binding's unbind, so a response
                            // arriving late stops here. By then the three entities and rights
                            // lists are already stored.
                            if (mViewPager == null || tvMemberNum == null || tvKaitong == null) {
                                return;
                            }
                            // Platinum is page 0, so its rights and title are set up here by hand;
                            // the page listener is only attached below and handles later changes.
                            memberRights.addAll(platinumRights);
                            updateMemberTitle(platinumRights, 0, platinumVip);


                            // The page order is 0 platinum, 1 diamond, anything else king. It must
                            // match onPageSelected and the selectedPage checks in onClickViewed.
                            mViewPager.setAdapter(new androidx.fragment.app.FragmentPagerAdapter(getSupportFragmentManager()) {
                                @Override
                                public Fragment getItem(int position) {
                                    switch (position) {
                                        case 0:
                                            return MemberVipPicFragment.newInstance(platinumVip, 0);
                                        case 1:
                                            return MemberVipPicFragment.newInstance(diamondVip, 1);
                                    }
                                    return MemberVipPicFragment.newInstance(kingVip, 2);
                                }

                                @Override
                                public int getCount() {
                                    return 3;
                                }
                            });

                            // The activity itself receives page events, which drive onPageSelected
                            // and so selectedPage.
                            mViewPager.addOnPageChangeListener(MyVipActivity.this);
                            // Hands the adapter memberRights, the same list instance it was
                            // created with, now holding the platinum rights.
                            adapter.setNewData(memberRights);
                        } else {
                            if (tvEmpty != null){
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("加载失败");
                            }

                        }
                    }
                });
    }

    /**
     * Sets the "(counted/total)" rights title and shows or hides the open button for one tier.
     * With type 0, only entries whose create_sys is "0" are counted, so three rights with
     * create_sys "0", "1" and "0" give 会员权益（2/3）. Any other type shows the list size twice, as in
     * 会员权益（4/4）.
     */
    private void updateMemberTitle(List<MemberRightsResponse> list, int type, VipEntity vipEntity) {
        if (type == 0) {
            int cnt = 0;
            for (MemberRightsResponse data : list) {
                if (data.getCreate_sys().equals("0")) {
                    cnt++;
                }
            }
            tvMemberNum.setText("会员权益（" + cnt + "/" + list.size() + "）");
        } else {
            tvMemberNum.setText("会员权益（" + list.size() + "/" + list.size() + "）");
        }

        // vipId is stored as a String, so the user's vip_id is turned into a String before
        // comparing. For example, tier vipId "109" matches user vip_id 109 and hides the button.
        if (vipEntity.getVipId().equals(String.valueOf(vipEntity.getVipData().getVip_id()))){
            // 当前开通的是该会员，隐藏开通按钮
            tvKaitong.setVisibility(View.GONE);
        }else {
            // 当前开通的不是该会员，显示开通按钮
            tvKaitong.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_kaitong})
    public void onClickViewed(View view) {
        // Only tv_kaitong is bound to this handler, so the switch has a single case.
        switch (view.getId()){
            case R.id.tv_kaitong:
                // 开通
                Intent intent = new Intent(MyVipActivity.this, OpenVIPActivity.class);
                // selectedPage is the last selected page. It stays 0 until the user changes page, so
                // platinum is sent by default. The entity goes as Serializable with vipData inside
                // it, so UserVipDataResponse must be Serializable too.
                if (selectedPage == 0){
                    // 铂金
                    intent.putExtra("VipEntity", platinumVip);
                }else if (selectedPage == 1){
                    // 钻石
                    intent.putExtra("VipEntity", diamondVip);
                }else if (selectedPage ==2){
                    // 王者
                    intent.putExtra("VipEntity", kingVip);
                }
                // The pager has exactly three pages (getCount returns 3), so selectedPage is 0, 1
                // or 2 and one of the branches above always adds the extra.
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Written only by onPageSelected and read only by the open-button click.
     */
    private int selectedPage = 0;
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.e("当前的position = " + position);
        selectedPage = position;
        // Position 0 is platinum, 1 is diamond and anything else is king, the same mapping getItem
        // uses to build the pages.
        switch (position) {
            case 0:
                updateMemberTitle(platinumRights, 0, platinumVip);
                // memberRights is cleared and refilled so it mirrors the tier on screen, while the
                // adapter is given the tier list itself.
                memberRights.clear();
                memberRights.addAll(platinumRights);
                adapter.setNewData(platinumRights);
                break;
            case 1:
                updateMemberTitle(diamondRights, 0, diamondVip);
                memberRights.clear();
                memberRights.addAll(diamondRights);
                adapter.setNewData(diamondRights);
                break;
            default:
                // King uses type 1, so its title always reads n/n. The loop then sets create_sys
                // to "0" on every king right object, a change that persists in kingRights for
                // later visits.
                updateMemberTitle(kingRights, 1, kingVip);
                memberRights.clear();
                for (int i = 0; i < kingRights.size(); i++) {
                    kingRights.get(i).setCreate_sys("0");
                }
                memberRights.addAll(kingRights);
                adapter.setNewData(kingRights);
                break;
        }
    }

    /**
     * Serializable header for one tier, sent to OpenVIPActivity as an Intent extra. Besides the
     * tier's catalogue values, it holds the user's current VIP data, so the receiving screen gets
     * both in one object.
     */
    static class VipEntity implements Serializable {
        private String specialValues;
        private String groupValues;
        private String groupValuesOne;
        private String vipId;
        private UserVipDataResponse vipData;
        private String groupOrder;

        public String getGroupOrder() {
            return groupOrder;
        }

        public void setGroupOrder(String groupOrder) {
            this.groupOrder = groupOrder;
        }

        public UserVipDataResponse getVipData() {
            return vipData;
        }

        public void setVipData(UserVipDataResponse vipData) {
            this.vipData = vipData;
        }

        public String getSpecialValues() {
            return specialValues;
        }

        public void setSpecialValues(String specialValues) {
            this.specialValues = specialValues;
        }

        public String getGroupValues() {
            return groupValues;
        }

        public void setGroupValues(String groupValues) {
            this.groupValues = groupValues;
        }

        public String getGroupValuesOne() {
            return groupValuesOne;
        }

        public void setGroupValuesOne(String groupValuesOne) {
            this.groupValuesOne = groupValuesOne;
        }

        public String getVipId() {
            return vipId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }
    }



}
