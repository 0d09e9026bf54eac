/*
 * Keeps the messages tab current. Each time the tab resumes or is shown again, refreshAll reloads
 * the stored conversations and redraws the three unread markers from their stored counts. The load
 * and refresh methods are public and can be called at any time, so each first checks that its view
 * exists and returns quietly before initView has run or after the views are unbound. Clicking an
 * entry row opens its screen, and clicking a conversation opens the chat with that row's user.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.gen.RecentConnectNewsDao;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.message.CallRecordActivity;
import com.elderix.project.module.message.LoveNewsActivity;
import com.elderix.project.module.message.MessageInteractiveActivity;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.mvpactivity.adapter.RecentNewsAdapter;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 tab of MainNewActivity: entries for system news, order/reward notices, love news and call
 * records, each with the count its job stored, and the recent 1:1 conversations from GreenDAO
 * (written by MessageJob and SingleMessageActivity). MainNewActivity calls the load/refresh
 * methods when a message or notice arrives.
 */
public class MessagesFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sys_count)
    TextView tvSysCount;
    @BindView(R.id.tv_interactive_count)
    TextView tvInteractiveCount;
    @BindView(R.id.iv_reward_dot)
    ImageView ivRewardDot;

    private RecentNewsAdapter adapter;
    /**
     * The one list shared with the adapter. loadRecentList refills it in place and onItemClick
     * indexes it, so positions in the view match positions here.
     */
    private List<RecentConnectNews> recentList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_messages;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecentNewsAdapter(recentList, getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAll();
    }

    /**
     * MainNewActivity shows and hides its tabs, so coming back to this tab is a show, not a resume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshAll();
        }
    }

    /**
     * The order of these four calls does not matter, because each reads its own source and touches
     * only its own view.
     */
    private void refreshAll() {
        loadRecentList();
        refreshSysBadge();
        refreshRewardBadge();
        refreshRewardDot();
    }

    /**
     * Conversations of the signed-in user, newest first.
     */
    public void loadRecentList() {
        // The adapter is null until initView runs, so calls that arrive earlier are skipped; the
        // next resume or show reloads the list anyway.
        if (adapter == null) {
            return;
        }
        // Filtering by the current user id leaves out rows stored for other accounts on this
        // device, and sorting on LatestSendTime puts the newest first.
        List<RecentConnectNews> list = DaoManager.getInstance().getDaoSession().getRecentConnectNewsDao().queryBuilder()
                .where(RecentConnectNewsDao.Properties.CurrentUserId.eq(UserManager.getInstance().getUserId()))
                .orderDesc(RecentConnectNewsDao.Properties.LatestSendTime)
                .list();
        recentList.clear();
        recentList.addAll(list);
        // The adapter is handed the same list instance it already holds, now refilled with the new
        // rows.
        adapter.setNewData(recentList);
    }

    /**
     * Unread system news, counted by SystemNewsJob and cleared by SysNewsActivity.
     */
    public void refreshSysBadge() {
        if (tvSysCount == null) {
            return;
        }
        // A stored count of 0, or a missing key, hides the badge through showCount.
        showCount(tvSysCount, (int) SharedPrefsUtils.get(AppConfig.recentGuanfangTipKey, 0));
    }

    /**
     * Unread order notices, counted by OrderNewsJob and cleared by OrderNewsFragment.
     */
    public void refreshRewardBadge() {
        if (tvInteractiveCount == null) {
            return;
        }
        showCount(tvInteractiveCount, (int) SharedPrefsUtils.get(AppConfig.recentOrdersTipKey, 0));
    }

    /**
     * Reward notices counted by RewardJob; a dot only, cleared when the notices are opened.
     */
    public void refreshRewardDot() {
        if (ivRewardDot == null) {
            return;
        }
        // Any positive count shows the dot; the number itself is never shown.
        ivRewardDot.setVisibility(SPUtils.getInstance().getInt("rewardNewCount", 0) > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the badge for a zero or negative count and caps the text at 99+, so 7 shows as 7 and
     * 150 as 99+.
     */
    private void showCount(TextView badge, int count) {
        if (count <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    @OnClick({R.id.ll_sys_news, R.id.ll_interactive, R.id.ll_love_news, R.id.ll_call_record})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.ll_sys_news:
                ActivityUtils.startActivity(SysNewsActivity.class);
                break;
            case R.id.ll_interactive:
                // The reward count is zeroed and the dot hidden before the screen opens, so the
                // dot is still off when the user comes back unless a new notice has raised the
                // count.
                SPUtils.getInstance().put("rewardNewCount", 0);
                refreshRewardDot();
                ActivityUtils.startActivity(MessageInteractiveActivity.class);
                break;
            case R.id.ll_love_news:
                ActivityUtils.startActivity(LoveNewsActivity.class);
                break;
            case R.id.ll_call_record:
                ActivityUtils.startActivity(CallRecordActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter displays recentList, so position picks the row that was tapped.
        RecentConnectNews news = recentList.get(position);
        Navigator.startChat(getContext(), news.getUserSendId(), news.getUserName(), news.getHeadUrl());
    }
}
