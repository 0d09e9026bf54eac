/*
 * Contact screen with three tabs on a view pager. The first tab is a HaremRelationsFragment that
 * receives the isFromReward flag from the launching intent. The second and third are
 * AttentionFragment instances built with arguments 1 and 2. All three are kept attached, and the
 * tab layout takes its titles from the adapter.
 */
package com.elderix.project.module.message;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.AttentionFragment;

public class ContactPersonActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    XTabLayout xTabLayout;

    private String[] titles = {"后宫", "关注", "粉丝"};
    private boolean isFromReward;

    @Override
    protected void initView() {
        setToolbarTitle("联系人");
        // Without extras, or without the key, isFromReward stays false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.isFromReward = extras.getBoolean("isFromReward", false);
        }
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getCount limits positions to 0 to 2, so the default branch only serves position
                // 2.
                switch (position) {
                    case 0:
                        return HaremRelationsFragment.newInstance(isFromReward);
                    case 1:
                        return AttentionFragment.newInstance(1);
                    default:
                        return AttentionFragment.newInstance(2);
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
        // A limit equal to the tab count keeps all three fragments attached while the user
        // switches between tabs.
        mViewPager.setOffscreenPageLimit(titles.length);
        xTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_person;
    }
}
