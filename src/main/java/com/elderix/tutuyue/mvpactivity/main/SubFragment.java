/*
 * A tabbed home page that hosts three or four pager tabs, a welfare banner and a push-talk dialog.
 * initView picks the tab set from the user's sound-audio flag and gives a ViewPager child
 * fragments created per position. onResume reads two shared-preference keys to decide whether to
 * show the banner. The push-talk dialog lists match entries loaded from the local DAO, lets the
 * user tick one, and on confirm opens MatchSeiyuuActivity with the ticked entry's id.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.SoundpmData;
import com.elderix.project.module.home.FindBossFragment;
import com.elderix.project.module.home.MatchSeiyuuActivity;
import com.elderix.project.module.home.SeiyuuFragment;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.main.adapter.MatchCallAdapter;
import com.elderix.tutuyue.mvpactivity.messages.RookieBenefitsActivity;
import com.elderix.tutuyue.utils.ImageLoadHelper;

import java.util.List;

public class SubFragment extends BaseFragment {
    /**
     * Default titles only; initView always replaces this array before the pager adapter reads its
     * length.
     */
    private String[] tabTitles = {"推荐", "男声优", "同城", "发现老板"};
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_new_welfare)
    ImageView ivNewWelfare;
    @BindView(R.id.iv_push_talk)
    ImageView ivPushTalk;
    /**
     * Set true in initView and cleared by lazyLoad on the first visible call; lazyLoad does
     * nothing else with it.
     */
    private boolean pendingLoad;
    /**
     * Shared between the dialog's item-click listener, which writes it, and the confirm button,
     * which reads it. It keeps its value between dialogs.
     */
    private String selectedMatchId = "";

    /**
     * Arguments are an empty Bundle, so the fragment reads no configuration from them.
     */
    public static Fragment newInstance() {
        Fragment fragment = new SubFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.sub_fragment;
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the fragment is visible (isVisible is inherited from BaseFragment) and a
        // load is still pending.
        if (!isVisible || !pendingLoad) {
            return;
        }
        pendingLoad = false;
    }

    @Override
    protected void initView() {
        pendingLoad = true;
        ivPushTalk.setVisibility(View.VISIBLE);
        // The fourth tab exists only for sound-audio users; otherwise getCount returns 3 and
        // position 3 is never requested.
        if (UserManager.getInstance().isSoundAudio()){
            tabTitles = new String[]{"推荐", "男声优", "同城", "发现老板"};
        }else {
            tabTitles = new String[]{"推荐", "男声优", "同城"};
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        // Positions 0–2 share SeiyuuFragment, told apart by the index; any higher position gets
        // FindBossFragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                switch (i) {
                    case 0:
                    case 1:
                    case 2:
                        return SeiyuuFragment.newInstance(i);
                    default:
                        return FindBossFragment.newInstance();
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
        // The tab labels come from getPageTitle, so they follow whichever tabTitles array initView
        // chose.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The banner shows only when "isFuli" is true and "imgFuli" holds a non-empty image
            // URL. This is checked again on every resume. Any exception is swallowed and leaves
            // the banner as it was.
            if (SPUtils.getInstance().getBoolean("isFuli", false) && ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("imgFuli"))) {
                ivNewWelfare.setVisibility(View.VISIBLE);
                ImageLoader.load(getContext(), SPUtils.getInstance().getString("imgFuli"), ivNewWelfare);
            } else {
                ivNewWelfare.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * One handler serves both images and dispatches on the clicked id.
     */
    @OnClick({R.id.iv_new_welfare,R.id.iv_push_talk})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_new_welfare:
                ActivityUtils.startActivity(RookieBenefitsActivity.class);
                break;
            case R.id.iv_push_talk:
                showPushTalkDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showPushTalkDialog(){
        // Every click routed to this listener dismisses the dialog. tv_sure also starts
        // MatchSeiyuuActivity, but only when selectedMatchId is non-empty.
        DialogPlus commonDialog = ImageLoadHelper.buildDimmedImageRequest(getContext(), R.layout.dialog_push_talk, Gravity.CENTER, false, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View v) {
                switch (v.getId()){
                    case R.id.tv_sure:
                        if (ObjectUtils.isNotEmpty(selectedMatchId)){
                            Bundle bundle = new Bundle();
                            bundle.putString("matchId",selectedMatchId);
                            ActivityUtils.startActivity(bundle,MatchSeiyuuActivity.class);
                        }
                        break;
                }
                dialog.dismiss();
            }
        });
        View contentView = commonDialog.getHolderView();
        // Loads every stored SoundpmData row synchronously. With no rows, the method returns
        // before show, so tapping push-talk displays nothing.
        final List<SoundpmData> matchList = DaoManager.getInstance().getDaoSession().getSoundpmDataDao().loadAll();
        if (ObjectUtils.isEmpty(matchList)){
            return;
        }
        // Preselects the first entry. For example, with three rows, row 0 is ticked and its id
        // becomes selectedMatchId until the user taps another.
        matchList.get(0).setChecked(true);
        selectedMatchId = matchList.get(0).getId();
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_view);
        recyclerView.setHasFixedSize(true);
        // Overrides the layout manager so the list itself never scrolls vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        final MatchCallAdapter matchCallAdapter = new MatchCallAdapter(matchList);
        recyclerView.setAdapter(matchCallAdapter);
        matchCallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Single selection: clears every tick, then ticks row i. For example, tapping i=2
                // in three rows leaves only row 2 ticked and stores its id. setNewData then
                // redraws the list.
                for (int j = 0; j < matchList.size(); j++) {
                    matchList.get(j).setChecked(false);
                }
                matchList.get(i).setChecked(true);
                selectedMatchId = matchList.get(i).getId();
                matchCallAdapter.setNewData(matchList);
            }
        });
        // Shown only after the list and the preselection are set up, so the confirm button always
        // has a selected id to use.
        commonDialog.show();
    }
}
