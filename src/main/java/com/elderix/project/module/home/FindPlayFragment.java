/*
 * Builds a scrollable tab strip with one FindPlayChildFragment page per category type stored in
 * the local database, read when the view is created. Types whose id is 148 are left out. If the
 * table is empty, or no types remain after filtering, the pager gets no adapter and no tabs
 * appear. Each page receives its category id through FindPlayChildFragment.newInstance, and each
 * tab is titled with the type's group key.
 */
package com.elderix.project.module.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class FindPlayFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;


    /**
     * Cleared on the first visible lazyLoad call; no other shown code reads it.
     */
    private boolean pendingLoad;
    /**
     * Filtered categories; the pager adapter reads it by position for both the page fragment and
     * the tab title.
     */
    private ArrayList<TypeBean> typeList = new ArrayList<>();

    public static Fragment newInstance() {
        FindPlayFragment fragment = new FindPlayFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sub_fragment;
    }


    @Override
    protected void initView(View rootView) {
        pendingLoad = true;
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);

        // The load from the database runs on the calling thread each time initView runs.
        List<TypeBean> list = DaoManager.getInstance().getDaoSession().getTypeBeanDao().loadAll();

        if (ObjectUtils.isEmpty(list))
            return;

        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getType_id() != 148) {
                typeList.add(list.get(i));
            }
        }


        if (ObjectUtils.isNotEmpty(typeList)) {
            viewPager.setAdapter(
                    new FragmentPagerAdapter(getChildFragmentManager()) {

                        @Override
                        public Fragment getItem(int position) {
                            return FindPlayChildFragment.newInstance(typeList.get(position).getType_id());
                        }

                        @Override
                        public int getCount() {
                            return typeList.size();
                        }

                        @Override
                        public CharSequence getPageTitle(int position) {
                            return typeList.get(position).getGroup_key();
                        }
                    }
            );
            // Called after the adapter is set, so the strip gets one tab per page with titles from
            // getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
        }
    }



    @Override
    protected void lazyLoad() {
        // Only clears pendingLoad; the tabs are built in initView.
        if (pendingLoad && isVisible) {

            pendingLoad = false;

        }
    }
}
