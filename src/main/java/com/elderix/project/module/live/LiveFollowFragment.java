/*
 * Shows a paged list of live rooms with pull-to-refresh and load-more, and opens a tapped room.
 * loadRooms sends the user id, page, room type id and a signature, and appendRooms merges each
 * non-empty page according to isLoadEnd. Rooms are addressed by adapter position throughout. The
 * click handler, confirmExitThenEnter, enterRoomAfterExit and the password dialog each call
 * dataList.get(position) at the moment they run. A tap checks AppConfig.paramsMap for a held room
 * and then reopens it, asks to leave it, starts the call directly or prompts for a password.
 */
package com.elderix.project.module.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.http.HttpClient;
import com.elderix.project.loadmore.LoadMoreView;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.mvpactivity.live.adapter.LiveRoomAdapter;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveFollowFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private String roomTypeId;
    /**
     * Page to request. It starts at 0, so the first request sends pageid 0 and appendRooms then
     * moves it to 1. A refresh restarts it at 1.
     */
    private int page;
    private List<RoomListResponse> dataList = new ArrayList<>();
    private LiveRoomAdapter adapter;
    /**
     * While set, a failed or empty response shows the full-screen retry or empty state. The first
     * non-empty page clears it.
     */
    private boolean isFirstLoad = true;
    /**
     * Set by load-more so that pages are appended and failures mark the footer. Only onRefresh
     * clears it.
     */
    private boolean isLoadEnd = false;

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LiveRoomAdapter(dataList);
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(dataList==null||dataList.size()==0){
                    return;
                }

                // Rapid repeat taps are dropped by CommonUtils.isFastClick before any room logic
                // runs.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // A non-empty paramsMap means a room is already held. Its first non-null value is
                // matched against the tapped room's sdk id to choose between reopening that room
                // and asking to leave it.
                boolean isNotNull = ObjectUtils.isNotEmpty(AppConfig.paramsMap);
                boolean isMyself = false;
                if (isNotNull){
                    String currentRoomSdkId = CommonUtils.firstNonNullValue(AppConfig.paramsMap);
                    if (dataList.get(position).getRoom_sdk_id().equals(currentRoomSdkId)) {
                        isMyself = true;
                    }else {
                        confirmExitThenEnter(position,false);
                        return;
                    }
                }

                if (!isMyself) {
                    // A room password of "0" starts the call directly. Any other value prompts for
                    // it.
                    if (dataList.get(position).getRoom_passwrod().equals("0")) {
                        Navigator.startCall(getActivity(),
                                dataList.get(position).getService_ip(),
                                dataList.get(position).getService_prot(),
                                dataList.get(position).getService_id(),
                                dataList.get(position).getRoom_passwrod());
                    } else {
                        showPasswordDialog(position);
                    }
                }else {
                    // 隐藏悬浮窗口
                    FloatRoomWindow.getInstance().removeWindow(true);
                    // 跳转activity
                    ActivityUtils.startActivity(LivePlayNewActivity.class);
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadEnd = true;
                loadRooms();
            }
        }, recyclerView);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_hot;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        Logger.e("onLazyInitView");
        super.onLazyInitView(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            roomTypeId = args.getString("roomTypeId", "");
            // Loads only while isFirstLoad is still set, so a lazy init after data has arrived
            // does not fetch again. Without arguments, nothing loads.
            if(isFirstLoad){
                loadRooms();
            }
        }
    }

    /**
     * 加载房间列表
     */
    private void loadRooms() {
        // sign covers the three entries put before it, so it must remain the last entry.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        map.put("pageid", String.valueOf(page));
        map.put("type_id", roomTypeId);
        map.put("sign", CommonUtils.buildSign2(map));
        String url = "http://api.example:8001/Api/roomtypeone.aspx";
        HttpClient.getRepository(url)
                .params(map)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<RoomListResponse>>() {
                    @Override
                    public void onResult(List<RoomListResponse> roomList) {
                        Logger.e("onHttpSuccess");
                        //是否是下拉刷新
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            if(!ObjectUtils.isEmpty(dataList)){
                                dataList.clear();
                            }
                            // Old rows are cleared only once the refresh response is here. page
                            // returns to 1 so that appendRooms moves it to 2.
                            page = 1;
                        }
                        appendRooms(roomList);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        Logger.e("onHttpError");
                        // The first failure shows the retry screen. Later ones toast the message,
                        // fail the load-more footer if on that path, and keep the current content.
                        if (isFirstLoad){
                            showRetry();
                            isFirstLoad=false;
                        }else {
                            ToastUtils.showShort(msg);
                            if (isLoadEnd) {
                                adapter.loadMoreFail();
                            }
                            showContent();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        Logger.e("onHttpSuccessEmpty");
                        // An empty response after the first load only ends the load-more footer,
                        // so a refresh that returns nothing keeps the old rows.
                        if (isFirstLoad) {
                            isFirstLoad=false;
                            showEmpty();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.e("onComplete");
                        // Stops the pull-to-refresh spinner that onResult checks to detect a
                        // refresh.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void appendRooms(List<RoomListResponse> roomList) {
        // A null or empty page returns without touching page or the flags.
        if (ObjectUtils.isEmpty(roomList)) {
            return;
        }
        isFirstLoad = false;
        page++;
        if (!isLoadEnd) {
            dataList.addAll(roomList);
            adapter.setNewData(dataList);
        } else {
            if (roomList.size() > 0) {
                adapter.addData(roomList);
            }
        }
        // A page under 10 rooms ends load-more. For example, 4 rooms calls loadMoreEnd, while 10
        // calls loadMoreComplete.
        if (roomList.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showContent();
    }

    @Override
    public void onRefresh() {
        // Leaves load-more mode and restarts at page 1.
        isLoadEnd = false;
        page = 1;
        loadRooms();
    }

    @Override
    protected void onRetry() {
        // Shows loading and re-arms isFirstLoad so that a repeat failure shows retry again. The
        // page is not reset.
        showLoading();
        isFirstLoad=true;
        loadRooms();
    }

    /**
     * Only the positive button acts. It leaves the held room and then enters the room at position.
     */
    private void confirmExitThenEnter(int position,boolean isCollect) {
        DialogUtils.showConfirmDialog(ActivityUtils.getTopActivity(), "", "进入这个房间将退出之前的房间?", false, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                // The exit command with the user id is sent before disconnect is called on the
                // chat socket. After that, the playback screen and the floating window are closed.
                ExitChatRoomSendData exitChatRoomSendData = new ExitChatRoomSendData(SharedPrefsUtils.getString("user_ID", ""));
                ChatSocketManager.getInstance().sendCommand(exitChatRoomSendData.toString());
                if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                    ActivityUtils.finishActivity(LivePlayNewActivity.class);
                }
                FloatRoomWindow.getInstance().removeWindow(true);
                ChatSocketManager.getInstance().disconnect();
                enterRoomAfterExit(position,isCollect);
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }

    // 进入房间
    protected void enterRoomAfterExit(int position,boolean isCollect) {
        try {
            // Clearing paramsMap means later taps find no held room. Any exception, such as a
            // position no longer in dataList, is logged and toasted.
            AppConfig.paramsMap.clear();
            if (dataList.get(position).getRoom_passwrod().equals("0")) {
                Navigator.startCall(getActivity(),
                        dataList.get(position).getService_ip(),
                        dataList.get(position).getService_prot(),
                        dataList.get(position).getService_id(),
                        dataList.get(position).getRoom_passwrod());
            } else {
                showPasswordDialog(position);
            }
        } catch (Exception e) {
            Logger.e("enterRoomAfterExit: " + e.getMessage());
            ToastUtils.showShort("进入房间失败");
        }
    }

    /**
     * The room is read from dataList by position when confirm is pressed, not when the dialog
     * opens. Empty or wrong entries keep the dialog open.
     */
    private void showPasswordDialog(final int position) {
        DialogPlus dialog = DialogPlus.newDialog(getContext()).setContentBackgroundResource(R.color.transparent).setOverlayBackgroundResource(R.color.transparent_40).setContentHolder(new ViewHolder(R.layout.dialog_room_psd)).setGravity(Gravity.CENTER).setCancelable(true).create();
        View view = dialog.getHolderView();
        dialog.show();
        EditText editText = view.findViewById(R.id.edit_room_psd);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showShort("请输入房间密码");
                } else {
                    // The entry must equal getRoom_passwrod exactly. On a mismatch the method
                    // toasts and returns.
                    if(!dataList.get(position).getRoom_passwrod().equals(editText.getText().toString())){
                        ToastUtils.showShort("房间密码错误");
                        return;
                    }
                    // Finishes any running LivePlayNewActivity before the new call starts.
                    if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                        ActivityUtils.finishActivity(LivePlayNewActivity.class);
                    }
                    Navigator.startCall(getActivity(),
                            dataList.get(position).getService_ip(),
                            dataList.get(position).getService_prot(),
                            dataList.get(position).getService_id(),
                            dataList.get(position).getRoom_passwrod());
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog(dialog, v));

    }

    private static void dismissDialog(DialogPlus dialog, View v) {
        dialog.dismiss();
    }

}
