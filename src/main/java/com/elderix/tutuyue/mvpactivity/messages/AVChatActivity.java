/*
 * Runs the one-to-one audio call screen on top of the NIM AVChat SDK, for both incoming and
 * outgoing calls, plus in-call gift sending and display. The static starters pack the call details
 * into intent extras and clear launchAllowed. init reads those extras, builds an AudioChatSession
 * and an AudioCallController that drive the call, sets up the audio UI and registers SDK
 * observers. Those observers (hang-up, callee answer, timeout, answered elsewhere, busy, login
 * loss and the state callback) end the call through exitCall or hangUpByOther and usually finish
 * the activity. Gift results come back as S2Event or through handleF4, and a floating call window
 * takes over when the user leaves the screen.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WAKE_LOCK;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.elderix.tutuyue.utils.CommonUtils.formatDateShort;
import static com.elderix.tutuyue.utils.CommonUtils.isFastClick;
import static com.elderix.tutuyue.utils.CommonUtils.nullToEmpty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.event.S2Event;
import com.elderix.project.module.home.MainNewActivity;
import com.elderix.project.module.live.HuibaoCenterActivity;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.CallFeeBean;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.CloseCallEnity;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.bean.socket.GiftSendData;
import com.elderix.tutuyue.mvpactivity.mine.MyVipActivity;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.floatpermisson.rom.CallFloatWindowService;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatCallWindow;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatPermissionHelper;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.GiftShopDialog;
import com.elderix.tutuyue.widget.KickOutDialog;
import com.elderix.tutuyue.widget.giftanim.SvgaGiftAnimView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

/**
 * 音视频通话页面
 */

public class AVChatActivity extends BaseActivity implements com.elderix.tutuyue.mvpactivity.messages.CallStateListener {

