/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. Every
 * load path (first display, retry, pull-to-refresh and load-more) sets pageIndex, loadingMore or
 * firstLoad and then calls requestData. The response callbacks read those same fields to decide
 * whether rows replace or extend dataList, and whether to show the retry, empty, error or content
 * state. A successful non-empty page advances pageIndex, so the next request fetches the following
 * page.
 */
package com.elderix.project.module.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.WithdrawResponse;
import com.elderix.tutuyue.mvpactivity.mine.adapter.WithdrawRecordAdapter;
import com.elderix.tutuyue.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawRecordFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The adapter is built on this list. First loads and refreshes add into it and pass it back
     * through setNewData.
     */
    private List<WithdrawResponse>      dataList    = new ArrayList<>();
    private WithdrawRecordAdapter mAdapter;
    /**
     * Set to true once load-more fires, and only refresh sets it back to false. It makes
     * handleData use addData instead of setNewData.
     */
    private boolean         loadingMore  = false;
    /**
     * The page number sent as pageid. For example, the first request sends 1, and once that page
     * returns rows the first load-more sends 2.
     */
    private int             pageIndex    = 1;
    /**
     * While this is true, failures and empty results switch the whole page to the retry or empty
     * view instead of acting on the list footer.
     */
    private boolean         firstLoad    = true;

    public static WithdrawRecordFragment newInstance() {
        return new WithdrawRecordFragment();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        showLoading();
        requestData();
    }

    private void refresh() {
        loadingMore = false;
        pageIndex   = 1;
        requestData();
    }

    @Override
    protected void onRetry() {
        showLoading();
        firstLoad = true;
        requestData();
    }

    /**
     * When the sign is computed the map holds only userid and pageid, and the sign is added
     * afterwards. The call is tied to the fragment's lifecycle through bindUntilDestroy.
     */
    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("pageid",String.valueOf(pageIndex));
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("Api/drawmoney.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<WithdrawResponse>>() {
                    @Override
                    public void onResult(List<WithdrawResponse> result) {
                        handleResult(result);
                    }

                    public void handleResult(List<WithdrawResponse> result) {
                        // A visible refresh spinner marks this as a pull-to-refresh reply. Old
                        // rows are dropped and pageIndex is reset to 1 before handleData
                        // increments it, so the next load-more asks for page 2.
                        if (refreshLayout!=null&&refreshLayout.isRefreshing()) {
                            if (!ObjectUtils.isEmpty(dataList)) {
                                dataList.clear();
                            }
                            pageIndex = 1;
                        }
                        handleData(result);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if (firstLoad) {
                            showRetry();
                            firstLoad = false;
                        } else {
                            ToastUtils.showShort(msg);
                            // Only a load-more request leaves a footer waiting, so only then is
                            // the footer switched to its failed state.
                            if (loadingMore) {
                                mAdapter.loadMoreFail();
                            }
                            showContent();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        if (firstLoad) {
                            firstLoad = false;
                            showEmpty();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stops the pull-to-refresh spinner if one is showing, since the result
                        // and failure handlers leave it running.
                        if (refreshLayout!=null&&refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void onPullRefresh() {
        // Posting runs refresh on a later pass of the layout's message queue instead of inside the
        // listener callback.
        refreshLayout.post(this::refresh);
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WithdrawRecordAdapter(dataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new LoadMoreView());
        // Load-more is registered against the RecyclerView with a LoadMoreView footer, so reaching
        // the end of the list calls loadMore.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
    }

    private void loadMore() {
        loadingMore = true;
        requestData();
    }

    private void handleData(List<WithdrawResponse> data) {
        // An empty or null list changes nothing here, not even pageIndex.
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        firstLoad = false;
        pageIndex++;
        if (!loadingMore) {
            dataList.addAll(data);
            mAdapter.setNewData(dataList);
        } else {
            if (data.size() > 0) {
                mAdapter.addData(data);
            }
        }
        // A page with fewer than 20 rows is treated as the last. For example, 7 rows call loadMoreEnd()
        // and 20 rows call loadMoreComplete().
        if (data.size() < 20) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        showContent();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_list_view;
    }
}
