/*
 * Shows the current user's unread news items fetched from the server and lets the user like,
 * dislike or clear them. loadLoveNews requests the list. On success, finishRefresh empties
 * dataList and showUnreadList refills it with the unread items addressed to this user plus one
 * footer item. dataList is the same list the adapter shows, so the click handlers index it by
 * adapter position and remove entries in place. firstLoad decides whether a failure shows the
 * retry page or a toast, and onRetry resets it.
 */
package com.elderix.project.module.message;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.data.ListBottomData;
import com.elderix.project.model.data.LoveNewData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoveNewsActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private MultiTypeListAdapter adapter;
    /**
     * Shared with the adapter through setNewData, so adapter positions map directly to indexes
     * here; after a non-empty load it ends with one footer item.
     */
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> dataList = new ArrayList<>();
    private boolean firstLoad = true;

    @Override
    protected void initView() {
        setToolbarTitle("邂逅消息");
        setToolbarRightText("一键清空");
        // Listeners are set up first because that step creates the adapter that showUnreadList
        // later fills.
        setupListeners();
        showLoading();
        loadLoveNews();
    }

    @Override
    protected void onToolbarRightClick() {
        // Acts only when something is listed; any list built by showUnreadList holds at least the
        // footer, so this passes after a non-empty load.
        if (null != dataList && dataList.size() > 0) {
            SocketCommands.sendLove12();
            if (null != adapter) {
                dataList.clear();
                adapter.setNewData(dataList);
                showEmpty();
            }
        }
    }

    private void loadLoveNews() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        // The signature is computed over the user id alone, before it is added to the params.
        String sign = CommonUtils.buildSign2(params);
        params.put("sign", sign);
        HttpClient.getRepository("Api/relations/user_relations.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<LoveNewData>>() {
                    @Override
                    public void onResult(List<LoveNewData> data) {
                        handleList(data);
                    }

                    public void handleList(List<LoveNewData> dataList) {
                        // On success the old rows are cleared first, so a pull-to-refresh replaces
                        // the rows instead of appending to them.
                        finishRefresh(true);
                        showUnreadList(dataList);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        // Failure and empty results keep the previous rows in dataList; only the
                        // refresh spinner stops.
                        finishRefresh(false);
                        if (firstLoad) {
                            showRetry();
                            firstLoad = false;
                        } else {
                            ToastUtils.showShort(errorMessage);
                            showContent();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        finishRefresh(false);
                        showEmpty();
                    }
                });
    }

    private void showUnreadList(List<LoveNewData> dataList) {
        // Null or empty input shows the empty page without adding the footer and without clearing
        // firstLoad.
        if (ObjectUtils.isEmpty(dataList)) {
            showEmpty();
            return;
        }
        firstLoad = false;
        // Only unread news addressed to the current user are listed
        for (LoveNewData data : dataList) {
            // Example: of the items (unread, to me), (read, to me) and (unread, to someone else),
            // only the first is kept, so dataList ends as [that item, footer]. If none pass, the
            // list holds only the footer and the content page is still shown.
            if (!data.isRead_bit() && data.getAccpet_userid().equals(UserManager.getInstance().getUserId())) {
                this.dataList.add(data);
            }
        }
        // The footer is not a LoveNewData, so both click handlers skip it through their instanceof
        // checks.
        this.dataList.add(new ListBottomData());
        adapter.setNewData(this.dataList);
        showContent();
    }

    private void setupListeners() {
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        adapter = new MultiTypeListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onAvatarClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onLikeDislikeClick(adapter, view, position));
    }

    private void onPullRefresh() {
        // Posting to the layout runs the reload after the current refresh callback has returned.
        refreshLayout.post(this::refresh);
    }


    private void onAvatarClick(BaseQuickAdapter adapter, View view, int position) {
        // The instanceof check keeps the footer from being opened as a profile.
        if (this.adapter.getData().get(position) instanceof LoveNewData) {
            CommonUtils.openUserProfile(this, ((LoveNewData) adapter.getData().get(position)).getUserid());
        }
    }

    private void onLikeDislikeClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

            // Both buttons act only while the socket is connected; otherwise the tap does nothing.
            case R.id.iv_like:
                if (this.adapter.getData().get(position) instanceof LoveNewData
                        && SocketManager.getInstance().isConnected()) {
                    // Like sends a count of 1 for that user, marks the item read, sets its
                    // intimacy flag and opens a chat with that user, then drops the row.
                    SocketCommands.sendLoveCount(((LoveNewData) this.adapter.getData().get(position)).getUserid(), 1);
                    ((LoveNewData) dataList.get(position)).setRead_bit(true);
                    ((LoveNewData) dataList.get(position)).setIntimacy_bool(true);
                    CommonUtils.openChat(this, ((LoveNewData) dataList.get(position)).getUserid(),
                            ((LoveNewData) dataList.get(position)).getUser_nick(),
                            ((LoveNewData) dataList.get(position)).getUser_pic());
                    // Removing by position from dataList is valid because it is the adapter's own
                    // list; setNewData then redraws it.
                    dataList.remove(position);
                    this.adapter.setNewData(dataList);
                }
                break;
            case R.id.iv_dislike:
                if (this.adapter.getData().get(position) instanceof LoveNewData
                        && SocketManager.getInstance().isConnected()) {
                    // Dislike sends 0 and only marks the item read before removing it; no chat is
                    // opened.
                    SocketCommands.sendLoveCount(((LoveNewData) this.adapter.getData().get(position)).getUserid(), 0);
                    ((LoveNewData) dataList.get(position)).setRead_bit(true);
                    dataList.remove(position);
                    this.adapter.setNewData(dataList);
                }
                break;
        }
    }

    private void refresh() {
        loadLoveNews();
    }

    @Override
    protected void onRetry() {
        showLoading();
        firstLoad = true;
        loadLoveNews();
    }

    private void finishRefresh(boolean success) {
        // Guards against the bound layout being null.
        if (!ObjectUtils.isEmpty(refreshLayout)) {
            // Clearing happens only on success, so a failed refresh leaves the old rows on the
            // content page.
            if (!ObjectUtils.isEmpty(dataList) && success) {
                dataList.clear();
            }
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.layout_list_view;
    }
}
