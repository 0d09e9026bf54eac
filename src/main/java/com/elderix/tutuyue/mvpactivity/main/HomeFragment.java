/*
 * Home tab: sizes a status-bar spacer, fills a horizontal row of shortcut tags, and sets up a
 * three-page pager tied to a tab strip. The pager's page-change listener records currentPage and
 * swaps the top-right icon. onClickViewed reads currentPage, so the same button opens the ranking
 * web page on the first two pages and a publish dialog on the third. Tag taps are dispatched on
 * each tag's type number in onItemClick.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.JumpToGameEvent;
import com.elderix.project.model.data.HomeTagData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.project.module.discovery.IDPhotosActivity;
import com.elderix.project.module.home.DynamicFragment;
import com.elderix.project.module.home.EncounterHallActivity;
import com.elderix.project.module.home.FindPlayFragment;
import com.elderix.project.module.home.RewardHallActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.publish.PublishPictureActivity;
import com.elderix.tutuyue.mvpactivity.publish.PublishVideoActivity;
import com.elderix.tutuyue.mvpactivity.publish.PublishVoiceActivity;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    @BindView(R.id.tv_status_height)
    TextView tvStatusHeight;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    /**
     * Its length sets the pager's page count, and each entry is the tab label for the page at the
     * same index.
     */
    private String[] titles = {"热门", "找玩", "动态"};
    /**
     * Set only in onPageSelected; the default 0 matches the pager's first page, so the ranking
     * branch runs until page 2 is selected.
     */
    private int currentPage;

    private List<MultiItemEntity> tagList = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.new_home_fragment;
    }

    @Override
    protected void initView() {
        int statusBarHeight = BarUtils.getStatusBarHeight();
        tvStatusHeight.setHeight(statusBarHeight);

        // Clearing first keeps a repeated initView from adding the four tags twice.
        tagList.clear();
        HomeTagData data1 = new HomeTagData(R.drawable.ic_play_with, 1);
        HomeTagData data2 = new HomeTagData(R.drawable.ic_home_reward, 2);
        HomeTagData data3 = new HomeTagData(R.drawable.ic_home_encounter, 3);
        // The types built here are 1, 2, 3 and 5; no tag of type 4 is created.
        HomeTagData data4 = new HomeTagData(R.drawable.ic_id_card, 5);
        tagList.add(data1);
        tagList.add(data2);
        tagList.add(data3);
        tagList.add(data4);

        rvTag.setHasFixedSize(true);
        rvTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        MultiTypeListAdapter tagAdapter = new MultiTypeListAdapter();
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setNewData(tagList);
        tagAdapter.setOnItemClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (position == 2){
                    ivRank.setImageResource(R.drawable.icon_publish);
                }else {
                    ivRank.setImageResource(R.drawable.rank_new);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives SubFragment, 1 gives FindPlayFragment, and every other position
                // falls to DynamicFragment, so only three titles yield three pages.
                switch (position) {
                    case 0:
                        return SubFragment.newInstance();
                    case 1:
                        return FindPlayFragment.newInstance();
                    default:
                        return DynamicFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int index) {
                return titles[index];
            }
        });
        // The tab labels come from getPageTitle, that is, from titles.
        tabLayout.setupWithViewPager(viewPager);

    }

    @OnClick({R.id.tv_search, R.id.iv_rank})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            case R.id.iv_rank:
                // On the third page the button publishes, elsewhere it opens the ranking page
                if (currentPage == 2) {
                    showPublishDialog();
                }else {
                    // Appends the current user's id as the userid query value; the URL and a
                    // showTitle flag go to LotteryActivity under the keys web_url and showTitle.
                    String url = "http://api.example:8001/Api/Rank/index.html?userid=" + UserManager.getInstance().getUserId();
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", url);
                    bundle.putBoolean("showTitle", true);
                    ActivityUtils.startActivity(bundle, LotteryActivity.class);
                }

                break;
        }
    }

    private void showPublishDialog() {
        // The dialog is bottom-aligned, and every click the listener receives ends in dismiss,
        // including img_back, which does nothing else.
        DialogPlus dialog = ImageLoadHelper.buildDimmedImageRequest(getContext(), R.layout.dialog_fabu, Gravity.BOTTOM, true, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    case R.id.image_voice:
                        //语音
                        ActivityUtils.startActivity(PublishVoiceActivity.class);
                        break;
                    case R.id.img_back:
                        break;
                    case R.id.img_picture:
                        ActivityUtils.startActivity(PublishPictureActivity.class);
                        break;
                    case R.id.img_video:
                        ActivityUtils.startActivity(PublishVideoActivity.class);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.getHolderView();
        dialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds MultiItemEntity items, so only HomeTagData entries are acted on. Type
        // 1 posts JumpToGameEvent on the default EventBus, 2 and 3 open the reward and encounter
        // halls, and 5 opens IDPhotosActivity. For example, the third tag, type 3, opens
        // EncounterHallActivity.
        if (adapter.getData().get(position) instanceof HomeTagData) {
            HomeTagData data = (HomeTagData) adapter.getData().get(position);
            if (data.getType() == 1) {
                EventBus.getDefault().post(new JumpToGameEvent());
            } else if (data.getType() == 2) {
                ActivityUtils.startActivity(RewardHallActivity.class);
            } else if (data.getType() == 3) {
                ActivityUtils.startActivity(EncounterHallActivity.class);
            } else if (data.getType() == 4) {
                // type 4 has no action
            } else if (data.getType() == 5) {
                ActivityUtils.startActivity(IDPhotosActivity.class);
            }
        }
    }
}
