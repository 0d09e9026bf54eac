/*
 * Shows a pull-to-refresh, paged list of live rooms under an optional ad banner, and turns taps
 * into joining a room. initView builds the room-type list from the local database, the banner
 * header and the adapter listeners. The first load (onLazyInitView), onRefresh, onRetry and
 * load-more all go through loadRoomList, whose callback feeds showRoomList or the empty, retry and
 * load-more-end states. The page counter and isFirstLoad are shared by these paths and decide
 * whether a result replaces or extends the list. Room taps and adapter callbacks end in enterRoom,
 * which may first ask to leave the current room, then starts the call directly or asks for the
 * room password.
 */
package com.elderix.project.module.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.request.JsonRequest;
import com.elderix.project.callback.RoomListCallback;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.dialog.RoomTypeDialogFragment;
import com.elderix.project.model.data.BannerData;
import com.elderix.project.model.data.RoomTypeData;
import com.elderix.project.model.data.RoomTypeTwoData;
import com.elderix.project.module.adapter.LiveHomeAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.AdBean;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.RoomType;
import com.elderix.tutuyue.bean.baseKey.RoomTypeBean;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.LinkRouter;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own refresh listener, item and child click listener, and RoomListCallback for the
 * adapter, so every list event lands in the methods below.
 */
public class LiveHotFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RoomListCallback, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener
{
    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Holds the ad list the banner was built from; onBannerClick uses the banner position as an
     * index into it, so it must match the data given to the banner.
     */
    private BannerData bannerData;
    /**
     * Cached header view: it is built once by initBannerView and reused on later calls.
     */
    private View bannerView;
    RoomTypeDialogFragment roomTypeDialog;
    /**
     * The filtered room types with their live counts, built in initView and later handed to the
     * room-type dialog.
     */
    private RoomTypeData roomTypeData;

    private LiveHomeAdapter roomAdapter;
    /**
     * Backing list passed to the adapter. Each successful page appends one RoomTypeTwoData that
     * wraps that page's rooms, and a page-one result clears the list first.
     */
    private List<com.chad.library.adapter.base.entity.MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Next page number to request. showRoomList advances it after each non-empty result, and
     * onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Stays true until the first result or failure. While it is true, a failure or an empty result
     * shows a full-page retry or empty state instead of the adapter's load-more states.
     */
    private boolean isFirstLoad = true;

