/*
 * Hosts two tabs over a CustomsChildViewPager: position 0 shows a FindPlayTenFragment and position
 * 1 a DynamicOnePageFragment. Tab titles come from the titles array. The page count follows the
 * array's length, and every position other than 1 gets a FindPlayTenFragment, so a longer array
 * would add more FindPlayTenFragment pages.
 */
package com.elderix.project.module.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.project.widget.CustomsChildViewPager;
import com.elderix.tutuyue.R;

public class HomeChildFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;

    @BindView(R.id.viewpager)
    CustomsChildViewPager viewPager;

    /**
     * Titles in page order; the array's length sets how many pages the pager has.
     */
    private String[] titles = {"在玩","在看"};

    public static HomeChildFragment newInstance() {
        HomeChildFragment fragment = new HomeChildFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void initView() {


        viewPager.setAdapter(
                new FragmentPagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        if(position == 1)
                        return DynamicOnePageFragment.newInstance();
                        return FindPlayTenFragment.newInstance();
                    }
                    @Override
                    public int getCount() {
                        return titles.length;
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return titles[position];
                    }
                }
        );
        // Runs after the adapter is set, so the strip builds one tab per page, titled by
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }


}
