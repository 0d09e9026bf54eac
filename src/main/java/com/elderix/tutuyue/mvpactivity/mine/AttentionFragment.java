/*
 * Shows one list of users, chosen by the type argument and fetched when the view is built.
 * loadUsers posts the user id and type, with a sign, to the list path and puts the returned rows
 * into the adapter. The outcome sets the screen state: rows show the content, an empty result
 * shows the empty state, and a failure shows the retry screen on the first load or only a toast
 * after that. onRetry starts another load with the first-load flag set again.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.AttentionResponse;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One contacts tab of ContactPersonActivity: type 1 lists whom the user follows, type 2 the
 * user's fans. Rows are AttentionResponse items drawn by MultiTypeListAdapter.
 */
public class AttentionFragment extends BaseFragment {

    /**
     * Follow and fan lists. The first commit has the row bean but not the request, so this path is
     * the one place to change once the server's list is known.
     */
    private static final String LIST_URL = "Api/userattention.aspx";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private int type;
    private MultiTypeListAdapter adapter;
    private List<MultiItemEntity> users = new ArrayList<>();
    /**
     * True until a load returns rows or a failure has been shown. It decides whether a failure
     * replaces the screen with the retry view or only shows a toast.
     */
    private boolean firstLoad = true;

    /**
     * Use this instead of the constructor, because initView reads the type from the arguments; for
     * example, newInstance(2) sends type 2.
     */
    public static AttentionFragment newInstance(int type) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing type key gives 1; with no arguments at all, type stays 0.
            type = bundle.getInt("type", 1);
        }
        // Pull-to-refresh is turned off, so a reload goes only through onRetry.
        refreshLayout.setEnabled(false);
        adapter = new MultiTypeListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        showLoading();
        loadUsers();
    }

    private void loadUsers() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        params.put("type", String.valueOf(type));
        // buildSign2 receives the map before sign is put into it, so the sign is derived from
        // userid and type only.
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository(LIST_URL)
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<AttentionResponse>>() {
                    @Override
                    public void onResult(List<AttentionResponse> data) {
                        // An empty or null list shows the empty state and leaves firstLoad
                        // unchanged.
                        if (ObjectUtils.isEmpty(data)) {
                            showEmpty();
                            return;
                        }
                        firstLoad = false;
                        users.clear();
                        users.addAll(data);
                        adapter.setNewData(users);
                        showContent();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        if (firstLoad) {
                            showRetry();
                            firstLoad = false;
                        } else {
                            ToastUtils.showShort(errorMessage);
                            showContent();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        showEmpty();
                    }
                });
    }

    @Override
    protected void onRetry() {
        showLoading();
        // Reset so that if this retry fails, the retry screen shows again instead of a toast.
        firstLoad = true;
        loadUsers();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_harem_relations;
    }
}
