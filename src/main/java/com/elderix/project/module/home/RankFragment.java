/*
 * Shows one ranking type in a three-page pager, with one RankChildFragment per period. Day, month
 * and year tabs switch pages and mark the chosen tab as selected. The type comes from the
 * arguments set by newInstance and is passed to every child page along with its period.
 */
package com.elderix.project.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.libbase.base.BaseFragment;
import com.elderix.project.widget.CustomsChildViewPager;
import com.elderix.tutuyue.R;

public class RankFragment extends BaseFragment {

    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.viewPager)
    CustomsChildViewPager viewPager;

    /**
     * Stays 1 when the fragment was created without arguments.
     */
    private int type = 1;

    @Override
    protected int getLayout() {
        return R.layout.fargment_rank;
    }

    public static RankFragment newInstance(int type){
        RankFragment fragment = new RankFragment();
        Bundle b = new Bundle();
        b.putInt("type",type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initView() {


        try {
            type = getArguments().getInt("type");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Uses the child fragment manager so the period pages are owned by this fragment and not
        // by the activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                /*EX: 1日 2月 3年*/
                return RankChildFragment.newInstance(String.valueOf(i+1),type);
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // A limit of 3 keeps the other pages alive around the current one, so each period loads
        // once and keeps its data across tab switches.
        viewPager.setOffscreenPageLimit(3);
        // The day page is shown first, so its tab starts selected.
        tvDay.setSelected(true);

    }

    @OnClick({R.id.tvDay, R.id.tvMonth, R.id.tvYear})
    public void onViewClicked(View view) {
        // Each case moves the pager, then clears all three tabs before selecting one, so exactly
        // one tab stays selected.
        switch (view.getId()) {
            case R.id.tvDay:
                viewPager.setCurrentItem(0);
                clearSelected();
                tvDay.setSelected(true);
                break;
            case R.id.tvMonth:
                viewPager.setCurrentItem(1);
                clearSelected();
                tvMonth.setSelected(true);

                break;
            case R.id.tvYear:
                viewPager.setCurrentItem(2);
                clearSelected();
                tvYear.setSelected(true);
                break;
        }
    }

    private void clearSelected(){
        tvDay.setSelected(false);
        tvMonth.setSelected(false);
        tvYear.setSelected(false);
    }
}
