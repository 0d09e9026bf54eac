/*
 * Shows the signed-in user's orders in a pull-to-refresh list and opens OrderDetailActivity for a
 * tapped order. initListener shows the loader and calls requestOrders, as does each swipe.
 * requestOrders sends a signed request keyed by the stored user ID and merges the reply into
 * orderList, the list the adapter shares. onFinish ends the refresh spinner and dismisses the
 * loader.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.OrderListResponse;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.OrderListAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private OrderListAdapter adapter;

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.app_white));
        BarUtils.setStatusBarLightMode(this, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter(orderList);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1,null));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (orderList != null && orderList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderList.get(position).getOrder_id() + "");
            openActivity(OrderDetailActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh() {
        requestOrders();
    }

    @Override
    protected void initListener() {
        showLoading();
        requestOrders();
    }

    /**
     * Shared with the adapter and only cleared when a refresh result arrives, so the first load
     * and later refreshes use one list instance.
     */
    private List<OrderListResponse> orderList = new ArrayList<>();

    /**
     * 获取订单列表
     */
    private void requestOrders() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefsUtils.getString("user_ID",""));
        // The sign is computed from the map after userid is added, so any further parameter must
        // be put before this line to be part of what buildSign2 receives.
        map.put("sign", CommonUtils.buildSign2(map));
        NetworkClient.getApiService().fetchOrderList(map).compose(RxTransformers.applySchedulers()).subscribe(new BaseObserver<List<OrderListResponse>>(MyApp.getAppContext()) {
            @Override
            protected void onSuccess(List<OrderListResponse> bean) {
                if (mRefreshLayout != null) {
                    // Old rows are dropped only for a pull-to-refresh while the network is
                    // available. On the first load the new rows are appended to the empty list; if
                    // the network check fails during a refresh, they are appended after the old
                    // rows.
                    if (mRefreshLayout.isRefreshing() && NetworkUtils2.isNetworkAvailable(MyOrderListActivity.this)) {
                        orderList.clear();
                    }
                }

                orderList.addAll(bean);
                adapter.setNewData(orderList);
            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onFinish() {
                // mRefreshLayout becomes null once the activity's views are unbound, so it is
                // checked before use.
                try {
                    if (mRefreshLayout != null) {
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                }catch (Exception e){

                }

                dismissLoading();
            }

            @Override
            protected void onFail(int code, String reason) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }
}
