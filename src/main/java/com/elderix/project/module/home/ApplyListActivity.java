/*
 * Shows the users who signed up for one reward order, passed in the intent extras under "data",
 * and lets the viewer play a user's voice clip, open their profile or send them the reward. The
 * list is requested from Api/SignUpUserList.aspx on start, on pull-to-refresh and on retry. A
 * successful reply replaces the rows in dataList, and a ListBottomData footer is appended before
 * the list is handed to MultiTypeListAdapter. A reward tap sends a socket command and records the
 * row position. The outcome comes back later as a RewardHimEvent over EventBus.
 */
package com.elderix.project.module.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.event.RewardHimEvent;
import com.elderix.project.model.data.ListBottomData;
import com.elderix.project.model.data.RewardDetailCommentData;
import com.elderix.project.model.data.RewardOrderListData;
import com.elderix.project.module.MultiTypeListAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.SoundBean;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatVoiceWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowVoiceService;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ApplyListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private MultiTypeListAdapter signUpAdapter;
    /**
     * Backing list given to the adapter through setNewData; it holds the sign-up rows followed by
     * one footer row.
     */
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> dataList = new ArrayList<>();
    /**
     * True until a non-empty list is shown or the first failure is handled; while true, a failure
     * shows the retry screen instead of a toast.
     */
    private boolean isFirstLoad = true;
    /**
     * Null when the extras lack an order; then no request is made, and refresh and retry do
     * nothing.
     */
    private RewardOrderListData orderData;
    /**
     * Stays -1 until a reward button is tapped and goes back to -1 when the rows are replaced or
     * the "200" reply is handled; that reply marks a row only while this holds a row position.
     */
    private int clickedPosition = -1;


    @Override
    protected void initConfig(FeatureFlags config) {
        super.initConfig(config);
        // Needed so onEventManThread receives the reward results.
        config.setEventBusEnabled(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_list_view;
    }

    @Override
    protected void initView() {
        setToolbarTitle("报名列表");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderData = (RewardOrderListData) bundle.getSerializable("data");
            if (orderData != null) {
                showLoading();
                loadSignUpList(orderData.getOrderID(), orderData.getOrderTypeID());
            }
        }
        initList();
    }

    private void initList() {
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        signUpAdapter = new MultiTypeListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(signUpAdapter);
        signUpAdapter.setOnItemChildClickListener(this);
    }

    private void onPullRefresh() {
        refreshLayout.post(this::refresh);
    }

    @Override
    protected void initData() {

    }

    private void loadSignUpList(String orderID, String orderTypeID) {
        Map<String, Object> params = new HashMap<>();
        // Only page 1 with 20 rows is asked for; no later page is requested anywhere here.
        params.put("pageNum", String.valueOf(1));
        params.put("numPerPage", String.valueOf(20));
        params.put("OrderID", orderID);
        params.put("OrderTypeID", orderTypeID);
        params.put("IsSignUp", String.valueOf(1));
        // buildSign reads the map before the sign entry is put, so it covers the five entries
        // above; any new parameter must be added before this line.
        params.put("sign", CommonUtils.buildSign(params));
        HttpClient.getRepository("Api/SignUpUserList.aspx").params(params).bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<RewardDetailCommentData>>() {
                    @Override
                    public void onResult(List<RewardDetailCommentData> data) {
                        handleSuccessList(data);
                    }

                    public void handleSuccessList(List<RewardDetailCommentData> list) {
                        Logger.e("onHttpSuccess");
                        // Passing true clears the old rows and the pending click before showList
                        // appends the new ones, so a refresh replaces rows rather than duplicating
                        // them.
                        finishRefresh(true);
                        showList(list);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        Logger.e("onHttpError");
                        // On failure the current rows are kept.
                        finishRefresh(false);
                        if (isFirstLoad) {
                            showRetry();
                            isFirstLoad = false;
                        } else {
                            ToastUtils.showShort(errMsg);
                            showContent();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        Logger.e("onHttpSuccessEmpty");
                        finishRefresh(false);
                        showEmpty();
                    }
                });
    }

    private void showList(List<RewardDetailCommentData> list) {
        // A null or empty list also counts as empty and leaves dataList untouched.
        if (ObjectUtils.isEmpty(list)) {
            showEmpty();
            return;
        }
        isFirstLoad = false;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setRewardUserId(list.get(i).getUserID());
            list.get(i).setRewardUserId(orderData.getUserID());
            list.get(i).setRewardWinUserId(orderData.getWinUserID());
        }
        dataList.addAll(list);
        // The footer is added after every successful load; the next success clears it together
        // with the rows.
        dataList.add(new ListBottomData());
        signUpAdapter.setNewData(dataList);
        showContent();
    }

    private void finishRefresh(boolean clearRows) {
        if (!ObjectUtils.isEmpty(refreshLayout)) {
            // Rows are cleared only on success; clickedPosition is reset with them because it
            // indexes the old rows.
            if (!ObjectUtils.isEmpty(dataList) && clearRows) {
                dataList.clear();
                clickedPosition = -1;
            }
            refreshLayout.setRefreshing(false);
        }
    }

    private void refresh() {
        if (orderData != null) {
            loadSignUpList(orderData.getOrderID(), orderData.getOrderTypeID());
        }
    }

    @Override
    protected void onRetry() {
        showLoading();
        // Resetting the flag makes a failed retry show the retry screen again rather than a toast.
        isFirstLoad = true;
        if (orderData != null) {
            loadSignUpList(orderData.getOrderID(), orderData.getOrderTypeID());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only sign-up rows react; taps on the footer row are ignored.
        if (adapter.getData().get(position) instanceof RewardDetailCommentData) {
            RewardDetailCommentData bean = (RewardDetailCommentData) adapter.getData().get(position);
            if (view.getId() == R.id.rl_voice) {
                if (TextUtils.isEmpty(bean.getSound())) {
                    return;
                }
                SoundBean soundBean = new SoundBean();
                soundBean.setUser_id(bean.getUserID());
                soundBean.setUser_name(bean.getNickName());
                soundBean.setUser_pic(bean.getUserHeadPic());
                soundBean.setUser_sound(bean.getSound());
                soundBean.setType(0);
                // A voice window already on screen switches to this clip. Otherwise the service is
                // started with the clip when overlay permission is held; if not, permission is
                // requested and this tap plays nothing.
                if (FloatVoiceWindow.getInstance().isShowing()) {
                    FloatVoiceWindow.getInstance().updateSound(soundBean);
                } else {
                    if (FloatPermissionHelper.checkPermission(this)) {
                        Intent intent = new Intent(this, FloatWindowVoiceService.class);
                        intent.putExtra("SeiyuuData", soundBean);
                        // From Android 8.0 the service is started as a foreground service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            startForegroundService( intent);
                        }
                        else {
                            startService(intent);
                        }
                    } else {
                        FloatPermissionHelper.requestPermission(this, new FloatPermissionHelper.PermissionCallback() {
                            @Override
                            public void cancel() {

                            }
                        });
                    }
                }
            } else if (view.getId() == R.id.tv_reward_him) {
                // Rapid repeat taps are dropped so one tap sends one reward command.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // Remembered so the "200" reply, which arrives later as a RewardHimEvent, can mark
                // this row.
                clickedPosition = position;
                SocketCommands.sendEvent21Pair(bean.getUserID(), bean.getOrderID());
                // 打赏该用户
            } else if (view.getId() == R.id.iv_head) {
                CommonUtils.openUserProfile(this, bean.getUserID());
            }
        }
    }

    /**
     * 接收打赏 消息
     */
    @Subscribe
    public void onEventManThread(RewardHimEvent rewardHimEvent) {
        // Code "200" marks the tapped row as rewarded (isGet "1") and redraws the list; the bounds
        // and type check skip this if the rows changed since the tap. The other listed codes only
        // show a toast, and any unlisted code, such as "206", is ignored.
        if (rewardHimEvent.getMsg().equals("200")) {
            ToastUtils.showShort("打赏成功");
            if (clickedPosition >= 0 && clickedPosition < dataList.size()
                    && dataList.get(clickedPosition) instanceof RewardDetailCommentData) {
                RewardDetailCommentData rewardDetailCommentData = (RewardDetailCommentData)
                        dataList.get(clickedPosition);
                rewardDetailCommentData.setIsGet("1");
                dataList.set(clickedPosition, rewardDetailCommentData);
                signUpAdapter.setNewData(dataList);
            }
            clickedPosition = -1;
        }else if (rewardHimEvent.getMsg().equals("201")){
            ToastUtils.showShort("格式错误");
        } else if (rewardHimEvent.getMsg().equals("202")){
            ToastUtils.showShort("订单状态不对");
        } else if (rewardHimEvent.getMsg().equals("203")){
            ToastUtils.showShort("已经给过奖历了");
        } else if (rewardHimEvent.getMsg().equals("204")){
            ToastUtils.showShort("用户不在报名列表中");
        } else if (rewardHimEvent.getMsg().equals("205")){
            ToastUtils.showShort("自己不能指定自己奖励");
        } else if (rewardHimEvent.getMsg().equals("207")){
            ToastUtils.showShort("订单里礼物奖励不存在");
        }
    }
}
