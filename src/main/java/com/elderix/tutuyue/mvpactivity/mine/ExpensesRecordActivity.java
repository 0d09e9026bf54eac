/*
 * Shows the user's spending records as a paged list with pull-to-refresh and load-more, calling
 * its own endpoint and parsing ExpensesRecordData. requestData sends userid, pageid and a sign.
 * Replies pass through handleList to showResults, which adds the rows, advances pageIndex and sets
 * the footer state. pageIndex, loadingMore and firstLoad are shared by these callbacks and decide
 * whether errors and empty replies take the whole screen or only the list footer.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.data.ExpensesRecordData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpensesRecordActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private MultiTypeListAdapter listAdapter;

    /**
     * Next page number to send; it grows by one per non-empty page and returns to 1 on refresh.
     */
    private int pageIndex = 1;
    /**
     * Becomes true with the first load-more request and is reset only by refresh; while it is
     * true, new pages bypass dataList and go straight to the adapter.
     */
    private boolean loadingMore;
    /**
     * Stays true until the first page arrives or fails; onRetry sets it again, but refresh does
     * not.
     */
    private boolean firstLoad = true;

    List<com.chad.library.adapter.base.entity.MultiItemEntity> dataList;

    @Override
    protected int getLayout() {
        return R.layout.layout_list_view;
    }

    @Override
    protected void initData() {
        showLoading();
        requestData();
    }

    @Override
    protected void initView() {
        setToolbarTitle("消费记录");
        initList();
    }


    private void initList() {
        dataList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        listAdapter = new MultiTypeListAdapter();
        listAdapter.setLoadMoreView(new LoadMoreView());
        listAdapter.setOnLoadMoreListener(this::onLoadMoreRequested, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
    }

    private void onPullRefresh() {
        // Posting runs refresh on a later turn of the main loop rather than inside the listener
        // call.
        refreshLayout.post(this::refresh);
    }

    private void onLoadMoreRequested() {
        loadingMore = true;
        requestData();
    }

    private void refresh() {
        // firstLoad keeps its value here, so once a page has loaded, a failing refresh only shows
        // a toast and an empty one ends the footer.
        loadingMore = false;
        pageIndex = 1;
        requestData();
    }

    @Override
    protected void onRetry() {
        showLoading();
        firstLoad = true;
        requestData();
    }

    private void requestData() {
        Map<String, String> param = new HashMap<>();
        param.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        param.put("pageid", String.valueOf(pageIndex));
        // sign is built from the map that holds userid and pageid, so it has to be put last.
        param.put("sign", CommonUtils.buildSign2(param));
        HttpClient
                .getRepository("http://api.example:8001/Api/consumptionmoney.aspx")
                .params(param)
                .bindLifecycle(this.bindUntilDestroy())
                .call(new ResultCallback<List<ExpensesRecordData>>() {
                    @Override
                    public void onResult(List<ExpensesRecordData> data) {
                        handleList(data);
                    }

                    public void handleList(List<ExpensesRecordData> list) {
                        // The spinner still running marks this reply as a pull refresh, so stale
                        // rows are cleared before page 1 is added.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            if (!ObjectUtils.isEmpty(dataList)) {
                                dataList.clear();
                            }
                            pageIndex = 1;
                        }
                        showResults(list);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // With nothing loaded yet, a failure shows the retry view. Otherwise the
                        // list stays, the message is toasted and a load-more footer switches to
                        // its failed state.
                        if (firstLoad) {
                            showRetry();
                            firstLoad = false;
                        } else {
                            ToastUtils.showShort(msg);
                            if (loadingMore) {
                                listAdapter.loadMoreFail();
                            }
                            showContent();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // An empty first reply shows the empty view; an empty later page marks the
                        // end of the list.
                        if (firstLoad) {
                            firstLoad = false;
                            showEmpty();
                        } else {
                            listAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends the pull-to-refresh animation once the call completes.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }


    private void showResults(List<ExpensesRecordData> list) {
        // Empty input returns early and leaves pageIndex unchanged.
        if (ObjectUtils.isEmpty(list)) {
            return;
        }
        firstLoad = false;
        pageIndex++;
        // When not loading more, rows go into dataList, which is handed to the adapter; when
        // loading more, rows are appended to the adapter.
        if (!loadingMore) {
            dataList.addAll(list);
            listAdapter.setNewData(dataList);
        } else {
            if (list.size() > 0) {
                listAdapter.addData(list);
            }
        }

        // A page shorter than 20 is the last one: for example 7 rows ends paging, while a full 20
        // lets the footer ask for page pageIndex.
        if (list.size() < 20) {
            listAdapter.loadMoreEnd();
        } else {
            listAdapter.loadMoreComplete();
        }
        showContent();
    }
}
