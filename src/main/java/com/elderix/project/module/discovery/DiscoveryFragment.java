/*
 * Shows two swipeable pages in a ViewPager linked to a tab strip, with a filter icon that is
 * visible only on the reward page. Filter keys are loaded from the local database once in
 * initView, and if there are none, the filter popup is never created and the filter icon does
 * nothing. Picking a key in the popup marks only that key as checked and passes its group values
 * to the reward page, which the adapter keeps in rewardFragment. A second icon opens a bottom
 * sheet explaining rewards, whose entries lead to two reward activities.
 */
package com.elderix.project.module.discovery;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.model.data.RewardOrderkeyData;
import com.elderix.project.module.home.RewardFragment;
import com.elderix.project.widget.RewardPopupWindow;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.orhanobut.dialogplus.OnClickListener;

import java.util.List;

/**
 * 发现
 */
public class DiscoveryFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    private RewardPopupWindow filterPopup;
    /**
     * Set by the adapter for page 0 and read by the filter listener; it is null until the first
     * page has been created, and a filter pick made in that state is dropped.
     */
    private RewardFragment rewardFragment;
    /**
     * The length of this array is the page count, so an extra title adds an extra page, which
     * getItem fills with an encounter page.
     */
    private String[] titles = {"悬赏", "邂逅"};


    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void initView(View rootView) {
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Every position other than 0 gets an encounter page, so index 1 and the default
                // case behave the same.
                switch (i) {
                    case 0:
                        rewardFragment = RewardFragment.newInstance();
                        return rewardFragment;
                    case 1:
                        return EncounterFragment.newInstance();
                    default:
                        return EncounterFragment.newInstance();
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the pager's state is restored, the adapter can return an existing fragment
                // without calling getItem, so the reward page is captured again here to keep
                // rewardFragment pointing at the fragment actually shown.
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    rewardFragment = (RewardFragment) item;
                }
                return item;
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
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The filter applies only to the reward page, so the icon is hidden on any other
                // page.
                if (position == 0){
                    ivFilter.setVisibility(View.VISIBLE);
                }else {
                    ivFilter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The keys are read synchronously from the local database each time the view is built.
        List<RewardOrderkeyData> rewardKeys = DaoManager.getInstance()
                .getDaoSession().getRewardOrderkeyDataDao().loadAll();
        if (ObjectUtils.isEmpty(rewardKeys)){
            return;
        }
        // Sets the default selection: only a key whose group key equals 全部 starts checked, and if
        // no key matches, none is checked.
        for (int i = 0; i < rewardKeys.size(); i++) {
            if (rewardKeys.get(i).getGroup_key().equals("全部")){
                rewardKeys.get(i).setChecked(true);
            }else {
                rewardKeys.get(i).setChecked(false);
            }
        }
        filterPopup = new RewardPopupWindow(getActivity());
        filterPopup.addData(rewardKeys);
        filterPopup.setOnSelectListener(new RewardPopupWindow.OnRewardSelectListener() {
            @Override
            public void onSelect(int position, String title) {
                // A pick made before the reward page exists leaves the checked marks unchanged.
                if (rewardFragment == null){
                    return;
                }
                // Single choice: every key is cleared, then the picked position is checked and the
                // list is passed back so the popup redraws its marks; position indexes rewardKeys,
                // so the popup's rows follow this list's order.
                for (int i = 0; i < rewardKeys.size(); i++) {
                    rewardKeys.get(i).setChecked(false);
                }
                rewardKeys.get(position).setChecked(true);
                filterPopup.addData(rewardKeys);

                // The reward page is asked to reload with the chosen values only after the marks
                // are updated.
                rewardFragment.setOrderState(rewardKeys.get(position).getGroup_values());
            }
        });
    }

    @OnClick({R.id.iv_rank,R.id.iv_filter})
    public void onClickViewed(View view){
        switch (view.getId()){
            case R.id.iv_rank:
                showRewardDialog();
                break;
            case R.id.iv_filter:
                // filterPopup is null when the database held no keys, and in that case the tap
                // does nothing.
                if (filterPopup != null) {
                    filterPopup.showAsDropDown(ivFilter);
                }
                break;
        }
    }

    /**
     * 悬赏说明
     */
    private void showRewardDialog() {
         // The click handler calls dismiss for every click the sheet reports, whatever its id,
         // including the back button and both entries.
         final com.orhanobut.dialogplus.DialogPlus bottomSheet = ImageLoadHelper.buildDimmedImageRequest(getContext(), R.layout.dialog_xuanshang,
                Gravity.BOTTOM, true, new OnClickListener() {

                    @Override
                    public void onClick(final com.orhanobut.dialogplus.DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.img_back:
                                break;
                            case R.id.rel_voice:
                                com.blankj.utilcode.util.ActivityUtils.startActivity(ConfessionRewardActivity.class);
                                break;
                            case R.id.rel_picture:
                                com.blankj.utilcode.util.ActivityUtils.startActivity(OrderRewardActivity.class);
                                break;
                        }
                        dialog.dismiss();
                    }
                });
        bottomSheet.getHolderView();
        bottomSheet.show();
    }

    @Override
    protected void lazyLoad() {

    }
}
