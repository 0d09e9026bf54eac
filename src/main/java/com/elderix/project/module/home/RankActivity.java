/*
 * Shows a two-page ranking screen with a tab strip and a pager, where each page is a RankFragment
 * for one ranking type, and closes when the back image is tapped. initConfig turns the toolbar
 * off. initView runs with the views already bound and builds the pager adapter. It then links the
 * tabs so their labels come from titles through getPageTitle.
 */
package com.elderix.project.module.home;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.project.widget.CustomsChildViewPager;
import com.elderix.tutuyue.R;

public class RankActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomsChildViewPager viewPager;
    /**
     * Tab labels; the array length fixes the page count, and the order must match getItem's
     * mapping (index 0 gives type 1, index 1 gives type 2).
     */
    private String[] titles = {"魅力榜", "财富榜"};

    @Override
    protected int getLayout() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initConfig(FeatureFlags config) {
        super.initConfig(config);
        config.setToolbarEnabled(false);
    }

    @Override
    protected void initView() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
        // visible page reaches RESUMED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                switch (i){
                    // The default label sits above case 0, so any index other than 1 falls through
                    // to type 1 and every path returns a fragment.
                    default:
                    case 0:
                    {
                        return RankFragment.newInstance(1);
                    }
                    case 1:
                    {
                        return RankFragment.newInstance(2);
                    }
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
        // Called after setAdapter so the tab layout can read the page count and titles from the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        // The binding wires only ivBack to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
