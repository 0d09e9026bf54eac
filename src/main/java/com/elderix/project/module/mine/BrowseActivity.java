/*
 * Shows one of two lists of BrowseResponse rows, chosen by the intent's "type" extra, each loaded
 * from its own endpoint and followed by a ListBottomData footer row. initView reads the type, sets
 * up the RecyclerView and starts loadData. Pull-to-refresh and retry call loadData again. Each
 * response goes through finishRefresh before showList, so a successful reload first clears the
 * shared items list and then refills it, while a failed or empty one leaves the list as it is.
 * Tapping a row opens a user profile, with the user id taken from a different getter for each
 * type.
 */
package com.elderix.project.module.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.data.ListBottomData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.BrowseResponse;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    //适配器
    private MultiTypeListAdapter adapter;
    /**
     * Backing list handed to the adapter; it holds the current rows plus one trailing footer
     * entry.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * True until the first rows arrive; while it is true a failed request shows the content
     * without a toast. onRetry sets it back to true.
     */
    private boolean firstLoad = true;
    private int type;// 0是最近来访 1是浏览足迹
    /**
     * Endpoint picked in initView from type; every loadData call posts to it.
     */
    private String apiUrl;

    @Override
    protected int getLayout() {
        return R.layout.layout_list_view;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns before the recycler is set up or any request is made.
        if (bundle == null) {
            return;
        }
        type = bundle.getInt("type", 0);
        if (type == 0) {
            setToolbarTitle("最近来访");
            apiUrl = "http://api.example:8001/Api/commbrow.aspx";
            // Opening the type 0 list resets this stored counter to 0.
            SPUtils.getInstance().put("recentNewsTipCount", 0);
        } else {
            setToolbarTitle("浏览足迹");
            apiUrl = "http://api.example:8001/Api/browse.aspx";
        }

        initRecycler();

        showLoading();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        // The sign is built from the map while it holds only userid, so it must be computed before
        // it is put into the map.
        params.put("sign", CommonUtils.buildSign2(params));

        HttpClient.getRepository(apiUrl)
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<BrowseResponse>>() {
                    @Override
                    public void onResult(List<BrowseResponse> data) {
                        onBrowseList(data);
                    }

                    public void onBrowseList(List<BrowseResponse> responseList) {
                        // Passing true clears the old rows, so showList does not append the new
                        // result after the previous one.
                        finishRefresh(true);
                        showList(responseList);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        finishRefresh(false);
                        // The first failure is silent; later ones show the server message as a
                        // toast. Both leave the current content visible.
                        if (firstLoad) {
                            BrowseActivity.this.showContent();
                            firstLoad = false;
                        } else {
                            ToastUtils.showShort(msg);
                            BrowseActivity.this.showContent();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // Passing false keeps the old rows in items, although the screen switches
                        // to the empty view.
                        finishRefresh(false);
                        BrowseActivity.this.showEmpty();
                    }
                });
    }

    private void showList(List<BrowseResponse> items) {
        // A null or empty list shows the empty view and leaves firstLoad unchanged.
        if (ObjectUtils.isEmpty(items)) {
            BrowseActivity.this.showEmpty();
            return;
        }
        firstLoad = false;
        // Each row is tagged with the screen's type before it is added; for example, every row on
        // the type 1 screen gets 1.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setType(type);
        }
        this.items.addAll(items);
        for (int i = 0; i < this.items.size(); i++) {

        }
        // The footer is appended after the rows, so 3 responses give 4 adapter entries.
        this.items.add(new ListBottomData());
        adapter.setNewData(this.items);
        BrowseActivity.this.showContent();
    }

    private void initRecycler() {
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        adapter = new MultiTypeListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * 监听刷新
     */
    private void onRefreshRequested() {
        // Posting defers the reload until the layout's message queue runs it, outside the listener
        // callback.
        refreshLayout.post(this::refresh);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Object obj = adapter.getData().get(i);
        // The instanceof check skips the ListBottomData footer, so tapping it does nothing.
        if (obj instanceof BrowseResponse) {
            if (type == 0) {
                CommonUtils.openUserProfile(BrowseActivity.this, ((BrowseResponse) baseQuickAdapter.getData().get(i)).getUserid_see());
            } else {
                CommonUtils.openUserProfile(BrowseActivity.this, ((BrowseResponse) baseQuickAdapter.getData().get(i)).getSee_userid());
            }

        }
    }

    /**
     * 执行刷新操作
     */
    private void refresh() {
        loadData();
    }

    @Override
    protected void onRetry() {
        showLoading();
        // Makes the next failure silent again, as it is on the first load.
        firstLoad = true;
        loadData();
    }

    private void finishRefresh(boolean clearData) {
        // Returns when refreshLayout is null, which it is after the view binding has been cleared.
        if (ObjectUtils.isEmpty(refreshLayout)) {
            return;
        }
        if (!ObjectUtils.isEmpty(items) && clearData) {
            items.clear();
        }
        refreshLayout.setRefreshing(false);
    }
}
