/*
 * Lists the current user's relations fetched from the server and turns a tap on one into an action
 * on the other party of that relation. initView reads the reward flag from the arguments, wires
 * the adapter and starts a single load. The response fills the shared relations list and picks the
 * loading, content, empty or retry page. The firstLoad flag, shared by the callback and onRetry,
 * decides whether a failure shows the retry page or only a toast. A tap either posts a reward
 * event and closes ContactPersonActivity, or opens a profile.
 */
package com.elderix.project.module.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.event.RewardUserEvent;
import com.elderix.project.model.data.HaremRelationsData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HaremRelationsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Set once from the arguments in initView and chooses between the reward path and the profile
     * path in onItemClick; stays false when no arguments are present.
     */
    private boolean fromReward;
    private MultiTypeListAdapter adapter;
    /**
     * Backing list handed to the adapter; each non-empty result is appended to it rather than
     * replacing it.
     */
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> relations = new ArrayList<>();
    /**
     * True until a non-empty result arrives or a failure has shown the retry page; onRetry sets it
     * back to true.
     */
    private boolean firstLoad = true;

    /**
     * Stores the flag under the key initView reads, so a fragment built without this factory
     * behaves as the non-reward case.
     */
    public static HaremRelationsFragment newInstance(boolean isFromReward) {
        HaremRelationsFragment fragment = new HaremRelationsFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromReward", isFromReward);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            fromReward = bundle.getBoolean("isFromReward", false);
        }
        // Pull-to-refresh stays off; the list is only reloaded through onRetry.
        refreshLayout.setEnabled(false);
        adapter = new MultiTypeListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The adapter and listener are set up before the request so the callback can fill the
        // adapter as soon as it returns.
        showLoading();
        loadRelations();

    }

    private void loadRelations() {
        Map<String, Object> params = new HashMap<>();
        // The user id comes from the saved preference, or an empty string when none is saved.
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        // The signature is built from the params before it is added, so it covers only the user
        // id.
        String sign = CommonUtils.buildSign2(params);
        params.put("sign", sign);
        HttpClient.getRepository("Api/userrelationslist.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<HaremRelationsData>>() {
                    @Override
                    public void onResult(List<HaremRelationsData> data) {
                        handleList(data);
                    }

                    public void handleList(List<HaremRelationsData> dataList) {
                        // A null or empty list shows the empty page and leaves firstLoad
                        // unchanged.
                        if (ObjectUtils.isEmpty(dataList)) {
                            showEmpty();
                            return;
                        }
                        firstLoad = false;
                        relations.addAll(dataList);
                        adapter.setNewData(relations);
                        showContent();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        // With nothing shown yet, the retry page replaces the loading page; after
                        // that, a later failure only toasts and keeps the current content.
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
        firstLoad = true;
        loadRelations();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds several item types, and taps on any item that is not a relation are
        // ignored.
        if (adapter.getData().get(position) instanceof HaremRelationsData) {
            HaremRelationsData data = (HaremRelationsData) adapter.getData().get(position);
            if (fromReward) {
                // The other side of the relation is the one to reward
                if (data.getSend_userid().equals(UserManager.getInstance().getUserId())) {
                    EventBus.getDefault().post(new RewardUserEvent(data.getAccpet_userid(), data.getAccpet_username()));
                } else {
                    EventBus.getDefault().post(new RewardUserEvent(data.getSend_userid(), data.getSend_username()));
                }
                ActivityUtils.finishActivity(ContactPersonActivity.class);
            } else {
                // Uses the same counterpart rule as the reward path, but opens that user's profile
                // instead of posting an event.
                if (data.getSend_userid().equals(UserManager.getInstance().getUserId())) {
                    CommonUtils.openUserProfile(getContext(), data.getAccpet_userid());
                } else {
                    CommonUtils.openUserProfile(getContext(), data.getSend_userid());
                }
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_harem_relations;
    }

}
