/*
 * Shows a list of users from the calltypepop endpoint, with pull-to-refresh and load-more paging.
 * The first load waits until lazyLoad finds the fragment visible and still empty. Refresh,
 * load-more and the first load all go through loadDatas. Its observer appends each non-empty page
 * and advances page. isLoadEnd tracks whether a load-more request is running, and while a refresh
 * is showing, the success handler first clears the old rows. Tapping a row opens the user's
 * profile, and its talk button opens a chat.
 */
package com.elderix.project.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.elderix.project.data.cache.UserManager;
import com.elderix.project.decoration.TwoColumnCompactGridDecoration;
import com.elderix.project.model.data.SeiyuuBossData;
import com.elderix.project.module.home.adapter.SeiyuuBossAdapter;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseFragment;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindBossFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private SeiyuuBossAdapter bossAdapter;

    private List<SeiyuuBossData> dataList = new ArrayList<>();

    /**
     * Next page to request. It goes up once per non-empty page, and onRefresh sets it back to 1.
     */
    private int page = 1;

    /**
     * Set true when a load-more request starts. While it is true, a further load-more request ends
     * loading instead of fetching again. Only a non-empty page or a failed request resets it to
     * false.
     */
    private boolean isLoadEnd = false;

    /**
     * Set in initView and cleared by the first lazyLoad that starts a load, so the automatic first
     * load runs once per view.
     */
    private boolean pendingLoad;

    public static FindBossFragment newInstance() {
        FindBossFragment fragment = new FindBossFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initView(View view) {
        pendingLoad = true;
        mRefreshLayout.setOnRefreshListener(this);
        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.addItemDecoration(new TwoColumnCompactGridDecoration());
        bossAdapter = new SeiyuuBossAdapter(dataList);
        rvContent.setAdapter(bossAdapter);
        // Shown by the adapter when dataList is empty.
        bossAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        bossAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isLoadEnd) {
                    isLoadEnd = true;
                    loadDatas(page);
                } else {
                    bossAdapter.loadMoreEnd();
                }
            }
        }, rvContent);
        bossAdapter.setOnItemClickListener(this);
        bossAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        if (pendingLoad && isVisible) {
            if (dataList.size() == 0) {
                pendingLoad = false;
                if (getArguments() != null) {
                    showLoading();
                    loadDatas(page);
                }
            }
        }
    }

    /**
     * Request parameters and signing follow the same rules as the encounter screen. typepop is "0"
     * for a true getUser_sex() or no user data, and the sign is computed last.
     */
    private void loadDatas(final int page) {
        Map<String, String> m = new HashMap<>();
        m.put("userid", UserManager.getInstance().getUserId());
        m.put("pageid", String.valueOf(page));
        UserData userData = UserManager.getInstance().getUserData();
        if (userData != null) {
            if (userData.getUser_sex()) {
                m.put("typepop", "0");
            } else {
                m.put("typepop", "1");
            }
        } else {
            m.put("typepop", "0");
        }
        m.put("sign", CommonUtils.buildSign2(m));
        NetworkClient.getApiService().fetchSeiyuuBoss("Api/sound_call/calltypepop.aspx", m)
                .compose(RxTransformers.applySchedulers()).subscribe(new BaseObserver<List<SeiyuuBossData>>(MyApp.getAppContext()) {

            @Override
            protected void onFail(int code, String err) {
                if (isLoadEnd) {
                    isLoadEnd = false;
                    bossAdapter.loadMoreFail();
                }
            }

            @Override
            protected void onSuccess(List<SeiyuuBossData> data) {
                // Old rows are dropped only during a refresh with the network available, so a
                // refresh while offline keeps what is shown.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing() && NetworkUtils2.isNetworkAvailable(getContext())) {
                    dataList.clear();
                    bossAdapter.notifyDataSetChanged();
                }
                // An empty page ends load-more but leaves isLoadEnd true, so later load-more
                // requests stop at once until a refresh brings a non-empty page.
                if (data.size() == 0) {
                    if (isLoadEnd) {
                        bossAdapter.loadMoreEnd();
                    }
                } else {
                    if (isLoadEnd) {
                        bossAdapter.loadMoreComplete();
                        isLoadEnd = false;
                    }
                    dataList.addAll(data);
                    // Qualified because the parameter page shadows the field. Example: page 1
                    // returns rows, so the field becomes 2 for the next load-more.
                    FindBossFragment.this.page++;
                    bossAdapter.setNewData(dataList);
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (isLoadEnd) {
                    isLoadEnd = false;
                    bossAdapter.loadMoreFail();
                }
            }

            @Override
            protected void onFinish() {
                // Stops the refresh spinner and hides the loading view after every request,
                // whether it succeeded or failed.
                try {
                    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception ignore) {
                }
                hideLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadDatas(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Opens the profile of the user in the tapped row. Any exception from the lookup is
            // swallowed.
            CommonUtils.openUserProfile(getContext(), dataList.get(position).getUserid());
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the talk button reacts. It opens a chat with the row's user id, user name and
        // sound_pic.
        if (view.getId() == R.id.tv_talk) {
            CommonUtils.openChat(getContext(), dataList.get(position).getUserid(), dataList.get(position).getUsername(), dataList.get(position).getSound_pic());
        }
    }
}
