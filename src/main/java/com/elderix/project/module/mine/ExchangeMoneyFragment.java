/*
 * Shows a paged list of ExchangeMoneyResponse rows for the current user. The first request starts
 * in onLazyInitView, after initView has set up the adapter. Pull-to-refresh resets to page 1, and
 * scrolling to the end triggers onLoadMore for the next page. loadData always sends the current
 * page, and showList advances page only after a non-empty result, so a failed or empty request
 * asks for the same page next time. isLoadMore decides whether results replace the list or are
 * appended to the adapter.
 */
package com.elderix.project.module.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ExchangeMoneyResponse;
import com.elderix.tutuyue.utils.CommonUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeMoneyFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    //适配器
    private MultiTypeListAdapter adapter;
    /**
     * Starts false, and only refresh() and onRetry() set it to true. The first non-empty result
     * clears it, and so do onFail and onEmpty when it was set.
     */
    private boolean firstLoad;
    //分页数据
    private int page = 1;
    /**
     * Stays true after a load-more until refresh() sets it false; onRetry leaves it unchanged.
     */
    private boolean isLoadMore;
    /**
     * Rows shown after a first load or refresh; pages added by load-more go to the adapter
     * directly, not into this list.
     */
    List<MultiItemEntity> items;

    @Override
    protected int getLayout() {
        return R.layout.layout_list_view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Shows the loading view, then makes the first request once the fragment's view has been
        // set up lazily.
        showLoading();
        loadData();
    }

    @Override
    protected void initView() {
        initRecycler();

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        items = new ArrayList<>();

        mRecyclerView.setBackgroundColor(ColorUtils.getColor(R.color.white));
        // 绑定下拉刷新监听器
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        adapter = new MultiTypeListAdapter();
        adapter.setLoadMoreView(new LoadMoreView());
        // The adapter calls onLoadMore when the RecyclerView is scrolled to the loading footer.
        adapter.setOnLoadMoreListener(this::onLoadMore, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * 监听刷新
     */
    private void onRefreshRequested() {
        refreshLayout.post(this::refresh);
    }

    /**
     * 加载更多
     */
    private void onLoadMore() {
        isLoadMore = true;
        loadData();
    }

    /**
     * 执行刷新操作
     */
    private void refresh() {
        isLoadMore = false;
        firstLoad = true;

        // For example, after two loaded pages page is 3, and a refresh asks for page 1 again.
        page = 1;
        loadData();
    }

    @Override
    protected void onRetry() {
        showLoading();
        firstLoad = true;

        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("pageid", String.valueOf(page));
        // The sign is computed over userid and pageid only, so it has to be added last.
        params.put("sign", CommonUtils.buildSign2(params));

        HttpClient.getRepository("http://api.example:8001/Api/exchangemoney.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<ExchangeMoneyResponse>>() {
                    @Override
                    public void onResult(List<ExchangeMoneyResponse> data) {
                        onExchangeList(data);
                    }

                    public void onExchangeList(List<ExchangeMoneyResponse> responseList) {
                        // During a pull-to-refresh the old rows are dropped and page is forced
                        // back to 1 before the new rows are shown.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            if (!ObjectUtils.isEmpty(items)) {
                                items.clear();
                            }
                            page = 1;
                        }
                        showList(responseList);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // While firstLoad is true a failure shows the retry view. Otherwise the
                        // message is toasted, a pending load-more is marked failed and the content
                        // stays.
                        if (firstLoad) {
                            ExchangeMoneyFragment.this.showRetry();
                            firstLoad = false;
                        } else {
                            ToastUtils.showShort(msg);
                            if (isLoadMore) {
                                adapter.loadMoreFail();
                            }
                            ExchangeMoneyFragment.this.showContent();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // An empty first load shows the empty view; an empty later page goes to
                        // loadMoreEnd() instead.
                        if (firstLoad || !isLoadMore) {
                            firstLoad = false;
                            ExchangeMoneyFragment.this.showEmpty();
                            return;
                        }
                        adapter.loadMoreEnd();
                    }

                    @Override
                    public void onComplete() {
                        // Stops the pull-to-refresh spinner if it is still showing.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void showList(List<ExchangeMoneyResponse> responseList) {
        // An empty list returns here without touching page or the adapter.
        if (ObjectUtils.isEmpty(responseList)) {
            return;
        }
        firstLoad = false;
        // For example, page 1 returns rows, so the next load-more asks for page 2.
        page++;
        // A first load or refresh replaces the adapter data with items; a load-more appends only
        // the new page.
        if (!isLoadMore) {
            items.addAll(responseList);
            adapter.setNewData(items);
        } else {
            if (responseList.size() > 0) {
                adapter.addData(responseList);
            }
        }
        // A page shorter than 20 rows goes to loadMoreEnd(); a full page of 20 goes to loadMoreComplete(), e.g. 20 rows
        // lead to loadMoreComplete() and 7 rows to loadMoreEnd().
        if (responseList.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showContent();
    }
}
