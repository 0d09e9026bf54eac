/*
 * Shows the recommended skills as a single unpaged list with pull-to-refresh. Tapping a row opens
 * the skill detail screen, and the chat button opens a message screen with the row's user.
 * lazyLoad sends the first request once the fragment is visible and empty, and onRefresh resends
 * the same request. The callback replaces rows during a refresh when the network is available and
 * otherwise appends them; onComplete stops the spinner and shows the content. A footer linking to
 * FindPlayActivity is added when Navigator.isVersionChanged() returns false.
 */
package com.elderix.project.module.home;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.data.SkillData;
import com.elderix.project.module.home.adapter.SkillAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.main.SkillUserDetailActivity;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.NetworkUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindPlayTenFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView_content)
    RecyclerView rvContent;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;


    /**
     * Set in initView and cleared by the first lazyLoad call that finds the fragment visible with
     * an empty list.
     */
    private boolean pendingLoad;
    /**
     * Shared with the adapter: the callback fills it, and the click handlers index into it by
     * position.
     */
    private List<SkillData> dataList = new ArrayList<>();
    private SkillAdapter adapter;


    public static FindPlayTenFragment newInstance() {
        FindPlayTenFragment fragment = new FindPlayTenFragment();
        // The arguments Bundle is empty but needed, because lazyLoad only loads when
        // getArguments() is not null.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_hot;
    }


    @Override
    protected void initView() {
        pendingLoad = true;
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.color_activity_blue_bg);
        mRefreshLayout
                .setProgressViewOffset(
                        false, 0, (int)
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()
                                ));
        mRefreshLayout.setOnRefreshListener(this);


        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SkillAdapter(dataList);
        rvContent.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        if(!Navigator.isVersionChanged()) {
            adapter.addFooterView(createFooterView());
        }

    }

    private View createFooterView() {
        // The footer is inflated without a parent, and only its tv view reacts to taps.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_footer_more, null);
        TextView textView = footerView.findViewById(R.id.tv);
        textView.setOnClickListener(v -> openFindPlayActivity(v));
        return footerView;
    }

    private static void openFindPlayActivity(View v) {
        ActivityUtils.startActivity(FindPlayActivity.class);
    }

    @Override
    protected void lazyLoad() {
        if (pendingLoad && isVisible) {
            if (dataList.size() == 0) {
                pendingLoad = false;
                Bundle bundle = getArguments();
                // pendingLoad is already cleared here, so without arguments lazyLoad never loads
                // the list.
                if (null != bundle) {
                    showLoading();
                    loadData();
                }
            }
        }
    }

    /**
     * No page or type parameter is sent, so every call asks for the same list; sign is computed
     * from the userid entry alone.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("http://api.example:8001/Api/RecommendedPlayList.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<SkillData>>() {

                    @Override
                    public void onResult(List<SkillData> o) {
                        handleList(o);
                    }

                    // Failures leave dataList and the adapter as they are.
                    @Override
                    public void onFail(String errorCode, String error) {

                    }

                    @Override
                    public void onEmpty() {
                        // An empty list comes here, not to onResult; a refresh drops the old rows.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing() && NetworkUtils2.isNetworkAvailable(getContext())) {
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    /**
                     * 处理数据
                     *
                     * @param list
                     */
                    public void handleList(List<SkillData> list) {

                        // Any exception while merging is printed, and dataList keeps whatever
                        // state it had reached.
                        try {
                            // Old rows are cleared only when mRefreshLayout.isRefreshing() holds and the
                            // network is available; otherwise the rows are appended to dataList.
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing() && NetworkUtils2.isNetworkAvailable(getContext()))
                                dataList.clear();

                            if (list.size() == 0) {
                                //没有更多数据了

                            } else {
                                dataList.addAll(list);
                                // Redraws the list from dataList after the new rows are added.
                                adapter.setNewData(dataList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        try {
                            // Stops the refresh spinner and switches from the loading view that
                            // lazyLoad showed to the content; exceptions from either call are
                            // ignored.
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }

                            showContent();
                        } catch (Exception e) {

                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Sends the same request again, with no page reset. The callback sees isRefreshing and
        // replaces the rows when the network is available.
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any exception, such as an out-of-range position, is swallowed and no screen opens.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("skill_base_id", dataList.get(position).getSkill_base_id());
            bundle.putString("skill_id", dataList.get(position).getSkill_id());
            bundle.putString("user_id", dataList.get(position).getUser_all_id());
            ActivityUtils.startActivity(bundle, SkillUserDetailActivity.class);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Opens SingleMessageActivity with the row's user id, nickname, picture and skill ids
            // as string extras.
            case R.id.tv_chat: {
                Bundle bundle = new Bundle();
                bundle.putString("send_user_id", dataList.get(position).getUser_all_id());
                bundle.putString("send_user_name", dataList.get(position).getNickName());
                bundle.putString("send_user_headurl", dataList.get(position).getUserpic());
                bundle.putString("skill_base_id", dataList.get(position).getSkill_base_id());
                bundle.putString("skill_id", dataList.get(position).getSkill_id());
                bundle.putString("user_id", dataList.get(position).getUser_all_id());
                bundle.putString("user_id", dataList.get(position).getUser_all_id());
                ActivityUtils.startActivity(bundle, SingleMessageActivity.class);
            }
            break;
            default:
                break;

        }
    }

}
