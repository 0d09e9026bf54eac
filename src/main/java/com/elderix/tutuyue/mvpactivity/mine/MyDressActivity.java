/*
 * Shows two tabbed pages, head frames and cars, and relays socket replies to them. Each handleL*
 * override first runs the base handling, then forwards to the page that owns that reply. L17, L18,
 * L19 and L22 go to the head-frame page; L9, L10, L11 and L20 go to the car page. The two page
 * fields are kept pointing at the fragments the pager actually holds, so forwarded replies reach
 * instances with live views.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.tabs.TabLayout;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;

/**
 * 我的装扮
 */
public class MyDressActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The titles also set the page count: index 0 is the head-frame page and index 1 is the car
     * page.
     */
    private String[] tabTitles = new String[]{"头像框", "座驾"};
    private MyHeadFrameFragment headFrameFragment;//我的头像框
    private MyCarFragment carFragment;//我的座驾

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dress;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.white));
        BarUtils.setStatusBarLightMode(this, true);

        // Created once and reused by the pager. The socket handlers below forward to these fields;
        // when the fragment manager restores fragments, the restored instances replace them.
        headFrameFragment = (MyHeadFrameFragment) MyHeadFrameFragment.newInstance();
        carFragment = (MyCarFragment) MyCarFragment.newInstance();

        // FragmentPagerAdapter keeps pages in the fragment manager, so getItem is consulted only
        // when no fragment exists yet for a position.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0){
                    return headFrameFragment;
                }
                // Any position other than 0 returns the car page.
                return carFragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns either the fragment from getItem or one the fragment manager
                // already holds, for example after recreation. Storing the result keeps the
                // forwarding fields on the instances actually shown.
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    headFrameFragment = (MyHeadFrameFragment) item;
                } else {
                    carFragment = (MyCarFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // The tab labels come from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void handleL11(SocketEvent receiveOldSocketMessage) {
        super.handleL11(receiveOldSocketMessage);
        // This null check covers replies that arrive before initView has created the pages.
        if (carFragment != null){
            carFragment.onCarListEvent(receiveOldSocketMessage);
        }
    }

    @Override
    public void handleL17(SocketEvent receiveOldSocketMessage) {
        super.handleL17(receiveOldSocketMessage);
        if (headFrameFragment != null) {
            headFrameFragment.onFrameListEvent(receiveOldSocketMessage);
        }
    }


    @Override
    public void handleL22(SocketEvent receiveOldSocketMessage) {
        super.handleL22(receiveOldSocketMessage);
        if (headFrameFragment != null) {
            headFrameFragment.onFrameSelectedEvent(receiveOldSocketMessage);
        }
    }

    @Override
    public void handleL18(SocketEvent receiveOldSocketMessage) {
        super.handleL18(receiveOldSocketMessage);
        if (headFrameFragment != null) {
            headFrameFragment.onFrameEquipEvent(receiveOldSocketMessage);
        }
    }

    @Override
    public void handleL19(SocketEvent receiveOldSocketMessage) {
        super.handleL19(receiveOldSocketMessage);
        if (headFrameFragment != null) {
            headFrameFragment.onFrameUnequipEvent(receiveOldSocketMessage);
        }
    }

    @Override
    public void handleL10(SocketEvent receiveOldSocketMessage) {
        super.handleL10(receiveOldSocketMessage);
        if (carFragment != null){
            carFragment.onUnwearSuccessEvent(receiveOldSocketMessage);
        }
    }

    @Override
    public void handleL9(SocketEvent receiveOldSocketMessage) {
        super.handleL9(receiveOldSocketMessage);
        if (carFragment != null){
            carFragment.onWearSuccessEvent(receiveOldSocketMessage);
        }
    }

    @Override
    public void handleL20(SocketEvent receiveOldSocketMessage) {
        super.handleL20(receiveOldSocketMessage);
        if (carFragment != null){
            carFragment.onWearEvent(receiveOldSocketMessage);
        }
    }
}
