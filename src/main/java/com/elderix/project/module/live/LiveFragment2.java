/*
 * Hosts two fixed tabs over a ViewPager: a ranking page and a room page, with the pager starting
 * on the room page. Picking the first tab does not keep the ranking page on screen; it opens
 * RandomActivity and sends the pager back. The publish button needs sound info and then a bound
 * phone before it sends socket action 36. The reply arrives as an A36Event through the event bus,
 * which updateConfig turns on, and decides between the apply prompt, a pending toast or opening
 * CreateRoomActivity.
 */
package com.elderix.project.module.live;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.elderix.libbase.config.BaseFeatureFlags;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.project.RandomActivity;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.event.A36Event;
import com.elderix.project.login.BindPhoneActivity;
import com.elderix.project.module.mine.EditPersonActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.mvpactivity.live.ApplyZhuboActivity;
import com.elderix.tutuyue.mvpactivity.live.CreateRoomActivity;
import com.elderix.tutuyue.mvpactivity.main.SearchActivity;
import com.elderix.tutuyue.mvpactivity.mine.ShimingrenzhengActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import org.greenrobot.eventbus.Subscribe;

public class LiveFragment2 extends BaseFragment {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_status_height)
    TextView tvStatusHeight;

    /**
     * Its length sets both the page count and the offscreen limit.
     */
    private String[] titles = {"假面", "派对"};


    @Override
    protected void updateConfig(BaseFeatureFlags config) {
        super.updateConfig(config);
        config.setEventBusEnabled(true);
    }

    @OnClick({R.id.iv_publish_live, R.id.iv_search})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_publish_live:
                // Missing sound info stops the flow before the user row is read.
                if (!CommonUtils.hasSoundInfo()) {
                    showGateDialog(5);
                    return;
                }

                UserData userData = DaoManager.getInstance().getDaoSession().getUserDataDao().queryBuilder().unique();
                // A missing user row and an empty phone both lead to the bind-phone prompt; the
                // real-name status is not checked here.
                if (userData == null || ObjectUtils.isEmpty(userData.getUser_mobile_phone())) {
                    showGateDialog(4);
                } else {
                    //校验是否是主播
                    SocketCommands.sendAccountAction36();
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
    // 5 声音和形象照没有创建
    private void showGateDialog(int type) {
        // Only codes 3, 4 and 5 are requested in this class, so the branches for 1 and 2 are never
        // reached from here.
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
        } else if (type == 5) {
            title = "温馨提示";
            msg = "申请主播需要设置形象照和声音签名,是否前往设置？";
        }

        // _mActivity, from BaseFragment, is the dialog's context.
        DialogUtils.showConfirmDialog(_mActivity, title, msg, showCancel, new DialogUtils.DialogActionListener() {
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
                } else if (type == 5) {
                    ActivityUtils.startActivity(EditPersonActivity.class);
                }
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }

    @Subscribe
    public void onEventManThread(A36Event event) {
        // Any reply other than "0" or "1" is treated as already being an anchor and opens room
        // creation.
        if (event.getMsg().equals("0")) {
            showGateDialog(3);
        } else if (event.getMsg().equals("1")) {
            ToastUtils.showShort("您已提交主播申请，正在审核中...");
        } else {
            //主播
            if (CommonUtils.isFastClick()) {
                return;
            }
            ActivityUtils.startActivity(CreateRoomActivity.class);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView() {
        int statusBarHeight = BarUtils.getStatusBarHeight();
        tvStatusHeight.setHeight(statusBarHeight);

        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 is the ranking list, and every other position is a room page.
                if (position != 0) {
                    return LiveChild2Fragment.newInstance();
                } else {
                    return LiveRankFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        viewPager.setCurrentItem(1);
        // A limit equal to the page count (2) keeps both pages alive, so neither is rebuilt when
        // the pager moves.
        viewPager.setOffscreenPageLimit(titles.length);
        // The listener is added after setup, so selecting page 1 at start does not fire it.
        tabLayout.setupWithViewPager(viewPager);

        // 选中第一个标签时打开随机页并切回第二页
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Because the pager goes straight back to page 1, tab 0 never stays selected, and
                // each tap on it opens RandomActivity again.
                if (tab.getPosition() == 0) {
                    ActivityUtils.startActivity(RandomActivity.class);
                    viewPager.setCurrentItem(1);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }
}
