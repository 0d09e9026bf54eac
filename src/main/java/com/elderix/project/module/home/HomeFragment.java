/*
 * Builds the home screen. initView sizes a status bar spacer, loads HomeChildFragment into a
 * container and sets up the chat list; unless Navigator reports a version change, it also requests
 * a wall of notices, a room list and two kinds of chat messages. Each request is signed with
 * CommonUtils.buildSign2, bound with bindUntilDestroy, and its callback fills the matching view. A
 * room tap goes through joinRoom, which reopens the player for the room already in
 * AppConfig.paramsMap, asks before leaving it for another room, or starts a call either directly
 * or after a password dialog. Chat beans with send command D1 and cmd W1 fill the header message
 * card, whether they come from the network or from sticky EventBus delivery.
 */
package com.elderix.project.module.home;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.config.BaseFeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.NewsCache;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.event.JumpToLiveEvent;
import com.elderix.project.model.data.HiTalk;
import com.elderix.project.model.data.WallData;
import com.elderix.project.module.adapter.HiTalkAdapter;
import com.elderix.project.module.home.adapter.LiveRoomAdapter;
import com.elderix.project.module.live.LivePlayNewActivity;
import com.elderix.project.module.message.HiChatActivity;
import com.elderix.project.widget.AutoScrollRecyclerView;
import com.elderix.project.widget.MySGLayoutManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.mvpactivity.main.SearchActivity;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Navigator;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.SocketManager;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    /**
     * Holds one inflated item_wall view per notice from showWallNotices; a click opens
     * RewardHallActivity.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * Filled only by loadHiTalkMessages(0) through showHiTalkNews.
     */
    @BindView(R.id.recycler)
    AutoScrollRecyclerView rvHiTalk;   //最新动态
    @BindView(R.id.tv_status_height)
    TextView tvStatusHeight;  //状态栏
    /**
     * getHiTalkTitle makes exactly one of these two groups visible: gpMsg when a D1/W1 bean has
     * nickname, head URL and content, and gpEmpty otherwise.
     */
    @BindView(R.id.gp_empty)
    Group gpEmpty;   //布局
    @BindView(R.id.gp_msg)
    Group gpMsg;   //布局
    @BindView(R.id.iv_head)
    ImageView ivHead;  //消息头像
    @BindView(R.id.iv_rank)
    ImageView ivRank;   //排行榜
    @BindView(R.id.tv_nick)
    TextView tvNick;  //昵称
    @BindView(R.id.tv_content)
    TextView tvContent; //聊天的内容
    @BindView(R.id.rv_live)
    RecyclerView rvLive;  //中部直播间列表
    @BindView(R.id.tv_search)
    TextView tvSearch;  //搜索
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * These five fields are reassigned on every pass of the loop in showWallNotices, so afterwards
     * they refer to the last notice added.
     */
    private View wallItemView;

    private TextView tvWallNickSend;
    private TextView tvWallType;
    private TextView tvWallNickAccept;
    private ImageView ivWallHead;

    /**
     * Copy of the batch last passed to showHiTalkNews; it is cleared on every call, even when the
     * new batch is empty.
     */
    private List<SocketEvent.NewsBean> newsList = new ArrayList<>();
    private HiTalkAdapter hiTalkAdapter;
    /**
     * A click opens HiChatActivity.
     */
    @BindView(R.id.tv)
    TextView tv;


    @Override
    protected int getLayout() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void updateConfig(BaseFeatureFlags config) {
        super.updateConfig(config);
        // Turns on the base class's EventBus option; getHiTalkTitle is this class's @Subscribe
        // method.
        config.setEventBusEnabled(true);
    }


    @Override
    protected void initView() {

        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Gives the spacer the status bar's height so the content below it starts under the system
        // bar.
        tvStatusHeight.setHeight(statusBarHeight);

        //切换
        loadRootFragment(R.id.fl_fragment, HomeChildFragment.newInstance());


        rvHiTalk.setLayoutManager(new MySGLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        // The adapter starts empty; showHiTalkNews later replaces its data.
        hiTalkAdapter = new HiTalkAdapter();
        rvHiTalk.setAdapter(hiTalkAdapter);
        // The app bar, the search hint and all four requests happen only when isVersionChanged()
        // is false; otherwise no request is sent from here.
        if (!Navigator.isVersionChanged()) {
            tvSearch.setText("搜索用户、房间");
            appBarLayout.setVisibility(View.VISIBLE);

            //请求推墙
            loadPushWall();
            //请求房间列表
            loadRoomList();
            //加载聊天信息
            loadHiTalkMessages(0);
            // Type 0 feeds the scrolling chat list and type 1 feeds the single header message. The
            // two requests are independent, so they can finish in either order, and both may add
            // to NewsCache.
            loadHiTalkMessages(1);
        }


    }


    /**
     * 加载房间列表
     */
    private void loadRoomList() {
        // The sign is computed over the map as it stands with userid and pageid, so it has to be
        // the last entry added; only page 1 is requested.
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("pageid", "1");
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("http://api.example:8001/Api/roomtype.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<RoomListResponse>>() {
                    @Override
                    public void onResult(List<RoomListResponse> roomList) {
                        handleRooms(roomList);
                    }

                    // An empty or failed response leaves rvLive unchanged and shows nothing to the
                    // user.
                    @Override
                    public void onEmpty() {

                    }

                    @Override
                    public void onFail(String errorCode, String message) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    private void handleRooms(List<RoomListResponse> roomList) {
                        try {
                            // Every result builds a fresh layout manager and adapter, so a second
                            // response replaces the list rather than adding to it. roomListSets is
                            // the list the click listener below reads by position.
                            rvLive.setLayoutManager(new LinearLayoutManager(getContext()
                                    , LinearLayoutManager.HORIZONTAL, false));
                            List<RoomListResponse> roomListSets = new ArrayList<>();
                            LiveRoomAdapter liveRoomAdapter = new LiveRoomAdapter(roomListSets);
                            rvLive.setAdapter(liveRoomAdapter);
                            roomListSets.addAll(roomList);
                            liveRoomAdapter.setNewData(roomListSets);
                            showContent();
                            liveRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The tapped room is stored in the shared
                                    // AppConfig.currentRoomList first, and both the host check and
                                    // joinRoom read it from there.
                                    AppConfig.currentRoomList = roomListSets.get(position);
                                    if (ObjectUtils.isNotEmpty(AppConfig.currentRoomList)) {
                                        if (ObjectUtils.isNotEmpty(AppConfig.currentRoomList.getRoom_compere())) {
                                            // When the current user is the room's compere,
                                            // joinRoom runs at once and the socket step is
                                            // skipped.
                                            if (AppConfig.currentRoomList.getRoom_compere().equals(UserManager.getInstance().getUserId())) {
                                                joinRoom(AppConfig.currentRoomList);
                                                return;
                                            }
                                        }
                                    }
                                    // For other users, a connected SocketManager gets sendEvent127
                                    // with the room id and joinRoom is not called here; without a
                                    // connection, joinRoom runs directly.
                                    if (SocketManager.getInstance().isConnected()) {
                                        SocketCommands.sendEvent127(roomListSets.get(position).getRoom_id());
                                    } else {
                                        joinRoom(AppConfig.currentRoomList);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Any exception while filling the list is only printed, and the user
                            // sees no error.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Taps that isFastClick reports as too quick are dropped. A non-empty AppConfig.paramsMap
     * means a room is already active, and its first non-null value is compared with this room's
     * SDK id. A different id leads to the leave-room confirmation, and the same id reopens
     * LivePlayNewActivity. With an empty map, a new call starts.
     */
    private void joinRoom(RoomListResponse roomListResponse) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        //如果是在房间之内，启动播放器
        int isPlay = 0;
        if (ObjectUtils.isNotEmpty(AppConfig.paramsMap)) {
            String currentRoomSdkId = CommonUtils.firstNonNullValue(AppConfig.paramsMap);
            if (!roomListResponse.getRoom_sdk_id().equals(currentRoomSdkId)) {
                //提示退出消息房间源
                joinRoomConfirmed(roomListResponse,false);
                return;

            }
            // Reached only when the tapped room matches the active one, so the player is resumed
            // rather than a new call being started.
            isPlay = 1;
        }

        if (isPlay == 0) {
            // A password of "0" starts the call straight away with the service ip, port and id;
            // any other value first asks the user for the password.
            if (roomListResponse.getRoom_passwrod().equals("0")) {
                Navigator.startCall(getActivity(), roomListResponse.getService_ip(),
                        roomListResponse.getService_prot(), roomListResponse.getService_id(), roomListResponse.getRoom_passwrod());
            } else {
                showPasswordDialog(roomListResponse);
            }
        } else {
            //移除悬浮窗
            FloatRoomWindow.getInstance().removeWindow(true);
            ActivityUtils.startActivity(LivePlayNewActivity.class);
        }

    }


    /**
     * 是否进入新的房间
     *
     * @param roomListResponse
     */
    private void joinRoomConfirmed(RoomListResponse roomListResponse, boolean isFirst) {

        // Only the positive button acts. It sends the exit command built from the stored user_ID,
        // finishes any open LivePlayNewActivity, removes the floating window and disconnects
        // ChatSocketManager, then calls enterRoom. The negative button leaves the current room
        // untouched.
        DialogUtils.showConfirmDialog(ActivityUtils.getTopActivity(), "",
                "进入这个房间将退出之前的房间?", false,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // 发送退出房间
                        ExitChatRoomSendData exitRoomSendData = new ExitChatRoomSendData(
                                SharedPrefsUtils.getString("user_ID", ""));
                        // The exit command is sent before disconnect() below, while the chat
                        // socket can still carry it.
                        ChatSocketManager.getInstance().sendCommand(exitRoomSendData.toString());
                        if (ActivityUtils.isActivityExistsInStack(LivePlayNewActivity.class)) {
                            ActivityUtils.finishActivity(LivePlayNewActivity.class);
                        }
                        // 移除悬浮窗
                        FloatRoomWindow.getInstance().removeWindow(true);
                        // 关闭socket
                        ChatSocketManager.getInstance().disconnect();
                        // 进入新房间
                        enterRoom(roomListResponse,isFirst);
                    }

                    @Override
                    public void onNegativeClick() {


                    }
                }).show();

    }


    /**
     * Clears AppConfig.paramsMap so the old room no longer counts as active, then follows the same
     * password rule as joinRoom's empty-map branch. Any exception is swallowed, so a failure here
     * simply leaves the user without the new room.
     */
    protected void enterRoom(RoomListResponse roomListResponse,boolean isFirst) {
        try {
            AppConfig.paramsMap.clear();
            if (roomListResponse.getRoom_passwrod().equals("0")) {
                Navigator.startCall(getActivity(), roomListResponse.getService_ip(),
                        roomListResponse.getService_prot(), roomListResponse.getService_id(),
                        roomListResponse.getRoom_passwrod());
            } else {
                showPasswordDialog(roomListResponse);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 输入密码弹框
     */
    private void showPasswordDialog(RoomListResponse roomListResponse) {
        // Builds a centred, cancelable dialog from dialog_room_psd; the input and buttons are
        // looked up from the holder view after show().
        DialogPlus dialog = DialogPlus.newDialog(getContext()).setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40).setContentHolder(new ViewHolder(R.layout.dialog_room_psd))
                .setGravity(Gravity.CENTER)
                .setCancelable(true).create();
        View contentView = dialog.getHolderView();
        dialog.show();


        EditText editRoomPsd = contentView.findViewById(R.id.edit_room_psd);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and a wrong password each show a toast and return with the dialog
                // still open; only an exact string match with getRoom_passwrod continues.
                if (TextUtils.isEmpty(editRoomPsd.getText().toString())) {
                    ToastUtils.showShort("请输入房间密码");
                    return;
                }
                //密码不一致
                if (!roomListResponse.getRoom_passwrod().equals(editRoomPsd.getText().toString())) {
                    ToastUtils.showShort("房间密码错误");
                    return;
                }
                //关闭已打开的直播间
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
        });

        // Cancel dismisses the dialog without starting a call.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private static void dismissDialog(DialogPlus dialog, View v) {
        dialog.dismiss();
    }

    /**
     * HomeFragment_ViewBinding attaches these ids' listeners. Four of them open a screen, while
     * tv_live_all posts a JumpToLiveEvent on the default EventBus instead.
     */
    @OnClick({R.id.tv_live_all, R.id.viewFlipper, R.id.tv_search, R.id.iv_rank,R.id.tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv:
                ActivityUtils.startActivity(HiChatActivity.class);
                break;
            case R.id.viewFlipper:
                ActivityUtils.startActivity(RewardHallActivity.class);
                break;
            case R.id.tv_search:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            case R.id.iv_rank:
                ActivityUtils.startActivity(RankActivity.class);
                break;
            case R.id.tv_live_all:
                EventBus.getDefault().post(new JumpToLiveEvent());
                break;
        }
    }

    /**
     * 请求推墙
     */
    private void loadPushWall() {
        // Uses the same signing pattern as loadRoomList, with only userid added before the sign.
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("http://api.example:8001/Api/pushshoworder.aspx").params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<WallData>>() {
                    @Override
                    public void onResult(List<WallData> wallList) {
                        handleWalls(wallList);
                    }


                    // On failure, the flipper keeps whatever it was showing before.
                    @Override
                    public void onFail(String errorCode, String message) {

                    }

                    private void handleWalls(List<WallData> wallList) {
                        showWallNotices(wallList);
                    }
                });

    }

    private void showWallNotices(List<WallData> wallList) {
        // The views are null after HomeFragment_ViewBinding.unbind, and in that case nothing is
        // built.
        if (viewFlipper == null) {
            return;
        }
        viewFlipper.removeAllViews();

        for (WallData wallData : wallList) {
            // Inflated with a null parent, so the item's root layout parameters are not applied at
            // inflation.
            wallItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_wall, null);
            tvWallNickSend = wallItemView.findViewById(R.id.tv_nick_send);
            tvWallType = wallItemView.findViewById(R.id.tv_type);
            tvWallNickAccept = wallItemView.findViewById(R.id.tv_nick_accept);
            ivWallHead = wallItemView.findViewById(R.id.iv_head);

            String nickSend = wallData.getUsername();
            // Names longer than six characters are cut to their first six plus "...", so
            // "abcdefgh" shows as "abcdef..."; a name of exactly six characters stays whole.
            if (nickSend.length() > 6) {
                nickSend = nickSend.substring(0, 6) + "...";
            }
            tvWallNickSend.setText(nickSend + "发布");
            tvWallType.setText(wallData.getTypeorder());

            // A gold amount of 0 shows the getGift_exp text; any other amount shows the number
            // followed by 金币, for example 50金币.
            if (wallData.getGoldNumber() == 0) {
                tvWallNickAccept.setText(wallData.getGift_exp());
            } else {
                tvWallNickAccept.setText(wallData.getGoldNumber() + "金币");
            }

            ImageLoader.loadCircleWithPlaceholder(getContext(), wallData.getUser_pic()
                    , ivWallHead, R.drawable.ic_default_head, R.drawable.ic_default_head);

            viewFlipper.addView(wallItemView);
        }

        // The interval is in milliseconds, so each notice stays two seconds; flipping starts even
        // when the list produced no children.
        viewFlipper.setFlipInterval(2000);
        viewFlipper.startFlipping();

    }

    /**
     * 加载热聊
     */
    private void loadHiTalkMessages(int type) {
        // type is sent as type_id and also decides, in handleMessages, which view the result
        // fills.
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("type_id", String.valueOf(type));
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("http://api.example:8001/Api/message_data_cach.aspx").params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<HiTalk>>() {
                    @Override
                    public void onResult(List<HiTalk> hiTalks) {
                        handleMessages(hiTalks);
                    }

                    @Override
                    public void onEmpty() {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFail(String errorCode, String message) {

                    }

                    private void handleMessages(List<HiTalk> hiTalks) {
                        try {
                            // Entries with an empty body are skipped. splitData parses the body,
                            // the sender comes from getUserid and the send command is set to S5.
                            // Only beans where isContentExt is true and the content is non-empty
                            // are kept.
                            List<SocketEvent.NewsBean> newsBeans = new ArrayList<>();
                            for (HiTalk hiTalk : hiTalks) {
                                SocketEvent.NewsBean newsBean = new SocketEvent.NewsBean();
                                if (ObjectUtils.isNotEmpty(hiTalk.getMessage_body())) {
                                    newsBean.splitData(hiTalk.getMessage_body());
                                    newsBean.setSendUserId(hiTalk.getUserid());
                                    newsBean.setSendCmd("S5");

                                    if (newsBean.isContentExt()) {
                                        if (newsBean.getContent() != null && !newsBean.getContent().isEmpty()) {
                                            newsBeans.add(newsBean);
                                        }
                                    }
                                }
                            }
                            // The cache is topped up only while it holds fewer than 10 items, and
                            // the whole batch is then added, so it can exceed 10: for example, 8
                            // cached plus 5 new gives 13.
                            if (NewsCache.getNews().size() < 10) {
                                NewsCache.addAllNews(newsBeans);
                            }
                            // Type 0 shows every kept bean in the scrolling list; an empty batch
                            // leaves the list as it was.
                            if (type == 0) {
                                if (newsBeans.size() > 0) {
                                    showHiTalkNews(newsBeans);
                                }
                            } else {
                                if (newsBeans.size() > 0) {
                                    // Type 1 uses only the first kept bean. Its send command is
                                    // changed to D1 so that getHiTalkTitle accepts it, then it is
                                    // shown and stored as NewsCache's last news.
                                    SocketEvent.NewsBean friendEvent = newsBeans.get(0);
                                    friendEvent.setSendCmd("D1");
                                    getHiTalkTitle(friendEvent);
                                    NewsCache.setLastNews(friendEvent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Runs on the main thread for posted beans; being sticky, it also receives the last such post
     * made before subscription. handleMessages calls it directly too. Beans without send command
     * D1 and cmd W1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getHiTalkTitle(SocketEvent.NewsBean newsBean) {
        if (newsBean.getSendCmd().equals("D1")) {
            if (newsBean.getCmd().equals("W1")) {
                // Nickname, head URL and content must all be non-null to show the message card; if
                // any is missing, the empty group shows instead.
                if (newsBean.getNickName() != null && newsBean.getHeadUrl() != null &&
                        newsBean.getContent() != null) {
                    gpEmpty.setVisibility(View.GONE);
                    gpMsg.setVisibility(View.VISIBLE);
                    // 标题设置为昵称
                    tvNick.setText(newsBean.getNickName());
                    // 头像
                    ImageLoader.loadCircleWithPlaceholder(getContext(), newsBean.getHeadUrl(), ivHead,
                            R.drawable.ic_default_head, R.drawable.ic_default_head);
                    // 内容
                    tvContent.setText(newsBean.getContent());
                } else {
                    gpEmpty.setVisibility(View.VISIBLE);
                    gpMsg.setVisibility(View.GONE);
                }
            }
        }
    }


    private void showHiTalkNews(List<SocketEvent.NewsBean> newsBeans) {
        // newsList is cleared before the emptiness check, so an empty batch leaves it empty. If
        // rvHiTalk is null, the method returns after newsList has been updated.
        newsList.clear();
        if (ObjectUtils.isNotEmpty(newsBeans)) {
            newsList.addAll(newsBeans);
            if (rvHiTalk == null) {
                return;
            }
            // Current scrolling stops before the adapter data and the auto-scroll list are
            // swapped, then restarts with the new batch.
            rvHiTalk.stop();
            hiTalkAdapter.setNewData(newsBeans);
            rvHiTalk.startAutoScroll(newsBeans);
        }
    }


    public void onPageShow() {

    }

    public void onPageHide() {

    }
}
