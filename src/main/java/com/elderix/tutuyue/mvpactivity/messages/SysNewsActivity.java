/*
 * Shows the current user's system news from the local greenDAO database, newest first, 20 rows per
 * page, in a RecyclerView. The first page is loaded when the activity starts. Pull-to-refresh and
 * SystemNewsTip events clear the list and reload from page 1, and scrolling to the end appends the
 * next page. Tapping an item's bottom area opens OrderDetailActivity unless its cmd is "16".
 * Opening the screen also resets the stored recent-tip count to 0.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.gen.SystemNewsDao;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.annotation.LayoutId;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.SystemNews;
import com.elderix.tutuyue.bean.eventbus.SystemNewsTip;
import com.elderix.tutuyue.mvpactivity.adapter.SystemNewsAdapter;
import com.elderix.tutuyue.mvpactivity.mine.OrderDetailActivity;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.widget.ListDividerDecoration;
import com.elderix.tutuyue.widget.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * getLayoutId reads this annotation to obtain the layout.
 */
@LayoutId(layoutId = R.layout.guanfangnews_activity)
public class SysNewsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * A 1-based number for the next page to load, raised after each non-empty page.
     */
    int page = 1;
    int pageSize = 20;
    SystemNewsAdapter adapter;

    private List<SystemNews> newsList = new ArrayList<>();

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Throws NullPointerException if the runtime class has no LayoutId annotation.
     */
    @Override
    protected int getLayoutId() {
        LayoutId layoutId = this.getClass().getAnnotation(LayoutId.class);
        return layoutId.layoutId();
    }

    /**
     * This first load needs the adapter built in initView, so initView must run before this
     * method.
     */
    @Override
    protected void initListener() {
        loadNews();
    }

    @Override
    protected void initData() {

        // This listener is set on the adapter built in initView, so initView must run before
        // initData.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positon) {
                switch (view.getId()) {
                    case R.id.lin_bottom:
                        // Items are looked up in newsList by position, which works because
                        // newsList is the list the adapter was built with.
                        if (newsList.get(positon).getCmd().equals("16")) {
                        } else {
                            Bundle b = new Bundle();
                            // The item's skipId is passed as the order id.
                            b.putSerializable("orderId", newsList.get(positon).getSkipId());
                            openActivity(OrderDetailActivity.class, b);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        titleLayout.setBackgroundColor(DisplayUtil.getColor2(SysNewsActivity.this, R.color.white));
        titleLayout.setDividerColor(R.color.dark_grayf8f8).setTitle("系统消息").setTitleTextColor(R.color.dark_gray333333).setBackTextAndIcon(R.string.empty, R.drawable.icon_base_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.color_activity_blue_bg);
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(SysNewsActivity.this, 1, 10, R.color.dark_grayf8f8));
        adapter = new SystemNewsAdapter(newsList, SysNewsActivity.this);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        mRecyclerView.setAdapter(adapter);
        // Opening the screen resets the recent-tip count to 0.
        SharedPrefsUtils.put(AppConfig.recentGuanfangTipKey, 0);
        // isLoadEnd marks a page load in progress. Example: after the first page, page is 2. The
        // next scroll sets the flag and loads rows 21–40. If 5 rows come back, loadNews clears the
        // flag and sets page to 3. A later empty page leaves the flag set, so every following
        // request only calls loadMoreEnd.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (!isLoadEnd) {
                    isLoadEnd = true;
                    loadNews();
                } else {
                    adapter.loadMoreEnd();
                }

            }
        }, mRecyclerView);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSystemNewsTipEvent(SystemNewsTip systemNewsTip) {
        // Events that arrive before initView has built the adapter are ignored. Otherwise the list
        // is reloaded from the first page.
        if (adapter != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and empties the shared list before querying, so the new rows
        // replace the old ones instead of being appended.
        page = 1;
        newsList.clear();
        adapter.notifyDataSetChanged();
        loadNews();
    }

    /**
     * See the load-more listener in initView for how this flag is set and cleared.
     */
    private boolean isLoadEnd = false;

    private void loadNews() {
        // Filters by the user_ID preference and sorts by Time descending. The offset skips earlier
        // pages; for example, page 3 gives an offset of (3−1)×20 = 40, which is rows 41–60.
        List<SystemNews> newss = daoSession.getSystemNewsDao().queryBuilder().where(SystemNewsDao.Properties.UserId.eq((String) SharedPrefsUtils.get("user_ID", ""))).orderDesc(SystemNewsDao.Properties.Time).limit(pageSize).offset((page - 1) * pageSize).list();
        // An empty first page with no load-more in progress changes nothing, and the adapter's
        // empty view shows.
        if (newss.size() == 0) {
            if (isLoadEnd) {
                adapter.loadMoreEnd();

            }
        } else {
            if (isLoadEnd) {
                adapter.loadMoreComplete();
                isLoadEnd = false;
            }
            page++;
            adapter.addData(newss);
        }
        try {
            // The spinner is stopped after every load, including an empty one.
            if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
        }
    }
}
