/*
 * Shows live-room categories as tabs over a ViewPager, with an ad banner above them; both lists
 * are read from the local greenDAO session when the view is built. The publish button checks the
 * stored user in order: a bound phone first, then the real-name status. Only a passed status sends
 * socket action 36, whose answer comes back later as an A36Event on the event bus and either
 * offers the anchor application or shows a pending toast. Every prompt goes through
 * showGateDialog, where one int code picks the text and the action for the positive button.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.elderix.libbase.config.BaseFeatureFlags;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.event.A36Event;
import com.elderix.project.login.BindPhoneActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomAd;
import com.elderix.tutuyue.bean.RoomType;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.mvpactivity.live.ApplyZhuboActivity;
import com.elderix.tutuyue.mvpactivity.main.SearchActivity;
import com.elderix.tutuyue.mvpactivity.mine.ShimingrenzhengActivity;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.LinkRouter;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LiveFragment extends BaseFragment{

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.banner)
    BGABanner bgaBanner;
    @BindView(R.id.tv_status_height)
    TextView tvStatusHeight;

    /**
     * Filled in initView; each entry gives one tab title and one child page, in list order.
     */
    private List<RoomType> roomTypes;
    /**
     * Cleared and refilled on each loadBanner; onBannerClick indexes it by banner position, so it
     * must hold the same items, in the same order, as the data handed to the banner.
     */
    private ArrayList<RoomAd> roomAds = new ArrayList<>();

    @Override
    protected void updateConfig(BaseFeatureFlags config) {
        super.updateConfig(config);
        // Without this the @Subscribe method below receives no A36Event replies.
        config.setEventBusEnabled(true);
    }

    /**
     * Any exception inside, including a failed LayoutParams cast, is swallowed, and the banner
     * keeps whatever size and visibility it had reached.
     */
    private void loadBanner() {
        try {
            roomAds.clear();
            roomAds.addAll(DaoManager.getInstance().getDaoSession().getRoomAdDao().loadAll());
            // The width is the screen width less 20dp, and the height keeps a 688:267 ratio; e.g.
            // a 1080 px screen where dip2px(20) gives 60 yields width 1020 and height 1020*267/688
            // = 395 after integer division.
            int width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(20.0F);
            // The cast throws ClassCastException unless the banner's parent uses FrameLayout
            // params; the catch below absorbs it.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bgaBanner.getLayoutParams();
            params.width = width;
            params.height = width * 267 / 688;
            bgaBanner.setLayoutParams(params);

            // With no ads, the banner is hidden and no adapter or delegate is set.
            if (roomAds == null || roomAds.size() <= 0) {
                bgaBanner.setVisibility(View.GONE);
                return;
            }
            bgaBanner.setVisibility(View.VISIBLE);
            // The cast fixes each item view as an ImageView and each model as a RoomAd, which
            // loadBannerImage relies on.
            bgaBanner.setAdapter((BGABanner.Adapter<ImageView, RoomAd>) (banner, itemView, model, position) -> {
                loadBannerImage(banner, itemView, model, position);
            });
            if (roomAds != null && roomAds.size() > 0) {
                bgaBanner.setData(roomAds, null);
            } else {
                bgaBanner.setVisibility(View.GONE);
            }
            bgaBanner.setDelegate((banner, itemView, model, position) -> {
                onBannerClick(banner, itemView, model, position);
            });
        } catch (Exception e) {

        }
    }

    private void loadBannerImage(BGABanner banner, ImageView itemView, RoomAd model, int position) {
        // Each slide shows the ad's title_pic URL.
        ImageLoader.load(getContext(), model.getTitle_pic(), itemView);
    }

    /**
     * The target is looked up in roomAds by position rather than read from model, and its
     * jump_http and message_id (as a string) are passed to LinkRouter.jump with false.
     */
    private void onBannerClick(BGABanner banner, View itemView, Object model, int position) {
        if (ObjectUtils.isNotEmpty(roomAds)) {
            LinkRouter.jump(roomAds.get(position).getJump_http(), String.valueOf(roomAds.get(position).getMessage_id()), false);
        }
    }

    @OnClick({R.id.iv_publish_live, R.id.iv_search})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_publish_live:
                // greenDAO's unique() returns null when no user row is stored, and in that case
                // the click does nothing.
                UserData userData = DaoManager.getInstance().getDaoSession().getUserDataDao().queryBuilder().unique();
                if (userData == null) {
                    break;
                }
                // A missing phone number is reported before the verification status is looked at.
                if (ObjectUtils.isEmpty(userData.getUser_mobile_phone())) {
                    showGateDialog(4);
                } else {
                    // 实名认证状态：1 审核中，3 已通过，其它需先认证
                    if (userData.getAudi_Authentication() == 0 || userData.getAudi_Authentication() == 2) {
                        // Statuses 0 and 2 both ask for verification; status 1 shows the waiting
                        // notice, and any value other than 0 to 3 does nothing.
                        showGateDialog(1);
                    } else if (userData.getAudi_Authentication() == 1) {
                        showGateDialog(2);
                    } else if (userData.getAudi_Authentication() == 3) {
                        //校验是否是主播
                        SocketCommands.sendAccountAction36();
                    }
                }
                break;
            case R.id.iv_search:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
        }
    }

    // 1 提示通过实名认证
    // 2 实名认证审核中
    // 3 还不是主播
    // 4 未绑定手机
    private void showGateDialog(int type) {
        // Codes other than 1 to 4 leave the title and message empty. Code 2 is the only one with
        // no cancel button, and its positive button does nothing.
        String title = "";
        String msg = "";
        boolean showCancel = true;
        if (type == 1) {
            title = "请先通过实名认证";
            msg = "根据政府相关政策,开播需要先通过实名认证,是否马上进行认证?";
        } else if (type == 2) {
            title = "温馨提示";
            msg = "实名认证正在审核中，请耐心等待~";
            showCancel = false;
        } else if (type == 3) {
            title = "温馨提示";
            msg = "您还不是主播哦，是否前往申请？";
        } else if (type == 4) {
            title = "温馨提示";
            msg = "当前未绑定手机号码，是否前往绑定？";
        }

        // The anonymous listener reads type when the button is pressed, so the same code picks
        // both the text and the destination.
        DialogUtils.showConfirmDialog(getContext(), title, msg, showCancel, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                if (type == 1) {
                    ActivityUtils.startActivity(ShimingrenzhengActivity.class);
                } else if (type == 2) {

                } else if (type == 3) {
                    //去申请主播
                    ActivityUtils.startActivity(ApplyZhuboActivity.class);
                } else if (type == 4) {
                    ActivityUtils.startActivity(BindPhoneActivity.class);
                }
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }

    @Subscribe
    public void onEventManThread(A36Event event) {
        // "0" means the user is not yet an anchor, so the apply prompt is shown; "1" means an
        // application is pending; any other reply is ignored here.
        if (event.getMsg().equals("0")) {
            showGateDialog(3);
        } else if (event.getMsg().equals("1")) {
            ToastUtils.showShort("您已提交主播申请，正在审核中...");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_live2;
    }

    @Override
    protected void initView() {
        int statusBarHeight = BarUtils.getStatusBarHeight();
        tvStatusHeight.setHeight(statusBarHeight);

        // loadBanner runs before the empty check, so the banner still appears when no categories
        // are stored.
        roomTypes = DaoManager.getInstance().getDaoSession().getRoomTypeDao().loadAll();
        loadBanner();
        if (ObjectUtils.isEmpty(roomTypes)){
            return;
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The category whose group key is "热门" gets an empty type id; every other category
                // passes its type_id as a string.
                if (roomTypes.get(position).getGroup_key().equals("热门")) {
                    return LiveChildFragment.newInstance("");
                }

                return LiveChildFragment.newInstance(roomTypes.get(position).getType_id() + "");
            }

            @Override
            public int getCount() {
                return roomTypes.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return roomTypes.get(position).getGroup_key();
            }
        });
        // This selects the second category at start; with a single category, ViewPager clamps the
        // index to 0.
        viewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewPager);
    }
}
