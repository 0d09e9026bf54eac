/*
 * Shows paged recharge records in a pull-to-refresh list. Requests go through
 * RechargeRecordPresenter with the current page, and results return through showRecords,
 * showError, showEmptyPage and hideLoading. page is the next page to request, and isLoadingMore
 * decides whether rows are appended or replace the list. isFirstLoad decides whether a failure
 * replaces the whole screen or only marks the load-more footer.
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
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.project.presenter.RechargeRecordPresenter;
import com.elderix.project.records.RechargeRecordContract;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RechargeRecordResponse;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordFragment extends BaseFragment implements RechargeRecordContract.RechargeRecordView {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private MultiTypeListAdapter recordAdapter;
    private RechargeRecordPresenter presenter;
    /**
     * This starts at 1 and rises after each non-empty result, so it always names the page to fetch
     * next.
     */
    private int page = 1;
    // true while a further page is being appended
    private boolean isLoadingMore;
    /**
     * While this is true, errors show the retry view and empty results show the empty page.
     */
    private boolean isFirstLoad = true;
    List<MultiItemEntity> records;

    public static RechargeRecordFragment newInstance() {
        return new RechargeRecordFragment();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        showLoading();
        presenter.loadRechargeRecords(page);
    }

    @Override
    protected void initPresenter() {
        presenter = new RechargeRecordPresenter(this);
    }

    @Override
    protected void initView() {
        setupList();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_list_view;
    }

    private void setupList() {
        records = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this::requestRefresh);
        recordAdapter = new MultiTypeListAdapter();
        recordAdapter.setLoadMoreView(new LoadMoreView());
        recordAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(recordAdapter);
    }

    private void requestRefresh() {
        // The reload runs as a posted task on refreshLayout rather than directly inside the
        // refresh callback.
        refreshLayout.post(this::refresh);
    }

    private void loadMore() {
        isLoadingMore = true;
        presenter.loadRechargeRecords(page);
    }

    private void refresh() {
        isLoadingMore = false;
        isFirstLoad = true;
        page = 1;
        presenter.loadRechargeRecords(page);
    }

    @Override
    protected void onRetry() {
        showLoading();
        // Retry requests the same page again and treats a failure as a first load.
        isFirstLoad = true;
        presenter.loadRechargeRecords(page);
    }

    @Override
    public void showRecords(List<RechargeRecordResponse> records) {
        isFirstLoad = false;
        // While the refresh spinner is showing, the old rows are dropped and page is reset before
        // the new rows are counted.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            if (!ObjectUtils.isEmpty(this.records)) {
                this.records.clear();
            }
            page = 1;
        }
        if (ObjectUtils.isEmpty(records)) {
            return;
        }
        // For example, after a refresh page is 1. If 20 rows arrive, page becomes 2 and loading
        // more stays open. If 7 rows then arrive, page becomes 3 and loading more ends.
        page++;
        if (!isLoadingMore) {
            this.records.addAll(records);
            recordAdapter.setNewData(this.records);
        } else if (records.size() > 0) {
            recordAdapter.addData(records);
        }
        // A page with fewer than 20 rows is treated as the last one.
        if (records.size() < 20) {
            recordAdapter.loadMoreEnd();
        } else {
            recordAdapter.loadMoreComplete();
        }
        showContent();
    }

    @Override
    public void showError(String code, String msg) {
        // Before any result has arrived, the error replaces the page with the retry view. Later
        // errors only fail the load-more footer.
        if (isFirstLoad) {
            showRetry();
        } else {
            ToastUtils.showShort(msg);
            recordAdapter.loadMoreFail();
            showContent();
        }
    }

    @Override
    public void showEmptyPage() {
        if (isFirstLoad) {
            showEmpty();
        } else {
            recordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void hideLoading() {
        // This also clears isFirstLoad, so later errors no longer replace the whole page.
        isFirstLoad = false;
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

}