    /**
     * Static gate shared by every instance. Both starters set it to false before launching, init
     * finishes at once while it is still true, and onDestroy sets it back to true. So an instance
     * created when no starter has run since the last onDestroy closes immediately.
     */
    private static boolean launchAllowed = true;
    /**
     * Same as startOutgoingCallWithFree with isFree set to false.
     */
    public static void startOutgoingCall(Context context, String account, String displayName, String heardUrl, int callType, int source, String receiv_id, String receive_namenick, String callPrice) {
        startOutgoingCallWithFree(context, account, displayName, heardUrl, callType, source, receiv_id, receive_namenick, callPrice, false);
    }
    /**
     * Builds an explicit intent for an outgoing call. FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context start it, and SINGLE_TOP reuses an instance already on top. source must be 1 for
     * readIntentExtras to treat this as outgoing.
     */
    public static void startOutgoingCallWithFree(Context context, String account, String displayName, String heardUrl, int callType, int source, String receiv_id, String receive_namenick, String callPrice, boolean isFree) {
        launchAllowed = false;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, AVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_DISPLAY_NAME, displayName);
        // false here makes setupCallUi play the connecting tone and start the outgoing flow
        // instead of the ring.
        intent.putExtra(KEY_IN_CALLING, false);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra("source", source);
        intent.putExtra(KEY_RECHEAURl, heardUrl);
        intent.putExtra(KEY_CALL_PRICE, callPrice);
        // Read back as callFree and handed to AudioCallController.startOutgoingCall together with
        // the price string.
        intent.putExtra(KEY_CALL_FREE, isFree);
        context.startActivity(intent);
    }

    /**
     * heardUrl carries two comma-joined parts: the head URL, then the display name. For
     * "img,nick", extras becomes {"img","nick"}. Without a comma the whole string is the head URL
     * and no display name extra is set. heardUrl must not be null, or split throws.
     * readIntentExtras treats only source 0 as incoming.
     */
    public static void startIncomingCall(Context context, AVChatData data, int source, String heardUrl) {
        launchAllowed = false;
        String[] extras = heardUrl.split(",");
        Intent intent = new Intent();
        intent.setClass(context, AVChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The serialized AVChatData is the only peer information this path supplies;
        // readIntentExtras takes the chat type and peer account from it.
        intent.putExtra(KEY_CALL_CONFIG, data);
        if (extras.length > 1) {
            intent.putExtra(KEY_DISPLAY_NAME, extras[1]);
        }
        intent.putExtra(KEY_IN_CALLING, true);
        intent.putExtra("source", source);
        if (extras.length > 0) {
            intent.putExtra(KEY_RECHEAURl, extras[0]);
        }
        context.startActivity(intent);
    }

    /**
     * Intent extra keys shared by the starters and readIntentExtras; the "source" key is written
     * as a literal instead.
     */
    private static final String KEY_CALL_PRICE = "KEY_CALL_PRICE";

    private static final String KEY_CALL_FREE = "KEY_CALL_FREE";
    private static final String KEY_DISPLAY_NAME = "KEY_DISPLAY_NAME";
    private static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_IN_CALLING = "KEY_IN_CALLING";
    private static final String KEY_RECHEAURl = "KEY_RECHEAURl";
    private static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";

    /**
     * Handle of the subscription started in onPause. onResume and onDestroy dispose it when isDisposed()
     * returns false.
     */
    private io.reactivex.disposables.Disposable timerDisposable;
    // call
    private boolean inCalling = false;

    /**
     * Set to true only in onCallEstablished. hangUpObserver uses it to tell an unanswered incoming
     * call apart, and openFloatCallWindow passes it to the float service.
     */
    private boolean callEstablished = false;
    private String displayName; // 对方的昵称

    private String peerAccount; // 对方account
    /**
     * For incoming calls this comes from the intent. The observers later overwrite it with
     * callSession.getAvChatData(), so it can change during the call and may still be null for
     * outgoing calls.
     */
    private AVChatData chatData; // config
    private FrameLayout parentLayout;
    /**
     * Session object for the call. exitCall, hangUpByOther, the observers and the float service
     * intent all read or end the call through it.
     */
    private com.elderix.tutuyue.mvpactivity.messages.AudioChatSession callSession; // audio
    private com.elderix.tutuyue.mvpactivity.messages.AudioCallController audioCallController; // audio
    private com.elderix.tutuyue.widget.giftanim.CommonGiftAnimController giftAnimController;
    // state
    private boolean exiting = false;
    /**
     * Set in onPause so the next onResume resumes the session timer exactly once.
     */
    private boolean wasPaused = false;
    // log
    private static final String TAG = "AVChatActivity";
    // 标识当前通话的类别
    private int state;
    private View audioLayout;
    private CallFloatHelper floatWindow;
    /**
     * True from the moment a gift is sent until a gift result clears it.
     */
    private boolean giftPending;
    /**
     * Gift message built in onGiftSend and completed with the sender's name and avatar when a 300
     * result arrives, then animated locally.
     */
    private MsgBean giftMsg;
    SvgaGiftAnimView svgaGiftAnimView;
    private String peerHeadUrl = "";
    private boolean callFree;
    private String price;
    /**
     * Recreated on every showGiftShop call; the field keeps only the latest dialog.
     */
    GiftShopDialog giftShopDialog;

    /**
     * Coming back to the foreground clears the helper's background flag, hides the global float
     * window, resumes the session timer if onPause ran, and stops the interval that onPause
     * started.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onResumeFloat();
        FloatCallWindow.getInstance().hideWindow();

        if (wasPaused) {
            callSession.resumeTimer();
            wasPaused = false;
        }

        if (null != timerDisposable) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
        }
    }

    /**
     * While the screen is not in the foreground, a one-second interval on the main thread keeps
     * calling checkCallDuration. The tick value starts at 0, so after 5 seconds the controller has
     * received 4. The handle goes into timerDisposable through onSubscribe, and onResume or
     * onDestroy disposes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;

        Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tick(aLong);
                    }

                    // Checks for null because init can return before the controller is created.
                    private void tick(Long aLong) {
                        if (null != audioCallController) {
                            audioCallController.checkCallDuration(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the float helper as in the background unless the activity is finishing (see
        // exiting).
        onStopFloat();
    }

    /**
     * Tears the call down. exitCall is wrapped because callSession and the controller are null
     * when init returned early, and the resulting exception is swallowed. Afterwards it
     * unregisters every observer, marks the call inactive in AVChatStarter, clears the float
     * background flag, reopens launchAllowed and clears the SVGA view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            exitCall(2);
        } catch (Exception e) {

        }


        if (null != timerDisposable) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
        }

        if (null != audioCallController) {
            audioCallController.onDestroy();
        }
        // The false flag makes each SDK observer registered in init unsubscribe.
        registerObservers(false);
        AVChatStarter.getInstance().setCallActive(false);

        onResumeFloat();
        // Lets the next starter launch a new instance.
        launchAllowed = true;
        if (null != svgaGiftAnimView) {
            svgaGiftAnimView.clear();
            svgaGiftAnimView = null;
        }
    }

    /**
     * Lights the screen, dismisses the keyguard, keeps the display on and shows above the lock
     * screen, so a call can be seen on a locked device. It is applied both in getLayoutId and in
     * init.
     */
    private void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }


    /**
     * Fills the call fields from the intent. A missing source gives -1, which matches neither
     * case, so chatData and peerAccount stay null and state stays 0. Incoming calls take their
     * type from chatData; outgoing calls take account, price, free flag and type from the extras.
     */
    private void readIntentExtras() {
        inCalling = getIntent().getBooleanExtra(KEY_IN_CALLING, false);
        displayName = getIntent().getStringExtra(KEY_DISPLAY_NAME);
        switch (getIntent().getIntExtra("source", -1)) {
            case 0:
                // 接收到来电
                chatData = (AVChatData) getIntent().getSerializableExtra(KEY_CALL_CONFIG);
                peerHeadUrl = getIntent().getStringExtra(KEY_RECHEAURl);
                // Needs KEY_CALL_CONFIG to be present for source 0, otherwise chatData is null and
                // this line throws.
                state = chatData.getChatType().getValue();
                break;
            case 1:
                // outgoing call
                peerAccount = getIntent().getStringExtra(KEY_ACCOUNT);
                peerHeadUrl = getIntent().getStringExtra(KEY_RECHEAURl);
                price = getIntent().getStringExtra(KEY_CALL_PRICE);
                callFree = getIntent().getBooleanExtra(KEY_CALL_FREE, false);
                Logger.error("isFree = " + callFree);
                state = getIntent().getIntExtra(KEY_CALL_TYPE, -1);
                break;
        }
    }

    /**
     * init runs first, and the permission request follows even if init finished the activity.
     */
    @Override
    protected void initView() {
        init();
        requestPermissions();
    }

    /**
     * Runtime permissions requested for the call: phone state, wake lock, microphone and external
     * storage.
     */
    String[] requiredPermissions = new String[]{
            READ_PHONE_STATE,
            WAKE_LOCK,
            RECORD_AUDIO,
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE
    };

    /**
     * Requests through RxPermissions. Grant does nothing and a denial only logs the first denied
     * permission, so the call proceeds either way.
     */
    private void requestPermissions() {
        PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                Logger.error("onRequestPermissionFailure", deniedPermission.get(0));
            }

            @Override
            public void onNeverAskAgain(List<String> neverAskAgainPermission) {
                Logger.error("onRequestPermissionFailure", neverAskAgainPermission.get(0));
            }
        }, new com.tbruyelle.rxpermissions2.RxPermissions(this), PermissionHelper.createErrorHandler(this), requiredPermissions);
    }

    /**
     * The order matters here. readIntentExtras must run before the session and controller are
     * built because they use chatData, displayName and peerHeadUrl. The controller must exist
     * before setupCallUi calls into it, and observers are registered only once all of this is
     * ready.
     */
    private void init() {
        Logger.error("initView");
        com.elderix.tutuyue.utils.floatpermisson.rom.FloatExitWindow.getInstance().dismiss();
        // Leaves without building anything when no starter cleared the gate, so later code in
        // onDestroy meets null session and controller.
        if (launchAllowed) {
            finish();
            return;
        }
        // The SVGA view is built with the application context and added over parentLayout, where
        // both gift animation paths draw.
        svgaGiftAnimView = new SvgaGiftAnimView(MyApp.getInstance());
        parentLayout = (FrameLayout) findViewById(R.id.parentLayout);
        parentLayout.addView(svgaGiftAnimView);
        giftAnimController = new com.elderix.tutuyue.widget.giftanim.CommonGiftAnimController(this, parentLayout);
        AVChatStarter.getInstance().cancelResetCallActive();
        keepScreenOn();
        readIntentExtras();
        UserData userData = getCurrentUser();
        // Without a current user, our own name and avatar fall back to empty strings.
        String my_name = userData != null ? nullToEmpty(userData.getName_nike()) : "";
        String my_heardurl = userData != null ? nullToEmpty(userData.getUser_pic()) : "";
        Logger.error("initData-----");

        // The end listener refers to audioCallController, which is assigned only on the next
        // statement, so it depends on the callback firing after init completes.
        callSession = new com.elderix.tutuyue.mvpactivity.messages.AudioChatSession(this, chatData, new com.elderix.tutuyue.mvpactivity.messages.AudioChatSession.EndCallListener() {
            @Override
            public void endCall() {
                audioCallController.onCallEnded();
            }
        });
        // 初始化音视频界面控制器
        audioCallController = new com.elderix.tutuyue.mvpactivity.messages.AudioCallController(
                my_name, my_heardurl, this, this, displayName, peerHeadUrl, callSession, this, new com.elderix.tutuyue.mvpactivity.messages.AudioChatSession.CallActionListener() {
            @Override
            public void onShowGiftShop() {
                showGiftShop();
            }

            @Override
            public void onRequestFloat() {
                requestFloatPermission();
            }

            @Override
            public void onRecharge() {
                // Opens recharge outside live mode; CLEAR_TOP drops any activities above an
                // existing recharge screen.
                Intent intent = new Intent(AVChatActivity.this, RechargeActivity.class);
                intent.putExtra("is_live", false);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            @Override
            public void onOpenComment() {
                // Only opened when chatData exists, since the chat id comes from it. For an
                // outgoing call peerAccount fills accept_userid, else the caller in chatData.
                if (null != chatData) {
                    Bundle bundle = new Bundle();
                    bundle.putString("chat_id", chatData.getChatId() + "");
                    bundle.putString("accept_userid", peerAccount != null ? peerAccount : chatData.getAccount());
                    bundle.putString("accept_userheadurl", peerHeadUrl);
                    bundle.putString("accept_namenick", displayName);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, CommentCallActivity.class);
                }
            }
        });
        // Needs the controller, which was just created, and state from readIntentExtras.
        setupCallUi();

        registerObservers(true);

        // For outgoing calls the float window is keyed by peerAccount, for incoming ones by
        // chatData's account. If both are missing, the exception is swallowed and floatWindow
        // stays null, which every float helper below checks.
        try {
            floatWindow = new CallFloatHelper(AVChatActivity.this);
            floatWindow.init(peerAccount != null ? peerAccount : chatData.getAccount(), displayName);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter is used; this activity works with the SDK and SocketCommands directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Applies the screen flags here too, in addition to init.
        keepScreenOn();
        return R.layout.avchat_activity;
    }

    /**
     * Opens a new gift dialog for the peer. It refuses with a toast when the network is down and
     * ignores repeated fast taps.
     */
    public void showGiftShop() {
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            com.blankj.utilcode.util.ToastUtils.showShort("网络连接异常，请检查您的网络状态");
            return;
        }
        if (isFastClick()) {
            return;
        }
        giftShopDialog = new GiftShopDialog();
        Bundle args = new Bundle();
        args.putString("head_url", peerHeadUrl);
        args.putString("nick_name", displayName);
        giftShopDialog.setArguments(args);
        giftShopDialog.setListener(new GiftShopDialog.GiftSendListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onRecharge() {
                Intent intent = new Intent(AVChatActivity.this, RechargeActivity.class);
                intent.putExtra("is_live", false);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            @Override
            public void onDismissed() {

            }

            @Override
            public void onGiftSend(GiftShopDialog dialog, Gift.GiftValueBean item, String quantity, String userid, String username, boolean isBagGift) {
                // Marks a gift as pending and schedules a 12000 ms check that dismisses the
                // loading indicator if no result handler has cleared giftPending by then.
                giftPending = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (giftPending) {
                            dismissLoading();
                            giftPending = true;
                        }
                    }
                }, 12000);
                giftMsg = new MsgBean();
                // One timestamp-based uuid serves as both the local message uid and the uid sent
                // to the server in GiftSendData.
                String uuid = formatDateShort(System.currentTimeMillis());
                giftMsg.setUid(uuid);
                // Send time in whole seconds; for example, 1234567 ms gives "1234".
                giftMsg.setSendTime((System.currentTimeMillis() / 1000) + "");
                giftMsg.setNewsType(7);
                giftMsg.setIsSelf(true);
                // The receiver is chatData's account when chatData is set, else peerAccount.
                giftMsg.setUserSendId(chatData != null ? chatData.getAccount() : peerAccount);
                giftMsg.setCurrentUserId(SharedPrefsUtils.getString("user_ID", ""));
                giftMsg.setGiftCount(quantity);
                giftMsg.setGiftRecName(displayName);
                giftMsg.setGiftName(item.getGift_name());
                giftMsg.setGiftPic(item.getGift_iocn());
                giftMsg.setGiftEffect(item.getGift_effects());
                giftMsg.setGiftCount(quantity);

                String user_ID = (String) SharedPrefsUtils.get("user_ID", "");

                String accept_user_id = chatData != null ? chatData.getAccount() : peerAccount;
                // Send type is 4 for a bag gift and 1 otherwise. The gift id falls back to
                // getId() when getGift_id() is empty. quantity must be a decimal integer, or
                // Integer.valueOf throws.
                GiftSendData giftSendData = new GiftSendData(
                        user_ID,
                        accept_user_id,
                        uuid,
                        isBagGift ? 4 : 1,
                        TextUtils.isEmpty(item.getGift_id()) ? (item.getId() + "") : (item.getGift_id() + ""),
                        Integer.valueOf(quantity)
                );
                // Sends the gift over the socket. The outcome arrives later as an S2Event or
                // through handleF4, not as a return value.
                SocketCommands.sendGift(giftSendData);
            }
        });
        giftShopDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows gifts received over the socket. A gift with an effect plays only the SVGA animation. A
     * gift without one takes its combo count from getGiftCount, which must be a decimal integer,
     * and shows the combo.
     */
    @Override
    protected void recviceMsgResponce(SocketEvent socketEvent) {
        super.recviceMsgResponce(socketEvent);
        if (null != socketEvent.getMsgBean()
                && !TextUtils.isEmpty(socketEvent.getMsgBean().getGiftName())
        ) {
            if (!TextUtils.isEmpty(socketEvent.getMsgBean().getGiftEffect())) {
                svgaGiftAnimView.setDataAndStart(socketEvent.getMsgBean());
                Log.e("zs", "礼物特效" + socketEvent.getMsgBean().getGiftEffect());
            } else {
                socketEvent.getMsgBean().setMulti_amount(Integer.valueOf(socketEvent.getMsgBean().getGiftCount()));
                giftAnimController.showCombo(socketEvent.getMsgBean());
            }
        }
    }

    /**
     * Handles the result of a gift send. Every code first clears loading and giftPending, then 300
     * animates our own gift, 307 offers recharge, 310 offers VIP, 305 asks to pay, 315 offers
     * exchange, and the rest show a toast. Unlisted codes do nothing further.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(S2Event msg) {
        dismissLoading();
        giftPending = false;
        switch (msg.getMsg()) {
            case "308":
                showToast("礼物ID错误");
                break;
            case "309":
                showToast("礼物数量错误");
                break;
            case "307":
                showInsufficientBalance();
                break;
            case "300":
                // Fills in our own avatar and name so the local animation matches what the
                // receiver sees.
                UserData userData = getCurrentUser();
                giftMsg.setHeadUrl(userData != null ? nullToEmpty(userData.getUser_pic()) : "");
                giftMsg.setUserName(userData != null ? nullToEmpty(userData.getName_nike()) : "");
                if (!TextUtils.isEmpty(giftMsg.getGiftName())) {
                    // With an effect, our own send plays both the SVGA and the combo, while a
                    // received gift with an effect plays only the SVGA.
                    if (!TextUtils.isEmpty(giftMsg.getGiftEffect())) {
                        svgaGiftAnimView.setDataAndStart(giftMsg);
                        giftMsg.setMulti_amount(Integer.valueOf(giftMsg.getGiftCount()));
                        giftAnimController.showCombo(giftMsg);
                        Log.e("zs", "礼物特效" + giftMsg.getGiftEffect());
                    } else {
                        giftMsg.setMulti_amount(Integer.valueOf(giftMsg.getGiftCount()));
                        giftAnimController.showCombo(giftMsg);
                    }
                }
                break;
            case "301":
                showToast("用户已不存在");
                break;
            case "302":
                showToast("失败时间戳不存在");
                break;
            case "303":
                showToast("消息UID不存在");
                break;
            case "304":
                showToast("对方已开启消息免打扰");
                break;
            case "310":
                showVipDialog();
                break;
            case "305":
                showPaidMessageDialog();
                break;
            case "306":
                showToast("用户没有开启消息收费");
                break;
            case "311":
                showToast("无此礼物信息");
                break;
            case "315":
                showExchangeDialog();
                break;
        }
    }

    /**
     * Confirmation dialog whose positive button opens HuibaoCenterActivity; cancel does nothing
     * further.
     */
    private void showExchangeDialog() {
        DialogUtils.createConfirmDialog(this, "温馨提示", "此物品仅限兑换，是否兑换？", "前往兑换", "取消", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                com.blankj.utilcode.util.ActivityUtils.startActivity(HuibaoCenterActivity.class);
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }

    /**
     * Positive button opens MyVipActivity.
     */
    private void showVipDialog() {
        DialogUtils.createConfirmDialog(this, "权限不足", "当前权限不足，是否前往开通VIP", "确定", "取消", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                openActivity(MyVipActivity.class);
            }

            @Override
            public void onNegativeClick() {

            }
        }).show();
    }

    /**
     * Second result path for gift sends, keyed by the socket status code. It shares most branches
     * with onEventMainThread, but here 307 shows a toast about the bag balance instead of the
     * recharge dialog, and 310 and 315 are not handled.
     */
    @Override
    protected void handleF4(SocketEvent socketEvent) {
        super.handleF4(socketEvent);
        dismissLoading();
        giftPending = false;
        switch (socketEvent.getStatusCode()) {
            case "307":
                showToast("背包余额不足");
                break;
            case "309":
                showToast("礼物数量错误");
                break;
            case "300":
                UserData userData = getCurrentUser();
                giftMsg.setHeadUrl(userData != null ? nullToEmpty(userData.getUser_pic()) : "");
                giftMsg.setUserName(userData != null ? nullToEmpty(userData.getName_nike()) : "");
                if (!TextUtils.isEmpty(giftMsg.getGiftName())) {
                    if (!TextUtils.isEmpty(giftMsg.getGiftEffect())) {
                        svgaGiftAnimView.setDataAndStart(giftMsg);
                        giftMsg.setMulti_amount(Integer.valueOf(giftMsg.getGiftCount()));
                        giftAnimController.showCombo(giftMsg);
                        Log.e("zs", "礼物特效" + giftMsg.getGiftEffect());
                    } else {
                        giftMsg.setMulti_amount(Integer.valueOf(giftMsg.getGiftCount()));
                        giftAnimController.showCombo(giftMsg);
                    }
                }
                break;
            case "301":
                showToast("用户已不存在");
                break;
            case "302":
                showToast("失败时间戳不存在");
                break;
            case "303":
                showToast("消息UID不存在");
                break;
            case "304":
                showToast("对方已开启消息免打扰");
                break;
            case "305":
                showPaidMessageDialog();
                break;
            case "306":
                showToast("用户没有开启消息收费");
                break;
            case "311":
                showToast("无此礼物信息");
                break;
        }
    }

    /**
     * Confirmation with a null title. Neither callback starts any action.
     */
    private void showPaidMessageDialog() {
        com.elderix.tutuyue.utils.DialogUtils.showConfirmDialog(this, null, "对方开启了消息付费，是否确认要付费？", true, new com.elderix.tutuyue.utils.DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
            }

            @Override
            public void onNegativeClick() {
            }
        }).show();
    }

    /**
     * Positive button opens RechargeActivity.
     */
    private void showInsufficientBalance() {
        com.elderix.tutuyue.utils.DialogUtils.createConfirmDialog(
                        this, "余额不足", "当前余额不足，是否前往充值", "前往", "取消", true, new com.elderix.tutuyue.utils.DialogUtils.DialogActionListener() {
                            @Override
                            public void onPositiveClick() {
                                openActivity(RechargeActivity.class);
                            }

                            @Override
                            public void onNegativeClick() {
                            }
                        }
                )
                .show();
    }

    // 注册音视频监听
    private void registerObservers(boolean register) {
        // Registers every call observer when register is true and removes them when it is false.
        // init calls it with true and onDestroy with false. The timeout observer also receives
        // inCalling, and onCallEstablished removes that one on its own.
        Logger.error("registerObserves   " + register);
        AVChatManager.getInstance().observeAVChatState(avChatCallback, register);
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, register);
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, register);
        AVChatManager.getInstance().observeControlNotification(controlObserver, register);
        AVChatTimeoutObserver.getInstance().observeTimeoutNotification(exitObserver, register, inCalling);
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, register);
        AVChatBusyObserver.getInstance().observeBusy(busyObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
    }

    // 初始化音视频界面
    private void setupCallUi() {
        // Builds the UI only for audio calls. Incoming calls play the ring and show the answer
        // screen, while outgoing calls play the connecting tone and hand our own name, avatar,
        // price and free flag to the controller. For any other state the audio layout is not made
        // visible.
        UserData userData = getCurrentUser();
        audioLayout = findViewById(R.id.avchat_audio_layout);
        if (state == AVChatType.AUDIO.getValue()) {
            audioLayout.setVisibility(View.VISIBLE);
            if (inCalling) {
                AVChatSoundPlayer.getInstance().playType(AVChatSoundPlayer.SoundType.RING);
                audioCallController.showIncomingCall(chatData, peerHeadUrl);
            } else {
                AVChatSoundPlayer.getInstance().playType(AVChatSoundPlayer.SoundType.CONNECTING);
                audioCallController.startOutgoingCall(peerAccount,
                        peerHeadUrl,
                        displayName,
                        userData != null ? nullToEmpty(userData.getName_nike()) : "",
                        userData != null ? nullToEmpty(userData.getUser_pic()) : "",
                        price,
                        callFree
                );
            }
        }
    }


    /**
     * Reacts to the peer hanging up. Events for a different chat id, or arriving before the
     * session has chat data, are ignored. The hang-up goes through hangUpByOther(2), and an
     * incoming call that was never answered also shows the float window. This observer does not
     * finish the activity itself.
     */
    Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatData) {
            Logger.error("callHangupObserver  ");
            chatData = callSession.getAvChatData();
            if (chatData == null || chatData.getChatId() != avChatData.getChatId()) {
                return;
            }
            hangUpByOther(2);
            onResumeFloat();
            if (inCalling && !callEstablished) {  // 呼入未接通，挂断
                // 悬浮窗
                showFloatWindow();
            }
        }
    };

    /**
     * Wall-clock milliseconds at which the callee agreed; set only in calleeAckObserver.
     */
    private long calleeAckTime = 0;

    /**
     * 被叫方接听处理
     */
    Observer<AVChatCalleeAckEvent> calleeAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            AVChatData avChatData = callSession.getAvChatData();
            if (avChatData == null || avChatData.getChatId() != ackInfo.getChatId()) {
                return;
            }

            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                hangUpByOther(6);
                FloatCallWindow.getInstance().dismiss();
                finish();
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                hangUpByOther(5);
                FloatCallWindow.getInstance().dismiss();
                finish();
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                calleeAckTime = System.currentTimeMillis();
                AVChatSoundPlayer.getInstance().stop();
                callSession.calleeAcked.set(true);
            }
        }
    };


    /**
     * 呼叫超时处理
     */
    Observer<Integer> exitObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer event) {
            exitCall(20);
            if (inCalling) {
                showFloatWindow();
            }
            FloatCallWindow.getInstance().dismiss();
            finish();
        }
    };

    /**
     * **************************** handle event input ***************************
     */

    private void handleControlEvent(AVChatControlEvent event) {
        if (AVChatManager.getInstance().getCurrentChatId() != event.getChatId()) {
            return;
        }

        switch (event.getControlCommand()) {
            case 1:
                com.blankj.utilcode.util.ToastUtils.showShort("对方开启了声音");
                break;
            case 2:
                com.blankj.utilcode.util.ToastUtils.showShort("对方开启了静音");
                break;
            case 7:
                resumeAudioCall();
                Toast.makeText(this, R.string.avchat_switch_video_reject, Toast.LENGTH_SHORT).show();
                break;
            case 8:
                switchToAudio();
                break;
            case 5:
                restoreAudioCall();
                break;
            case 6:
                state = AVChatType.VIDEO.getValue();
                break;
        }
    }

    /**
     * Maps the channel join result to a session error code. 200 is only logged, 101 reports 19,
     * 401 and any unlisted code report 10, and 417 reports 14. For example, 500 falls to the last
     * branch and reports 10.
     */
    protected void onChannelJoined(int code) {
        Logger.error(TAG, "result code->" + code);
        if (code == 200) {
            Logger.error(TAG, "onConnectServer success");
        } else if (code == 101) {
            callSession.reportConnectError(19);
        } else if (code == 401) {
            callSession.reportConnectError(10);
        } else if (code == 417) {
            callSession.reportConnectError(14);
        } else {
            callSession.reportConnectError(10);
        }
    }

    /**
     * Sets state to AUDIO and shows the layout. The controller then restores mute and speaker
     * state from the SDK, using chatData's account or else peerAccount as the peer.
     */
    public void switchToAudio() {
        state = AVChatType.AUDIO.getValue();
        audioLayout.setVisibility(View.VISIBLE);
        audioCallController.restoreCallState(
                AVChatManager.getInstance().isLocalAudioMuted(),
                AVChatManager.getInstance().speakerEnabled(),
                chatData != null ? chatData.getAccount() : peerAccount);
    }

    /**
     * Callback from the controller that hides the audio layout without changing state.
     */
    @Override
    public void onStart2() {
        audioLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike onStart2, this also records state as VIDEO.
     */
    @Override
    public void onStop2() {
        state = AVChatType.VIDEO.getValue();
        audioLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the audio layout and puts the controller back into its in-call UI, as
     * onCallEstablished does.
     */
    private void resumeAudioCall() {
        audioLayout.setVisibility(View.VISIBLE);
        audioCallController.resumeCallUi();
    }

    private void restoreAudioCall() {
        audioLayout.setVisibility(View.VISIBLE);
        audioCallController.onSwitchToVideoRequested();
    }

    Observer<AVChatControlEvent> controlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent event) {
            handleControlEvent(event);
        }
    };

    /**
     * The call was answered or rejected on another client of the same account. In audio state,
     * chatData is refreshed from the session first. Events for another chat id are ignored, then
     * the tone stops. For client types 1, 2, 4, 16 and 64, a toast names the client and whether it
     * answered; any other type shows no toast but the screen still closes.
     */
    Observer<AVChatOnlineAckEvent> onlineAckObserver = new Observer<AVChatOnlineAckEvent>() {
        @Override
        public void onEvent(AVChatOnlineAckEvent ackInfo) {
            if (state == AVChatType.AUDIO.getValue()) {
                chatData = callSession.getAvChatData();
            }

            if (chatData == null || chatData.getChatId() != ackInfo.getChatId()) {
                return;
            }
            AVChatSoundPlayer.getInstance().stop();

            String client = null;
            switch (ackInfo.getClientType()) {
                case 1:
                    client = "Android";
                    break;
                case 2:
                    client = "iOS";
                    break;
                case 16:
                    client = "Web";
                    break;
                case 4:
                    client = "Windows";
                    break;
                case 64:
                    client = "Mac";
                    break;
                default:
                    break;
            }

            if (client != null) {
                String option = ackInfo.getEvent() == AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE ? "接听！" : "拒绝！";
                Toast.makeText(AVChatActivity.this, "通话已在" + client + "端被" + option, Toast.LENGTH_SHORT).show();
            }

            FloatCallWindow.getInstance().dismiss();
            finish();
        }
    };

    /**
     * Peer busy: hangUpByOther(6) shows the busy toast and ends the session with code 2, but does
     * not finish the activity.
     */
    Observer<Integer> busyObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            hangUpByOther(6);
        }
    };

    // 登录状态失效时退出通话
    Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.getInstance().stop();
                KickOutDialog.getInstance().show(AVChatActivity.this);
                FloatCallWindow.getInstance().dismiss();
                finish();
            }
        }
    };

    /**
     * ************************ 音视频事件监听 **********************
     */
    private com.elderix.tutuyue.mvpactivity.messages.AVChatStateCallback avChatCallback = new AVChatStateCallback(this) {

        /**
         * 通话建立完成
         */
        @Override
        public void onCallEstablished() {
            // Call connected. This stops timeout watching, sets the elapsed-realtime base only if
            // it is still 0 (so a repeated callback keeps the first value), shows the in-call
            // audio UI, marks the call established and starts the float timer. It then records the
            // wall-clock start and, when the chat account is known, sends an opening call-fee
            // record whose stop time is "0".
            Logger.error("AVChatActivity", "onCallEstablished");
            //开始计时,记录起始时间
            AVChatTimeoutObserver.getInstance().observeTimeoutNotification(exitObserver, false, inCalling);
            if (callSession.getTimeBase() == 0) {
                callSession.setTimeBase(SystemClock.elapsedRealtime());
            }

            if (state == AVChatType.AUDIO.getValue()) {
                audioCallController.resumeCallUi();
            }

            callEstablished = true;
            // 通话接通，计时
            FloatCallWindow.getInstance().startTimer();
            // 计算通话开始时间
            callSession.setCallStartTime(System.currentTimeMillis());
            chatData = callSession.getAvChatData();
            if (null != chatData) {
                if (!TextUtils.isEmpty(chatData.getAccount())) {
                    CallFeeBean callFeeBean = new CallFeeBean();
                    callFeeBean.setSessionID(chatData.getChatId() + "");
                    com.blankj.utilcode.util.SPUtils.getInstance().put("isFuli", false);
                    callFeeBean.setType_call(0 + "");
                    callFeeBean.setCall_time_start(callSession.getCallStartTime() + "");
                    callFeeBean.setCall_time_stop("0");
                    // The user roles depend on direction. On an incoming call our own id goes into
                    // see_userid and the caller's into userid_see; an outgoing call swaps them.
                    if (inCalling) {
                        callFeeBean.setSee_userid(UserManager.getInstance().getUserId());
                        callFeeBean.setUserid_see(chatData.getAccount());
                    } else {
                        callFeeBean.setSee_userid(chatData.getAccount());
                        callFeeBean.setUserid_see(UserManager.getInstance().getUserId());
                    }
                    SocketCommands.sendCallFee(callFeeBean);
                }
            }
        }

        /**
         * 对方加入了连接
         */
        @Override
        public void onUserJoined(String account) {
            Logger.error(TAG, "onUserJoin -> " + account);
        }

        /**
         * 对方离开
         */
        @Override
        public void onUserLeave(String account, int event) {
            // The peer left the channel: the call ends with code 2 and the screen closes, whatever
            // the event value.
            Logger.error(TAG, "onUserLeave -> " + account);
            exitCall(2);
            FloatCallWindow.getInstance().dismiss();
            finish();
        }

        /**
         * 自己加入连接
         */
        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i2) {
            Logger.error(TAG, "audioFile -> " + audioFile + " videoFile -> " + videoFile);
            // The result code is mapped to a session error in onChannelJoined.
            onChannelJoined(code);
        }

        /**
         * 音频录制结束回调
         *
         * @param file  音频录制文件路径，错误时返回空
         */
        @Override
        public void onAudioRecordingCompletion(String file) {
            // Audio recording finished. A non-empty path is shown in the toast, otherwise a plain
            // "ended" toast; the controller's record state is reset only in audio mode.
            if (file != null && file.length() > 0) {
                String tips = "音频录制已结束, 录制文件已保存至：" + file;
                Toast.makeText(AVChatActivity.this, tips, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AVChatActivity.this, "录制已结束.", Toast.LENGTH_SHORT).show();
            }
            if (state == AVChatType.AUDIO.getValue()) {
                audioCallController.onRecordStopped();
            }
        }

        /**
         * 低存储空间告警
         */
        @Override
        public void onLowStorageSpaceWarning(long availableSize) {
            audioCallController.onRecordStarted();
        }

        /**
         * 录制结束
         */
        @Override
        public void onAVRecordingCompletion(String account, String filename) {
            // Unlike the audio-only callback, this resets the controller's record state whatever
            // the call state.
            if (account != null && filename != null && filename.length() > 0) {
                String tips = "音视频录制已结束, 账号：" + account + " 录制文件已保存至：" + filename;
                Toast.makeText(AVChatActivity.this, tips, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AVChatActivity.this, "录制已结束.", Toast.LENGTH_SHORT).show();
            }
            audioCallController.onRecordStopped();
        }

        /**
         * *************** 实时音频数据抄送 **************
         */
        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
            // Returns true for every audio frame without inspecting it; the video filter below
            // does the same.
            return true;
        }

        /**
         * *************** 实时视频数据抄送 **************
         */
        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean isLocalFrame) {
            return true;
        }

        @Override
        public void onAudioRecordingStart(String s) {
            super.onAudioRecordingStart(s);
        }
    };


    /**
     * Ends the call from our side in a fixed order: socket notice, then the session ends with
     * exitCode, then the fee report, then controller cleanup. Callers are onDestroy, timeout,
     * onUserLeave and the 209 reminder, and each of them closes the screen.
     */
    private void exitCall(int exitCode) {

        Logger.error("exitCode = " + exitCode);
        SocketCommands.sendEvent21(0);
        callSession.endSession(exitCode);
        audioCallController.reportCallFee();
        audioCallController.onCallEnded();
    }

    /**
     * Ends a call the peer or server ended. Code 6 shows the busy toast and ends the session with
     * code 2, and any other code goes to hangUpSession unchanged; for example, a reject passes 5
     * through.
     */
    private void hangUpByOther(int exitCode) {
        Logger.error("hangUpByOther = " + exitCode);
        SocketCommands.sendEvent21(0);
        //对方正忙
        if (exitCode == 6) {
            com.blankj.utilcode.util.ToastUtils.showShort("对方正忙");
            callSession.endSession(2);
        } else {
            Logger.error("电话挂断");
            callSession.hangUpSession(exitCode);
        }
    }


    // 通话过程中，收到按home键事件
    private void onStopFloat() {
        // Skipped while exiting so that finishing the activity does not mark the call as
        // backgrounded.
        if (floatWindow != null && !exiting) {
            floatWindow.setInBackground(true);
        }
    }

    private void onResumeFloat() {
        if (floatWindow != null) {
            floatWindow.setInBackground(false);
        }
    }


    private void showFloatWindow() {
        if (floatWindow != null) {
            floatWindow.setFloatVisible(true);
        }
    }

    /**
     * Sets exiting before super.finish so that the onStop that follows leaves the float helper
     * alone, and dismisses the global float window.
     */
    @Override
    public void finish() {
        exiting = true;
        FloatCallWindow.getInstance().dismiss();
        super.finish();
    }


    /**
     * With overlay permission granted, the call moves to the float window; otherwise permission is
     * requested and cancelling does nothing. Any exception here is logged and the screen closes.
     */
    private void requestFloatPermission() {
        try {
            boolean hasPermission = FloatPermissionHelper.checkPermission(this);
            if (hasPermission) {
                openFloatCallWindow(false);
            } else {
                FloatPermissionHelper.requestPermission(this, new FloatPermissionHelper.PermissionCallback() {
                    @Override
                    public void cancel() {

                    }
                });
            }
        } catch (Exception e) {
            logMessage(e.getMessage().toString());
            finish();
        }
    }

    /**
     * Starts the float service with the established flag and the session time base. From Android O
     * on it must start as a foreground service. Then MainNewActivity is opened for result with
     * request code 25, while the call carries on in the float window.
     */
    private void openFloatCallWindow(boolean fromCalling) {
        Intent intent1 = new Intent(AVChatActivity.this, CallFloatWindowService.class);
        intent1.putExtra("isCallEstablished", callEstablished);
        intent1.putExtra("time_base", callSession.getTimeBase());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(intent1);
        } else {
            startService(intent1);
        }


        // 启动MainNewActivity
        Intent intent = new Intent();
        intent.setClass(AVChatActivity.this, MainNewActivity.class);
        intent.putExtra("isFromLive", true);
        intent.putExtra("isGoMessage", false);
        com.blankj.utilcode.util.ActivityUtils.startActivityForResult(AVChatActivity.this, intent, 25, R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * An EventBus request to close the call screen; it only finishes, without calling exitCall
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCloseCallTip(CloseCallEnity closeCallEnity) {
        finish();
    }

    /**
     * Only status 209 ends the call, with code 2, and closes the screen; other statuses are
     * ignored. A null status makes the String switch throw, and the catch absorbs it.
     */
    @Override
    public void handleCallReminder(SocketEvent socketEvent) {
        if (socketEvent != null) {
            String status = null;
            try {
                status = socketEvent.getStatusCode();
                switch (status) {
                    case "209":
                        Logger.error("AVChatExitCode.HANGUP");
                        exitCall(2);
                        FloatCallWindow.getInstance().dismiss();
                        finish();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back is swallowed, so the screen can be left only through the call flow or the float window.
     */
    @Override
    public void onBackPressed() {

    }
}
