/*
 * Shows one category of live rooms as a paged list with pull-to-refresh and load-more, and sends a
 * tapped room down the right entry path. loadRooms posts the user id, current page, category id
 * and a signature. Its callback either merges rows through appendRooms or switches the fragment to
 * its retry, empty or content state. The page counter, isFirstLoad and isLoadEnd are shared by the
 * refresh, load-more and retry triggers, and they decide how each response is merged. A tap either
 * sends a socket event or goes through enterRoom. enterRoom reopens the room held in
 * AppConfig.paramsMap, asks to leave that room first, prompts for a password or starts the call
 * directly.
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
import com.elderix.project.data.cache.UserManager;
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
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Category id read from the "roomTypeId" argument in onLazyInitView and sent as type_id. It is
     * an empty string when the argument has no value.
     */
    private String roomTypeId;
    /**
     * Next page number to request. It starts at 1, appendRooms advances it after every non-empty
     * response, and a refresh resets it to 1. For example, after two loads of 10 rooms it is 3.
     */
    private int page=1;
    /**
     * Set once a load-more has been triggered. While it is set, appendRooms adds rows through
     * adapter.addData instead of replacing them, and onFail calls loadMoreFail. Only onRefresh
     * clears it.
     */
    private boolean isLoadEnd = false;
    /**
     * While set, a failed or empty response shows the full-screen retry or empty state instead of
     * a toast or a footer change.
     */
    private boolean isFirstLoad=true;
    private LiveRoomAdapter adapter;
    /**
     * Rows handed to the adapter. The click handler looks rooms up here by adapter position, so it
     * relies on this list matching the rows shown.
     */
    private List<RoomListResponse> dataList=new ArrayList<>();

    /**
     * Stores the category id under "roomTypeId", the key that onLazyInitView reads back.
     */
    public static LiveChildFragment newInstance(String typeId) {
        LiveChildFragment mFragment = new LiveChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomTypeId", typeId);
        mFragment.setArguments(bundle);
        return mFragment;
    }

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
                // Ignores taps that arrive while the list is empty, for example after an empty
                // refresh has cleared it.
                if(dataList==null||dataList.size()==0){
                    return;
                }
                // The tapped room is stored in the global AppConfig.currentRoomList before any
                // branch runs, so the selection outlives this handler.
                AppConfig.currentRoomList = dataList.get(position);
                //自己主播再次进入房间
                if (ObjectUtils.isNotEmpty(AppConfig.currentRoomList)
                        && ObjectUtils.isNotEmpty(AppConfig.currentRoomList.getRoom_compere())
                        && AppConfig.currentRoomList.getRoom_compere().equals(UserManager.getInstance().getUserId())){
                    // The current user is this room's compere, so no socket event is sent and
                    // enterRoom is called directly.
                    enterRoom(AppConfig.currentRoomList);
                }else {
                    // For other rooms, a connected socket gets sendEvent127 with the room id and
                    // this handler does nothing more. Only when the socket is not connected does
                    // it fall back to enterRoom.
                    if (SocketManager.getInstance().isConnected()) {
                        SocketCommands.sendEvent127(AppConfig.currentRoomList.getRoom_id());
                    } else {
                        enterRoom(AppConfig.currentRoomList);
                    }
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the load-more path so that appendRooms appends the page and onFail reports
                // loadMoreFail.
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
        super.onLazyInitView(savedInstanceState);
        // Each lazy init resets isFirstLoad before loading, so a failure here shows the retry
        // screen. Without arguments, no request is made.
        Bundle args = getArguments();
        if (args != null) {
            isFirstLoad = true;
            roomTypeId=args.getString("roomTypeId","");
            loadRooms();
        }
    }

    /**
     * 加载房间列表
     */
    private void loadRooms() {
        // sign is computed over the three entries put before it. It must stay the last entry, and
        // any new parameter has to be added above it to be covered.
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
                            // Old rows are cleared only when the refresh response arrives. page is
                            // set back to 1 so that appendRooms moves it to 2.
                            page = 1;
                        }
                        appendRooms(roomList);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        Logger.e("onHttpError");
                        // A failure on the first load shows the retry screen, which leads to
                        // onRetry. Later failures keep the list, toast the message and, on the
                        // load-more path, switch the footer to its failed state.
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
                        // Empty response: the full empty state on the first load, an emptied list
                        // plus the empty state during pull-to-refresh, and otherwise the load-more
                        // footer is ended.
                        if (isFirstLoad) {
                            isFirstLoad=false;
                            showEmpty();
                        } else if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            dataList.clear();
                            adapter.setNewData(dataList);
                            showEmpty();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.e("onComplete");
                        // isRefreshing is what onResult and onEmpty use to tell a refresh response
                        // from another one. It is switched off here.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void appendRooms(List<RoomListResponse> roomList) {
        // A null or empty page returns early, leaving page, isFirstLoad and the footer unchanged.
        if (ObjectUtils.isEmpty(roomList)) {
            return;
        }
        page++;
        isFirstLoad = false;
        // On a first load or refresh, the page is added to dataList and the adapter is given the
        // whole list again.
        if (!isLoadEnd) {
            dataList.addAll(roomList);
            adapter.setNewData(dataList);
        } else {
            if (roomList.size() > 0) {
                adapter.addData(roomList);
            }
        }
        // Fewer than 10 rooms is taken as the last page. For example, 7 rooms calls loadMoreEnd,
        // while exactly 10 calls loadMoreComplete and allows another load-more.
        if (roomList.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showContent();
    }

    @Override
    public void onRefresh() {
        // Leaves load-more mode and restarts from page 1. The existing rows stay until the
        // response arrives.
        isLoadEnd = false;
        page = 1;
        loadRooms();
    }

    @Override
    protected void onRetry() {
        // Shows the loading state and sets isFirstLoad again, so a repeated failure shows the
        // retry screen again. page is not reset, so the same page is requested.
        showLoading();
        isFirstLoad=true;
        loadRooms();
    }

    private void enterRoom(RoomListResponse roomListResponse){
        // A non-empty AppConfig.paramsMap is read as a room already held. Its first non-null value
        // is compared with this room's sdk id.
        boolean isNotNull = ObjectUtils.isNotEmpty(AppConfig.paramsMap);
        boolean isMyself = false;
        if (isNotNull){
            String currentRoomSdkId = CommonUtils.firstNonNullValue(AppConfig.paramsMap);
            if (roomListResponse.getRoom_sdk_id().equals(currentRoomSdkId)) {
                isMyself = true;
            }else {
                // A different room is held, so leaving it must be confirmed first, and
                // confirmExitThenEnter carries on the entry.
                confirmExitThenEnter(roomListResponse,false);
                return;
            }
        }
        if (!isMyself) {
            // A room password of "0" starts the call directly with the room's service ip, prot and
            // id. Any other value opens the password dialog.
            if (roomListResponse.getRoom_passwrod().equals("0")) {
                Navigator.startCall(getActivity(),
                        roomListResponse.getService_ip(),
                        roomListResponse.getService_prot(),
                        roomListResponse.getService_id(),
                        roomListResponse.getRoom_passwrod());
            } else {
                showPasswordDialog(roomListResponse);
            }
        }else {
            // 隐藏悬浮窗口
            FloatRoomWindow.getInstance().removeWindow(true);
            // 跳转activity
            ActivityUtils.startActivity(LivePlayNewActivity.class);
        }
    }

    /**
     * Shows a centered, cancelable password dialog. Confirming with an empty or wrong entry leaves
     * it open, and only a match starts the call and closes it.
     */
    private void showPasswordDialog(RoomListResponse roomListResponse) {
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
                    // toasts and returns, so the user can try again.
                    if(!roomListResponse.getRoom_passwrod().equals(editText.getText().toString())){
                        ToastUtils.showShort("房间密码错误");
                        return;
                    }
                    // Finishes any running LivePlayNewActivity before the new call starts.
                    if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                        ActivityUtils.finishActivity(LivePlayNewActivity.class);
                    }
                    Navigator.startCall(getActivity(),
                            roomListResponse.getService_ip(),
                            roomListResponse.getService_prot(),
                            roomListResponse.getService_id(),
                            roomListResponse.getRoom_passwrod());
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private static void dismissDialog(DialogPlus dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Asks before switching rooms. Only the positive button acts, and the negative one leaves the
     * current room untouched.
     */
    private void confirmExitThenEnter(RoomListResponse roomListResponse,boolean isCollect) {
        DialogUtils.showConfirmDialog(ActivityUtils.getTopActivity(), "", "进入这个房间将退出之前的房间?", false, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                // The exit command carrying the user id is sent before the chat socket's
                // disconnect call. After that, the playback screen and the floating window are
                // closed.
                ExitChatRoomSendData exitChatRoomSendData = new ExitChatRoomSendData(SharedPrefsUtils.getString("user_ID", ""));
                ChatSocketManager.getInstance().sendCommand(exitChatRoomSendData.toString());
                if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                    ActivityUtils.finishActivity(LivePlayNewActivity.class);
                }
                FloatRoomWindow.getInstance().removeWindow(true);
                ChatSocketManager.getInstance().disconnect();
                enterRoomAfterExit(roomListResponse,isCollect);
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }

    // 进入房间
    protected void enterRoomAfterExit(RoomListResponse roomListResponse,boolean isCollect) {
        try {
            // Clearing paramsMap first means a later enterRoom finds no held room. The call or
            // password prompt then follows the same "0" rule as enterRoom.
            AppConfig.paramsMap.clear();
            if (roomListResponse.getRoom_passwrod().equals("0")) {
                Navigator.startCall(getActivity(),
                        roomListResponse.getService_ip(),
                        roomListResponse.getService_prot(),
                        roomListResponse.getService_id(),
                        roomListResponse.getRoom_passwrod());
            } else {
                showPasswordDialog(roomListResponse);
            }
        } catch (Exception e) {
        }
    }
}
