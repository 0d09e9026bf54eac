/*
 * Hosts two level pages in a ViewPager with matching tabs, each page a MineLevelWealthFragment
 * whose type equals its position. It hides the toolbar, draws the tabs under a transparent status
 * bar, and closes on the back button.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.tutuyue.R;

public class MineLevelActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabLayout)
    XTabLayout xTabLayout;
    /**
     * The array length sets the page count, and each title's index is the type its page receives:
     * index 0 is wealth, index 1 is charm.
     */
    private String[] tabTitles = new String[]{"财富等级","魅力等级"};

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_level;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Done once the window exists; the status bar turns transparent, and the tab layout gets a
        // top margin equal to the bar's height so it is not drawn beneath it. Light mode off keeps
        // the status bar icons light.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent));
        BarUtils.addMarginTopEqualStatusBarHeight(xTabLayout);
        BarUtils.setStatusBarLightMode(this, false);


    }

    @Override
    protected void initView() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Position 1 gets type 1, which the fragment maps to the charm level request;
                // every other position gets type 0.
                if (position == 1) {
                    return MineLevelWealthFragment.newInstance(1);
                } else {
                    return MineLevelWealthFragment.newInstance(0);

                }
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
        // Builds the tabs from the adapter's page titles and keeps tab selection and pager
        // position in step.
        xTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initConfig(FeatureFlags config) {
        super.initConfig(config);
        // No toolbar, so the layout's own iv_back is the only back control, handled by back().
        config.setToolbarEnabled(false);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

}
