/*
 * Runs the voice room screen for both subclasses. initView takes the socket address from the
 * intent, or with no extras reuses the single key in AppConfig.paramsMap, then connects and arms
 * an 8-second entry timeout. Socket replies reach the class as main-thread EventBus events or
 * handleXX overrides: L1 leads to S8, a 200 entry records the room and asks for seats with A19,
 * and any failure or the timeout runs leaveRoom and then finish. Chat, gift and red packet
 * messages feed one message list, with gifts batched through mainHandler. Clicks send game, packet
 * and gift commands, and the replies to those commands update the seat, bomb and packet views.
 */
package com.elderix.project.module.live;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.event.ConcernSuccEvent;
import com.elderix.project.event.G30Event;
import com.elderix.project.event.G34Event;
import com.elderix.project.event.G35Event;
import com.elderix.project.event.G36Event;
import com.elderix.project.event.LiveMessageEvent;
import com.elderix.project.event.M64Event;
import com.elderix.project.event.roomchat.RoomChatA10Event;
import com.elderix.project.event.roomchat.RoomChatA19Event;
import com.elderix.project.event.roomchat.RoomChatL1Event;
import com.elderix.project.event.roomchat.RoomChatS8Event;
import com.elderix.project.event.roomchat.RoomChatS9Event;
import com.elderix.project.dialog.BalanceDialogHelper;
import com.elderix.project.model.data.ShareInfoData;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.project.module.live.adapter.BombGameResultAdapter;
import com.elderix.project.module.mine.InviteFriendActivity;
import com.elderix.project.util.ShareHelper;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.AllPacketBean;
import com.elderix.tutuyue.bean.ChatRoomMsgSendData;
import com.elderix.tutuyue.bean.ExitChatRoomSendData;
import com.elderix.tutuyue.bean.GameDetail;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.Micinfo;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.Song;
import com.elderix.tutuyue.bean.TalkFaceBean;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.eventbus.Songpos;
import com.elderix.tutuyue.bean.socket.ConcernCmd;
import com.elderix.tutuyue.bean.socket.GameResult;
import com.elderix.tutuyue.bean.socket.RoomGiftSendData;
import com.elderix.tutuyue.mvpactivity.NewLotteryFragment;
import com.elderix.tutuyue.mvpactivity.adapter.GameResultAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.MicAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.PacketDetailAdapter;
import com.elderix.tutuyue.mvpactivity.live.LiveBgActivity;
import com.elderix.tutuyue.mvpactivity.live.LiveEndActivity;
import com.elderix.tutuyue.mvpactivity.live.MusicListFragment;
import com.elderix.tutuyue.mvpactivity.live.SetRoomMangerFragment;
import com.elderix.tutuyue.mvpactivity.live.adapter.LiveMessagAdapter;
import com.elderix.tutuyue.mvpactivity.main.ChatRoomUsersActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommandSender;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatRoomWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowService;
import com.elderix.tutuyue.widget.BottomMenuDialog;
import com.elderix.tutuyue.widget.CircleImageView;
import com.elderix.tutuyue.widget.EmojiInputDialog;
import com.elderix.tutuyue.widget.GiftShopDialog;
import com.elderix.tutuyue.widget.MarqueeView;
import com.elderix.tutuyue.widget.drop.DropFake;
import com.elderix.tutuyue.widget.giftanim.NumberTextView;
import com.elderix.tutuyue.widget.squarprogress.SquareProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;

import im.zego.zegoexpress.ZegoExpressEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音房间。LivePlayNewActivity (entering a room) and LivePushNewActivity (own room) extend it.
 * Navigator passes the room socket address (connectIp, connectPort), the room (serviceId) and its
 * password. The room socket logs in by itself on connect (L1); entry is then asked with S8, and
 * once the server accepts it the room is recorded in AppConfig.paramsMap (room → room sdk id),
 * which the room lists read to tell "same room" from "leave the other room first". Leaving sends
 * ExitChatRoomSendData, closes the socket and empties paramsMap. Opened again without extras (from
 * the float bubble or a "same room" tap) the screen shows the room it is still in.
 */
