/*
 * Shows one ranking list for a ranking type and period, paging results from a remote endpoint into
 * a RecyclerView, with the current user's own entry shown in a bottom group. initView reads the
 * arguments, picks the endpoint, sets up the list and starts the first request. loadData sends
 * pageid, typeid, userid and a signature, and its callback feeds addData, onLoadError, onDataEmpty
 * and onRequestComplete. pageId, loadingMore and firstLoad are shared state: swipe-refresh resets
 * them to page 1, and load-more sets loadingMore. onRequestComplete clears firstLoad after each
 * request, so later failures show a toast instead of the retry view.
 */
package com.elderix.project.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.RankData;
import com.elderix.project.module.home.adapter.RankAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankChildFragment extends BaseFragment {

    /*type-> 1 魅力排行  2 财富排行*/
    private int type = 1;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Backing list for first-page or refresh data, handed to the adapter by setNewData; later
     * pages go through adapter.addData directly.
     */
    private List<RankData> rankList;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.ivRank)
    ImageView ivRank;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.iv_user_lev)
    ImageView ivUserLev;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_charm_lev)
    ImageView ivCharmLev;
    @BindView(R.id.iv_treasure_lev)
    ImageView ivTreasureLev;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.gp_bot)
    Group gpBot;
    private RankAdapter adapter;


    /**
     * loadTime is the period string sent as typeid, and type selects charm (1) or wealth (2)
     * ranking; RankFragment passes "1" to "3" as loadTime.
     */
    public static RankChildFragment newInstance(String  loadTime,int type) {
        RankChildFragment fragment = new RankChildFragment();
        Bundle b = new Bundle();
        b.putString("loadTime", loadTime);
        b.putInt("type",type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_rank_child;
    }

    //排行周期
    private String loadTime = "1";
    /**
     * Next page to request; starts at 1 and addData raises it after each non-empty page.
     */
    private int pageId = 1;
    /**
     * True during a load-more request, so addData appends rows instead of replacing them.
     */
    private boolean loadingMore = false;
    /**
     * True until a request completes; chooses between full-screen retry or empty states and inline
     * load-more feedback.
     */
    private boolean firstLoad = true;
    private String url = "http://api.rank.example:8001/Api/rankcharm.aspx";

    @Override
    protected void initView() {
        // getArguments() is null when the fragment was not made by newInstance; the catch then
        // keeps the defaults, type 1 and period "1".
        try {
            loadTime = getArguments().getString("loadTime");
            type = getArguments().getInt("type");
            // A type other than 1 or 2 keeps the current url, the charm endpoint by default.
            if(type==1)
                url = "http://api.rank.example:8001/Api/rankcharm.aspx";
            else if(type==2)
                url = "http://api.rank.example:8001/Api/ranktreasure.aspx";

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        initRecyclerView();
        loadData();
    }

    private void loadData() {

        Map <String,String> map = new HashMap<>();
        map.put("pageid",String.valueOf(pageId));
        map.put("typeid",loadTime);
        map.put("userid", UserManager.getInstance().getUserId());
        // The signature is computed from the three parameters already in the map, before the sign
        // entry itself is added.
        map.put("sign",CommonUtils.buildSign2(map));
        HttpClient.getRepository(url).params(map).call(new ResultCallback <List<RankData>>() {
            @Override
            public void onResult(List<RankData> list) {

                try {
                    // Only the first page can carry the user's own entry. If its first record
                    // belongs to the logged-in user, it is shown in the bottom group and removed
                    // so it is not listed twice; otherwise the group and the VIP badge are hidden.
                    if(pageId==1){
                        if(list.get(0).getUserid().equals(UserManager.getInstance().getUserId())){
                            bindMyRank(list.get(0));
                            list.remove(0);
                            gpBot.setVisibility(View.VISIBLE);
                        }else{
                            gpBot.setVisibility(View.GONE);
                            ivUserLev.setVisibility(View.GONE);
                        }
                    }
                    addData(list);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String code, String message) {
                onLoadError(code, message);
            }

            @Override
            public void onEmpty() {
                onDataEmpty();
            }

            @Override
            public void onComplete() {
                onRequestComplete();

            }
        });

    }

    private void bindMyRank(RankData rankData) {
        tvNickname.setText(rankData.getSend_name_nike());
        tvRank.setText(String.valueOf(rankData.getRankid()));
        if(type==1)
            tvValue.setText("魅力指数: " + rankData.getSend_user_charm());
        else if(type==2)
            tvValue.setText("财富指数: " + rankData.getSend_user_treasure());

        // Ranks "1" to "3" get a medal image; any other id, such as "4", sets resource 0, which
        // clears an icon left from an earlier bind.
        switch (rankData.getRankid()){
            case "1":
            {
                /*金色*/
                ivRank.setImageResource(R.drawable.ic_rank_jin);
            }
            break;
            case "2":
            {
                /*银色*/
                ivRank.setImageResource(R.drawable.ic_rank_yin);
            }
            break;
            case "3":
            {
                /*铜色*/
                ivRank.setImageResource(R.drawable.ic_rank_tong);
            }
            break;
            default:{
                ivRank.setImageResource(0);
            }

        }


        ImageLoader.load(getContext(),rankData.getSend_user_sex_addres(),ivUserSex);
        ImageLoader.loadCircle(getContext(),rankData.getSend_user_pic(),ivHead);
        // The VIP badge is shown only when an address is present; a null or empty address hides
        // the view.
        if (null==rankData.getSend_user_vip_pic_addres() || rankData.getSend_user_vip_pic_addres().isEmpty()) {
            ivUserLev.setVisibility(View.GONE);
        } else {
             ImageLoader.load(getContext(),rankData.getSend_user_vip_pic_addres(),ivUserLev);
            ivUserLev.setVisibility(View.VISIBLE);
        }
        ImageLoader.load(getContext(),rankData.getSend_user_treasure_lev_addres(),ivTreasureLev);
        ImageLoader.load(getContext(),rankData.getSend_user_charm_lev_addres(),ivCharmLev);
    }

    private void initRecyclerView() {
        rankList = new ArrayList<>();
        // The refresh is posted to the layout's message queue rather than run inline.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter = new RankAdapter(type);
        adapter.setLoadMoreView(new LoadMoreView());
        // The adapter calls onLoadMore when the list reaches its end, until loadMoreEnd is
        // signalled.
        adapter.setOnLoadMoreListener(this::onLoadMore, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    private void onRefresh() {
        refreshLayout.post(this::refresh);
    }

    private void onLoadMore() {
        loadingMore = true;
        loadData();
    }

    /**
     * Resets to a first load of page 1, so an error shows the retry view and the result replaces
     * the list.
     */
    private void refresh() {
        loadingMore = false;
        firstLoad = true;
        pageId = 1;
        loadData();
    }

    @Override
    protected void onRetry() {
        showLoading();
        firstLoad = true;
        loadData();
    }

    public void addData(List<RankData> list) {
        // While swipe-refresh is active, the old rows are cleared and pageId is reset to 1. After
        // the increment below, the next load-more therefore asks for page 2.
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            if (!CollectionUtils.isEmpty(rankList)) {
                rankList.clear();
            }
            pageId = 1;
        }
        // A null or empty page changes nothing, not even pageId.
        if (CollectionUtils.isEmpty(list)) return;
        pageId++;
        if (!loadingMore) {
            rankList.addAll(list);
            adapter.setNewData(rankList);
        } else {
            if (list.size() > 0) {
                adapter.addData(list);
            }
        }
        // A page shorter than 10 rows is taken as the last one. For example, 7 rows stop further
        // load-more calls, while 10 rows leave load-more enabled.
        if (list.size() < 10) {/*并加载完成*/
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showContent();
    }

    public void onLoadError(String code, String message) {
        // On the first load a failure replaces the screen with the retry view. Later it shows the
        // message as a toast and, during a load-more, marks the footer as failed.
        if (firstLoad) {
            showRetry();
        } else {
            ToastUtils.showShort(message);
            if (loadingMore) {
                adapter.loadMoreFail();
            }
            showContent();
        }
    }

    public void onDataEmpty() {
        // On the first load no data shows the empty view; on later pages it means the list has
        // ended.
        if (firstLoad) {
            showEmpty();
        } else {
            adapter.loadMoreEnd();
        }
    }

    public void onRequestComplete() {
        // Runs after each request whatever its outcome, so firstLoad stays false until refresh or
        // onRetry sets it again.
        firstLoad = false;
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

}
