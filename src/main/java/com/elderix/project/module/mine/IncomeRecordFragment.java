/*
 * Shows the user's income records as a paged, pull-to-refresh list, requesting each page directly
 * over HTTP rather than through a presenter. The first page is requested lazily on first display,
 * swipe refresh resets pageNum to 1, and load-more requests the page pageNum currently holds. The
 * response callbacks and appendRecords share pageNum, isLoadingMore and isFirstLoad with the
 * request side. A non-empty page advances pageNum and clears isFirstLoad, so later failures are
 * toasted instead of replacing the page, and onComplete stops the refresh spinner.
 */
package com.elderix.project.module.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.IncomeRecordResponse;
import com.elderix.tutuyue.utils.CommonUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeRecordFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    /**
     * Next page to request, sent as "pageid". appendRecords increments it after each non-empty
     * page.
     */
    private int pageNum = 1;
    /**
     * Set by loadMore and cleared only by refresh. It decides between replacing and appending, and
     * whether a failure marks load-more as failed.
     */
    private boolean isLoadingMore;
    /**
     * True until the first success, failure or empty result; onRetry sets it back to true.
     */
    private boolean isFirstLoad = true;
    /**
     * IncomeRecordResponse items are added to this list directly, so that type must be a
     * MultiItemEntity. The adapter receives this list for a first or refreshed page.
     */
    List<MultiItemEntity> recordList;
    private MultiTypeListAdapter adapter;


    public static IncomeRecordFragment newInstance() {
        return new IncomeRecordFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_list_view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        showLoading();
        requestRecords();
    }

    @Override
    protected void initView() {
        initList();
    }

    private void initList() {
        recordList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        adapter = new MultiTypeListAdapter();
        adapter.setLoadMoreView(new LoadMoreView());
        adapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

    }

    private void onRefreshRequested() {
        refreshLayout.post(this::refresh);
    }

    private void loadMore() {
        isLoadingMore = true;
        requestRecords();
    }

    private void refresh() {
        isLoadingMore = false;
        // isFirstLoad is not reset here, so a failed refresh after content has loaded only shows a
        // toast.
        pageNum = 1;
        requestRecords();
    }

    @Override
    protected void onRetry() {
        showLoading();
        // pageNum is kept, so a retry asks again for the page that failed.
        isFirstLoad = true;
        requestRecords();
    }

    private void requestRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        // Sent as text, for example "1" for the first page.
        params.put("pageid", String.valueOf(pageNum));
        // The sign is computed from the map after userid and pageid are added, so it is put last.
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("http://api.example:8001/Api/assessmoney.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<IncomeRecordResponse>>() {
                    @Override
                    public void onResult(List<IncomeRecordResponse> data) {
                        // A refresh result drops the old items and resets paging before
                        // appendRecords runs, which then moves pageNum to 2 for a non-empty page.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            if (!ObjectUtils.isEmpty(recordList)) {
                                recordList.clear();
                            }
                            pageNum = 1;
                        }
                        appendRecords(data);
                    }

                    @Override
                    public void onFail(String error, String message) {
                        // The first failure shows the retry page, and clearing isFirstLoad makes
                        // later failures show a toast until onRetry sets it again.
                        if (isFirstLoad) {
                            showRetry();
                            isFirstLoad = false;
                        } else {
                            ToastUtils.showShort(message);
                            // Only a failed load-more marks the load-more footer as failed.
                            if (isLoadingMore) {
                                adapter.loadMoreFail();
                            }
                            showContent();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // An empty first response shows the empty page; after that, an empty page
                        // only ends load-more.
                        if (isFirstLoad) {
                            isFirstLoad = false;
                            showEmpty();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stops the refresh spinner if one is showing.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void appendRecords(List<IncomeRecordResponse> records) {
        // Empty data returns early, leaving pageNum and isFirstLoad unchanged.
        if (ObjectUtils.isEmpty(records)) {
            return;
        }
        isFirstLoad = false;
        // Example: page 1 with 20 items moves pageNum to 2 and keeps load-more enabled. A
        // following page of 5 items is appended, and loadMoreEnd stops further requests.
        pageNum++;
        if (!isLoadingMore) {
            recordList.addAll(records);
            adapter.setNewData(recordList);
        } else {
            if(records.size()>0) {
                adapter.addData(records);
            }
        }
        // a page shorter than 20 items means there is nothing more to load
        if (records.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showContent();
    }
}
