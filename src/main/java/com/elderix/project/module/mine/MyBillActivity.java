/*
 * Shows the user's bill as five swipeable pages under a tab strip. A fragment pager adapter maps
 * each tab position to a record fragment. The tab strip reads its labels from the same adapter.
 */
package com.elderix.project.module.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.tutuyue.R;

public class MyBillActivity extends BaseActivity {
    /**
     * These titles are indexed by the same positions as getItem's switch, so adding or reordering
     * a tab means changing both.
     */
    private String[] tabTitles = {"收益记录", "兑换记录", "充值记录", "收礼记录", "送礼记录"};
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    XTabLayout xTabLayout;

    @Override
    protected void initView() {
        setToolbarTitle("我的账单");
        // A limit equal to the tab count keeps all five pages alive once they have been created.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0, and any position not listed, falls through to IncomeRecordFragment.
                // GiftRecordFragment is given 1 at position 3 and 0 at position 4.
                switch (position) {
                    case 1:
                        return WithdrawRecordFragment.newInstance();
                    case 2:
                        return RechargeRecordFragment.newInstance();
                    case 3:
                        return GiftRecordFragment.newInstance(1);
                    case 4:
                        return GiftRecordFragment.newInstance(0);
                    default:
                        return IncomeRecordFragment.newInstance();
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
        // The tabs take their labels from getPageTitle, so they follow tabTitles.
        xTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_bill;
    }
}