    /**
     * Always attaches an empty Bundle, which lets onLazyInitView start the first load, because
     * that method only loads when getArguments() is not null.
     */
    public static LiveHotFragment newInstance()
    {
        LiveHotFragment fragment = new LiveHotFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayout()
    {
        return R.layout.fragment_hot;
    }
    @Override
    protected void initView()
    {
        List<RoomType> types = new ArrayList<>();
        // Room types from the local database, minus type ids 84 and 86, become the list shown in
        // the room-type dialog.
        List<RoomType> rawTypes = DaoManager.getInstance().getDaoSession().getRoomTypeDao().loadAll();
        if (ObjectUtils.isNotEmpty(rawTypes))
        {
            types.clear();
            for (RoomType type : rawTypes)
            {
                if (type.getType_id() == 84 || type.getType_id() == 86)
                {
                    continue;
                }
                types.add(type);
            }
        }

        // When AppConfig.pendingUrl holds a JSON array of RoomTypeBean, each entry's
        // group_values_two becomes the live count of every type with the same id. Entries with no
        // matching type are ignored.
        if (ObjectUtils.isNotEmpty(AppConfig.pendingUrl))
        {
            // 获取直播数目
            Type listType = new TypeToken<List<RoomTypeBean>>()
            {
            }.getType();
            List<RoomTypeBean> list = new Gson().fromJson(AppConfig.pendingUrl, listType);
            for (int i = 0; i < list.size(); i++)
            {
                for (int j = 0; j < types.size(); j++)
                {
                    if (types.get(j).getType_id() == list.get(i).getId())
                    {
                        types.get(j).setLiveCount(list.get(i).getGroup_values_two());
                    }
                }
            }
        }
        roomTypeData = new RoomTypeData();
        roomTypeData.setRoomTypes(types);
        recyclerView.setHasFixedSize(true);
        roomAdapter = new LiveHomeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(roomAdapter);
        mRefreshLayout.setOnRefreshListener(this);


        //头部banner
        View view = initBannerView();
        // initBannerView returns null when the database holds no ads, and the list then gets no
        // header.
        if (view != null)
        {
            roomAdapter.addHeaderView(view);
        }

        //添加监听
        roomAdapter.setOnItemClickListener(this);
        roomAdapter.setOnItemChildClickListener(this);
        // Lets the adapter report room-type and room selections back through onRoomListResult.
        roomAdapter.setListener(this);
        //上拉加载更多监听
        roomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                // Load-more uses the current page, which showRoomList has already moved past the
                // last page it loaded.
                loadRoomList();
            }
        }, recyclerView);
    }
    /**
     * Builds the banner header once and caches it in bannerView, so later calls return the cached
     * view. If there were no ads, bannerView stays null and the next call queries the database
     * again.
     */
    private View initBannerView()
    {
        if (bannerView == null)
        {

            List<AdBean> rawTypes = DaoManager.getInstance().getDaoSession().getAdBeanDao().loadAll();
            if (ObjectUtils.isEmpty(rawTypes))
            {
                return null;
            }
            bannerData = new BannerData();
            bannerData.setRoomAdList(rawTypes);

            bannerView = LayoutInflater.from(getContext()).inflate(R.layout.item_live_banner, null);
            BGABanner banner = bannerView.findViewById(R.id.banner);
            // The banner spans the screen width minus 24dp and keeps a 730:202 shape. For example,
            // a width of 1008 px gives 1008 * 202 / 730 = 278 px of height after integer division.
            int width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(24);
            // This cast needs the banner's parent in item_live_banner to be a FrameLayout;
            // otherwise it throws ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
            params.width = width;
            params.height = width * 202 / 730;
            banner.setLayoutParams(params);
            // Each banner page loads its image from the ad's title_pic through loadBannerImage.
            banner.setAdapter((BGABanner.Adapter<ImageView, AdBean>) (banner1, view, bean, i) -> loadBannerImage(banner1, view, bean, i));

            if (bannerData.getRoomAdList().size() > 0)
            {
                banner.setData(bannerData.getRoomAdList(), null);
            }
            else
            {
                banner.setVisibility(View.GONE);
            }


            banner.setDelegate((banner1, view, o, i) ->
            {
                onBannerClick(banner1, view, o, i);
            });
        }
        return bannerView;
    }
    private void loadBannerImage(BGABanner banner, ImageView view, AdBean bean, int i)
    {
        ImageLoader.load(getContext(), bean.getTitle_pic(), view);
    }
    /**
     * Opens the clicked ad's jump_http link and passes its message id as a string. The banner
     * position i is used as the index into bannerData's list.
     */
    private void onBannerClick(BGABanner banner, View view, Object o, int i)
    {
        if (ObjectUtils.isNotEmpty(bannerData.getRoomAdList()))
        {
            LinkRouter.jump(bannerData.getRoomAdList().get(i).getJump_http(), String.valueOf(bannerData.getRoomAdList().get(i).getMessage_id()), false);
        }
    }
    /**
     * Ignores rapid repeat taps. If the room held in AppConfig.paramsMap is this room, it reopens
     * the player; if another room is held, it asks to leave that room first. Otherwise it starts
     * the call directly when the password is "0", or after the password dialog.
     */
    private void enterRoom(RoomListResponse roomListResponse)
    {
        if (CommonUtils.isFastClick())
        {
            return;
        }

        boolean join = false;
        if (ObjectUtils.isNotEmpty(AppConfig.paramsMap))
        {
            // Compares the first non-null value of paramsMap with the tapped room's sdk id. On a
            // mismatch it hands off to the confirm dialog and stops here.
            String currentRoomSdkId = CommonUtils.firstNonNullValue(AppConfig.paramsMap);
            if (!roomListResponse.getRoom_sdk_id().equals(currentRoomSdkId))
            {
                confirmExitPreviousRoom(roomListResponse, false);
                return;
            }
            join = true;
        }
        if (join)
        {
            // For the same room, it drops the floating window and brings the player screen back
            // instead of starting a new call.
            FloatRoomWindow.getInstance().removeWindow(true);
            ActivityUtils.startActivity(LivePlayNewActivity.class);
        }
        else
        {
            // A password of "0" opens the room without asking; any other value must be typed in.
            if (roomListResponse.getRoom_passwrod().equals("0"))
            {
                Navigator.startCall(getActivity(), roomListResponse.getService_ip(), roomListResponse.getService_prot(), roomListResponse.getService_id(), roomListResponse.getRoom_passwrod());
            }
            else
            {
                showPasswordDialog(roomListResponse);
            }
        }
    }
    /**
     * Cancel does nothing. Confirm tears down the previous room in this order: it sends the exit
     * command while the chat socket is still connected, finishes the player activity, removes the
     * floating window and disconnects the socket, and only then lets joinRoom start the new room.
     */
    private void confirmExitPreviousRoom(RoomListResponse roomListResponse, boolean join)
    {
        DialogUtils.showConfirmDialog(ActivityUtils.getTopActivity(), "", "进入这个房间将退出之前的房间?", false, new DialogUtils.DialogActionListener()
        {
            @Override
            public void onPositiveClick()
            {
                ExitChatRoomSendData exitTryPlay = new ExitChatRoomSendData(SharedPrefsUtils.getString("user_ID", ""));
                ChatSocketManager.getInstance().sendCommand(exitTryPlay.toString());
                if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class))
                {
                    ActivityUtils.finishActivity(LivePlayNewActivity.class);
                }
                FloatRoomWindow.getInstance().removeWindow(true);
                ChatSocketManager.getInstance().disconnect();
                joinRoom(roomListResponse, join);
            }

            @Override
            public void onNegativeClick()
            {

            }
        }).show();
    }
    /**
     * Clears AppConfig.paramsMap first, so a later enterRoom sees no held room, then follows the
     * same password rule as enterRoom.
     */
    protected void joinRoom(RoomListResponse roomListResponse, boolean join)
    {
        try
        {
            AppConfig.paramsMap.clear();
            if (roomListResponse.getRoom_passwrod().equals("0"))
            {
                Navigator.startCall(getActivity(), roomListResponse.getService_ip(), roomListResponse.getService_prot(), roomListResponse.getService_id(), roomListResponse.getRoom_passwrod());
            }
            else
            {
                showPasswordDialog(roomListResponse);
            }
        } catch (Exception e)
        {

        }
    }
    /**
     * 展示密码对话框
     */
    private void showPasswordDialog(RoomListResponse item)
    {
        // The dialog is shown before its buttons are wired, and its content view comes from the
        // dialog_room_psd layout.
        DialogPlus dialog = DialogPlus.newDialog(getContext())
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_room_psd))
                .setGravity(Gravity.CENTER)
                .setCancelable(true).create();
        View contentView = dialog.getHolderView();
        dialog.show();
        EditText et = contentView.findViewById(R.id.edit_room_psd);
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Empty input only shows a hint and leaves the dialog open.
                if (TextUtils.isEmpty(et.getText().toString()))
                {
                    ToastUtils.showShort("请输入房间密码");
                    return;
                }

                // The typed text must match the room's password exactly. On a mismatch the dialog
                // stays open for another try.
                if (!item.getRoom_passwrod().equals(et.getText().toString()))
                {
                    ToastUtils.showShort("房间密码错误");
                }
                else
                {
                    // On a match, any running player activity is closed before the new call
                    // starts, and then the dialog is dismissed.
                    if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class))
                    {
                        ActivityUtils.finishActivity(LivePlayNewActivity.class);
                    }
                    Navigator.startCall(getActivity(), item.getService_ip(), item.getService_prot(), item.getService_id(), item.getRoom_passwrod());
                    dialog.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
    }
    /**
     * Handler for the cancel button; the clicked view is not used.
     */
    private static void dismissDialog(DialogPlus dialog, View v)
    {
        dialog.dismiss();
    }

    /**
     * 获取房间列表
     */
    private void loadRoomList()
    {
        Map<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        params.put("pageid", String.valueOf(page));
        // The sign covers only userid and pageid, because it is put into the map after it is
        // computed from them.
        params.put("sign", CommonUtils.buildSign2(params));

        JsonRequest jsonRequest = HttpClient.getRepository("http://api.example:8001/Api/roomtype.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy());
        // Results go to showRoomList. How failures and empty pages are handled depends on
        // isFirstLoad and page, and onComplete stops the refresh spinner.
        jsonRequest.call(new ResultCallback<List<RoomListResponse>>()
        {
            @Override
            public void onResult(List<RoomListResponse> roomListResponses)
            {
                handleRoomList(roomListResponses);
            }

            public void handleRoomList(List<RoomListResponse> roomListResponses)
            {
                showRoomList(roomListResponses);
            }

            @Override
            public void onFail(String code, String msg)
            {
                // A failure before any data has loaded shows the full-page retry state once. A
                // later failure shows the message, marks load-more as failed when page is past 1,
                // and keeps the current list visible.
                if (isFirstLoad)
                {
                    showRetry();
                    isFirstLoad = false;
                }
                else
                {
                    ToastUtils.showShort(msg);
                    if (page > 1)
                    {
                        roomAdapter.loadMoreFail();
                    }
                    showContent();
                }
            }

            @Override
            public void onEmpty()
            {
                // An empty result on the first load shows the empty state; after that, it means
                // there are no more pages.
                if (isFirstLoad)
                {
                    isFirstLoad = false;
                    showEmpty();
                }
                else
                {
                    roomAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onComplete()
            {
                // mRefreshLayout is checked for null because the binding's unbind sets this field
                // to null.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
                {
                    mRefreshLayout.setRefreshing(false);
                }
                SPUtils.getInstance().getBoolean("isFirstEnterLive", true);
            }
        });
    }
    /**
     * A null or empty list is ignored here, and page stays unchanged.
     */
    private void showRoomList(List<RoomListResponse> roomListResponses)
    {
        if (ObjectUtils.isEmpty(roomListResponses))
        {
            return;
        }
        isFirstLoad = false;
        // The post-increment compares the old value. On page 1 the list is cleared and page
        // becomes 2, so the next load-more asks for page 2; later pages only append.
        if (page++ == 1)
        {
            dataList.clear();
        }
        RoomTypeTwoData twoData = new RoomTypeTwoData();
        twoData.setRoomListResponses(roomListResponses);
        dataList.add(twoData);

        // The adapter gets the whole accumulated list each time, not just the new page.
        roomAdapter.setNewData(dataList);
        // A page with fewer than 10 rooms is taken as the last. For example, 7 rooms ends
        // load-more, while exactly 10 leaves it open.
        if (roomListResponses.size() < 10)
        {
            roomAdapter.loadMoreEnd();
        }
        else
        {
            roomAdapter.loadMoreComplete();
        }
        showContent();
    }
    @Override
    public void onRefresh()
    {
        // Resetting page to 1 makes the next result replace the list instead of appending to it.
        page = 1;
        loadRoomList();
    }
    @Override
    protected void onRetry()
    {
        // Restores isFirstLoad so that another failure shows the retry state again; page is left
        // as it was.
        showLoading();
        isFirstLoad = true;
        loadRoomList();
    }

    /**
     * 数据加载入口
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
        // The arguments are null only if the fragment was built without newInstance, and then no
        // first load happens.
        if (getArguments() != null)
        {
            showLoading();
            loadRoomList();
        }
    }
    /**
     * Only RoomListResponse items are handled, and the tapped room is saved in
     * AppConfig.currentRoomList. If the room's compere equals the current user id, it enters at
     * once. Otherwise it calls sendEvent127 with the room id when SocketManager is connected, and
     * enters directly when it is not.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (dataList == null || dataList.size() == 0)
        {
            return;
        }
        if (dataList.get(position) instanceof RoomListResponse)
        {
            AppConfig.currentRoomList = (RoomListResponse) dataList.get(position);
            if (ObjectUtils.isNotEmpty(AppConfig.currentRoomList) && ObjectUtils.isNotEmpty(AppConfig.currentRoomList.getRoom_compere())){
                if(AppConfig.currentRoomList.getRoom_compere().equals(UserManager.getInstance().getUserId()))
                {
                    enterRoom(AppConfig.currentRoomList);
                    return;
                }
            }
            if (SocketManager.getInstance().isConnected())
            {
                SocketCommands.sendEvent127(((RoomListResponse) dataList.get(position)).getRoom_id());
            }
            else
            {
                enterRoom(AppConfig.currentRoomList);
            }

        }
    }
    /**
     * A non-null room type clears AppConfig.flagEnabled and sends that type id through
     * sendEvent20Checked. Otherwise a non-null room follows the same compere, socket and enterRoom
     * rules as onItemClick.
     */
    @Override
    public void onRoomListResult(RoomType room, RoomListResponse roomListResponse, int type)
    {
        if (ObjectUtils.isNotEmpty(room))
        {
            AppConfig.flagEnabled = false;
            SocketCommands.sendEvent20Checked(String.valueOf(room.getType_id()));
        }
        else if (ObjectUtils.isNotEmpty(roomListResponse))
        {
            AppConfig.currentRoomList = roomListResponse;
            if (ObjectUtils.isNotEmpty(AppConfig.currentRoomList) && ObjectUtils.isNotEmpty(AppConfig.currentRoomList.getRoom_compere())){
                if(AppConfig.currentRoomList.getRoom_compere().equals(UserManager.getInstance().getUserId()))
                {
                    enterRoom(AppConfig.currentRoomList);
                    return;
                }
            }
            if (SocketManager.getInstance().isConnected())
            {
                SocketCommands.sendEvent127(roomListResponse.getRoom_id());
            }
            else
            {
                enterRoom(AppConfig.currentRoomList);
            }
        }
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Only the room-type icon is handled. It opens a new RoomTypeDialogFragment over the types
        // built in initView, tagged "liveMacth".
        if (view.getId() == R.id.iv_show_room_type)
        {
            roomTypeDialog = new RoomTypeDialogFragment(roomTypeData);
            roomTypeDialog.show(getChildFragmentManager(), "liveMacth");
        }
    }
}