public abstract class BaseLiveNewActivity extends BaseActivity<BasePresenter2>
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Local songs of the room music player, shared by MusicListFragment and AddMusicListFragment.
     */
    public static List<Song> songList = new ArrayList<>();

    //region View Binding
    @BindView(R.id.recycle_mic)
    RecyclerView recycleMic;
    @BindView(R.id.tv_renqi)
    TextView tvRenqi;
    @BindView(R.id.tv_scroll_last)
    TextView tvScrollLast;
    @BindView(R.id.anchor_iv_head_icon)
    CircleImageView anchorIvHeadIcon;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_id)
    TextView tvUserId;
    @BindView(R.id.tv_meili_count)
    TextView tvMeiliCount;
    @BindView(R.id.messageListView)
    RecyclerView messageListView;
    /**
     * Its selected state is the only record of speaker mute: selected means the room sound is off.
     */
    @BindView(R.id.iv_close_room_audio_switch)
    ImageView ivRoomAudioSwitch;
    @BindView(R.id.relroot)
    ConstraintLayout relroot;
    @BindView(R.id.tv_shai_time)
    NumberTextView tv_shai_time;
    @BindView(R.id.rel_jiaopai_view)
    ConstraintLayout rel_jiaopai_view;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.tv_timer_packet)
    TextView tv_timer_packet;
    /**
     * Bound for the timed packet row; it is not updated by the code in this class.
     */
    @BindView(R.id.timer_packet_count)
    DropFake timer_packet_count;
    @BindView(R.id.progress_bar)
    SquareProgressView quareProgress;
    @BindView(R.id.someprogress_bar)
    SquareProgressView someprogress_bar;
    @BindView(R.id.fanpi_view)
    ConstraintLayout fanpi_view;
    @BindView(R.id.pi_view)
    ConstraintLayout pi_view;
    @BindView(R.id.kaipai_view)
    ConstraintLayout kaipai_view;
    @BindView(R.id.lin_bottom)
    RelativeLayout lin_bottom;
    @BindView(R.id.img_rule)
    Button imgGameRule;
    @BindView(R.id.btn_game_history)
    ImageButton ivHistoryBtn;
    @BindView(R.id.jiaodian_view)
    ConstraintLayout jiaodian_view;
    @BindView(R.id.img_game_begin)
    Button img_game_begin;
    @BindView(R.id.img_invite)
    Button img_invite;
    @BindView(R.id.img_game_yao)
    ImageView img_game_yao;
    @BindView(R.id.img_game_end)
    Button img_game_end;
    @BindView(R.id.someone_jiaopai_view)
    ConstraintLayout someone_jiaopai_view;
    @BindView(R.id.banner)
    BGABanner mBGABanner;
    @BindView(R.id.lin_timer_packet)
    Group lin_timer_packet;
    @BindView(R.id.lin_packet)
    FrameLayout lin_packet;
    @BindView(R.id.tv_coin_packet_name)
    TextView tv_coin_packet_name;
    /**
     * Shows packets.size(); showPackets sets it whenever a packet is queued or taken.
     */
    @BindView(R.id.tv_coin_packet_count)
    DropFake tv_coin_packet_count;
    /**
     * Its selected state mirrors the microphone mute flag that is passed to the engine.
     */
    @BindView(R.id.img_mic)
    ImageView ivHuaTong;
    /**
     * Unread badge; showSecretTalkCount caps the text at 99+.
     */
    @BindView(R.id.tv_secrettalk_count)
    DropFake tv_secrettalk_count;
    @BindView(R.id.img_menu)
    ImageView img_menu;
    @BindView(R.id.img_member1)
    CircleImageView imgMember1;
    @BindView(R.id.img_member2)
    CircleImageView imgMember2;
    @BindView(R.id.img_member3)
    CircleImageView imgMember3;
    @BindView(R.id.img_gift)
    ImageView img_gift;
    @BindView(R.id.btn_concern)
    Button btnConcern;
    @BindView(R.id.ll_huati)
    LinearLayout llHuati;
    /**
     * showBomb shows this guess button only while a bomb range is active.
     */
    @BindView(R.id.tv_zdzb)
    TextView tvZdzb;
    /**
     * Visible together with the guess button during a bomb round.
     */
    @BindView(R.id.tv_zd_end)
    TextView tvZdEnd;
    /**
     * The start button, shown only when no bomb round is active.
     */
    @BindView(R.id.tv_zdks)
    TextView tvZdks;
    @BindView(R.id.ll_zdfw)
    LinearLayout llZdfw;
    /**
     * Holds the current bomb range text; it is emptied when the round ends or the bomb goes off.
     */
    @BindView(R.id.tv_zdsz)
    TextView tvZdsi;
    /**
     * Explosion animation: G36 shows and starts it, and the next range given to showBomb hides it
     * again.
     */
    @BindView(R.id.svga_zhadan)
    SVGAImageView svgaZhadan;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    //endregion

    static final int MSG_FLUSH_GIFT = 100;

    /**
     * Both address fields come only from the intent; if either is empty, initView skips connecting
     * and only asks for seats.
     */
    private String connectIp = "";
    private String connectPort = "";
    /**
     * Room key, taken from the intent or else from the first paramsMap key. When it is empty, the
     * L1 and S8 handlers return at once.
     */
    private String serviceId = "";
    /**
     * Sent with S8; it is empty when the intent has no password.
     */
    private String roomPassword = "";

    /**
     * The room as the room list showed it (HomeFragment keeps it in AppConfig.currentRoomList);
     * null when the room was entered from elsewhere.
     */
    private RoomListResponse roomInfo;

    /**
     * When this visit entered the room, in seconds; LiveEndActivity shows the time since.
     */
    private long enterTime;

    /**
     * The seat list owned by this screen. A19 clears and refills this same instance, which is also
     * the one given to MicAdapter.setNewData and GiftShopDialog.setMicList.
     */
    private final List<Micinfo> micList = new ArrayList<>();
    /**
     * Backing list of messageAdapter, passed to it at construction. Additions go through
     * addMessage or flushPendingGift so that onMessagesAdded redraws the list.
     */
    private final List<MsgBean> messages = new ArrayList<>();
    /**
     * Gift messages of this visit, for RoomGiftActivity.
     */
    private final ArrayList<MsgBean> giftMessages = new ArrayList<>();
    /**
     * Gifts wait here and are added to the list together on MSG_FLUSH_GIFT, so a burst of gifts
     * redraws the list once.
     */
    private final List<MsgBean> pendingGifts = new ArrayList<>();
    /**
     * How many messages the list showed before the latest additions.
     */
    private int shownMessageCount;

    private MicAdapter micAdapter;
    private LiveMessagAdapter messageAdapter;
    /**
     * A LiveMessageHandler built at the top of initView. entryTimeout and the gift flush both run
     * on it, and onDestroy drops both.
     */
    private Handler mainHandler;

    /**
     * Red packets sent to the room that this user has not opened yet (ids, W24 of the messages).
     */
    private final List<String> packets = new ArrayList<>();

    /**
     * Kept so that A2, A4 and S6 replies can be forwarded while the dialog is added; it is null
     * until the host opens the manager item.
     */
    private SetRoomMangerFragment setRoomMangerFragment;
    /**
     * Receives A18 replies while it is added.
     */
    private ForbiddenFragment forbiddenFragment;

    /**
     * Handler on the main thread; LiveMessageHandler subclasses it for the gift flush.
     */
    public class MainHandler extends Handler {
        /**
         * Tied to the main looper, so posted work runs on the UI thread whichever thread builds
         * the handler.
         */
        public MainHandler() {
            super(Looper.getMainLooper());
        }
    }

    /**
     * Face image of one die, e.g. "3" gives the three-dot face.
     */
    public static int getDiceDrawable(String point) {
        return CommonUtils.getDiceDrawableRes(point);
    }

    @Override
    protected void initView() {
        // Created before anything else because entryTimeout, the gift flush and leaveRoom all use
        // it.
        mainHandler = new LiveMessageHandler(this);

        // With extras, any missing key defaults to an empty string, so none of the four fields is
        // ever null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            connectIp = extras.getString("connectIp", "");
            connectPort = extras.getString("connectPort", "");
            serviceId = extras.getString("serviceId", "");
            roomPassword = extras.getString("roomPassword", "");
        } else if (!AppConfig.paramsMap.isEmpty()) {
            serviceId = AppConfig.paramsMap.keySet().iterator().next();
        }
        // roomInfo is taken only when the cached list entry is this very room. Otherwise it stays
        // null, which turns off the header, minimizing and host-only actions.
        if (AppConfig.currentRoomList != null && TextUtils.equals(AppConfig.currentRoomList.getService_id(), serviceId)) {
            roomInfo = AppConfig.currentRoomList;
        }

        // Four seats per row.
        recycleMic.setLayoutManager(new GridLayoutManager(this, 4));
        micAdapter = new MicAdapter();
        recycleMic.setAdapter(micAdapter);
        micAdapter.setOnItemChildClickListener(this);

        messageListView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new LiveMessagAdapter(messages, this);
        messageListView.setAdapter(messageAdapter);
        messageAdapter.setListener(new LiveMessagAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(MsgBean msg) {
                CommonUtils.openUserProfile(BaseLiveNewActivity.this, msg.getUserSendId());
            }
        });

        showRoomInfo();
        showSecretTalkCount();
        // The treasure box is offered where the room was entered for it (Navigator.startLiveCall).
        findViewById(R.id.btn_baoxiang_call).setVisibility(extras != null && extras.getBoolean("isShowBaoxiang") ? View.VISIBLE : View.GONE);

        // Any float bubble is removed when the full screen opens.
        FloatRoomWindow.getInstance().removeWindow(true);
        // Connects only on a fresh entry with a full address. For example, extras with an empty
        // connectPort fall through to the else branch and only ask for seats again.
        if (extras != null && !TextUtils.isEmpty(connectIp) && !TextUtils.isEmpty(connectPort)) {
            showLoading();
            ChatSocketManager.getInstance().setServerAddress(connectIp, connectPort);
            ChatSocketManager.getInstance().connect();
            // As in the masked room: no entry within 8 s ends the visit.
            mainHandler.postDelayed(entryTimeout, 8000L);
        } else {
            // Still in the room: only the seats are asked again.
            CommandSender.reportA19();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * With a null roomInfo, the header keeps its layout defaults.
     */
    private void showRoomInfo() {
        if (roomInfo == null) {
            return;
        }
        ImageLoader.loadCircleWithPlaceholder(this, roomInfo.getSend_user_pic(), anchorIvHeadIcon,
                R.drawable.ic_default_head, R.drawable.ic_default_head);
        tvNickName.setText(roomInfo.getRoom_name());
        // Shows the room's public number, not serviceId.
        tvUserId.setText("ID:" + roomInfo.getRoot_service_number_id());
        // Own room: nothing to follow.
        if (TextUtils.equals(roomInfo.getRoom_compere(), UserManager.getInstance().getUserId())) {
            btnConcern.setVisibility(View.GONE);
        }
    }

    /**
     * The room's settings were saved (UpdateRoomConfigActivity): the room as the room list now has it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(M64Event event) {
        // Acts only on a 200 save with a known room, because the refresh below matches by room id.
        if (!"200".equals(event.getMsg()) || roomInfo == null) {
            return;
        }
        // Fetches page 1 of the room's type list; a room that is not on that page is simply not
        // refreshed.
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getUserId());
        map.put("pageid", "1");
        map.put("type_id", roomInfo.getRoom_type());
        // The sign is computed over the three params above, so it must be added after them.
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getRepository("http://api.example:8001/Api/roomtypeone.aspx").params(map)
                .call(new ResultCallback<List<RoomListResponse>>() {
                    @Override
                    public void onResult(List<RoomListResponse> rooms) {
                        for (RoomListResponse room : rooms) {
                            // Matched by room id; each match replaces roomInfo and redraws the
                            // header.
                            if (roomInfo != null && TextUtils.equals(room.getRoom_id(), roomInfo.getRoom_id())) {
                                roomInfo = room;
                                showRoomInfo();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }

    private void showSecretTalkCount() {
        // Unread count from preferences, default 0. For example, 150 shows 99+ and 0 hides the
        // badge.
        int count = (int) SharedPrefsUtils.get("secret_news_unread_count", 0);
        if (count > 0) {
            tv_secrettalk_count.setVisibility(View.VISIBLE);
            tv_secrettalk_count.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            tv_secrettalk_count.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string when no room entry is known, which turns the host profile and follow
     * clicks into no-ops.
     */
    private String hostId() {
        return roomInfo == null ? "" : roomInfo.getRoom_compere();
    }

    //region Enter and leave
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatL1Event event) {
        // Nothing to enter (LivePushNewActivity does not read the extras).
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }
        String code = event.getCode();
        // Logged in, so ask to enter with the room key and password.
        if ("200".equals(code)) {
            CommandSender.reportS8(serviceId, roomPassword);
        } else if ("207".equals(code) || "208".equals(code) || "214".equals(code)) {
            ChatSocketManager.getInstance().disconnect();
            ChatSocketManager.getInstance().setServerAddress(connectIp, connectPort);
            ChatSocketManager.getInstance().connect();
        } else if ("211".equals(code)) {
            // 211 不做处理
        } else {
            // Any other code ends the visit: 213 gets its own toast and the rest get the generic
            // entry failure; then the room is left and the screen closes.
            dismissLoading();
            ToastUtils.showShort("213".equals(code) ? "重复登录" : "进入房间失败");
            leaveRoom();
            finish();
        }
    }

    /**
     * Entry answer. Only "200" (as the first field) enters; any other answer is shown and ends the
     * visit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatS8Event event) {
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }
        // Loading ends on any answer.
        dismissLoading();
        // The answer is code-text split on every dash. For example, "500-msg" toasts "msg", while
        // "500-a-b" toasts only "a".
        String[] fields = event.getMsg().split("-");
        if ("200".equals(fields[0])) {
            // Entry succeeded, so the pending timeout must not fire.
            mainHandler.removeCallbacks(entryTimeout);
            // Cleared first so the map only ever names this one room.
            AppConfig.paramsMap.clear();
            // The value is the room sdk id when the list entry is known, and otherwise the key
            // itself.
            AppConfig.paramsMap.put(serviceId, roomInfo != null ? roomInfo.getRoom_sdk_id() : serviceId);
            // Seconds since the epoch; it is later passed as createTime to LiveEndActivity.
            enterTime = System.currentTimeMillis() / 1000;
            CommandSender.reportA19();
        } else {
            ToastUtils.showShort(fields.length > 1 ? fields[1] : "进入房间失败");
            leaveRoom();
            finish();
        }
    }

    /**
     * Posted for 8 s in initView and removed on a 200 entry or in leaveRoom, so it fires only
     * while entry is still pending.
     */
    private final Runnable entryTimeout = new Runnable() {
        @Override
        public void run() {
            dismissLoading();
            ToastUtils.showShort("进入房间超时");
            leaveRoom();
            finish();
        }
    };

    private void leaveRoom() {
        // Null only if called before initView has run.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(entryTimeout);
        }
        // The exit command goes out before disconnecting, while the socket is still open.
        ExitChatRoomSendData sendData = new ExitChatRoomSendData(UserManager.getInstance().getUserId());
        ChatSocketManager.getInstance().sendCommand(sendData.toString());
        ChatSocketManager.getInstance().disconnect();
        // Emptying paramsMap makes the room lists stop treating this room as current.
        AppConfig.paramsMap.clear();
        AudioPlayer.getInstance().clear();
        FloatRoomWindow.getInstance().removeWindow(true);
        // The media room is left only when its sdk id is known from roomInfo.
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine != null && roomInfo != null) {
            engine.logoutRoom(roomInfo.getRoom_sdk_id());
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes directly; it always goes through the exit menu.
        showExitMenu();
    }

    /**
     * Minimizing keeps the room (socket and paramsMap) and shows the float bubble; it needs the
     * room list entry that the bubble shows.
     */
    private void showExitMenu() {
        final ArrayList<String> items = new ArrayList<>();
        if (roomInfo != null) {
            items.add("最小化");
        }
        items.add("退出房间");
        BottomMenuDialog dialog = new BottomMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("bottommenus", items);
        dialog.setArguments(bundle);
        dialog.setItemClickListener(new BottomMenuDialog.ItemClickListener() {
            @Override
            public void onItemClick(ArrayList<String> list, int position) {
                // Items are matched by their text, so this string must equal the one added above.
                if ("最小化".equals(list.get(position))) {
                    Intent intent = new Intent(BaseLiveNewActivity.this, FloatWindowService.class);
                    // roomInfo is non-null here, because the minimize item is only added when it
                    // is.
                    intent.putExtra("room_info", roomInfo);
                    startService(intent);
                    finish();
                } else {
                    // The room is left before the summary screen starts.
                    leaveRoom();
                    // The host's own room ends with its summary.
                    if (roomInfo != null && TextUtils.equals(roomInfo.getRoom_compere(), UserManager.getInstance().getUserId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("roomId", roomInfo.getRoom_id());
                        bundle.putString("headUrl", roomInfo.getSend_user_pic());
                        bundle.putString("nick", roomInfo.getSend_name_nike());
                        // enterTime stays 0 if no S8 entry succeeded during this visit.
                        bundle.putLong("createTime", enterTime);
                        ActivityUtils.startActivity(bundle, LiveEndActivity.class);
                    }
                    finish();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "exit");
    }

    @Override
    protected void onDestroy() {
        // Drops the timeout and any pending gift flush so neither runs after destroy. It does not
        // leave the room, which minimizing relies on.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
    //endregion

    //region Seats
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatA19Event event) {
        // Ignores any reply that is not a JSON array, such as a bare status code.
        if (micAdapter == null || TextUtils.isEmpty(event.getMsg()) || !event.getMsg().startsWith("[")) {
            return;
        }
        List<Micinfo> list = new Gson().fromJson(event.getMsg(), new TypeToken<List<Micinfo>>() {
        }.getType());
        // Cleared and refilled in place so that every holder of micList sees the new seats.
        micList.clear();
        micList.addAll(list);
        micAdapter.setNewData(micList);
    }

    /**
     * Someone left or changed seats: the seats are asked again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatA10Event event) {
        CommandSender.reportA19();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a seat's head reacts, and the size check guards against a position from an older
        // seat list.
        if (view.getId() != R.id.fl_head || position >= micList.size()) {
            return;
        }
        Micinfo micinfo = micList.get(position);
        // A seat with no user id, or with "0", counts as free.
        if (TextUtils.isEmpty(micinfo.getUserid()) || "0".equals(micinfo.getUserid())) {
            // Empty seat: take it.
            try {
                // Sends the seat's own number and falls back to the list position if it is not
                // numeric. For example, weizi "3" sends 3, while "x" at position 5 sends 5.
                CommandSender.switchMicPosition(Integer.parseInt(micinfo.getWeizi()));
            } catch (NumberFormatException e) {
                CommandSender.switchMicPosition(position);
            }
        } else {
            CommonUtils.openUserProfile(this, micinfo.getUserid());
        }
    }
    //endregion

    //region Messages
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveMessageEvent event) {
        // Any exception while reading the event drops only that message.
        try {
            SocketEvent socketEvent = event.getSocketEvent();
            SocketEvent.NewsBean news = socketEvent.getNewsBean();
            MsgBean msgBean = new MsgBean();
            msgBean.setListShowTime(System.currentTimeMillis());
            msgBean.setHeadUrl(CommonUtils.nullToEmpty(news.getHeadUrl()));
            // The sender id is the part of the socket user name before the first dash.
            msgBean.setUserSendId(socketEvent.getUserName().split("-")[0]);
            // The display name is the first comma-separated field of otherTip.
            msgBean.setUserName(CommonUtils.nullToEmpty(news.getOtherTip()).split(",")[0]);
            msgBean.setOtherTip(CommonUtils.nullToEmpty(news.getOtherTip()));
            msgBean.setHeadFrameUrl(CommonUtils.nullToEmpty(news.getHeadFrameUrl()));
            msgBean.setIsRedName(CommonUtils.nullToEmpty(news.getIsRedName()));
            // isSelf compares against the logged-in user id and decides below whether a red packet
            // is queued.
            msgBean.setIsSelf(UserManager.getInstance().getUserId().equals(msgBean.getUserSendId()));
            msgBean.setContent(news.getContent());
            msgBean.setSendTime(news.getTime());
            msgBean.setUid(news.getUid());
            msgBean.setGiftCount(news.getGiftCount());
            msgBean.setGiftRecName(news.getRecName());
            msgBean.setCountGiftShow(news.getGiftCount());
            // A W9 gift is typed 7, named from the gift table and queued rather than shown at
            // once.
            if ("W9".equals(news.getCmd())) {
                msgBean.setNewsType(7);
                fillGift(msgBean, news.getGiftId());
                pendingGifts.add(msgBean);
                // Only the first gift of a burst schedules a flush 500 ms ahead. For example,
                // three gifts within 200 ms are drawn in one update.
                if (!mainHandler.hasMessages(MSG_FLUSH_GIFT)) {
                    mainHandler.sendEmptyMessageDelayed(MSG_FLUSH_GIFT, 500);
                }
            } else if (!TextUtils.isEmpty(news.getRedPacID())) {
                // A red packet in the room: another's waits to be opened from lin_packet.
                if (!msgBean.isSelf()) {
                    // Queued in arrival order; a lin_packet tap opens the oldest packet.
                    packets.add(news.getRedPacID());
                    showPackets();
                }
                msgBean.setNewsType(0);
                // The list shows the packet's description in place of the content.
                msgBean.setContent(news.getRedPacDesc());
                addMessage(msgBean);
            } else {
                msgBean.setNewsType(0);
                addMessage(msgBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The room's answer to what this user sent (a gift, a message), as the masked room reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatS9Event event) {
        // Codes 309, 311 and 312 each get their own reaction; any other answer is ignored.
        if ("309".equals(event.getMsg())) {
            BalanceDialogHelper.showRechargeDialog();
        } else if ("311".equals(event.getMsg())) {
            ToastUtils.showShort("您被禁言了！");
        } else if ("312".equals(event.getMsg())) {
            ToastUtils.showShort("公屏已关闭，无法发言！");
        }
    }

    /**
     * Name and picture of the gift from the gift table, by id.
     */
    private void fillGift(MsgBean msgBean, String giftId) {
        // Loads every gift group from the local table and scans all their values. The first id
        // match sets name and picture; with no match, both stay unset.
        for (Gift gift : DaoManager.getInstance().getDaoSession().getGiftDao().loadAll()) {
            for (Gift.GiftValueBean value : gift.getGift_value()) {
                // Ids are compared as strings, so 12 matches "12" but not "012".
                if ((value.getId() + "").equals(giftId)) {
                    msgBean.setGiftName(value.getGift_name());
                    msgBean.setGiftPic(value.getGift_iocn());
                    return;
                }
            }
        }
    }

    /**
     * Adds the gifts received since the last flush to the message list (LiveMessageHandler, on
     * message 100).
     */
    void flushPendingGift() {
        // Nothing to draw if the batch was already flushed.
        if (pendingGifts.isEmpty()) {
            return;
        }
        // giftMessages gets the same objects, so the gift record shows them too.
        giftMessages.addAll(pendingGifts);
        messages.addAll(pendingGifts);
        // Cleared so the same gifts are not added twice.
        pendingGifts.clear();
        onMessagesAdded();
    }

    private void addMessage(MsgBean msgBean) {
        messages.add(msgBean);
        onMessagesAdded();
    }

    /**
     * Follows the newest message while the list is at its end; otherwise offers tvScrollLast.
     */
    private void onMessagesAdded() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) messageListView.getLayoutManager();
        // atEnd is judged against the count drawn before this change. For example, with 10 shown
        // and item 9 last visible, the user was at the bottom.
        boolean atEnd = layoutManager.findLastVisibleItemPosition() >= shownMessageCount - 1;
        // Redraws first, then records the new count for the next check.
        messageAdapter.notifyDataSetChanged();
        shownMessageCount = messages.size();
        if (atEnd) {
            messageListView.scrollToPosition(messages.size() - 1);
        } else {
            // Shown when the user has scrolled up; tapping tv_scroll_last hides it again.
            tvScrollLast.setVisibility(View.VISIBLE);
        }
    }

    private void sendText(String content) {
        ChatRoomMsgSendData sendData = new ChatRoomMsgSendData();
        // Every text goes out as W1 with type 0.
        sendData.setCmdType("W1");
        // The frame separators may not appear in the text (as in the masked room).
        sendData.setContent(content.replaceAll("α", "δ")
                .replaceAll("β", "ε")
                .replaceAll("\\|", "ζ")
                .replaceAll("-", "η")
                .replaceAll("γ", "θ"));
        sendData.setType(0);
        sendData.setSendUserId(UserManager.getInstance().getUserId());
        // The receiver id is always "0" for text sent from here.
        sendData.setRecUserId("0");
        // uid is a short date string built from the send time.
        sendData.setUid(CommonUtils.formatDateShort(System.currentTimeMillis()));
        // A null return from sendCommand is treated as a failed send.
        if (ChatSocketManager.getInstance().sendCommand(sendData.toString()) == null) {
            ToastUtils.showShort("发送失败，请稍后再试");
        }
    }
    //endregion

    //region Clicks
    @OnClick({R.id.tv_scroll_last, R.id.anchor_iv_head_icon, R.id.iv_close_room_audio_switch, R.id.img_rule,
            R.id.btn_game_history, R.id.img_game_begin, R.id.img_invite, R.id.img_game_yao, R.id.img_game_end,
            R.id.lin_packet, R.id.img_mic, R.id.img_menu, R.id.img_member1, R.id.img_member2, R.id.img_member3,
            R.id.img_gift, R.id.btn_concern, R.id.ll_huati, R.id.tv_zdzb, R.id.tv_zd_end, R.id.tv_zdks,
            R.id.more_member, R.id.ll_online_count, R.id.img_share, R.id.lin_text, R.id.view_pac,
            R.id.tv_secrettalk, R.id.btn_baoxiang_call, R.id.ic_gonggao, R.id.ic_gift_record})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_scroll_last:
                // max keeps the position at 0 when the list is empty.
                messageListView.scrollToPosition(Math.max(0, messages.size() - 1));
                tvScrollLast.setVisibility(View.GONE);
                break;
            case R.id.anchor_iv_head_icon:
                // Does nothing until a room entry supplies the host id.
                if (!TextUtils.isEmpty(hostId())) {
                    CommonUtils.openUserProfile(this, hostId());
                }
                break;
            case R.id.iv_close_room_audio_switch: {
                // Selected means the room sound is off.
                boolean muted = !ivRoomAudioSwitch.isSelected();
                ivRoomAudioSwitch.setSelected(muted);
                // Without an engine, only the icon changes.
                if (ZegoExpressEngine.getEngine() != null) {
                    ZegoExpressEngine.getEngine().muteSpeaker(muted);
                }
                break;
            }
            case R.id.img_mic: {
                // The same toggle as the speaker, for the microphone: selected means muted.
                boolean muted = !ivHuaTong.isSelected();
                ivHuaTong.setSelected(muted);
                if (ZegoExpressEngine.getEngine() != null) {
                    ZegoExpressEngine.getEngine().muteMicrophone(muted);
                }
                ToastUtils.showShort(muted ? "话筒已关闭" : "话筒已打开");
                break;
            }
            case R.id.img_menu:
                showRoomMenu();
                break;
            case R.id.img_member1:
            case R.id.img_member2:
            case R.id.img_member3:
                // All three avatars open the same two rankings of the host.
                showPanel(new String[]{"魅力榜", "贡献榜"},
                        CharmFragment.newInstance(hostId()), ContributionFragment.newInstance(hostId()));
                break;
            case R.id.img_gift:
                showGiftShop();
                break;
            case R.id.btn_concern:
                if (!TextUtils.isEmpty(hostId())) {
                    // Sent on the socket; ConcernSuccEvent hides the button once it succeeds.
                    SocketCommands.followPerson(new ConcernCmd(UserManager.getInstance().getUserId(), hostId()));
                }
                break;
            case R.id.more_member:
            case R.id.ll_online_count:
                ActivityUtils.startActivity(ChatRoomUsersActivity.class);
                break;
            case R.id.lin_text:
                // Only non-empty text is sent; this dialog's gift callback does nothing.
                new EmojiInputDialog(this, true, true, true, "说点什么吧~", new EmojiInputDialog.InputDialogListener() {
                    @Override
                    public void onTextSent(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            sendText(msg);
                        }
                    }

                    @Override
                    public void onGiftSent(TalkFaceBean.GiftValueBean bean) {
                    }
                }).show();
                break;
            case R.id.tv_secrettalk: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromLive", true);
                bundle.putBoolean("isGoMessage", true);
                ActivityUtils.startActivity(bundle, MainNewActivity.class);
                break;
            }
            case R.id.ic_gonggao:
            case R.id.ll_huati:
                DialogUtils.showAlertDialog(this, "房间公告",
                        roomInfo == null || TextUtils.isEmpty(roomInfo.getRoom_notice()) ? "暂无公告" : roomInfo.getRoom_notice(),
                        "确定", true, null);
                break;
            case R.id.ic_gift_record:
                // A copy is posted sticky so RoomGiftActivity can read it after it starts, and
                // gifts that arrive later do not change it.
                EventBus.getDefault().postSticky(new ArrayList<>(giftMessages));
                ActivityUtils.startActivity(RoomGiftActivity.class);
                break;
            case R.id.img_rule: {
                // The room games' rules: the operator's page.
                Bundle page = new Bundle();
                page.putString("web_url", "http://apk.service.example:8001/api/advertis/room_game.html");
                ActivityUtils.startActivity(page, WebActivity2.class);
                break;
            }
            case R.id.btn_game_history:
                CommandSender.reportN15();
                break;
            case R.id.img_game_begin:
                // Begin sends N4 with true and end sends it with false; handleN4 shows the answer.
                CommandSender.reportN4(true);
                break;
            case R.id.img_game_yao:
                CommandSender.reportN0(true);
                break;
            case R.id.img_game_end:
                CommandSender.reportN4(false);
                break;
            case R.id.tv_zdks:
                CommandSender.reportG30();
                break;
            case R.id.tv_zdzb:
                askNumbers(new String[]{"猜一个数字"}, new NumbersListener() {
                    @Override
                    public void onNumbers(int[] numbers) {
                        // The single guess is numbers[0].
                        CommandSender.reportG34(numbers[0]);
                    }
                });
                break;
            case R.id.tv_zd_end:
                CommandSender.reportG35(0);
                break;
            case R.id.img_invite:
                ActivityUtils.startActivity(InviteFriendActivity.class);
                break;
            case R.id.img_share:
                // Without a room entry, the share text falls back to an empty name and to
                // serviceId.
                ShareHelper.showShareDialog(this, new ShareInfoData(1, "快来“" + (roomInfo == null ? "" : roomInfo.getRoom_name())
                        + "”一起聊天吧，房间ID:" + (roomInfo == null ? serviceId : roomInfo.getRoot_service_number_id())));
                break;
            case R.id.view_pac:
                askNumbers(new String[]{"红包金币", "红包个数"}, new NumbersListener() {
                    @Override
                    public void onNumbers(int[] numbers) {
                        // numbers[0] is the coin amount and numbers[1] the count, both sent as
                        // strings; handleE0 reports the result.
                        CommandSender.reportE0(1, String.valueOf(numbers[0]), "0", String.valueOf(numbers[1]));
                    }
                });
                break;
            case R.id.lin_packet:
                if (!packets.isEmpty()) {
                    // Asks to open the oldest waiting packet; handleE1 then removes it from the
                    // queue.
                    CommandSender.reportE1(packets.get(0));
                }
                break;
            case R.id.btn_baoxiang_call:
                CommandSender.reportBX66("1");
                break;
            default:
                break;
        }
    }

    /**
     * Called only when every field has passed the digit check.
     */
    private interface NumbersListener {
        void onNumbers(int[] numbers);
    }

    /**
     * Asks for whole numbers (a guess, a red packet's coins and count) in a small dialog.
     */
    private void askNumbers(String[] hints, final NumbersListener listener) {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText[] fields = new EditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            fields[i] = new EditText(this);
            fields[i].setHint(hints[i]);
            fields[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            form.addView(fields[i]);
        }
        new AlertDialog.Builder(this).setView(form).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int[] numbers = new int[fields.length];
                        for (int i = 0; i < fields.length; i++) {
                            // One to nine digits keeps Integer.parseInt in int range. For example,
                            // 999999999 fits, and a ten-digit entry is rejected before parsing.
                            if (!fields[i].getText().toString().matches("\\d{1,9}")) {
                                ToastUtils.showShort("请输入数字");
                                // One bad field drops the whole result; the listener is not
                                // called.
                                return;
                            }
                            numbers[i] = Integer.parseInt(fields[i].getText().toString());
                        }
                        listener.onNumbers(numbers);
                    }
                }).show();
    }

    /**
     * A list in a dialog: a dice round's results, a bomb's loser, who opened a red packet.
     */
    private void showList(String title, BaseQuickAdapter adapter) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        new AlertDialog.Builder(this).setTitle(title).setView(list).setPositiveButton("确定", null).show();
    }

    private void showPackets() {
        // Hidden at zero, though the count label is still set.
        lin_packet.setVisibility(packets.isEmpty() ? View.GONE : View.VISIBLE);
        tv_coin_packet_count.setText(String.valueOf(packets.size()));
    }

    private void showRoomMenu() {
        final ArrayList<String> items = new ArrayList<>(Arrays.asList("背景音乐", "禁言名单", "房间背景", "幸运抽奖"));
        // Only the host gets the manager entry, inserted at index 1, and settings at the end.
        if (roomInfo != null && TextUtils.equals(roomInfo.getRoom_compere(), UserManager.getInstance().getUserId())) {
            items.add(1, "管理员");
            items.add("房间设置");
        }
        BottomMenuDialog dialog = new BottomMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("bottommenus", items);
        dialog.setArguments(bundle);
        dialog.setItemClickListener(new BottomMenuDialog.ItemClickListener() {
            @Override
            public void onItemClick(ArrayList<String> list, int position) {
                // Matched by label text, so each case must equal a string added above.
                switch (list.get(position)) {
                    case "背景音乐":
                        new MusicListFragment().show(getSupportFragmentManager(), "music");
                        break;
                    case "管理员": {
                        setRoomMangerFragment = new SetRoomMangerFragment();
                        Bundle args = new Bundle();
                        args.putString("roomId", serviceId);
                        // people is passed as the fixed text "10".
                        args.putString("people", "10");
                        setRoomMangerFragment.setArguments(args);
                        setRoomMangerFragment.show(getSupportFragmentManager(), "manager");
                        break;
                    }
                    case "禁言名单":
                        forbiddenFragment = new ForbiddenFragment();
                        forbiddenFragment.show(getSupportFragmentManager(), "forbidden");
                        break;
                    case "房间背景":
                        ActivityUtils.startActivity(LiveBgActivity.class);
                        break;
                    case "幸运抽奖":
                        showPanel(new String[]{"幸运抽奖"}, new NewLotteryFragment());
                        break;
                    case "房间设置": {
                        Bundle extras = new Bundle();
                        // Reachable only by the host, and the host check needs roomInfo, so it is
                        // non-null here.
                        extras.putSerializable("roomInfo", roomInfo);
                        ActivityUtils.startActivity(extras, UpdateRoomConfigActivity.class);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "menu");
    }

    private void showGiftShop() {
        GiftShopDialog dialog = new GiftShopDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_live", true);
        dialog.setArguments(bundle);
        // The seats are passed so the dialog can offer them as receivers.
        dialog.setMicList(micList);
        dialog.setListener(new GiftShopDialog.GiftSendListener() {
            @Override
            public void onGiftSend(GiftShopDialog shopDialog, Gift.GiftValueBean giftValue, String num, String userid,
                                   String username, boolean isBagGift) {
                // With no receiver chosen, nothing is sent. Otherwise the gift id falls back to
                // the numeric id when gift_id is empty, and num must be numeric for
                // Integer.valueOf.
                if (TextUtils.isEmpty(userid)) {
                    ToastUtils.showShort("请选择送礼对象");
                    return;
                }
                // Paid from the bag (4) or the balance (1); the server answers low balance itself.
                SocketCommands.sendRoomGift(new RoomGiftSendData(UserManager.getInstance().getUserId(), userid,
                        CommonUtils.formatDateShort(System.currentTimeMillis()),
                        TextUtils.isEmpty(giftValue.getGift_id()) ? giftValue.getId() + "" : giftValue.getGift_id(),
                        Integer.valueOf(num), isBagGift ? 4 : 1));
            }

            @Override
            public void onRecharge() {
                Intent intent = new Intent(BaseLiveNewActivity.this, RechargeActivity.class);
                intent.putExtra("is_live", true);
                // CLEAR_TOP returns to a recharge screen already in the task instead of stacking a
                // second one.
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onDismissed() {
            }
        });
        dialog.show(getSupportFragmentManager(), "gift");
    }

    /**
     * Shows room pages (rankings, lottery) in a bottom panel, one at a time with a title row to
     * switch between them.
     */
    private void showPanel(String[] titles, Fragment... pages) {
        // Pages are set on fields, not arguments, so a re-created panel has none and closes itself
        // in onCreate.
        PanelDialog panel = new PanelDialog();
        panel.titles = titles;
        panel.pages = pages;
        panel.show(getSupportFragmentManager(), "panel");
    }

    /**
     * titles and pages must be set before show, and titles[i] labels pages[i].
     */
    public static class PanelDialog extends DialogFragment {

        /**
         * Empty defaults let a panel restored by the system find no pages instead of null.
         */
        String[] titles = new String[0];
        Fragment[] pages = new Fragment[0];

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Pages are not kept over a re-creation; the panel is simply closed then.
            if (pages.length == 0) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout titleRow = new LinearLayout(getContext());
            root.addView(titleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            final FrameLayout content = new FrameLayout(getContext());
            // A fixed container id is needed for the child transaction in showPage.
            content.setId(R.id.fl_fragment_container);
            // Height 0 with weight 1 gives the container all the height left under the title row.
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            for (int i = 0; i < titles.length; i++) {
                final int index = i;
                TextView title = new TextView(getContext());
                title.setText(titles[i]);
                title.setGravity(Gravity.CENTER);
                title.setPadding(0, 30, 0, 30);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPage(index);
                    }
                });
                // Each title gets an equal share of the width.
                titleRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (pages.length > 0) {
                // The first page is shown by default.
                showPage(0);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Two thirds of the screen height, pinned to the bottom; for example, 1920 px
                // gives 1280 px.
                params.height = getResources().getDisplayMetrics().heightPixels * 2 / 3;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }

        private void showPage(int index) {
            // replace swaps the visible page, and allowing state loss avoids an exception when a
            // title is tapped after state is saved.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_container, pages[index])
                    .commitAllowingStateLoss();
        }
    }
    //endregion

    /**
     * "播放" in MusicListFragment: the room plays that song of its play list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Songpos event) {
        // A position past the end of the list is ignored.
        if (event.getPosition() < songList.size()) {
            AudioPlayer.getInstance().setAudioUrl(songList.get(event.getPosition()).getPath());
        }
    }

    //region Replies for the room's dialogs
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConcernSuccEvent event) {
        // Hides the follow button on any success event.
        btnConcern.setVisibility(View.GONE);
    }

    /**
     * The room's background (LiveBgActivity's choice, or the room's own on entry).
     */
    @Override
    public void handleA17(SocketEvent socketEvent) {
        super.handleA17(socketEvent);
        // The message is loaded as an image source and becomes the root background once ready.
        Glide.with(this).load(socketEvent.getMsg()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                relroot.setBackground(resource);
            }
        });
    }

    //region Games, red packets, treasure box
    /**
     * A dice round started (1) or ended (0) in the room; the seats show it. 201: only the owner or a manager
     * starts and ends one.
     */
    @Override
    public void handleN4(SocketEvent socketEvent) {
        super.handleN4(socketEvent);
        if ("201".equals(socketEvent.getStatusCode())) {
            ToastUtils.showShort("无权限");
            return;
        }
        // Any code other than "1", apart from 201 handled above, is treated as the round ended.
        boolean playing = "1".equals(socketEvent.getStatusCode());
        img_game_begin.setVisibility(playing ? View.GONE : View.VISIBLE);
        img_game_yao.setVisibility(playing ? View.VISIBLE : View.GONE);
        img_game_end.setVisibility(playing ? View.VISIBLE : View.GONE);
        // Seats are asked again so they show the round's state.
        CommandSender.reportA19();
    }

    /**
     * The dice were shaken (200), or this user plays no round (201).
     */
    @Override
    public void handleN0(SocketEvent socketEvent) {
        super.handleN0(socketEvent);
        // Any code other than 200 is shown as not being in this round.
        ToastUtils.showShort("200".equals(socketEvent.getStatusCode()) ? "已摇骰子" : "你不在本局游戏中");
    }

    /**
     * A dice round's results (the last round's, for btn_game_history).
     */
    @Override
    public void handleN00(SocketEvent socketEvent) {
        super.handleN00(socketEvent);
        GameResult result = new Gson().fromJson(socketEvent.getMsg(), GameResult.class);
        showList("游戏结果", new GameResultAdapter(result.getDa_game_all(), result));
    }

    @Override
    public void handleN15(SocketEvent socketEvent) {
        super.handleN15(socketEvent);
        // Each N15 reply shows the no-record toast.
        ToastUtils.showShort("暂无游戏记录");
    }

    /**
     * A bomb round started: the numbers it hides in (low-high).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(G30Event event) {
        // A range always contains a dash, as in "3-47", so a reply without one is read as refused.
        if (!event.getMsg().contains("-")) {
            ToastUtils.showShort("无权限");
            return;
        }
        showBomb(event.getMsg());
    }

    /**
     * A guess missed: the numbers left (low-high).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(G34Event event) {
        // The remaining range replaces the shown one.
        showBomb(event.getMsg());
    }

    /**
     * The bomb went off: who hit it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(G36Event event) {
        // showBomb(null) resets the controls first. The animation is shown afterwards because
        // showBomb hides it only when given a range.
        showBomb(null);
        svgaZhadan.setVisibility(View.VISIBLE);
        svgaZhadan.startAnimation();
        // The reply is a JSON array of the players who hit the bomb.
        List<GameDetail.DaGameall> losers = new Gson().fromJson(event.getMsg(), new TypeToken<List<GameDetail.DaGameall>>() {
        }.getType());
        showList("炸弹爆炸了", new BombGameResultAdapter(losers));
    }

    /**
     * The bomb round was ended; 201: only the owner or a manager ends it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(G35Event event) {
        if ("201".equals(event.getMsg())) {
            ToastUtils.showShort("无权限");
            return;
        }
        // A permitted end clears the range and shows the start button again.
        showBomb(null);
    }

    private void showBomb(String range) {
        // For example, "3-47" is shown as "3 ~ 47" inside the text, and null clears it.
        tvZdsi.setText(range == null ? "" : "炸弹在 " + range.replace("-", " ~ ") + " 之间");
        tvZdks.setVisibility(range == null ? View.VISIBLE : View.GONE);
        tvZdzb.setVisibility(range == null ? View.GONE : View.VISIBLE);
        tvZdEnd.setVisibility(range == null ? View.GONE : View.VISIBLE);
        if (range != null) {
            // A new range hides the explosion left over from the last round.
            svgaZhadan.setVisibility(View.GONE);
        }
    }

    /**
     * The red packet this user sent to the room: 200-id, or why not (202 short balance, 204 count, 210 coins).
     */
    @Override
    public void handleE0(SocketEvent socketEvent) {
        super.handleE0(socketEvent);
        // Only the code before the first dash counts, so "200-88" reads as sent.
        String code = socketEvent.getStatusCode().split("-")[0];
        // Any code other than 200, 202 or 204 falls through to the coins message, 210 included.
        ToastUtils.showShort("200".equals(code) ? "红包已发出" : "202".equals(code) ? "余额不足" : "204".equals(code) ? "红包个数不对" : "红包金币不对");
    }

    /**
     * Opening a packet: 200-coins-id; 201 it is one's own, 202 none left. Who opened it is asked next.
     */
    @Override
    public void handleE1(SocketEvent socketEvent) {
        super.handleE1(socketEvent);
        // For example, "200-50-id" toasts 50 coins.
        String[] fields = socketEvent.getStatusCode().split("-");
        // The head of the queue is dropped whatever the answer, matching the lin_packet tap that
        // asked for it; an empty queue gives an empty id.
        String id = packets.isEmpty() ? "" : packets.remove(0);
        showPackets();
        ToastUtils.showShort("200".equals(fields[0]) ? "抢到" + fields[1] + "金币" : "201".equals(fields[0]) ? "不能抢自己的红包" : "红包已抢完");
        // E3 for that id then lists who took the packet.
        CommandSender.reportE3(id);
    }

    /**
     * Who opened a packet, and how much each got.
     */
    @Override
    public void handleE3(SocketEvent socketEvent) {
        super.handleE3(socketEvent);
        // Replies that are not a JSON array are skipped.
        if (socketEvent.getMsg().startsWith("[")) {
            List<AllPacketBean> taken = new Gson().fromJson(socketEvent.getMsg(), new TypeToken<List<AllPacketBean>>() {
            }.getType());
            showList("红包详情", new PacketDetailAdapter(taken));
        }
    }

    /**
     * What the treasure box gave ("name x count"), or 501 short balance.
     */
    @Override
    public void handleBX66(SocketEvent socketEvent) {
        super.handleBX66(socketEvent);
        // 501 opens the recharge dialog; any other text is shown as the prize.
        if ("501".equals(socketEvent.getMsg())) {
            BalanceDialogHelper.showRechargeDialog();
        } else {
            ToastUtils.showShort("开出了 " + socketEvent.getMsg());
        }
    }
    //endregion

    /**
     * One room manager per A2 reply (SetRoomMangerFragment asks with reportStartup).
     */
    @Override
    public void handleA2(SocketEvent socketEvent) {
        super.handleA2(socketEvent);
        // Forwarded only while the dialog is added; otherwise the reply is dropped.
        if (setRoomMangerFragment != null && setRoomMangerFragment.isAdded()) {
            setRoomMangerFragment.handleMemberJoin(socketEvent);
        }
    }

    /**
     * Answer to removing a manager (reportA4).
     */
    @Override
    public void handleA4(SocketEvent socketEvent) {
        super.handleA4(socketEvent);
        // Same rule: the reply is forwarded only while the manager dialog is added.
        if (setRoomMangerFragment != null && setRoomMangerFragment.isAdded()) {
            setRoomMangerFragment.handleStatusCode(socketEvent);
        }
    }

    /**
     * Answer to adding a manager (reportA3).
     */
    @Override
    public void handleA3(SocketEvent socketEvent) {
        super.handleA3(socketEvent);
        // Codes other than 200 and 201 give no toast.
        if ("200".equals(socketEvent.getStatusCode())) {
            ToastUtils.showShort("设置成功");
        } else if ("201".equals(socketEvent.getStatusCode())) {
            ToastUtils.showShort("无权限");
        }
    }

    /**
     * Room members, one per S6 reply, for the add-manager list.
     */
    @Override
    protected void onMembersReceived(SocketEvent socketEvent) {
        super.onMembersReceived(socketEvent);
        // Members are forwarded only while the manager dialog is added.
        if (setRoomMangerFragment != null && setRoomMangerFragment.isAdded()) {
            setRoomMangerFragment.forwardSocketEvent(socketEvent);
        }
    }

    /**
     * One muted user per A18 reply (ForbiddenFragment asks with reportA18).
     */
    @Override
    public void handleA18(SocketEvent socketEvent) {
        super.handleA18(socketEvent);
        // Muted users are forwarded only while the mute list is added.
        if (forbiddenFragment != null && forbiddenFragment.isAdded()) {
            forbiddenFragment.addUserFromEvent(socketEvent);
        }
    }
    //endregion
}
