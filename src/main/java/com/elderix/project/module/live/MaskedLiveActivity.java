/*
 * Runs a masked voice room. It reads the connection extras, connects the chat socket, and sends
 * the room-entry command once the socket login succeeds. When entry succeeds it marks the room
 * joined and hands the room id to the presenter; the Zego room callback then starts publishing
 * this user's microphone stream and playing the other streams. EventBus handlers react to socket
 * events: the mic list fills six seat views, join and leave notices scroll in a ViewFlipper, chat
 * lines queue for the barrage, gift messages play animations, elopement requests fill a list, and
 * lottery replies drive a chip betting dialog. A one-second countdown reconnects at 5 seconds and
 * gives up at 8 if the `roomJoined` flag set by the entry result is still false.
 */
package com.elderix.project.module.live;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.opensource.svgaplayer.SVGAImageView;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.elderix.gen.BegResponseDao;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.RandomActivity;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.dialog.BalanceDialogHelper;
import com.elderix.project.event.A42Event;
import com.elderix.project.event.LiveMessageEvent;
import com.elderix.project.event.S2Event;
import com.elderix.project.event.V1Event;
import com.elderix.project.event.V2Event;
import com.elderix.project.event.V3Event;
import com.elderix.project.event.V4Event;
import com.elderix.project.event.roomchat.RoomChatA10Event;
import com.elderix.project.event.roomchat.RoomChatA19Event;
import com.elderix.project.event.roomchat.RoomChatF4Event;
import com.elderix.project.event.roomchat.RoomChatL1Event;
import com.elderix.project.event.roomchat.RoomChatM129Event;
import com.elderix.project.event.roomchat.RoomChatM130Event;
import com.elderix.project.event.roomchat.RoomChatM131Event;
import com.elderix.project.event.roomchat.RoomChatM132Event;
import com.elderix.project.event.roomchat.RoomChatM133Event;
import com.elderix.project.event.roomchat.RoomChatM134Event;
import com.elderix.project.event.roomchat.RoomChatM135Event;
import com.elderix.project.event.roomchat.RoomChatS4Event;
import com.elderix.project.event.roomchat.RoomChatS8Event;
import com.elderix.project.event.roomchat.RoomChatS9Event;
import com.elderix.project.model.data.ElopementData;
import com.elderix.project.model.data.MicMaskedData;
import com.elderix.project.model.data.RoomPicMaskData;
import com.elderix.project.module.live.adapter.ElopementAdapter;
import com.elderix.project.presenter.MaskedLivePresenter;
import com.elderix.project.records.ZegoCallbacks;
import com.elderix.project.util.DelayTask;
import com.elderix.project.widget.MaskedView;
import com.elderix.project.widget.danmaku.DanmakuViewFactory;
import com.elderix.project.widget.tiger.SlotMachineView;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.ChatRoomMsgSendData;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.bean.eventbus.CoinChange;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.RoomGiftSendData;
import com.elderix.tutuyue.mvpactivity.mine.MyVipActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.mvpactivity.mine.ShoppingActivity;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.ChatSocketManager;
import com.elderix.tutuyue.utils.CommandSender;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.AppContextHolder;
import com.elderix.tutuyue.widget.GiftShopDialog;
import com.elderix.tutuyue.widget.giftanim.CommonGiftAnimController;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 假面房间页面
 */
