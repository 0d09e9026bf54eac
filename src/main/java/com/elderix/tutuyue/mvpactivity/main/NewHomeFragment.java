/*
 * Builds the home screen: a horizontal strip of five shortcut tags above a three-page tabbed
 * pager. initView fills the tag list, hands it to a MultiTypeListAdapter whose item taps come back
 * to onItemClick, and links the ViewPager to the tab layout. A page-change listener stores the
 * selected page in currentPage. That value both swaps the corner button's icon and decides in
 * onClickViewed whether the button opens the rank web page or the publish dialog. The annotated
 * view fields are assigned by NewHomeFragment_ViewBinding and cleared again by its unbind.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.content.Intent;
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
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.HomeTagData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.project.module.discovery.DriftingBottleActivity;
import com.elderix.project.module.discovery.IDPhotosActivity;
import com.elderix.project.module.home.DynamicFragment;
import com.elderix.project.module.home.EncounterHallActivity;
import com.elderix.project.module.home.FindPlayFragment;
import com.elderix.project.module.home.RewardHallActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.mvpactivity.publish.PublishPictureActivity;
import com.elderix.tutuyue.mvpactivity.publish.PublishVideoActivity;
import com.elderix.tutuyue.mvpactivity.publish.PublishVoiceActivity;
import com.elderix.tutuyue.mvpactivity.web.LotteryActivity;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Stays 0 until the listener reports a selection, so before any swipe a tap on the corner
     * button opens the rank page.
     */
    private int currentPage;
    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    /**
     * Backing list for the tag adapter; each entry's type number, 1 to 5, selects the action taken
     * in onItemClick.
     */
    private List<MultiItemEntity> homeTags = new ArrayList<>();
    /**
     * Tab titles; the length fixes the page count at 3, and each index supplies the title for the
     * page the adapter builds at that position.
     */
    private String[] titles =new String[]{"热门","找玩","动态"};
    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initView(View view) {

        // Clearing first keeps the strip at five tags if initView runs again on the same instance,
        // rather than appending a second set.
        homeTags.clear();
        HomeTagData  homeTagData1=new HomeTagData(R.drawable.ic_play_with, 1);
        HomeTagData  homeTagData2=new HomeTagData(R.drawable.ic_home_reward, 2);
        HomeTagData  homeTagData3=new HomeTagData(R.drawable.ic_home_encounter, 3);
        HomeTagData  homeTagData4=new HomeTagData(R.drawable.ic_drifting_bottle, 4);
        HomeTagData  homeTagData5=new HomeTagData(R.drawable.ic_id_card, 5);

        homeTags.add(homeTagData1);
        homeTags.add(homeTagData2);
        homeTags.add(homeTagData3);
        homeTags.add(homeTagData4);
        homeTags.add(homeTagData5);
        rvTag.setHasFixedSize(true);
        // Horizontal and not reversed, so the tags scroll sideways in the order they were added,
        // type 1 first.
        rvTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        MultiTypeListAdapter mMultiTypeListAdapter = new MultiTypeListAdapter();
        rvTag.setAdapter(mMultiTypeListAdapter);
        mMultiTypeListAdapter.setNewData(homeTags);
        // The fragment itself is the listener, so a tap on any tag reaches onItemClick with the
        // tapped position.
        mMultiTypeListAdapter.setOnItemClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Saved here because onClickViewed reads it later, when the corner button is
                // tapped.
                currentPage=position;
                // On the third page the rank button turns into a publish button
                if (position == 2) {
                    ivRank.setImageResource(R.drawable.icon_publish);
                }else {
                    ivRank.setImageResource(R.drawable.rank_new);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // getChildFragmentManager ties the page fragments to this fragment rather than the
        // activity; FragmentPagerAdapter calls getItem only for pages it has not created yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return SubFragment.newInstance();
                    case 1:
                        return FindPlayFragment.newInstance();
                    // Any position other than 0 or 1 falls through to the case-2 branch, so
                    // position 2 and any out-of-range index both yield DynamicFragment.
                    default:
                    case 2:
                        return DynamicFragment.newInstance();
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
        // Called once the adapter is set, so the tab layout creates one tab per page and titles
        // each from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_home_fragment;
    }


    /**
     * The search text and the corner button both route here; the corner button's action depends on
     * currentPage.
     */
    @OnClick({R.id.tv_search,R.id.iv_rank})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(host, SearchActivity.class));
                break;
            case R.id.iv_rank:
                // Page 2 is the page whose icon onPageSelected switched to the publish icon, so a
                // tap there offers publish choices instead of the rank page.
                if (currentPage == 2) {
                    showPublishDialog();
                } else {
                    // The rank page address carries the current user's id as a query parameter,
                    // read from UserManager at tap time.
                    String url = "http://web.example:8001/Api/Rank/index.html?userid=" + UserManager.getInstance().getUserId();
                    Bundle bundle = new Bundle();
                    // LotteryActivity receives the page address under the key "web_url" and the
                    // flag "showTitle" set to true.
                    bundle.putString("web_url", url);
                    bundle.putBoolean("showTitle", true);
                    jump(LotteryActivity.class, bundle);
                }
                break;
        }
    }


    private void showPublishDialog() {
        // The dialog is anchored to the bottom of the screen and uses the dialog_fabu layout; the
        // listener handles taps on its views.
        DialogPlus builder = ImageLoadHelper.buildDimmedImageRequest(getContext(), R.layout.dialog_fabu, Gravity.BOTTOM, true, new OnClickListener() {
            @Override
            public void onClick(DialogPlus bottomSheetDialog, View view) {
                switch (view.getId()) {
                    case R.id.img_back:
                        break;
                    case R.id.image_voice:
                        ActivityUtils.startActivity(PublishVoiceActivity.class);
                        break;
                    case R.id.img_picture:
                        ActivityUtils.startActivity(PublishPictureActivity.class);
                        break;
                    case R.id.img_video:
                        ActivityUtils.startActivity(PublishVideoActivity.class);
                        break;
                }
                // Runs after the switch, so every handled tap closes the dialog, including the
                // back image, which starts nothing.
                bottomSheetDialog.dismiss();
            }
        });
        builder.getHolderView();
        builder.show();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's list is typed as MultiItemEntity, so the check guards the cast; entries of
        // any other type are ignored.
        if (adapter.getData().get(position) instanceof HomeTagData) {
            HomeTagData homeTagData= (HomeTagData) adapter.getData().get(position);
            // The type number stored when the tag was built chooses the action: 2 reward hall, 3
            // encounter hall, 4 drifting bottle, 5 ID photos. A type outside 1 to 5 does nothing.
            // For example, tapping the second tag, built with type 2, starts RewardHallActivity.
            if (homeTagData.getType()==1){
                // Type 1 opens no screen; it only passes this label to ToastUtils.
                ToastUtils.showShort("陪玩");
            }else  if (homeTagData.getType()==2){
                ActivityUtils.startActivity(RewardHallActivity.class);
            } else  if (homeTagData.getType()==3){
                ActivityUtils.startActivity(EncounterHallActivity.class);
            } else if (homeTagData.getType()==4){
                ActivityUtils.startActivity(DriftingBottleActivity.class);
            } else if (homeTagData.getType()==5){
                ActivityUtils.startActivity(IDPhotosActivity.class);
            }
        }

    }
}
