/*
 * Shows two message lists as tabs over a view pager. The adapter builds the page for each
 * position, and the tab layout takes its tabs and labels from that adapter.
 */
package com.elderix.project.module.message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.project.widget.CustomsChildViewPager;
import com.elderix.tutuyue.R;

public class MessageInteractiveActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    CustomsChildViewPager viewPager;

    /**
     * Its length sets the page count, and each entry labels the tab at the same index.
     */
    private String[] titles = {"悬赏消息", "订单消息"};

    @Override
    protected void initView() {
        setToolbarTitle("互动消息");
        // With this behaviour only the visible page's fragment is resumed; the other page stops at
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Position 1 gives the order news page; position 0, and any other index, gives the
                // reward message page.
                if (position == 1) {
                    return OrderNewsFragment.newInstance();
                } else {
                    return RewardMessageFragment.newInstance();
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
        // Called after the adapter is set, so the tabs are built from its pages and titles.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_interactive;
    }

}
