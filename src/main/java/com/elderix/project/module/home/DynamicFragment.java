/*
 * Hosts a pager with two titled tabs. Each tab is a DynamicChildFragment created with its page
 * index, which the child uses to pick its type id from the stored list. This fragment's lazyLoad
 * only clears its initialized flag; loading is left to the child pages.
 */
package com.elderix.project.module.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;

public class DynamicFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;


    private boolean initialized;
    /**
     * The array length sets the page count, and each index becomes a child's position into its
     * type list.
     */
    private String[] titles = {"推荐", "最新"};

    public static Fragment newInstance() {
        DynamicFragment fragment = new DynamicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sub_fragment;
    }

    @Override
    protected void initView(View view) {
        initialized = true;
        // The child fragment manager keeps the pages nested in this fragment, and getItem is
        // called only for a page that manager has not already created.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return DynamicChildFragment.newInstance(position);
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

        // Builds the tabs from the adapter's page titles and keeps the selected tab and page in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && initialized) {


            initialized = false;

        }
    }

    @Override
    protected View getContentView() {
        return null;
    }
}