public class MaskedLiveActivity extends BaseActivity
        implements MaskedView.MicPositionListener, ZegoCallbacks.ZegoEventListener,
        BaseQuickAdapter.OnItemChildClickListener {

    //region View Binding
    @BindView(R.id.barrageView)
    DanmuContainerView barrageView;
    /**
     * Subscription of the 600 ms barrage ticker. Null or disposed means no ticker is running,
     * which is the test startBarrageTimer uses to start a new one; onDestroy disposes it.
     */
    private Disposable barrageDisposable;
    /**
     * Microphone button. Its selected state is flipped on each click, separately from the engine's
     * mute state, so the icon tracks the engine only while both start out in step.
     */
    @BindView(R.id.img_mic)
    ImageView ivHuaTong;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The six seat views, slots 1 to 6. bindMicList binds slot n to micList.get(n - 1), and
     * setMicUser maps a 1-based A42 position to the same view.
     */
    @BindView(R.id.masked_view1)
    MaskedView maskedView1;
    @BindView(R.id.masked_view2)
    MaskedView maskedView2;
    @BindView(R.id.masked_view3)
    MaskedView maskedView3;
    @BindView(R.id.masked_view4)
    MaskedView maskedView4;
    @BindView(R.id.masked_view5)
    MaskedView maskedView5;
    @BindView(R.id.masked_view6)
    MaskedView maskedView6;

    /**
     * Not bound from the layout. initView builds it and adds it to relroot, and handleSocketEvent
     * plays gift effects on it; onDestroy clears it and sets it to null.
     */
    SvgaGiftAnimView svgaGiftAnimView;

    @BindView(R.id.relroot)
    ConstraintLayout relroot;

    @BindView(R.id.iv_enter)
    ImageView iv_enter;

    /**
     * Plays the elopement-success animation in the M135 handler; once past frame 20 it also shows
     * llSibenResult with the two avatars loaded into ivSiben1 and ivSiben2.
     */
    @BindView(R.id.siben_svga)
    SVGAImageView svgaImageView;

    @BindView(R.id.iv_siben1)
    ImageView ivSiben1;
    @BindView(R.id.iv_siben2)
    ImageView ivSiben2;
    @BindView(R.id.ll_siben_result)
    LinearLayout llSibenResult;
    /**
     * Refresh button shown once the countdown passes 30 ticks; tapping it leaves this room and
     * opens RandomActivity.
     */
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    /**
     * Shows the remaining seconds, 30 minus the tick number, until the refresh button replaces it.
     */
    @BindView(R.id.tv_refresh_time)
    TextView tvRefreshTime;

    /**
     * Holds the notice views appended by addNotice; its in-animation listener decides when to stop
     * it and empty it.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    /**
     * Speaker switch. A click sets selected to the new value and mutes the speaker with that same
     * value, so selected always means muted.
     */
    @BindView(R.id.iv_close_room_audio_switch)
    ImageView ivRoomAudioSwitch;
    @BindView(R.id.iv_room_bg)
    ImageView ivRoomBg;
    //endregion

    //region Data
    private String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Adapter over elopementList itself; after each change to the list it is handed the same list
     * again through setNewData.
     */
    private ElopementAdapter micAdapter;
    /**
     * Incoming elopement requests whose target is this user. They are added by the M132 handler,
     * removed on agree or refuse, and pruned by refreshElopementList.
     */
    private List<ElopementData> elopementList = new ArrayList<>();
    /**
     * Seat data, one entry per slot in slot order, replaced only by an A19 message with exactly
     * six entries. findMicIndex and findMicData search it; onDestroy sets it to null when it is
     * non-empty.
     */
    private List<MicMaskedData> micList = new ArrayList<>();
    /** 连接信息 */
    private String connectIp = "";
    /**
     * The address read from the extras is reused by every reconnect path (countdown, login codes,
     * startSendTimeout); an empty string means no address was passed.
     */
    private String connectPort = "";
    private String serviceId = "";
    private String roomPsd = "";
    /**
     * Room id used for the Zego login through the presenter and for logoutRoom; leaveRoom skips
     * the logout when it is empty.
     */
    private String room_sdk_id = "";
    private String roomBgUrl;
    /** 即构流 ID */
    private final String publishStreamId = "streamId-" + System.currentTimeMillis();
    /** 房间是否加入 */
    private boolean roomJoined = false;
    /** 弹幕队列 */
    private List<MsgBean> barrageQueue = new LinkedList<>();
    /**
     * True while a chat message awaits a reply; see onChatMessageWritten for what clears it.
     */
    private boolean messageSending = false;
    /**
     * Shows the gift combo banner for each gift message; cleared and nulled in onDestroy.
     */
    private CommonGiftAnimController giftAnimController;
    /**
     * Last gift message that had an effect; isSameGift compares new gifts with it by gift name.
     */
    private MsgBean lastGiftMsg;
    /**
     * Time of the last A41 report; onCapturedSoundLevelUpdate uses it to report at most once per
     * 1500 ms.
     */
    private long currentTime;
    /**
     * Time of the last gift message that had an effect, whether or not it played; the 3-second
     * replay window in handleSocketEvent is measured from it.
     */
    private long lastGiftTime;
    /**
     * Raised by the send paths and lowered by an S2 code of "300", by a successful room entry, or
     * by the 5-second timeout in startSendTimeout.
     */
    private boolean giftSendPending;
    /**
     * Created in initPresenter; used for room loading, login and entry results, the comment
     * dialog, and the lottery dialogs.
     */
    private MaskedLivePresenter presenter;
    /**
     * One-second ticker from startCountdown. It is cancelled after tick 30, on the 8-second
     * failure, on login or entry errors, and in onDestroy.
     */
    private DelayTask timer;
    /**
     * Last M135 payload. It is kept as a field because the SVGA callback reads it only when the
     * animation finishes.
     */
    private ElopementData elopementData;
    /**
     * True once addNotice's listener has appended a blank trailing view; the next time that blank
     * view is the last one shown, the flipper stops and is emptied. addNotice resets it so that a
     * new notice prevents the clearing.
     */
    private boolean flipperEmptySlot = false;
    /**
     * Chips staked on each of the three bets in the open dialog, each grown in steps of
     * selectedChipValue; their sum may not exceed chipBalance.
     */
    private int sameChipCount, manChipCount, womanChipCount;
    /**
     * Last V1 event with code "200"; it supplies the per-bet maximum, the chip icon URL and the
     * rule dialog data.
     */
    private V1Event lotteryInfo;
    /**
     * Views of the most recently built chip dialog; null until the first one is shown, which is
     * why the V3, V4 and CoinChange handlers check for null.
     */
    private TextView tvChipCount, tvGoldCount;
    private ImageView chipIcon;
    private SlotMachineView slotMachine;
    private TextView tvSame;
    private TextView tvMan;
    private TextView tvWoman;
    /**
     * Chip size added per bet click: 50, 500 or 1000, set by the chip icons and reset to 50 each
     * time the dialog opens.
     */
    private int selectedChipValue;
    /**
     * Chip count allowed for betting. It is read from the local bag when the dialog opens with
     * lotteryInfo set, or from a BagChange of type 2 for gift id "174"; it stays 0 until one of
     * those happens, so every bet is rejected as not enough.
     */
    private int chipBalance;
    //endregion

    @Override
    protected void initConfig(FeatureFlags config) {
        // Hides the base toolbar and state view, and turns on the event bus flag that the many
        // @Subscribe methods in this class depend on.
        super.initConfig(config);
        config.setToolbarEnabled(false);
        config.setEventBusEnabled(true);
        config.setStateViewEnabled(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_masked_live;
    }

    @Override
    public void onAttachedToWindow() {
        // Makes the status bar transparent so the room background image shows behind it.
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent));
    }

    @Override
    protected void initData() {
        // Room info is requested first; then every cached RoomPicMaskData row has its create_sys
        // image downloaded, with no effect when the table is empty.
        presenter.loadRoomInfo();
        List<RoomPicMaskData> roomPicMaskData = DaoManager.getInstance().getDaoSession().getRoomPicMaskDataDao().loadAll();
        for (int i = 0; i < roomPicMaskData.size(); i++) {
            CommonUtils.downloadImage(this, roomPicMaskData.get(i).getCreate_sys(), false);
        }
    }

    @Override
    protected void initPresenter() {
        // Creates the presenter that initData, the click handlers and the socket handlers call
        // into.
        presenter = new MaskedLivePresenter(this);
    }

    @Override
    protected void initView() {
        // The loading dialog stays up until the room-entry result arrives or a failure or timeout
        // path dismisses it.
        showLoadingDialog();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            connectIp = extras.getString("connectIp", "");
            connectPort = extras.getString("connectPort", "");
            serviceId = extras.getString("serviceId", "");
            room_sdk_id = extras.getString("room_sdk_id", "");
            roomPsd = extras.getString("roomPsd", "");
            roomBgUrl = extras.getString("roomBg", "");

            // The socket connects only when both IP and port were passed; otherwise nothing
            // connects here and the countdown's 5 and 8 second checks take over.
            if (ObjectUtils.isNotEmpty(connectIp) && ObjectUtils.isNotEmpty(connectPort)) {
                Logger.error("登录");
                ChatSocketManager.getInstance().setServerAddress(connectIp, connectPort);
                ChatSocketManager.getInstance().connect();
            }
            // The same drawable serves as placeholder and error image, so a missing or failed
            // background URL still shows the default.
            ImageLoader.loadWithPlaceholder(this, roomBgUrl, ivRoomBg, R.drawable.ic_masked_live_bg,
                    R.drawable.ic_masked_live_bg);
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        micAdapter = new ElopementAdapter(elopementList);
        mRecyclerView.setAdapter(micAdapter);
        // Agree and refuse taps inside a request row reach onItemChildClick with the row position.
        micAdapter.setOnItemChildClickListener(this);

        // Built with the application context and added after the layout's children, so it draws
        // above them.
        svgaGiftAnimView = new SvgaGiftAnimView(MyApp.getInstance());
        relroot.addView(svgaGiftAnimView);
        giftAnimController = new CommonGiftAnimController(this, relroot);
        // Each seat sends its option menu and avatar callbacks to this activity (onOptionOne to
        // onOptionFour, onAvatarClick).
        maskedView1.setOnClickMicPosition(this);
        maskedView2.setOnClickMicPosition(this);
        maskedView3.setOnClickMicPosition(this);
        maskedView4.setOnClickMicPosition(this);
        maskedView5.setOnClickMicPosition(this);
        maskedView6.setOnClickMicPosition(this);

        // The countdown starts before any socket reply, so it also times the login and entry round
        // trip.
        startCountdown();
        initBarrage();
    }

    /** 初始化弹幕 */
    private void initBarrage() {
        DanmakuViewFactory factory = new DanmakuViewFactory(this);
        // Each danmu item is built by the factory from the MsgBean that startBarrageTimer passes
        // to addDanmu.
        barrageView.setAdapter(factory);
        barrageView.setSpeed(4);
        barrageView.setGravity(DanmuContainerView.GRAVITY_FULL);
    }

    /** 计时逻辑 */
    private void startCountdown() {
        // Ticks every 1000 ms with a running number. For example, tick 12 shows "18s", tick 30
        // shows "0s", and tick 31 cancels the timer and shows the refresh button.
        timer = new DelayTask();
        timer.scheduleInterval(1000, new DelayTask.TimeAction() {
            @Override
            public void action(long number) {
                Logger.error("number = " + number);

                // 1. 超过 30 秒显示刷新按钮，否则显示倒计时
                if (number > 30) {
                    // The timer cancels itself from inside its own callback once the refresh
                    // button appears, so the countdown text stops updating.
                    if (timer != null) {
                        timer.cancel();
                    }
                    ivRefresh.setVisibility(View.VISIBLE);
                    tvRefreshTime.setVisibility(View.GONE);
                } else {
                    ivRefresh.setVisibility(View.GONE);
                    tvRefreshTime.setVisibility(View.VISIBLE);
                    tvRefreshTime.setText((30 - number) + "s");
                }

                // 2. 第 5 秒如果还没加入房间，则重连
                if (number == 5) {
                    if (!roomJoined) {
                        ChatSocketManager.getInstance().disconnect();
                        ChatSocketManager.getInstance().setServerAddress(connectIp, connectPort);
                        ChatSocketManager.getInstance().connect();
                    }
                }
                // 3. 第 8 秒如果仍然没加入房间，提示连接超时并退出
                else if (number == 8) {
                    if (!roomJoined) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        dismissLoadingDialog();
                        ChatSocketManager.getInstance().disconnect();

                        com.orhanobut.dialogplus.DialogPlus sheetDialog = ImageLoadHelper.buildDimmedImageRequest(
                                MaskedLiveActivity.this, R.layout.dialog_notice, Gravity.CENTER, false,
                                new com.orhanobut.dialogplus.OnClickListener() {
                                    @Override
                                    public void onClick(com.orhanobut.dialogplus.DialogPlus sheetDialog, View view) {
                                        // Any click on the notice dismisses it and finishes the
                                        // page, unlike showErrorDialog, which finishes only for
                                        // the confirm button.
                                        sheetDialog.dismiss();
                                        MaskedLiveActivity.this.finish();
                                    }
                                });

                        TextView textView = sheetDialog.getHolderView().findViewById(R.id.tv_content);
                        textView.setText("服务器连接超时");
                        sheetDialog.show();
                    }
                }
            }
        });
    }

    //region Click
    @OnClick({R.id.iv_exit_room, R.id.edit_msg, R.id.img_mic, R.id.iv_refresh,
              R.id.relroot, R.id.iv_enter, R.id.iv_close_room_audio_switch})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.edit_msg:
                // Opens the comment input through the presenter; the text it produces reaches
                // onChatMessageWritten.
                presenter.showCommentDialog(MaskedLiveActivity.this);
                break;
            case R.id.iv_exit_room:
                showExitDialog();
                break;
            case R.id.img_mic: {
                // 切换麦克风
                toggleMicrophone();
                // The mute state is read after toggling, so the toast reports the new state.
                if (ZegoExpressEngine.getEngine().isMicrophoneMuted()) {
                    ToastUtils.showShort("话筒已关闭");
                } else {
                    ToastUtils.showShort("话筒已打开");
                }
                ivHuaTong.setSelected(!ivHuaTong.isSelected());
                break;
            }
            case R.id.iv_close_room_audio_switch: {
                // The new selected value is passed as the mute flag: selecting the icon mutes the
                // speaker and deselecting it unmutes.
                boolean select = ivRoomAudioSwitch.isSelected();
                // 切换扬声器
                ivRoomAudioSwitch.setSelected(!select);
                setSpeakerMuted(!select);
                break;
            }
            case R.id.iv_refresh:
                // Leaves the Zego room and reports S7 before opening RandomActivity and finishing,
                // so this room is replaced rather than stacked.
                leaveRoom();
                com.blankj.utilcode.util.ActivityUtils.startActivity(RandomActivity.class);
                finish();
                break;
            case R.id.relroot:
                // A tap on the background closes every open seat menu.
                onAvatarClick();
                break;
            case R.id.iv_enter:
                // 打开碎片下注弹窗
                showChipDialog();
                break;
        }
    }
    //endregion

    private void showExitDialog() {
        // Confirming leaves the room the same way as the exit button; cancelling does nothing.
        DialogUtils.createConfirmDialog(this, "温馨提示", "确定退出假面吗？", "确定", "取消", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        leaveRoom();
                        finish();
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }).show();
    }

    /** 切换自身麦克风的开闭 */
    protected void toggleMicrophone() {
        // Reads the engine's current mute state and sets the opposite.
        ZegoExpressEngine.getEngine().muteMicrophone(!ZegoExpressEngine.getEngine().isMicrophoneMuted());
    }

    protected void setSpeakerMuted(boolean muted) {
        // Mutes or unmutes playback of all remote audio through the engine.
        ZegoExpressEngine.getEngine().muteSpeaker(muted);
    }

    //region EventBus / Socket
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatL1Event event) {
        // Sends the login result code to the presenter with action 1, the number onSocketResult
        // treats as the login result.
        presenter.notifyLoginResult(event.getCode(), 1);
    }

    /**
     * A value of 0 for isDisconnect drops the socket first; any other value leaves the socket
     * alone for the caller to handle. The Zego room is left before the dialog shows, so the audio
     * stops even if the user only dismisses it.
     */
    private void showErrorDialog(String message, int isDisconnect) {
        if (isDisconnect == 0) {
            ChatSocketManager.getInstance().disconnect();
        }
        com.orhanobut.dialogplus.DialogPlus sheetDialog = ImageLoadHelper.buildDimmedImageRequest(this, R.layout.dialog_notice,
                Gravity.CENTER, false, new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(com.orhanobut.dialogplus.DialogPlus sheetDialog, View view) {
                        // 只有点击确定按钮时才退出页面
                        if (view.getId() == R.id.tv_sure) {
                            finish();
                        }
                        sheetDialog.dismiss();
                    }
                });
        leaveRoom();
        TextView textView = sheetDialog.getHolderView().findViewById(R.id.tv_content);
        textView.setText(message);
        sheetDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatS8Event event) {
        // Sends the room-entry reply to the presenter with action 2, which onSocketResult treats
        // as the entry result.
        presenter.notifyRoomEnterResult(event.getMsg(), 2);
    }

    @Override
    public void onSocketResult(String code, String message, int action) {
        // Action 1 carries the login result and action 2 the room entry result. code is
        // compared as a string and must be non-null.
        switch (action) {
            case 1: // 登录结果
                // Login success moves on to room entry by sending S8 with serviceId and roomPsd.
                // With no serviceId nothing is sent, and the countdown then reconnects at 5
                // seconds and times out at 8.
                if (code.equals("200")) {
                    if (ObjectUtils.isNotEmpty(serviceId)) {
                        CommandSender.reportS8(serviceId, roomPsd);
                    }
                } else if (code.equals("207") || code.equals("208") || code.equals("214")) {
                    if (ObjectUtils.isNotEmpty(connectIp) && ObjectUtils.isNotEmpty(connectPort)) {
                        ChatSocketManager.getInstance().disconnect();
                        ChatSocketManager.getInstance().setServerAddress(connectIp, connectPort);
                        ChatSocketManager.getInstance().connect();
                    }
                } else if (code.equals("213")) {
                    ChatSocketManager.getInstance().disconnect();
                    ToastUtils.showShort("重复登录");
                    leaveRoom();
                    finish();
                } else {
                    // Code "211" leaves everything waiting; any other code stops the countdown and
                    // shows the server's message in a dialog that disconnects.
                    if (code.equals("211")) {
                        // 211 不做处理
                    } else {
                        if (timer != null) {
                            timer.cancel();
                        }
                        dismissLoadingDialog();
                        showErrorDialog(message, 0);
                    }
                }
                break;

            case 2: // 进房结果
                // Entry success: closes the loading dialog, clears the pending gift flag, sets
                // roomJoined so the 5 and 8 second checks do nothing, and only then asks the
                // presenter to join the Zego room.
                if (code.equals("200")) {
                    dismissLoadingDialog();
                    giftSendPending = false;
                    resetRoomState();
                    markRoomJoined(); // 标记已进入房间
                    presenter.joinRoom(room_sdk_id, getApplication());
                } else {
                    // Entry failure stops the countdown so the timeout dialog cannot also appear,
                    // then shows the server's message.
                    if (timer != null) {
                        timer.cancel();
                    }
                    dismissLoadingDialog();
                    showErrorDialog(message, 0);
                }
                break;

            default:
                break;
        }
    }

    /** 标记已进入房间 */
    private void markRoomJoined() {
        // The only place roomJoined becomes true; the countdown's reconnect and timeout checks
        // read it.
        roomJoined = true;
        CommandSender.notifyRoomJoined();
    }

    /** 退出房间 */
    private void leaveRoom() {
        // S7 is always reported. The Zego logout happens only when there is a room id and an
        // engine. Several exit paths call this, so it can run more than once before the page
        // closes.
        CommandSender.reportS7();
        if (ObjectUtils.isNotEmpty(room_sdk_id) && ObjectUtils.isNotEmpty(ZegoExpressEngine.getEngine())) {
            ZegoExpressEngine.getEngine().logoutRoom(room_sdk_id);
            Logger.error("🚩 🌊 logoutRoom");
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy so that no further tick touches the
        // views.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        if (svgaGiftAnimView != null) {
            svgaGiftAnimView.clear();
            svgaGiftAnimView = null;
        }
        if (giftAnimController != null) {
            giftAnimController.clear();
            giftAnimController = null;
        }

        if (svgaGiftAnimView != null) {
            svgaGiftAnimView.clear();
            svgaGiftAnimView = null;
        }

        // The mic list is emptied and nulled only when it has entries.
        if (ObjectUtils.isNotEmpty(micList)) {
            micList.clear();
            micList = null;
        }

        // 销毁即构引擎
        ZegoExpressEngine.destroyEngine(null);
        ChatSocketManager.getInstance().disconnect();
        // The barrage ticker is disposed before barrageView is nulled, so no later tick reaches a
        // null view.
        if (barrageDisposable != null && !barrageDisposable.isDisposed()) {
            barrageDisposable.dispose();
        }
        barrageView = null;
    }

    //region Zego
    @Override
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
        Logger.error("🚩 🚪 state = " + state + " ,roomId = " + roomID + " ,error = " + errorCode);
        // Only a CONNECTED state with error 0 acts. It sends event 21 with 1, publishes this
        // user's audio under publishStreamId, and starts the sound level monitor whose captured
        // level arrives in onCapturedSoundLevelUpdate.
        if (state == ZegoRoomState.CONNECTED && errorCode == 0) {
            Logger.error("🚩 🚪 Login room success");
            Logger.error("加入房间成功 room_sdk_id = " + room_sdk_id);
            SocketCommands.sendEvent21(1);
            ZegoExpressEngine.getEngine().startPublishingStream(publishStreamId);
            ZegoExpressEngine.getEngine().startSoundLevelMonitor();
        }
    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
        Logger.error("🚩 🌊 onRoomStreamUpdate: roomID" + roomID + ", updateType:" + updateType.value() + ", streamList: "
                     + streamList);
        // Added streams are played and deleted streams are stopped, each by stream id; other
        // update types are ignored.
        if (updateType == ZegoUpdateType.ADD) {
            for (ZegoStream stream : streamList) {
                Logger.error("streamID ADD = " + stream.streamID);
                ZegoExpressEngine.getEngine().startPlayingStream(stream.streamID);
            }
        } else if (updateType == ZegoUpdateType.DELETE) {
            for (ZegoStream stream : streamList) {
                Logger.error("streamID DELETE = " + stream.streamID);
                ZegoExpressEngine.getEngine().stopPlayingStream(stream.streamID);
            }
        }
    }

    @Override
    public void onCapturedSoundLevelUpdate(float soundLevel) {
        // 隔一段时间触发
        if (System.currentTimeMillis() - currentTime >= 1500) {
            if (soundLevel > 3) {
                currentTime = System.currentTimeMillis();
                // The index sent is 0-based and is -1 when this user has no seat, while A42
                // positions arriving back are 1-based.
                CommandSender.reportA41(findMicIndex(UserManager.getInstance().getUserId()), true);
            }
        }
    }
    //endregion

    //region A42 麦位
    @Subscribe
    public void onEventMainThread(A42Event event) {
        // The message has the form position-status with a 1-based position; for example "3-1"
        // plays the SVGA for micList.get(2)'s user on maskedView3. This subscriber has no thread
        // mode, so it runs on the posting thread.
        String msg = event.getMsg();
        String[] updateMic = msg.split("-");
        int micPosition = Integer.parseInt(updateMic[0]);
        String micStatus = updateMic[1];

        // 有效状态：1
        if (micStatus.equals("1")) {
            if (ObjectUtils.isNotEmpty(micList) && ObjectUtils.isNotEmpty(micList.get(micPosition - 1))) {
                setMicUser(micPosition, micList.get(micPosition - 1).getUserid());
            }
        }
    }

    private void setMicUser(int position, String userId) {
        // Positions outside 1 to 6 match no case and do nothing.
        switch (position) {
            case 1:
                maskedView1.playSvga(userId);
                break;
            case 2:
                maskedView2.playSvga(userId);
                break;
            case 3:
                maskedView3.playSvga(userId);
                break;
            case 4:
                maskedView4.playSvga(userId);
                break;
            case 5:
                maskedView5.playSvga(userId);
                break;
            case 6:
                maskedView6.playSvga(userId);
                break;
        }
    }

    /**
     * Returns the 0-based index of the first seat whose userid equals userId, or -1 when none
     * does.
     */
    private int findMicIndex(String userId) {
        int position = -1;
        for (int i = 0; i < micList.size(); i++) {
            if (micList.get(i).getUserid().equals(userId)) {
                position = i;
                break;
            }
        }
        return position;
    }
    //endregion

    //region 消息发送
    /** 待发送的消息 */
    MsgBean pendingMsgBean;

    @Override
    public void onChatMessageWritten(String content) {
        // Only one chat message may be outstanding; a second one is refused with a toast until
        // messageSending is cleared.
        if (messageSending) {
            ToastUtils.showShort("消息正在发送中，请稍等");
            return;
        }

        pendingMsgBean = new MsgBean();
        ChatRoomMsgSendData chatRoomMsgSendData = new ChatRoomMsgSendData();
        // The W1 command and the local MsgBean share the same uid built from the current time.
        chatRoomMsgSendData.setCmdType("W1");

        // replaceAll takes a regex, which is why the pipe is escaped. For example "a-b|c" becomes
        // "aηbζc"; the replaced text is both sent and stored in pendingMsgBean.
        content = content.replaceAll("α", "δ")
                        .replaceAll("β", "ε")
                        .replaceAll("\\|", "ζ")
                        .replaceAll("-", "η")
                        .replaceAll("γ", "θ");

        chatRoomMsgSendData.setContent(content);
        chatRoomMsgSendData.setType(0);
        chatRoomMsgSendData.setSendUserId(UserManager.getInstance().getUserId());
        chatRoomMsgSendData.setRecUserId("0");
        String uid = CommonUtils.formatDateShort(System.currentTimeMillis());
        chatRoomMsgSendData.setUid(uid);

        pendingMsgBean.setContent(content);
        // The local send time is in whole seconds since the epoch, as a string.
        pendingMsgBean.setSendTime((System.currentTimeMillis() / 1000) + "");
        pendingMsgBean.setNewsType(0);
        pendingMsgBean.setUserSendId("0");
        pendingMsgBean.setCurrentUserId(UserManager.getInstance().getUserId());

        pendingMsgBean.setUid(uid);
        pendingMsgBean.setGiftRecName("");
        // The timeout is armed before the flag is raised and before the send.
        startSendTimeout();
        messageSending = true;

        // A null result from sendCommand clears the flag at once so the user can retry; otherwise
        // handleSocketEvent, the F4 handler, some S2 codes or the 5-second timeout clear it.
        if (ChatSocketManager.getInstance().sendCommand(chatRoomMsgSendData.toString()) == null) {
            messageSending = false;
        }
    }

    protected void startSendTimeout() {
        // After 5 seconds both flags are cleared if giftSendPending is still true; a Handler
        // created on the main thread posts the check back to it.
        giftSendPending = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (giftSendPending) {
                    messageSending = false;
                    giftSendPending = false;
                }
            }
        }, 5000L);
        // Points the socket at the stored address and calls connect each time a message is sent.
        ChatSocketManager.getInstance().setServerAddress(connectIp, connectPort);
        ChatSocketManager.getInstance().connect();
    }
    //endregion

    //region 进出房间、麦位变动
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatA19Event event) {
        // Replies of 6 characters or fewer are ignored. The JSON is parsed as a seat list and
        // accepted only when it has exactly six entries, which is what bindMicList's fixed indexes
        // 0 to 5 need.
        if (StringUtils.length(event.getMsg()) > 6) {
            List<MicMaskedData> micMaskedData = GsonUtils.fromJson(event.getMsg(),
                    new TypeToken<List<MicMaskedData>>() {}.getType());
            if (micMaskedData.size() == 6) {
                // micList is refilled in place, so the same list object stays shared with
                // findMicIndex, findMicData and refreshElopementList.
                micList.clear();
                micList.addAll(micMaskedData);
                bindMicList(micList);
                // When the speaker switch shows muted, the mute is applied to the engine again
                // after each seat refresh.
                if (ivRoomAudioSwitch.isSelected()) {
                    ivRoomAudioSwitch.setSelected(true);
                    setSpeakerMuted(true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatA10Event event) {
        if (ObjectUtils.isNotEmpty(event.getMsg() != null)) {
            // A message longer than 6 characters requests a fresh seat list with A19 and shows the
            // leave text as a notice.
            if (StringUtils.length(event.getMsg()) > 6) {
                CommandSender.reportA19();
                addNotice(event.getLeaveMsg());
            }
        }
    }

    /**
     * 用户进入聊天室
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatS4Event event) {
        // A user entering requests a fresh seat list and shows a notice with the user's nick.
        CommandSender.reportA19();
        addNotice("用户" + event.getNick() + "进入了聊天室");
    }

    private void addNotice(String content) {
        // Clearing this flag means that a blank view added earlier no longer ends the flipping,
        // since a real notice now follows it.
        flipperEmptySlot = false;
        //每次添加时候，通过LayoutInflate为viewFlipper加载一个布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.item_mask_vf, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivImage = view.findViewById(R.id.iv);
        ConstraintLayout constraintLayout = view.findViewById(R.id.cl_bg);
        tvContent.setText(content);
        ivImage.setImageResource(R.drawable.ic_mask_vf_notice);
        constraintLayout.setBackgroundResource(R.drawable.shape_tran_16);
        viewFlipper.addView(view);
        // Flipping starts when the first view is added after the flipper was stopped and emptied.
        if (!viewFlipper.isFlipping()) {
            //开始翻转
            viewFlipper.startFlipping();
        }

        // The interval and the animation listener are set up once, on the first notice.
        if (firstNotice) {
            firstNotice = false;
            viewFlipper.setFlipInterval(2000);
            viewFlipper.startFlipping();
            viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // For example, with notices A and B: when B (child 1 of 2) ends, a blank view
                    // is appended; when the blank (child 2 of 3) ends, flipping stops and all
                    // views are removed. If a notice C arrives before that, the flag resets, so
                    // the blank is no longer last and a new blank follows C.
                    int i = viewFlipper.getDisplayedChild();
                    int j = viewFlipper.getChildCount();
                    Logger.debug("test", i + "," + j);
                    //滚动到最后一个view时，决定追加空view还是停止并清空
                    if (i == j - 1) {
                        if (flipperEmptySlot) {
                            //停止翻转并移除全部view
                            Logger.debug("test", "移出");
                            viewFlipper.stopFlipping();
                            viewFlipper.removeAllViews();
                        } else {
                            //人为再次添加一个空的view   主要作用是判断当前添加的View是否将要播放完以及移除
                            flipperEmptySlot = true;
                            Logger.debug("test", "加空");
                            View v = LayoutInflater.from(MaskedLiveActivity.this).inflate(R.layout.item_mask_vf, null);
                            viewFlipper.addView(v);
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private void bindMicList(List<MicMaskedData> micList) {
        // The inner loop reads a copy of the seat list while the originals receive their marry
        // lists.
        List<MicMaskedData> marryDataList = new ArrayList<>();
        marryDataList.clear();
        marryDataList.addAll(micList);
        for (int i = 0; i < micList.size(); i++) {
            List<MicMaskedData> marriedList = new ArrayList<>();
            for (int j = 0; j < marryDataList.size(); j++) {
                // A seat with userid "0" gets an empty list. Any other seat collects every seat
                // whose get_married_userid equals its userid; for example, if seats 1 and 4 both
                // name seat 3's user, seat 3's list holds those two entries.
                if (!micList.get(i).getUserid().equals("0") &&
                    micList.get(i).getUserid().equals(marryDataList.get(j).getGet_married_userid())) {
                    marriedList.add(marryDataList.get(j));
                }
            }
            micList.get(i).setMarryDataList(marriedList);
        }
        // Binds by fixed index 0 to 5, so the list must have at least six entries, which the A19
        // handler ensures.
        maskedView1.bindMicData(micList.get(0));
        maskedView2.bindMicData(micList.get(1));
        maskedView3.bindMicData(micList.get(2));
        maskedView4.bindMicData(micList.get(3));
        maskedView5.bindMicData(micList.get(4));
        maskedView6.bindMicData(micList.get(5));
        // Runs after each seat refresh so that requests from users who left a seat or changed
        // target drop out of the list.
        refreshElopementList();
    }
    //endregion

    //region 麦位操作
    @Override
    public void onOptionOne(MicMaskedData micData) {
        // First seat option: sends a love message to that seat's user.
        SocketCommands.sendLoveMessage(micData.getUserid());
    }

    @Override
    public void onOptionTwo(MicMaskedData micData) {
        // Second seat option: reports M131 for that seat's user; the reply codes are handled in
        // the M131 handler.
        CommandSender.reportM131(micData.getUserid());
    }

    @Override
    public void onOptionThree(MicMaskedData micData) {
        // Third seat option: opens the gift shop for that seat's user.
        showGiftShop(micData.getUserpic(), micData.getUserid(), micData.getUsernmae());
    }

    @Override
    public void onOptionFour(MicMaskedData micData) {
        // Fourth seat option: reports M129 for that seat's user; the reply codes are handled in
        // the M129 handler.
        CommandSender.reportM129(micData.getUserid());
    }

    @Override
    public void onAvatarClick() {
        // Hides the more-menu of every seat whose menu view exists; called from the seats and from
        // a tap on the background.
        RelativeLayout rlMore = maskedView1.getRlMore();
        RelativeLayout rlMore2 = maskedView2.getRlMore();
        RelativeLayout rlMore3 = maskedView3.getRlMore();
        RelativeLayout rlMore4 = maskedView4.getRlMore();
        RelativeLayout rlMore5 = maskedView5.getRlMore();
        RelativeLayout rlMore6 = maskedView6.getRlMore();
        if (rlMore != null) rlMore.setVisibility(View.GONE);
        if (rlMore2 != null) rlMore2.setVisibility(View.GONE);
        if (rlMore3 != null) rlMore3.setVisibility(View.GONE);
        if (rlMore4 != null) rlMore4.setVisibility(View.GONE);
        if (rlMore5 != null) rlMore5.setVisibility(View.GONE);
        if (rlMore6 != null) rlMore6.setVisibility(View.GONE);
    }

    protected void showGiftShop(String headUrl, String userId, String userName) {
        // 判断用户当前网络是否可用
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastUtils.showShort("网络连接异常，请检查您的网络状态");
            return;
        } else {
            GiftShopDialog dialog = new GiftShopDialog();
            // Only the avatar and nick go into the dialog; the receiver used in the send below is
            // the userId captured from the seat.
            Bundle bundle = new Bundle();
            bundle.putString("head_url", headUrl);
            bundle.putString("nick_name", userName);
            dialog.setArguments(bundle);
            dialog.setListener(new GiftShopDialog.GiftSendListener() {
                @Override
                public void onGiftSend(GiftShopDialog shopDialog, Gift.GiftValueBean giftValue, String
                        giftCount, String receiverId, String receiverName, final boolean useBag) {
                    // A draw_probability_one or base_number of 1 sends through the note dialog; a
                    // base_number of 1 also closes the shop.
                    if (giftValue.getDraw_probability_one() == 1 || giftValue.getBase_number() == 1) {
                        showGiftNoteDialog(giftValue, giftCount, receiverId, receiverName, useBag, true, userId);
                        if (giftValue.getBase_number() == 1) {
                            dialog.dismiss();
                        }
                    } else {
                        giftSendPending = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (giftSendPending) {
                                    giftSendPending = true;
                                }
                            }
                        }, 10000);
                        // Direct send: the gift id is gift_id when it is non-empty, otherwise the
                        // numeric id. The count goes through Integer.valueOf and throws on
                        // non-numeric text. The source is 4 when sending from the bag and 1
                        // otherwise.
                        String uid = CommonUtils.formatDateShort(System.currentTimeMillis());
                        SocketCommands.sendRoomGift(new RoomGiftSendData(UserManager.getInstance().getUserId(), userId,
                                uid, TextUtils.isEmpty(giftValue.getGift_id()) ? (giftValue.getId() + "") :
                                giftValue.getGift_id() + "", Integer.valueOf(giftCount), useBag ? 4 : 1));
                        if (giftValue.getBase_number() == 1) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onRecharge() {
                    // Recharge opens with is_live and CLEAR_TOP, so an existing recharge page
                    // above this one is reused.
                    final Intent intentRecharge = new Intent(MaskedLiveActivity.this, RechargeActivity.class);
                    intentRecharge.putExtra("is_live", true);
                    MaskedLiveActivity.this.startActivity(intentRecharge.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }

                @Override
                public void onShow() {
                }

                @Override
                public void onDismissed() {
                }
            });
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    private void showGiftNoteDialog(final Gift.GiftValueBean giftValue, final String giftCount, final String receiverId,
            final String receiverName, final boolean useBag, final boolean sendToMicUser, final String userId) {
        // The note dialog is built fresh on each call and closed by either button.
        Dialog noteDialog = new Dialog(this, com.elderix.tutuyue.R.style.Custom_Progress2);  // 创建自定义样式dialog
        noteDialog.setContentView(com.elderix.tutuyue.R.layout.edit_gaobai_view);
        final EditText etNote = noteDialog.findViewById(com.elderix.tutuyue.R.id.etit_gaobai);
        Button negative = noteDialog.findViewById(com.elderix.tutuyue.R.id.easy_dialog_negative_btn);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noteDialog.dismiss();
            }
        });
        Button positive = noteDialog.findViewById(com.elderix.tutuyue.R.id.easy_dialog_positive_btn);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true sendToMicUser sends to the captured userId and arms a 10-second timeout
                // toast that shows if giftSendPending is still set; false sends to the dialog's
                // receiverId with no timeout.
                if (sendToMicUser) {
                    giftSendPending = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (giftSendPending) {
                                ToastUtils.showShort("发送礼物超时");
                                giftSendPending = false;
                            }
                        }
                    }, 10000);
                    String uid = CommonUtils.formatDateShort(System.currentTimeMillis());
                    Logger.error("内容3 = " + etNote.getText().toString());
                    SocketCommands.sendGiftWithNote(etNote.getText().toString(),
                            UserManager.getInstance().getUserId(), userId, uid,
                            TextUtils.isEmpty(giftValue.getGift_id()) ? (giftValue.getId() + "") : giftValue.getGift_id() + "", giftCount,
                            useBag ? 4 : 1);
                    noteDialog.dismiss();
                } else {
                    String uid = CommonUtils.formatDateShort(System.currentTimeMillis());
                    Logger.error("内容2 = " + etNote.getText().toString());
                    SocketCommands.sendGiftWithNote(etNote.getText().toString(), UserManager.getInstance().getUserId(),
                            receiverId, uid, TextUtils.isEmpty(giftValue.getGift_id()) ?
                            (giftValue.getId() + "") : giftValue.getGift_id() + "", giftCount, useBag ? 4 : 1);
                    noteDialog.dismiss();
                }
            }
        });
        // The note dialog spans the display width, sits in the centre, and can be closed by the
        // back key but not by a touch outside it.
        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = noteDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        params.width = display.getWidth();
        noteDialog.getWindow().setAttributes(params);
        noteDialog.setCanceledOnTouchOutside(false);
        noteDialog.setCancelable(true);
        noteDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveMessageEvent event) {
        // Any exception while handling the message is caught and its stack trace printed, so a
        // malformed socket message cannot crash the page.
        try {
            Logger.error("msg:" + event.getSocketEvent());
            handleSocketEvent(event.getSocketEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatS9Event event) {
        try {
            // An empty code is ignored. Known codes map to a toast, the recharge dialog, the VIP
            // dialog or the exchange dialog; other codes and any exception do nothing.
            if (ObjectUtils.isEmpty(event.getMsg())) {
                return;
            }
            switch (event.getMsg()) {
                case "302": // 失败时间戳不存在
                    ToastUtils.showShort("失败时间戳不存在");
                    break;
                case "309":
                    BalanceDialogHelper.showRechargeDialog();
                    break;
                case "312":
                    ToastUtils.showShort("公屏已关闭，无法发言！");
                    break;
                case "311":
                    ToastUtils.showShort("您被禁言了！");
                    break;
                case "313":
                    showVipDialog("开通VIP才能发送此表情哦！");
                    break;
                case "315":
                    showExchangeDialog();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    private synchronized void handleSocketEvent(SocketEvent socketEvent) {
        // 收到消息，重置发送状态
        messageSending = false;
        // otherTip is comma-separated, and its first field is the display name; the event's user
        // name has the form sender-current and is split on "-".
        String[] otherTip = socketEvent.getNewsBean().getOtherTip().split(",");

        String userName = otherTip[0];
        MsgBean msgBean = new MsgBean();
        msgBean.setListShowTime(System.currentTimeMillis());
        msgBean.setHeadUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHeadUrl()));
        msgBean.setUserSendId(CommonUtils.nullToEmpty(socketEvent.getUserName().split("-")[0]));
        msgBean.setUserName(userName);
        msgBean.setOtherTip(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getOtherTip()));
        msgBean.setHeadFrameUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHeadFrameUrl()));
        msgBean.setHonourableUrl(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getHonourableUrl()));
        msgBean.setIsRedName(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getIsRedName()));
        msgBean.setIsRead(false);
        msgBean.setIsSelf(false);
        msgBean.setResult(CommonUtils.nullToEmpty(socketEvent.getNewsBean().getResult()));
        msgBean.setContent(socketEvent.getNewsBean().getContent());
        // Chat lines (W1) are shown only as barrage: they are queued and the ticker is started if
        // it is idle.
        if ("W1".equals(socketEvent.getNewsBean().getCmd())) {
            msgBean.setNewsType(0);
            barrageQueue.add(msgBean);
            startBarrageTimer();
        }
        // Gift messages (W9) look up name, icon, effect and play type among the cached gifts by
        // numeric id. break leaves only the inner loop, so a later gift group with the same id
        // would overwrite the match.
        if ("W9".equals(socketEvent.getNewsBean().getCmd())) {
            msgBean.setNewsType(7);
            List<Gift> list = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
            for (Gift gift : list) {
                List<Gift.GiftValueBean> giftInfo = gift.getGift_value();
                for (Gift.GiftValueBean giftValueBean : giftInfo) {
                    if ((giftValueBean.getId() + "").equals(socketEvent.getNewsBean().getGiftId())) {
                        msgBean.setGiftName(giftValueBean.getGift_name());
                        msgBean.setGiftPic(giftValueBean.getGift_iocn());
                        msgBean.setGiftEffect(giftValueBean.getGift_effects());
                        msgBean.setPlayType(giftValueBean.getDraw_multiple_two());
                        break;
                    }
                }
            }
        }
        msgBean.setSendTime(socketEvent.getNewsBean().getTime());
        msgBean.setUid(socketEvent.getNewsBean().getUid());
        msgBean.setUserSendId(socketEvent.getUserName().split("-")[0]);
        msgBean.setCurrentUserId(socketEvent.getUserName().split("-")[1]);
        msgBean.setGiftCount(socketEvent.getNewsBean().getGiftCount());
        msgBean.setCountGiftShow(socketEvent.getNewsBean().getGiftCount());
        // Only a message whose gift was found here reaches the animations, so chat lines stop at
        // this point.
        if (!TextUtils.isEmpty(msgBean.getGiftName())) {
            if (!TextUtils.isEmpty(msgBean.getGiftEffect())) {
                // A different gift plays at once; the same gift plays again only more than 3 s
                // after the previous one arrived. For example, the same gift at 0 s plays, at 2 s
                // is skipped, at 4.5 s is skipped (2.5 s gap), and at 8 s plays.
                if (!isSameGift(msgBean)) {
                    //不同礼物直接播放SVGA，同一礼物间隔超过3秒才再次播放
                    svgaGiftAnimView.setDataAndStart(msgBean);
                } else if (System.currentTimeMillis() - lastGiftTime > 3000) {
                    svgaGiftAnimView.setDataAndStart(msgBean);
                }
                lastGiftMsg = msgBean;
                lastGiftTime = System.currentTimeMillis();
                // The combo banner is shown for every gift, with or without an effect; the count
                // is parsed with Integer.valueOf.
                msgBean.setMulti_amount(Integer.valueOf(msgBean.getGiftCount()));
                giftAnimController.showCombo(msgBean);
            } else {
                msgBean.setMulti_amount(Integer.valueOf(msgBean.getGiftCount()));
                giftAnimController.showCombo(msgBean);
            }
        }
    }

    private boolean isSameGift(MsgBean msgBean) {
        // False when either message is null; otherwise compares gift names, not ids.
        return msgBean != null && lastGiftMsg != null && lastGiftMsg.getGiftName().equals(msgBean.getGiftName());
    }

    /**
     * Ensures addNotice sets the flip interval and attaches the animation listener only once.
     */
    boolean firstNotice = true;

    /**
     * At one tick per 600 ms the base gap of 6 ticks is 3.6 s between barrage lines.
     */
    int barrageBaseStep = 6;
    int barrageStepInterval = barrageBaseStep;
    /**
     * Starts at the base gap, so the first queued line is shown on the first tick.
     */
    int barrageStepCounter = barrageBaseStep;

    private void startBarrageTimer() {
        // Starts a ticker only if none is running; the interval emits off the main thread and
        // observeOn moves each tick to it.
        if (barrageDisposable == null || barrageDisposable.isDisposed()) {
            barrageDisposable = Observable.interval(0, 600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Logger.debug("test", "currentTimeStep:" + barrageStepCounter);
                            // The post-increment compares the old count, then adds one. When it
                            // reaches the gap and a line is waiting, the head of the queue is
                            // shown and the count restarts at 0.
                            if (barrageStepCounter++ >= barrageStepInterval && barrageQueue.size() > 0) {
                                barrageStepCounter = 0;
                                try {
                                    barrageView.addDanmu(barrageQueue.get(0));
                                    if (barrageQueue.size() > 0) {
                                        // The gap is computed from the line just shown, which is
                                        // still at index 0 until the remove below. For example, a
                                        // 10-character line gives 10*6/20+1 = 4 ticks (2.4 s) and
                                        // a 40-character line gives 13 ticks (7.8 s).
                                        barrageStepInterval = (barrageQueue.get(0).getContent().length() *
                                                               barrageBaseStep) / 20 + 1;
                                    } else {
                                        barrageStepInterval = barrageBaseStep;
                                    }
                                    barrageQueue.remove(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (barrageStepCounter == 50) {
                                if (barrageDisposable != null && !barrageDisposable.isDisposed()) {
                                    barrageDisposable.dispose();
                                }
                            }
                        }
                    });
        }
    }

    //region M129 投票踢人
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatM129Event event) {
        // Success requests a fresh seat list; the other codes each show a toast, and unknown codes
        // do nothing.
        if (event.getMsg().equals("200")) {
            CommandSender.reportA19();
        } else if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (event.getMsg().equals("202")) {
            ToastUtils.showShort("无此人");
        } else if (event.getMsg().equals("203")) {
            ToastUtils.showShort("已投过票");
        } else if (event.getMsg().equals("204")) {
            ToastUtils.showShort("有投票在进行，需等待下一轮");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatM130Event event) {
        //判断被投票踢出的用户是否是自己
        String[] updateMic = event.getMsg().split("-");
        // A "200" message carries the removed user in its second field. If that is this user, the
        // error dialog is shown without disconnecting and then the socket is closed and its
        // address cleared. Otherwise the seat list is requested again and the third field is shown
        // as a toast.
        if (updateMic[0].equals("200")) {
            if (updateMic[1].equals(UserManager.getInstance().getUserId())) {
                showErrorDialog("您已被其他用户投票强制离开假面", 1);
                ChatSocketManager.getInstance().disconnect();
                ChatSocketManager.getInstance().setServerAddress("", "");
            }
        } else {
            CommandSender.reportA19();
            ToastUtils.showShort(updateMic[2]);
        }
    }
    //endregion

    //region M131 发起私奔
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatM131Event event) {
        // Success shows nothing; codes 201 to 204 each show a toast.
        if (event.getMsg().equals("200")) {
            // 成功无需提示
        } else if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (event.getMsg().equals("202")) {
            ToastUtils.showShort("无此人");
        } else if (event.getMsg().equals("203")) {
            ToastUtils.showShort("您有私奔正在进行30秒后可以重新选择。");
        } else if (event.getMsg().equals("204")) {
            ToastUtils.showShort("有人私奔了你，需要处理后，你才能私奔别人");
        }
    }
    //endregion

    //region M132 收到私奔请求
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatM132Event event) {
        // The seat list is requested again, and the request is kept only when its accept_userid is
        // this user.
        CommandSender.reportA19();
        Gson gson = new Gson();
        ElopementData elopementData = gson.fromJson(event.getMsg(), ElopementData.class);
        if (elopementData != null) {
            if (elopementData.getAccpet_userid().equals(UserManager.getInstance().getUserId())) {
                //添加数据
                elopementList.add(elopementData);
                micAdapter.setNewData(elopementList);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Agree sends M133 with 1 and refuse with 0 for the request's sender; the row is then
            // removed. Any exception, such as an out-of-range position, is swallowed.
            switch (view.getId()) {
                case R.id.iv_agree:
                    CommandSender.reportM133(elopementList.get(position).getUserid(), 1);
                    elopementList.remove(position);
                    micAdapter.setNewData(elopementList);
                    break;
                case R.id.iv_refuse:
                    CommandSender.reportM133(elopementList.get(position).getUserid(), 0);
                    elopementList.remove(position);
                    micAdapter.setNewData(elopementList);
                    break;
            }
        } catch (Exception e) {

        }
    }

    //endregion

    //region F4/S2 发送礼物
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatF4Event event) {
        // Every F4 reply clears the one-message wait before its code is checked.
        messageSending = false;
        switch (event.getMsg()) {
            case "302":
                ToastUtils.showShort("失败时间戳不存在");
                break;
            case "307":
                ToastUtils.showShort("背包余额不足");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(S2Event event) {
        try {
            // A null code makes the string switch throw, which the catch absorbs. "300" clears the
            // pending gift flag; "311" and unlisted codes clear the message wait; the rest show a
            // toast or a dialog.
            switch (event.getMsg()) {
                case "300":
                    giftSendPending = false;
                    break;
                case "301":
                    ToastUtils.showShort("用户已不存在");
                    break;
                case "302":
                    ToastUtils.showShort("失败时间戳不存在");
                    break;
                case "303":
                    ToastUtils.showShort("消息UID不存在");
                    break;
                case "304":
                    ToastUtils.showShort("对方已开启消息免打扰");
                    break;
                case "307":
                    BalanceDialogHelper.showRechargeDialog();
                    break;
                case "308":
                    ToastUtils.showShort("礼物ID错误");
                    break;
                case "309":
                    ToastUtils.showShort("礼物数量错误");
                    showVipGiftDialog();
                    break;
                case "310":
                    showVipGiftDialog();
                    break;
                case "311":
                    messageSending = false;
                    ToastUtils.showShort("无此礼物信息");
                    break;
                case "312":
                    showVipDialog("需要开通VIP哦");
                    break;
                case "315":
                    showExchangeDialog();
                    break;
                default:
                    messageSending = false;
                    break;
            }
        } catch (Exception e) {

        }
    }

    private void showExchangeDialog() {
        DialogUtils.createConfirmDialog(this, "温馨提示", "此物品仅限兑换，是否兑换？", "前往兑换", "取消", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // Confirming opens HuibaoCenterActivity; cancelling does nothing.
                        com.blankj.utilcode.util.ActivityUtils.startActivity(HuibaoCenterActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }).show();
    }

    private void showVipDialog(String message) {
        DialogUtils.createConfirmDialog(this, "提示", message, "去开通", "取消", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // The VIP page opens with is_live set to true.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_live", true);
                        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, MyVipActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }).show();
    }

    private void showVipGiftDialog() {
        DialogUtils.createConfirmDialog(this, "权限不足", "开通VIP才能发送此礼物哦", "确定", "取消", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // Opens the VIP page with no extras.
                        com.blankj.utilcode.util.ActivityUtils.startActivity(MyVipActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }).show();
    }
    //endregion

    //region M133 私奔确认
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatM133Event event) {
        // Every M133 reply requests a fresh seat list; only codes 201 and 202 show a toast.
        CommandSender.reportA19();
        if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (event.getMsg().equals("202")) {
            ToastUtils.showShort("私奔对像过期或不存在");
        }
    }
    //endregion

    //region M134
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatM134Event event) {
        // Requests a fresh seat list and prunes the requests against the current micList.
        CommandSender.reportA19();
        //只保留私奔对象是自己的请求
        refreshElopementList();
    }

    private void refreshElopementList() {
        // The loop walks a copy, so removing from elopementList does not skip entries. A request
        // survives only while its sender has a seat whose get_married_userid is this user; for
        // example, if the sender's seat now names someone else, the request is removed.
        List<ElopementData> newList = new ArrayList<>();
        newList.clear();
        newList.addAll(elopementList);
        for (int i = 0; i < newList.size(); i++) {
            MicMaskedData micData = findMicData(newList.get(i).getUserid());
            if (micData == null || !micData.getGet_married_userid().equals(UserManager.getInstance().getUserId())) {
                elopementList.remove(newList.get(i));
            }
        }
        micAdapter.setNewData(elopementList);
    }

    private MicMaskedData findMicData(String userId) {
        // Returns the first seat whose userid matches, or null when none does.
        for (int i = 0; i < micList.size(); i++) {
            MicMaskedData micMaskedData = micList.get(i);
            if (micMaskedData.getUserid().equals(userId)) {
                return micMaskedData;
            }
        }
        return null;
    }
    //endregion

    //region M135 私奔成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomChatM135Event event) {
        Gson gson = new Gson();
        // A null parse leaves AppConfig.isLoading as it was. Otherwise it is true when this user
        // started the elopement and false for everyone else, including the other party.
        elopementData = gson.fromJson(event.getMsg(), ElopementData.class);
        if (elopementData != null) {
            if (elopementData.getUserid().equals(UserManager.getInstance().getUserId())) {
                AppConfig.isLoading = true;
            } else {
                AppConfig.isLoading = false;
            }
        }
        if (elopementData != null) {
            ImageLoader.loadCircle(this, elopementData.getUserPic(), ivSiben1);
            ImageLoader.loadCircle(this, elopementData.getAccpet_userpic(), ivSiben2);
        }
        // A new callback replaces the previous one for each event and reads the elopementData
        // field when the animation finishes, so a later M135 changes whose ids it checks.
        svgaImageView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
            @Override
            public void onFinished() {
                llSibenResult.setVisibility(View.GONE);
                if (elopementData != null) {
                    // At the end, the initiator leaves and finishes; the accepter leaves, finishes
                    // and then requests audio permission to call the initiator; other users stay
                    // in the room.
                    if (elopementData.getUserid().equals(UserManager.getInstance().getUserId())) {
                        leaveRoom();
                        finish();
                    } else if (elopementData.getAccpet_userid().equals(UserManager.getInstance().getUserId())) {
                        leaveRoom();
                        finish();
                        requestAudioPermission(elopementData.getUserid(), elopementData.getUsername(),
                                elopementData.getUserPic());
                    }
                }
            }

            @Override
            public void onStep(int frame, double percentage) {
                Logger.error("frame = " + frame + ", percentage = " + percentage);
                // The result row is visible only after frame 20.
                if (frame > 20) {
                    llSibenResult.setVisibility(View.VISIBLE);
                } else {
                    llSibenResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPause() {
            }
        });

        if (svgaImageView != null) {
            // 重新播放
            if (svgaImageView.isAnimating()) {
                svgaImageView.stopAnimation();
            }
            svgaImageView.startAnimation();
        }
    }
    //endregion

    private void requestAudioPermission(String userId, String userName, String userPic) {
        // Once RECORD_AUDIO is granted the call starts, and any exception from it is ignored; a
        // denial only logs the first denied permission.
        PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                try {
                    startAudioCall(userId, userName, userPic);
                } catch (Exception e) {
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                Logger.error("onRequestPermissionFailure", deniedPermissions.get(0));
            }

            @Override
            public void onNeverAskAgain(List<String> neverAskAgainPermissions) {
                Logger.error("onRequestPermissionFailure", neverAskAgainPermissions.get(0));
            }
        }, new com.tbruyelle.rxpermissions2.RxPermissions(this), PermissionHelper.createErrorHandler(this), audioPermissions);
    }

    public void startAudioCall(String userId, String userName, String userPic) {
        // A fast repeated call returns without starting a second call.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // Starts an audio-type call to the given user, passing the user's name and picture.
        AppContextHolder.startCall(MaskedLiveActivity.this, userId, userName, userPic, AVChatType.AUDIO.getValue(), 1,
                userName, userPic, "0", true);
    }

    @Override
    public void onHomeClick() {
        // The home action shows the same confirmation as the exit button.
        showExitDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(V1Event event) {
        // On "200" the event is kept as lotteryInfo and the entry icon is shown only when
        // actionFlag is "1". "201" shows a toast; other codes leave lotteryInfo unchanged.
        if (event.getCode().equals("200")) {
            lotteryInfo = event;
            if (event.getActionFlag().equals("1")) {
                iv_enter.setVisibility(View.VISIBLE);
            } else {
                iv_enter.setVisibility(View.GONE);
            }
        } else if (event.getCode().equals("201")) {
            ToastUtils.showShort("格式错误");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(V2Event event) {
        // Code "1" shows the betting entry icon; any other value hides it.
        if (event.getCode().equals("1")) {
            iv_enter.setVisibility(View.VISIBLE);
        } else {
            iv_enter.setVisibility(View.GONE);
        }
    }

    private void showChipDialog() {
        // Each opening builds a new dialog, resets the three stakes and the chip size to 50, and
        // points the shared view fields at the new views, so the V3 and V4 handlers update the
        // latest dialog.
        manChipCount = 0;
        womanChipCount = 0;
        sameChipCount = 0;
        selectedChipValue = 50;
        Dialog MVPActionDialog = new Dialog(this, R.style.Custom_Progress2);
        MVPActionDialog.setContentView(R.layout.dialog_mvp_action);
        chipIcon = MVPActionDialog.findViewById(R.id.iv_chip);
        tvChipCount = MVPActionDialog.findViewById(R.id.tv_chip_count);
        tvGoldCount = MVPActionDialog.findViewById(R.id.tv_gold_count);
        ImageView ivRule = MVPActionDialog.findViewById(R.id.iv_rule);
        ImageView ivRecord = MVPActionDialog.findViewById(R.id.iv_record);
        Button btnDB = MVPActionDialog.findViewById(R.id.btn_db);
        Button btnBegin = MVPActionDialog.findViewById(R.id.btn_begin);
        Button btnCz = MVPActionDialog.findViewById(R.id.btn_cz);
        ImageView iv50 = MVPActionDialog.findViewById(R.id.iv_chip50);
        ImageView iv500 = MVPActionDialog.findViewById(R.id.iv_chip500);
        ImageView iv1000 = MVPActionDialog.findViewById(R.id.iv_chip1000);
        Button btnSame = MVPActionDialog.findViewById(R.id.btn_same);
        Button btnMan = MVPActionDialog.findViewById(R.id.btn_man);
        Button btnWoman = MVPActionDialog.findViewById(R.id.btn_woman);
        iv50.setSelected(true);
        iv500.setSelected(false);
        iv1000.setSelected(false);
        tvSame = MVPActionDialog.findViewById(R.id.tv_same);
        tvMan = MVPActionDialog.findViewById(R.id.tv_man);
        tvWoman = MVPActionDialog.findViewById(R.id.tv_woman);
        slotMachine = MVPActionDialog.findViewById(R.id.sm_view);
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadMvpHistory(MaskedLiveActivity.this);
            }
        });

        btnDB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.blankj.utilcode.util.ActivityUtils.startActivity(HuibaoCenterActivity.class);
            }
        });
        btnCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only zeroes the local stakes and their labels; nothing is sent.
                sameChipCount = 0;
                manChipCount = 0;
                womanChipCount = 0;
                tvMan.setText(manChipCount + "");
                tvSame.setText(sameChipCount + "");
                tvWoman.setText(womanChipCount + "");
            }
        });
        // Gold and chip balance load only when lotteryInfo exists; otherwise the labels keep their
        // layout text and chipBalance keeps its previous value.
        if (lotteryInfo != null) {
            ImageLoader.load(this, lotteryInfo.getPicUrl(), chipIcon);
            String goldTotal = SharedPrefsUtils.getString("goldTotal", "0");
            tvGoldCount.setText(goldTotal);
            // Finds the bag row by its gift name with unique(); its price_number is parsed as the
            // chip balance.
            BegResponse queryChip = DaoManager.getInstance().getDaoSession().getBegResponseDao()
                    .queryBuilder()
                    .where(BegResponseDao.Properties.Gift_name.eq("礼物碎片"))
                    .build()
                    .unique();
            if (ObjectUtils.isNotEmpty(queryChip)) {
                chipBalance = Integer.parseInt(queryChip.getPrice_number());
                tvChipCount.setText(queryChip.getPrice_number());
            } else {
                tvChipCount.setText("0");
            }
        }
        btnSame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedChipValue == 0) {
                    ToastUtils.showShort("请选择碎片类型");
                    return;
                }
                if (slotMachine != null && slotMachine.isRunning()) {
                    ToastUtils.showShort("转动过程中不能点哦");
                    return;
                }
                // Each bet has its own maximum from lotteryInfo; for example, with a maximum of
                // 1000 and 600 already staked, a 500 chip is refused.
                if (lotteryInfo != null && (sameChipCount + selectedChipValue) > lotteryInfo.getMax()) {
                    ToastUtils.showShort("不能超过" + lotteryInfo.getMax());
                    return;
                }
                // The total of all three stakes plus the new chip may not exceed chipBalance; for
                // example, with a balance of 600 and 500 already on one bet, another 500 opens the
                // not-enough dialog.
                if ((manChipCount + sameChipCount + womanChipCount + selectedChipValue) > chipBalance) {
                    //如果提交上去的碎片大于总的碎片
                    showNotEnoughChipDialog(MVPActionDialog);
                    return;
                }
                sameChipCount += selectedChipValue;
                tvSame.setText(sameChipCount + "");
            }
        });

        btnMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedChipValue == 0) {
                    ToastUtils.showShort("请选择碎片类型");
                    return;
                }
                if (slotMachine != null && slotMachine.isRunning()) {
                    ToastUtils.showShort("转动过程中不能点哦");
                    return;
                }
                if (lotteryInfo != null && (manChipCount + selectedChipValue) > lotteryInfo.getMax()) {
                    ToastUtils.showShort("不能超过" + lotteryInfo.getMax());
                    return;
                }
                if ((manChipCount + sameChipCount + womanChipCount + selectedChipValue) > chipBalance) {
                    //提交过去的碎片数量大于总的碎片数
                    showNotEnoughChipDialog(MVPActionDialog);
                    return;
                }
                manChipCount += selectedChipValue;
                tvMan.setText(manChipCount + "");
            }
        });

        btnWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedChipValue == 0) {
                    ToastUtils.showShort("请选择碎片类型");
                    return;
                }

                if (slotMachine != null && slotMachine.isRunning()) {
                    ToastUtils.showShort("转动过程中不能点哦");
                    return;
                }
                //判断是否超过单次下注的上限，如果超过则显示超过的Toast
                if (lotteryInfo != null && (womanChipCount + selectedChipValue) > lotteryInfo.getMax()) {
                    ToastUtils.showShort("不能超过" + lotteryInfo.getMax());
                    return;
                }
                //判断还剩的碎片是不是不足够提交
                if ((manChipCount + sameChipCount + womanChipCount + selectedChipValue) > chipBalance) {
                    //如果不足够提交
                    showNotEnoughChipDialog(MVPActionDialog);
                    return;
                }
                womanChipCount += selectedChipValue;
                tvWoman.setText(womanChipCount + "");
            }
        });

        btnBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one stake must be non-zero. A 3-second fast-click guard follows, and V3
                // is sent in the order woman, man, same.
                if (sameChipCount == 0 && womanChipCount == 0 && manChipCount == 0) {
                    ToastUtils.showShort("请选择类型");
                    return;
                }
                if (CommonUtils.isFastClick(3000)) return;
                CommandSender.reportV3(womanChipCount, manChipCount, sameChipCount);
            }
        });

        iv50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chip selectors: each sets the chip size and keeps exactly one icon selected.
                selectedChipValue = 50;
                iv50.setSelected(true);
                iv500.setSelected(false);
                iv1000.setSelected(false);
            }
        });

        iv500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChipValue = 500;
                iv50.setSelected(false);
                iv500.setSelected(true);
                iv1000.setSelected(false);
            }
        });
        iv1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChipValue = 1000;
                iv50.setSelected(false);
                iv500.setSelected(false);
                iv1000.setSelected(true);
            }
        });

        ivRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showRuleDialog(MaskedLiveActivity.this, lotteryInfo);
            }
        });

        // The bottom sheet is full width, sits at the bottom and wraps its height; these values
        // are written into the window's attributes.
        Window window = MVPActionDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
        }
        MVPActionDialog.setCanceledOnTouchOutside(true);
        MVPActionDialog.setCancelable(true);
        MVPActionDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CoinChange coinChange) {
        // Refreshes the gold label from prefs, but only after a chip dialog has been built.
        if (tvGoldCount != null) {
            tvGoldCount.setText(SharedPrefsUtils.getString("goldTotal", "0"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(V3Event event) {
        // "202" zeroes the stakes and labels and shows the not-enough dialog without a dialog
        // reference, so the bet sheet stays open. "205" also hides the entry icon; other codes
        // show a toast.
        if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (event.getMsg().equals("202")) {
            manChipCount = 0;
            womanChipCount = 0;
            sameChipCount = 0;
            if (tvMan != null) {
                tvMan.setText("0");
            }
            if (tvWoman != null) {
                tvWoman.setText("0");
            }
            if (tvSame != null) {
                tvSame.setText("0");
            }
            showNotEnoughChipDialog(null);
        } else if (event.getMsg().equals("203")) {
            ToastUtils.showShort("小于最底值");
        } else if (event.getMsg().equals("204")) {
            ToastUtils.showShort("超过最大值");
        } else if (event.getMsg().equals("205")) {
            ToastUtils.showShort("活动没有开启");
            iv_enter.setVisibility(View.GONE);
        }
    }

    private void showNotEnoughChipDialog(Dialog dialog) {
        DialogUtils.createConfirmDialog(this, "温馨提示", "碎片不足,请获取碎片", "去购买", "取消", true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        // Closes the given bet dialog, if it is showing, before opening the shop
                        // with isFromMvp.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFromMvp", true);
                        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, ShoppingActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(V4Event event) {
        if (slotMachine != null) {
            // The scroll listener is replaced for each event and captures that event. When
            // scrolling reports back, a reward dialog shows if num is above 0, and the chip label
            // is reset from chipBalance, which BagChange may have updated.
            slotMachine.setOnScrollListener(new SlotMachineView.OnScrollListener() {
                @Override
                public void onScroll(int progress) {
                    if (event.getNum() > 0) {
                        presenter.showRewardDialog(MaskedLiveActivity.this, event.getNum(), event.getPicUrl());
                    }
                    if (tvChipCount != null) {
                        tvChipCount.setText(String.valueOf(chipBalance));
                    }
                }
            });
            slotMachine.setBingoIndex(0);
            // A spin starts only if the machine is idle; a V4 arriving mid-spin still replaces the
            // listener.
            if (!slotMachine.isRunning()) {
                Logger.error("same = " + sameChipCount + "，man = " + manChipCount + "，woman = " + womanChipCount);
                slotMachine.spinTo(event.getOneIndex(), event.getTwoIndex(), event.getThreeIndex());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BagChange bagChange) {
        // Only type 2 for gift id "174" updates chipBalance, through Integer.parseInt; every bag
        // change is then written to the local bag table.
        if (bagChange.getType() == 2) {
            if (bagChange.getGiftId().equals("174")) {
                chipBalance = Integer.parseInt(bagChange.getNum());
            }
        }
        syncBagChip(bagChange);
    }

    private void syncBagChip(BagChange bagChange) {
        // Looks up the bag row by gift id with unique(). A missing row leaves the table unchanged,
        // and a failed update is ignored.
        BegResponse result = DaoManager.getInstance().getDaoSession().getBegResponseDao()
                .queryBuilder()
                .where(BegResponseDao.Properties.Gift_id.eq(bagChange.getGiftId()))
                .unique();

        if (result != null) {
            try {
                // 更新本地背包中该物品的数量
                result.setPrice_number(bagChange.getNum());
                DaoManager.getInstance().getDaoSession().getBegResponseDao().update(result);
            } catch (Exception e) {

            }
        }
    }

    private void resetRoomState() {
    }
}
