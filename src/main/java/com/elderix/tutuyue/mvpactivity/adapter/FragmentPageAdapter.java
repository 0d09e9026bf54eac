/*
 * Pager adapter that holds a list of data items and one fragment per item, built by the subclass's
 * createFragment, with titles from getTitle. setData fills both lists: it removes the fragments
 * from the previous call from the FragmentManager, then rebuilds the fragment list in data order,
 * so getItem, getCount and getPageTitle index the same positions.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentPageAdapter<DATA> extends FragmentPagerAdapter {
    protected FragmentActivity host;

    private List<DATA> data;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentPageAdapter(FragmentActivity host, FragmentManager fm) {
        super(fm);
        this.host = host;
        this.fragmentManager = fm;
        this.data = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public final Fragment getItem(int position) {
        // Returns the fragment built in setData instead of creating one, so a position past the
        // fragments setData built throws from List.get.
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return data.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return getTitle(position, data.get(position));
    }

    /**
     * The old fragments go through transaction.remove and are committed at once, before any new
     * fragment is made. The commit is also allowed after state has been saved.
     */
    public void setData(List<DATA> data) {
        if (!fragments.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
        }

        fragments.clear();
        // A null list empties the current data, so getCount becomes 0.
        if (data == null) {
            this.data.clear();
        } else {
            // The caller's list itself is stored, and getCount reads its size.
            this.data = data;
            for (int i = 0; i < this.data.size(); i++) {
                fragments.add(createFragment(i, this.data.get(i)));
            }
        }
    }

    public abstract Fragment createFragment(int position, DATA data);

    public abstract CharSequence getTitle(int position, DATA data);
}
