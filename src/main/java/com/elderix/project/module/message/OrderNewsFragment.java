/*
 * Lists the current user's order notices stored in the local database, newest first, and opens an
 * order's details on tap. initView queries the store, builds the adapter and resets the stored
 * recent-orders tip count to 0. Each OrderNewsTip event from the event bus repeats the query and
 * swaps the result into the adapter. orderList is replaced on each query and taps read from it, so
 * it must stay the list the adapter shows.
 */
package com.elderix.project.module.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.elderix.gen.OrderNewsDao;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.config.BaseFeatureFlags;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.OrderNews;
import com.elderix.tutuyue.bean.eventbus.OrderNewsTip;
import com.elderix.tutuyue.mvpactivity.adapter.OrderNewsAdapter;
import com.elderix.tutuyue.mvpactivity.mine.OrderDetailActivity;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.ListDividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderNewsFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private List<OrderNews> orderList = new ArrayList<>();
    OrderNewsAdapter adapter;

    public static OrderNewsFragment newInstance() {
        OrderNewsFragment fragment = new OrderNewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void updateConfig(BaseFeatureFlags config) {
        super.updateConfig(config);
        // Enables the event bus option for this fragment, which the subscriber method below relies
        // on.
        config.setEventBusEnabled(true);
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(getContext(), 1, 10, R.color.dark_grayf8f8));
        // Only rows whose user id equals the saved id are read, sorted by time descending; with no
        // saved id, the filter compares against an empty string.
        orderList = DaoManager.getInstance().getDaoSession().getOrderNewsDao().queryBuilder().
                where(OrderNewsDao.Properties.UserId.eq((String) SharedPrefsUtils.get("user_ID", ""))).
                orderDesc(OrderNewsDao.Properties.Time).list();
        adapter = new OrderNewsAdapter(orderList, getContext());
        // The adapter shows this view whenever the list is empty.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(adapter);
        // Resets the recent-orders tip count once this list has been built.
        SharedPrefsUtils.put(AppConfig.recentOrdersTipKey, 0);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onOrderClick(adapter, view, position);
        });
        // Pull-to-refresh is off; updates arrive only through the event.
        refreshLayout.setEnabled(false);
    }

    private void onOrderClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads from orderList, which holds the same rows as the adapter after every query.
        bundle.putString("orderId", orderList.get(position).getOrderid());
        ActivityUtils.startActivity(bundle, OrderDetailActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveOrderNewsTipEvent(OrderNewsTip orderNewsTip) {
        // Events that arrive before initView has built the adapter are ignored.
        if (null != adapter) {
            // The old list is emptied before the field points to a fresh query result, which
            // setNewData then hands to the adapter.
            orderList.clear();
            orderList = DaoManager.getInstance().getDaoSession().getOrderNewsDao().queryBuilder().
                    where(OrderNewsDao.Properties.UserId.eq((String) SharedPrefsUtils.get("user_ID", ""))).
                    orderDesc(OrderNewsDao.Properties.Time).list();
            adapter.setNewData(orderList);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_list_view;
    }

}
