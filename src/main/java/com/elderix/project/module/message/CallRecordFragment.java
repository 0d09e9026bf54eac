/*
 * Shows one paged list of call records filtered by the type passed to newInstance, and lets the
 * user call the other party again or rate a call. The first load runs lazily on first display;
 * later loads come from pull-to-refresh, load-more or retry, and all go through loadData and into
 * showRecords. Tapping a record's state view stores the other party in the target fields and sends
 * a socket call request. The reply arrives as a CallOther event, which starts an audio call, or as
 * a refused status, which clears the target. pageId, isLoadMore and isFirstLoad are shared between
 * these callbacks and decide what each response does.
 */
package com.elderix.project.module.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.config.BaseFeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.data.CallRecordData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.socket.CallOther;
import com.elderix.tutuyue.bean.socket.CallReCoredEnity;
import com.elderix.tutuyue.mvpactivity.messages.CallDetailActivity;
import com.elderix.tutuyue.mvpactivity.messages.CommentCallActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallRecordFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private MultiTypeListAdapter recordAdapter;
    /**
     * Ranges from 1 to 4 and is read from the arguments in onLazyInitView. Type 4 is the tab where
     * tapping the state view opens CommentCallActivity.
     */
    private int type;
    /**
     * Next page to request. showRecords increments it after each non-empty page, and refresh
     * resets it to 1.
     */
    private int pageId = 1;
    /**
     * Set by onLoadMore and cleared only by refresh, so responses after a load-more are appended
     * until the next refresh.
     */
    private boolean isLoadMore;
    /**
     * Decides whether a failure or empty response fills the page with retry or empty views, or
     * only updates the load-more footer.
     */
    private boolean isFirstLoad = true;
    /**
     * Holds the rows handed to setNewData on non-load-more responses. A refresh response clears it
     * first.
     */
    private List<MultiItemEntity> recordList = new ArrayList<>();
    /**
     * Pending call target. It is set only just before a call request is sent and cleared once a
     * CallOther or refused status event arrives.
     */
    private String targetUserId;
    private String targetNickName;
    private String targetHeadUrl;
    private String callPrice;

    /**
     * The type is stored under "type", and onLazyInitView reads it back with a default of 1.
     */
    public static CallRecordFragment newInstance(int type) {
        CallRecordFragment fragment = new CallRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        setupRecyclerView();
    }

    @Override
    protected void updateConfig(BaseFeatureFlags flags) {
        flags.setEventBusEnabled(true);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        showLoading();
        Logger.e("onLazyInitView");
        Bundle bundle = getArguments();
        // Without arguments no request is made, so the loading view shown above stays up.
        if (bundle != null) {
            this.type = bundle.getInt("type", 1);
            loadData();
        }
    }

    private void setupRecyclerView() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recordAdapter = new MultiTypeListAdapter();
        recordAdapter.setLoadMoreView(new LoadMoreView());
        recordAdapter.setOnLoadMoreListener(this::onLoadMore, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this::onItemClick);
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_state) {
                    // On the rating tab the tap only opens CommentCallActivity when the record's
                    // userid_see equals the current user. It passes the call id and the other
                    // party's id, picture and nickname.
                    if (type == 4) {
                        if (recordAdapter.getData().get(position) instanceof CallRecordData) {
                            if (ObjectUtils.equals(((CallRecordData) adapter.getData().get(position)).getUserid_see(), UserManager.getInstance().getUserId())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("chat_id", ((CallRecordData) adapter.getData().get(position)).getCall_one_id());
                                bundle.putString("accept_userid", ((CallRecordData) adapter.getData().get(position)).getSee_userid());
                                bundle.putString("accept_userheadurl", ((CallRecordData) adapter.getData().get(position)).getUser_pic());
                                bundle.putString("accept_namenick", ((CallRecordData) adapter.getData().get(position)).getAccpet_name_nike());
                                ActivityUtils.startActivity(bundle, CommentCallActivity.class);
                            }
                        }
                    } else {
                        if (recordAdapter.getData().get(position) instanceof CallRecordData) {
                            String userId;
                            // Picks the other party. If the current user is userid_see, the target
                            // is see_userid with the accept-side nickname and picture. Otherwise
                            // the target is userid_see with the send-side nickname and picture.
                            if (ObjectUtils.equals(((CallRecordData) adapter.getData().get(position)).getUserid_see(), UserManager.getInstance().getUserId())) {
                                userId = ((CallRecordData) adapter.getData().get(position)).getSee_userid();
                                targetNickName = ((CallRecordData) adapter.getData().get(position)).getAccpet_name_nike();
                                targetHeadUrl = ((CallRecordData) adapter.getData().get(position)).getUser_pic();
                                callPrice = ((CallRecordData) adapter.getData().get(position)).getCall_pric();
                            } else {
                                userId = ((CallRecordData) adapter.getData().get(position)).getUserid_see();
                                targetNickName = ((CallRecordData) adapter.getData().get(position)).getSend_name_nike();
                                targetHeadUrl = ((CallRecordData) adapter.getData().get(position)).getSend_user_pic();
                                callPrice = ((CallRecordData) adapter.getData().get(position)).getCall_pric();
                            }
                            try {
                                // When the stored isFuli preference is true, the balance check is
                                // skipped and the request is sent at once.
                                if (SPUtils.getInstance().getBoolean("isFuli", false)) {
                                    targetUserId = userId;
                                    SocketCommands.sendCallEvent79(userId);
                                } else {
                                    // The balance must be strictly greater than the call price.
                                    // For example, goldTotal "10" with price "10" shows the
                                    // dialog, while "10.5" sends the request. A null or
                                    // non-numeric value throws inside parseDouble, the catch below
                                    // swallows it, and no request is sent.
                                    if (Double.parseDouble(SharedPrefsUtils.getString("goldTotal", "0")) <= Double.parseDouble(((CallRecordData) adapter.getData().get(position)).getCall_pric())) {
                                        showInsufficientBalanceDialog();
                                    } else {
                                        // The target is stored before the socket request so that
                                        // the CallOther reply can find it.
                                        targetUserId = userId;
                                        SocketCommands.sendCallEvent79(userId);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    private void onRefresh() {
        // Posting runs refresh on a later pass of the UI loop instead of inside the swipe listener
        // callback.
        refreshLayout.post(this::refresh);
    }

    private void onLoadMore() {
        isLoadMore = true;
        loadData();
    }

    /**
     * Only CallRecordData rows open CallDetailActivity, receiving the whole record serialized
     * under "enity". Other item types ignore the tap.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (recordAdapter.getData().get(position) instanceof CallRecordData) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("enity", (CallRecordData) adapter.getData().get(position));
            ActivityUtils.startActivity(bundle, CallDetailActivity.class);
        }
    }

    private void showInsufficientBalanceDialog() {
        DialogUtils.createConfirmDialog(getContext(), "余额不足", "当前拨打余额不足1分钟，请立即充值",
                "前往", "取消", true, new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(RechargeActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCallotherEvent(CallOther other) {
        // A fragment that sent no request has no target, so it ignores CallOther events.
        if (TextUtils.isEmpty(targetUserId)) {
            return;
        }
        UserData userData = UserManager.getInstance().getUserData();
        // Starts an audio call with the stored target and price. The caller's own nickname and
        // picture become empty strings when no user data is cached.
        AppContextHolder.startCall(getContext(), targetUserId, targetNickName, targetHeadUrl,
                AVChatType.AUDIO.getValue(), 1, userData != null ? CommonUtils.nullToEmpty(userData.getName_nike()) : "",
                userData != null ? CommonUtils.nullToEmpty(userData.getUser_pic()) : "", callPrice);
        // Clearing the target stops a later CallOther event from starting a second call to the
        // same user.
        targetUserId = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCallStatusEvent(CallReCoredEnity enity) {
        // A refused request starts no call, so its target is not kept for a later CallOther event.
        if (!"200".equals(enity.getStautsCode()) && !"205".equals(enity.getStautsCode())) {
            targetUserId = null;
        }
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("pageid", String.valueOf(pageId));
        params.put("typeid", String.valueOf(type));
        // The sign is built from the map as filled at this point, so it covers userid, pageid and
        // typeid. Any parameter put in afterwards is not part of it.
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("Api/sound_call/calltelallbrow.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<CallRecordData>>() {
                    @Override
                    public void onResult(List<CallRecordData> result) {
                        // A response that arrives while the spinner is showing replaces the list.
                        // For example, after a refresh with 20 rows, recordList is cleared, pageId
                        // is set to 1, and showRecords then moves it to 2.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            if (!ObjectUtils.isEmpty(recordList)) {
                                recordList.clear();
                            }
                            pageId = 1;
                        }
                        showRecords(result);
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        // Only the first failure shows the retry page, and it sets isFirstLoad to
                        // false. Later failures show the message as a toast and mark the load-more
                        // footer as failed.
                        if (isFirstLoad) {
                            showRetry();
                            isFirstLoad = false;
                        } else {
                            ToastUtils.showShort(msg);
                            recordAdapter.loadMoreFail();
                            showContent();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // An empty first load shows the empty page. An empty later page ends
                        // load-more.
                        if (isFirstLoad) {
                            isFirstLoad = false;
                            showEmpty();
                        } else {
                            recordAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The spinner is stopped here, separately from the result handling, so the
                        // isRefreshing check in onResult still sees it running.
                        if (refreshLayout != null && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void showRecords(List<CallRecordData> result) {
        // An empty result leaves pageId and isFirstLoad unchanged.
        if (ObjectUtils.isEmpty(result)) {
            return;
        }
        isFirstLoad = false;
        pageId += 1;
        for (int i = 0; i < result.size(); i++) {
            // Each record is stamped with this tab's type before it reaches the adapter.
            result.get(i).setType(type);
        }
        // Non-load-more pages are accumulated in recordList and set as the adapter's data.
        // Load-more pages are appended to the adapter directly.
        if (!isLoadMore) {
            recordList.addAll(result);
            recordAdapter.setNewData(recordList);
        } else {
            if (result.size() > 0) {
                recordAdapter.addData(result);
            }
        }
        // A full page is taken to be 20 rows. For example, 20 rows leave load-more open, while 13
        // rows end it.
        if (result.size() < 20) {
            recordAdapter.loadMoreEnd();
        } else {
            recordAdapter.loadMoreComplete();
        }
        this.showContent();
    }

    private void refresh() {
        isLoadMore = false;
        // Resetting isFirstLoad lets a failed refresh show the full retry page again.
        isFirstLoad = true;
        pageId = 1;
        loadData();
    }

    @Override
    protected void onRetry() {
        showLoading();
        isFirstLoad = true;
        loadData();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_list_view;
    }
}
