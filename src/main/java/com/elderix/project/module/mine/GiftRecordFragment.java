/*
 * Shows a paged, pull-to-refresh list of gift records for one record type. Pages are fetched
 * through GiftRecordPresenter, which answers through the GiftRecordView methods below. The first
 * page is requested lazily on first display, swipe refresh restarts at page 1, and load-more
 * requests the page held in pageNum. The request side and the callbacks share pageNum,
 * isLoadingMore and isFirstLoad: showGifts advances pageNum after each non-empty page, and
 * hideLoading clears isFirstLoad so later errors become a toast instead of the retry page.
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
import com.elderix.project.model.data.GiftRecordData;
import com.elderix.project.module.mine.adapter.GiftRecordAdapter;
import com.elderix.project.presenter.GiftRecordPresenter;
import com.elderix.project.records.GiftRecordContract;
import com.elderix.tutuyue.R;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordFragment extends BaseFragment implements GiftRecordContract.GiftRecordView {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Page to request next. It starts at 1, and showGifts increments it after each non-empty page,
     * so it is 2 once the first page has loaded.
     */
    private int pageNum = 1;
    /**
     * Chooses between appending a page and replacing the list. loadMore sets it and only refresh
     * clears it.
     */
    private boolean isLoadingMore;
    /**
     * While true, an error or an empty response takes over the whole page with the retry or empty
     * view. refresh and onRetry set it, and hideLoading clears it.
     */
    private boolean isFirstLoad = true;

    /**
     * Backing list passed to setNewData for a first or refreshed page; later pages go through
     * adapter.addData instead.
     */
    List<GiftRecordData> recordList;
    private GiftRecordAdapter adapter;

    /**
     * Stays 0 if no arguments were set. It is passed to the adapter and to every loadGiftRecords
     * call.
     */
    private int type;
    private GiftRecordPresenter presenter;

    public static GiftRecordFragment newInstance(int type) {
        GiftRecordFragment fragment = new GiftRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayout() {
        return R.layout.layout_list_view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        showLoading();
        presenter.loadGiftRecords(pageNum,type);
    }
    @Override
    protected void initPresenter() {
        // Every request path below dereferences presenter, so it must be created before any of
        // them runs.
        presenter = new GiftRecordPresenter(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // Runs after type is read, because initList passes type to the adapter.
        initList();
    }

    private void initList() {
        recordList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        adapter = new GiftRecordAdapter(type);
        adapter.setLoadMoreView(new LoadMoreView());
        // The adapter calls loadMore when the list is scrolled to its end, until loadMoreEnd is
        // called.
        adapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

    }

    private void onRefreshRequested() {
        // Defers refresh to a later message on the refresh layout's queue instead of running it
        // inside the listener.
        refreshLayout.post(this::refresh);
    }

    private void loadMore() {
        isLoadingMore = true;
        presenter.loadGiftRecords(pageNum,type);
    }

    private void refresh() {
        // Resets to a full reload, so the next showGifts replaces the list and a failure shows the
        // retry page again.
        isLoadingMore = false;
        isFirstLoad = true;
        pageNum = 1;
        presenter.loadGiftRecords(pageNum,type);
    }

    @Override
    protected void onRetry() {
        showLoading();
        // pageNum is not reset, so a retry asks again for whichever page was pending.
        isFirstLoad = true;
        presenter.loadGiftRecords(pageNum,type);
    }

    @Override
    public void showGifts(List<GiftRecordData> records) {
        // A pull-to-refresh result replaces everything: old items are dropped and paging restarts
        // at 1 before it is incremented below.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            if (!ObjectUtils.isEmpty(recordList)) {
                recordList.clear();
            }
            pageNum = 1;
        }
        // Returns before pageNum advances, so an empty page changes no paging state.
        if (ObjectUtils.isEmpty(records)) {
            return;
        }
        // Example: a refresh delivers 20 items, so pageNum goes from 1 to 2 and loadMoreComplete
        // lets the next scroll request page 2. A page of 7 items calls loadMoreEnd instead.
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

    @Override
    public void showError(String code,String msg) {
        // Until hideLoading clears isFirstLoad, an error replaces the page with the retry view;
        // after that the message is toasted and the list stays visible.
        if (isFirstLoad) {
            showRetry();
        } else {
            ToastUtils.showShort(msg);
            showContent();
        }
    }

    @Override
    public void showEmptyPage() {
        // After the first load, an empty response only stops further load-more.
        if (isFirstLoad) {
           showEmpty();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void hideLoading() {
         // From here on, errors and empty responses are handled inline rather than as full-page
         // states.
         isFirstLoad = false;
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
