/*
 * Drives the screen of a one-to-one audio call. It binds the activity's views on first use and
 * switches between the incoming, outgoing, connected and ended layouts. It forwards button presses
 * to the AudioChatSession and sends CallFeeBean billing records through SocketCommands. Callers
 * pick a layout with showIncomingCall, startOutgoingCall, resumeCallUi, restoreCallState or
 * onSwitchToVideoRequested; all but the last reach initViews first, so that one needs the views
 * already bound. Once connected, the Chronometer's tick listener (or an outside call to
 * checkCallDuration) compares elapsed time with billingMinute, sends one record per threshold
 * crossed and advances the counter. callType, account, price, billingMinute and the session's call
 * start time are shared by the UI path and the billing path.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.CallFeeBean;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.NetworkUtils2;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.AppContextHolder;

/**
 * Implements View.OnClickListener for the plain buttons and CallViewCallback so that the two
 * TriStateToggle buttons route their state changes back into onClick.
 */
public class AudioCallController
        implements View.OnClickListener, CallViewCallback {
    private static final String TAG = AudioCallController.class.getSimpleName();
    // 存放包含空闲和3个信号强度的不同图标
    private static final int[]  networkGradeIcons  = {
            R.drawable.network_grade_0, R.drawable.network_grade_1,
            R.drawable.network_grade_2, R.drawable.network_grade_3
    };
    /**
     * Indexed in step with networkGradeIcons by the level given to setNetworkGrade, so both arrays
     * must keep the same length and order; only the icon array's length bounds the index.
     */
    private static final int[]  networkGradeTexts  = {
            R.string.avchat_network_grade_0, R.string.avchat_network_grade_1,
            R.string.avchat_network_grade_2, R.string.avchat_network_grade_3
    };
    /**
     * Used for the switch-video toast and by finishActivity, which casts it to AVChatActivity.
     */
    private        Context  context;
    /**
     * Guard that makes initViews bind views and attach listeners only once per controller, even
     * though several entry points call it.
     */
    private        boolean  viewsInitialized      = false;
    /**
     * Read by onClick for the switch-video button: while true a toast is shown instead of a new
     * request; resumeCallUi clears it.
     */
    private        boolean  switchingVideo        = false;
    /**
     * Lets enableRecordButton enable recordView only on its first run.
     */
    private        boolean  recordEnabled         = false;
    /**
     * Set by onRecordStarted and cleared by onRecordStopped; passed to updateRecordUi as
     * useDefaultStrategy, which decides whether the record warning is shown.
     */
    private        boolean  recording             = false;
    /**
     * Loaded from the stored "isFuli" flag in resumeCallUi; selects which billing thresholds
     * checkCallDuration uses.
     */
    private        boolean  fuliEnabled;
    private        ImageView otherHeadView;
    private        ImageView mineHeadView;
    private        TextView  audioNicknameView;
    private        TextView mineNicknameView;
    private        Chronometer audioTimer;
    private        TextView    wifiUnavailableView;
    private        TextView    notifyView;
    private        TextView    netUnstableView;
    // 通话界面
    private        View        muteSpeakerHangupLayout;
    private        View switchVideoView;
    private        TriStateToggle  muteToggle;
    private        TriStateToggle  speakerToggle;
    private        View            recordView;
    private        Button  recordButton;
    private        View    hangupView;
    // 拒绝，接通界面
    private        View        refuseReceiveLayout;
    private        TextView    refuseView;
    private        TextView    receiveView;
    // 提醒界面
    private        View    recordLayout;
    private        View    recordTipView;
    private        View    recordWarningView;
    private        ImageView callingIconView;

    // 会话数据
    private String       account;
    /**
     * Set only by startOutgoingCall; billing compares it with the stored "goldTotal" value, and an
     * empty value is replaced by "0" before parsing.
     */
    private String       price;
    /**
     * Holds the chat data, call start time, timer base and mute, speaker and record state that
     * both the UI code and every billing path read.
     */
    private AudioChatSession            audioSession;
    /**
     * Passed through unchanged to requestVideoSwitch and acceptVideoSwitch.
     */
    private CallStateListener           videoSwitchInfo;
    private String                      otherAvatarUrl      = "";
    private String mineNickname;
    private String mineAvatarUrl;
    /**
     * Source of every view lookup; when null, initViews returns without binding anything.
     */
    AVChatActivity activity;
    private boolean pendingAvatarLoad   = true;
    private String              displayName;
    /**
     * Once it holds a non-empty URL, loadAvatars returns early. If otherAvatarUrl is empty it
     * stays empty, and loadAvatars then redraws on every call.
     */
    private String loadedOtherAvatarUrl = "";
    /**
     * Assigned only by showIncomingCall (INCOMING_AUDIO_CALLING) and onSwitchToVideoRequested
     * (INCOMING_AUDIO_TO_VIDEO), so it is null on the calling side. Every role check compares
     * against INCOMING_AUDIO_CALLING, so null is handled as the caller.
     */
    private CallType     callType;
    /**
     * May be null; onClick checks it before each delegated action.
     */
    AudioChatSession.CallActionListener callActionListener;
    /**
     * Number of the next whole-minute billing threshold; startTimer resets it to 1 and each sent
     * fee record increments it.
     */
    private int billingMinute = 1;

    // 页面
    private TextView giftButton;
    private TextView minButton;
    private TextView chargeButton;
    private LinearLayout endLayout;
    private LinearLayout giftLayout;
    private LinearLayout commentLayout;
    private ImageView backView;
    /**
     * Taken from callingIconView's background when an incoming call is accepted; stopped in
     * onDestroy.
     */
    private AnimationDrawable callingAnimation;

    // 构造函数，使用相应参数初始化通话控制器
    public AudioCallController(String mineNickname, String mineAvatarUrl, AVChatActivity activity, Context context, String displayName,
            String otherAvatarUrl, AudioChatSession audioSession, CallStateListener videoSwitchInfo, AudioChatSession.CallActionListener callActionListener) {
        // Only references are stored here. Views are bound later by initViews, and account, price
        // and callType stay unset until a show or start method runs.
        this.context = context;
        this.activity = activity;
        this.displayName = displayName;
        this.otherAvatarUrl = otherAvatarUrl;
        this.audioSession = audioSession;
        this.videoSwitchInfo = videoSwitchInfo;
        this.callActionListener = callActionListener;
        this.mineNickname = mineNickname;
        this.mineAvatarUrl = mineAvatarUrl;
    }

    // 初始化各个界面控件

    private void initViews() {
        // With no activity every view field stays null, so the later setText and setVisibility
        // calls in the callers would throw NullPointerException.
        if (viewsInitialized || activity == null)
            return;

        // Every lookup assumes the activity's content view already holds the audio call layout.
        switchVideoView = activity.findViewById(R.id.avchat_audio_switch_video);
        switchVideoView.setOnClickListener(this);
        mineNicknameView = activity.findViewById(R.id.avchat_mine_nickname);
        callingIconView = activity.findViewById(R.id.iv_calling);
        mineHeadView =activity.findViewById(R.id.avchat_audio_head);
        // 头像和昵称
        otherHeadView = activity.findViewById(R.id.avchat_other_head);
        audioNicknameView = (TextView) activity.findViewById(R.id.avchat_audio_nickname);
        // 计时器
        audioTimer = (Chronometer) activity.findViewById(R.id.avchat_audio_time);

        // 网络状态提示
        wifiUnavailableView = (TextView) activity.findViewById(R.id.avchat_audio_wifi_unavailable);
        notifyView = (TextView) activity.findViewById(R.id.avchat_audio_notify);
        netUnstableView = (TextView) activity.findViewById(R.id.avchat_audio_netunstable);

        // 通话过程中按钮布局
        muteSpeakerHangupLayout = activity.findViewById(R.id.avchat_audio_mute_speaker_huangup);
        // Mute, speaker, record and hangup are looked up inside the in-call button bar, so those
        // IDs must be children of that layout.
        View mute = muteSpeakerHangupLayout.findViewById(R.id.avchat_audio_mute);

        // 静音、扬声器按钮
        muteToggle = new TriStateToggle(mute, ToggleState.OFF, this);
        View speaker = muteSpeakerHangupLayout.findViewById(R.id.avchat_audio_speaker);
        // Both toggles start OFF and take this controller as their callback, so their changes
        // arrive in onStateOn or onStateOff and then in onClick.
        speakerToggle = new TriStateToggle(speaker, ToggleState.OFF, this);
        // 录制、挂断按钮
        recordView = muteSpeakerHangupLayout.findViewById(R.id.avchat_audio_record);
        recordButton = (Button) muteSpeakerHangupLayout.findViewById(R.id.avchat_audio_record_button);
        hangupView = muteSpeakerHangupLayout.findViewById(R.id.avchat_audio_hangup);

        hangupView.setOnClickListener(this);
        recordView.setOnClickListener(this);
        // Recording stays disabled until enableRecordButton runs from resumeCallUi, which happens
        // only when the connected layout is shown.
        recordView.setEnabled(false);
        // 拒绝、接听按钮
        refuseReceiveLayout = activity.findViewById(R.id.avchat_audio_refuse_receive);
        refuseView = (TextView) refuseReceiveLayout.findViewById(R.id.refuse);
        receiveView = (TextView) refuseReceiveLayout.findViewById(R.id.receive);

        // Both buttons go through onClick, where doRefuseCall and doReceiveCall branch on callType
        // to handle either an incoming call or a video-switch request.
        refuseView.setOnClickListener(this);
        receiveView.setOnClickListener(this);

        // 录制提示布局
        recordLayout = activity.findViewById(R.id.avchat_record_layout);
        recordTipView = activity.findViewById(R.id.avchat_record_tip);
        recordWarningView = activity.findViewById(R.id.avchat_record_warning);

        giftButton = (TextView) activity.findViewById(R.id.btn_gift);
        minButton = (TextView) activity.findViewById(R.id.btn_min);
        chargeButton = (TextView) activity.findViewById(R.id.btn_charge);
        endLayout = (LinearLayout) activity.findViewById(R.id.lin_end);
        giftLayout = (LinearLayout) activity.findViewById(R.id.lin_gift);
        commentLayout = (LinearLayout) activity.findViewById(R.id.lin_comment);
        // The gift and comment rows belong to the end-of-call panel and reuse onClick, which hands
        // them to callActionListener.
        giftLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);

        backView = (ImageView) activity.findViewById(R.id.back);
        // The back arrow closes the activity directly without going through onClick; onCallEnded
        // is what makes it visible.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        giftButton.setOnClickListener(this);
        minButton.setOnClickListener(this);
        chargeButton.setOnClickListener(this);
        // Set only after every lookup has succeeded, so an exception partway through leaves the
        // guard open for the next attempt.
        viewsInitialized = true;

    }

    /**
     * The receiving side of an incoming audio call always closes the screen. Otherwise a recorded
     * call start time above 100 turns the screen into a summary: the timer stops, the in-call and
     * answer bars and the record layout hide, and the end panel and back arrow appear. With no
     * start time the activity just finishes.
     */
    public void onCallEnded() {

        if (callType == CallType.INCOMING_AUDIO_CALLING) {
            finishActivity();
        } else {
            // The start time is a wall-clock millisecond value that the billing code writes with
            // setCallStartTime, so 0 (never set) falls into the finish branch.
            if (audioSession.getCallStartTime() > 100) {
                if (audioTimer != null) {
                    audioTimer.stop();
                }

                // Wall-clock duration since the recorded start. For a start of 1,000,000 and a
                // current time of 1,045,000 it gives 45,000 ms.
                long time = System.currentTimeMillis() - audioSession.getCallStartTime();

                netUnstableView.setVisibility(View.GONE);
                notifyView.setText("通话结束");
                audioNicknameView.setTextSize(19);
                notifyView.setVisibility(View.VISIBLE);

                // The chronometer has already stopped, so its last text is kept with a duration
                // label in front of it.
                audioTimer.setText("通话时长：" + audioTimer.getText());
                backView.setVisibility(View.VISIBLE);
                endLayout.setVisibility(View.VISIBLE);
                muteSpeakerHangupLayout.setVisibility(View.GONE);
                refuseReceiveLayout.setVisibility(View.GONE);
                recordLayout.setVisibility(View.INVISIBLE);

                if (callType != CallType.INCOMING_AUDIO_CALLING) {
                    // The comment row needs more than 30,000 ms: with the 45,000 ms example above
                    // it is shown, while a call of 20,000 ms hides it.
                    if (time > 30 * 1000) {
                        commentLayout.setVisibility(View.VISIBLE);
                    } else {
                        commentLayout.setVisibility(View.GONE);
                    }
                } else {
                    commentLayout.setVisibility(View.GONE);
                }
            } else {
                finishActivity();
            }
        }
    }

    /**
     * Stopping the chronometer also ends its tick updates, so the billing listener stops sending
     * records once the screen is destroyed.
     */
    public void onDestroy() {
        if (audioTimer != null) {
            audioTimer.stop();
        }

        if (callingAnimation != null) {
            callingAnimation.stop();
        }
    }

    /**
     * callType is set before initViews and loadAvatars because loadAvatars reads it to hide the
     * caller's slot until the call is accepted. The peer account is taken from info; accountStr is
     * not read.
     */
    public void showIncomingCall(AVChatData info, String accountStr) {
        account = info.getAccount();
        callType = CallType.INCOMING_AUDIO_CALLING;
        initViews();
        setDialingState(false);

        loadAvatars();
        // Shows the request tip, hides the in-call bar and shows the refuse and answer pair,
        // labelling the answer button as pick-up.
        showTip(R.string.avchat_audio_call_request);
        setControlsVisible(false);
        setRefuseReceiveVisible(true);
        receiveView.setText(R.string.avchat_pickup);
    }

    /**
     * Switches to the connected layout; restoreCallState and a declined video switch also use it.
     * The stored isFuli flag is read just before startTimer, whose listener keeps that value for
     * its whole life. The chronometer starts from the session's time base, so a rebuilt screen
     * continues the existing elapsed time.
     */
    public void resumeCallUi() {
        initViews();
        switchingVideo = false;
        updateWifiWarning(false);
        // Shows grade 1 as the starting network indicator until setNetworkGrade is called with a
        // measured level.
        setNetworkGrade(1);
        loadAvatars();
        setDialingState(true);
        fuliEnabled = SPUtils.getInstance().getBoolean("isFuli", false);
        startTimer(true, fuliEnabled);
        hideNotify();
        setControlsVisible(true);
        setRefuseReceiveVisible(false);
        enableRecordButton();
    }

    /**
     * Caller-side start. callType is not assigned here, so later checks treat this side as the
     * caller. The displayName, nickName, avatarUrl and mineNickname parameters go only to
     * startCall; the avatars on screen come from the constructor's fields. On failure the activity
     * closes.
     */
    public void startOutgoingCall(String accountStr, String displayName, String nickName, String avatarUrl, String mineNickname,
            String price, final boolean isFree) {
        Logger.e("outgoingCall-----");

        account = accountStr;
        this.price = price;
        initViews();
        setDialingState(false);
        loadAvatars();
        showTip(R.string.avchat_wait_recieve);
        updateWifiWarning(true);
        setControlsVisible(true);
        setRefuseReceiveVisible(false);
        // The session places the audio call, and the callback below receives the chat data once
        // the request succeeds.
        audioSession.startCall(avatarUrl, mineNickname, nickName, displayName, account, AVChatType.AUDIO,
                new RequestCallback2<AVChatData>() {
                    @Override
                    public void onSuccess(AVChatData data) {
                        // The chat data is stored first because the opening fee record reads its
                        // session ID back through audioSession.getAvChatData().
                        audioSession.setChatData(data);
                        SocketCommands.sendEvent21(1);
                        // Any exception while building or sending the opening record is swallowed,
                        // so a problem there does not end the call.
                        try {
                            if (callType != CallType.INCOMING_AUDIO_CALLING) {
                                CallFeeBean callFeeBean = new CallFeeBean();
                                callFeeBean.setSessionID(audioSession.getAvChatData().getChatId() + "");
                                Logger.e("isFree = " + isFree);
                                // The opening record's type_call is "4" when isFree is true and
                                // "3" otherwise.
                                if (isFree) {
                                    callFeeBean.setType_call("4");
                                } else {
                                    callFeeBean.setType_call("3");
                                }
                                // Start time is the moment the call request succeeded, and the
                                // stop time is sent as "0".
                                callFeeBean.setCall_time_start(System.currentTimeMillis() + "");
                                callFeeBean.setCall_time_stop("0");
                                // On the caller side see_userid is the peer and userid_see is the
                                // local user; the receiving side uses the reverse order elsewhere.
                                callFeeBean.setSee_userid(account);
                                callFeeBean.setUserid_see(UserManager.getInstance().getUserId());
                                SocketCommands.sendCallFee(callFeeBean);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        finishActivity();
                    }
                });
    }

    /**
     * account is set before the layout is rebuilt because the billing records built on later ticks
     * read it. Mute and speaker come from the arguments; the record button state comes from the
     * session.
     */
    public void restoreCallState(boolean restMuted, boolean speakerEnabled, String accountStr) {
        account = accountStr;
        resumeCallUi();
        muteToggle.setState(restMuted ? ToggleState.ON : ToggleState.OFF);
        speakerToggle.setState(speakerEnabled ? ToggleState.ON : ToggleState.OFF);
        recordView.setSelected(audioSession.isRecording());
        // The session decides whether recording is on, and the controller's own recording flag
        // decides whether the warning is shown.
        updateRecordUi(audioSession.isRecording(), recording);
        // 禁用视频
        AVChatManager.getInstance().disableVideo();

    }

    /**
     * Reuses the refuse and answer bar for a peer's audio-to-video request. initViews is not
     * called, so the views must already be bound. The new callType sends the two buttons to
     * rejectAudioToVideo and acceptVideoSwitch, and later billing records use the caller-side ID
     * order and balance check.
     */
    public void onSwitchToVideoRequested() {
        callType = CallType.INCOMING_AUDIO_TO_VIDEO;
        setDialingState(false);
        loadAvatars();
        showTip(R.string.avchat_audio_call_request);
        setControlsVisible(false);
        setRefuseReceiveVisible(true);
        receiveView.setText(R.string.avchat_pickup);
    }

    /**
     * No action is needed when a toggle becomes disabled.
     */
    @Override
    public void onStateDisable(View view) {

    }

    private void showTip(int textResId) {
        notifyView.setText(textResId);
        notifyView.setVisibility(View.VISIBLE);
    }

    // 加载头像和昵称，加载失败时显示默认本地头像
    private void loadAvatars() {
        // The two slots swap by role. On the caller side the peer fills the other slot and the
        // local user the mine slot. On the receiving side of an incoming call the local user's
        // avatar and nickname go into the other slot, the peer's into the mine slot, and the other
        // slot stays hidden until the call is accepted.
        Log.e("zs", "刷新一次");
        if (!TextUtils.isEmpty(loadedOtherAvatarUrl)) {
            return;
        }
        loadedOtherAvatarUrl = otherAvatarUrl;
        pendingAvatarLoad = false;
        // A null callType, as on an outgoing call, takes this caller branch.
        if (callType != CallType.INCOMING_AUDIO_CALLING) {
            // 如果是呼叫方

            // 头像
            ImageLoader.loadCircleWithPlaceholder(AppContextHolder.getContext(), loadedOtherAvatarUrl,
                    otherHeadView, R.drawable.ic_default_head,
                    R.drawable.ic_default_head);

            audioNicknameView.setText(displayName);

            ImageLoader.loadCircleWithPlaceholder(AppContextHolder.getContext(), mineAvatarUrl,
                    mineHeadView, R.drawable.ic_default_head,
                    R.drawable.ic_default_head);

            mineNicknameView.setText(mineNickname);

        } else {
            // 如果是接收方
            // 头像
            if (otherHeadView != null) {
                otherHeadView.setVisibility(View.GONE);
            }
            if (audioNicknameView != null) {
                audioNicknameView.setVisibility(View.GONE);
            }
            if (callingIconView != null) {
                callingIconView.setVisibility(View.GONE);
            }

            ImageLoader.loadCircleWithPlaceholder(AppContextHolder.getContext(), mineAvatarUrl,
                    otherHeadView, R.drawable.ic_default_head,
                    R.drawable.ic_default_head);

            audioNicknameView.setText(mineNickname);

            ImageLoader.loadCircleWithPlaceholder(AppContextHolder.getContext(), loadedOtherAvatarUrl,
                    mineHeadView, R.drawable.ic_default_head,
                    R.drawable.ic_default_head);

            mineNicknameView.setText(displayName);

        }


    }

    // 设置通话过程中的按钮布局是否显示
    private void setControlsVisible(boolean visible) {
        muteSpeakerHangupLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 拒绝和接听按钮，接收到主动邀请电话
    private void setRefuseReceiveVisible(boolean visible) {
        refuseReceiveLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setDialingState(boolean dialed) {
    }

    // 与拨号和接听都没有关系，不显示就行了
    private void updateWifiWarning(boolean dialing) {
        if (dialing && !NetworkUtils2.isNetworkAvailable(AppContextHolder.getContext())) {
            wifiUnavailableView.setVisibility(View.GONE);
        } else {
            wifiUnavailableView.setVisibility(View.GONE);
        }
    }
    // 显示网络不稳定提示

    public void setNetworkGrade(int level) {
        // Levels outside 0 to 3, negative ones included, are ignored and leave the previous text
        // and icon. Level 2, for example, shows avchat_network_grade_2 with the network_grade_2
        // icon on the right of the text.
        if (level >= 0 && level < networkGradeIcons.length) {
            netUnstableView.setText(networkGradeTexts[level]);

            Drawable drawable = AppContextHolder.getContext().getResources().getDrawable(networkGradeIcons[level]);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                netUnstableView.setCompoundDrawables(null, null, drawable, null);
            }
            netUnstableView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When showTimer is true it starts the chronometer from the session's time base and resets
     * billingMinute to 1. The tick listener is installed either way. On each tick it works out
     * elapsed = elapsedRealtime minus base, sends at most one CallFeeBean with type_call "2" when
     * a threshold is crossed, and then increments billingMinute.
     */
    private void startTimer(boolean showTimer, boolean isFuli) {
        audioTimer.setVisibility(showTimer ? View.VISIBLE : View.GONE);
        if (showTimer) {
            audioTimer.setBase(audioSession.getTimeBase());
            audioTimer.start();
            billingMinute = 1;
        }

        audioTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer cArg) {
                Logger.e("isFuli = " + isFuli + "  time = " + (SystemClock.elapsedRealtime() - cArg.getBase()) / 1000);
                // In isFuli mode the branch from 175,000 ms on does not depend on billingMinute,
                // so once elapsed reaches 175 s it is taken on every tick. Before that point the
                // minute threshold below applies.
                if (isFuli) {
                    if ((SystemClock.elapsedRealtime() - cArg.getBase()) >= 175 * 1000) {
                        CallFeeBean feeBean = new CallFeeBean();
                        feeBean.setSessionID(audioSession.getAvChatData().getChatId() + "");
                        feeBean.setType_call("2");
                        // If the session has no start time yet, the first record sets it to now,
                        // so later records, reportCallFee and onCallEnded all use the same start.
                        if (audioSession.getCallStartTime() == 0) {
                            feeBean.setCall_time_start(System.currentTimeMillis() + "");
                            audioSession.setCallStartTime(System.currentTimeMillis());
                        } else {
                            feeBean.setCall_time_start(audioSession.getCallStartTime() + "");
                        }

                        feeBean.setCall_time_stop(System.currentTimeMillis() + "");

                        // On the receiving side of an incoming call see_userid is the local user
                        // and userid_see the peer; every other callType uses the reverse order.
                        if (callType == CallType.INCOMING_AUDIO_CALLING) {
                            feeBean.setSee_userid(UserManager.getInstance().getUserId());
                            feeBean.setUserid_see(account);
                        } else {
                            feeBean.setSee_userid(account);
                            feeBean.setUserid_see(UserManager.getInstance().getUserId());
                            try {
                                //检查是否余额不足
                                if (com.blankj.utilcode.util.ObjectUtils.isEmpty(price)) {
                                    price = "0";
                                }
                                // Caller-side balance check. If "goldTotal" is below price, for
                                // example "5" against "10", the record switches to type_call "1",
                                // the session ends with endSession(2), the record is sent, the
                                // activity finishes, and return skips the normal send and
                                // increment. A parse failure lands in the empty catch, and the
                                // normal record is still sent.
                                if (Double.parseDouble(SharedPrefsUtils.getString("goldTotal", "0")) < Double.parseDouble(price)) {
                                    feeBean.setType_call("1");
                                    audioSession.endSession(2);
                                    SocketCommands.sendCallFee(feeBean);
                                    activity.finish();
                                    return;
                                }
                            } catch (Exception e) {

                            }
                        }
                        SocketCommands.sendCallFee(feeBean);
                        billingMinute++;
                    } else if ((SystemClock.elapsedRealtime() - cArg.getBase()) > 60 * 1000 * billingMinute - 2) {
                        CallFeeBean feeBean = new CallFeeBean();
                        feeBean.setSessionID(audioSession.getAvChatData().getChatId() + "");
                        feeBean.setType_call("2");

                        if (audioSession.getCallStartTime() == 0) {
                            feeBean.setCall_time_start(System.currentTimeMillis() + "");
                            audioSession.setCallStartTime(System.currentTimeMillis());
                        } else {
                            feeBean.setCall_time_start(audioSession.getCallStartTime() + "");
                        }

                        feeBean.setCall_time_stop(System.currentTimeMillis() + "");

                        if (callType == CallType.INCOMING_AUDIO_CALLING) {
                            feeBean.setSee_userid(UserManager.getInstance().getUserId());
                            feeBean.setUserid_see(account);
                        } else {
                            feeBean.setSee_userid(account);
                            feeBean.setUserid_see(UserManager.getInstance().getUserId());
                        }

                        SocketCommands.sendCallFee(feeBean);
                        billingMinute++;
                    }
                } else {
                    // Minute threshold outside isFuli mode. With billingMinute 3 it fires once
                    // elapsed passes 179,995 ms. Caller-side records here also get the balance
                    // check.
                    if ((SystemClock.elapsedRealtime() - cArg.getBase()) > 60 * 1000 * billingMinute - 5) {
                        CallFeeBean feeBean = new CallFeeBean();
                        feeBean.setSessionID(audioSession.getAvChatData().getChatId() + "");
                        feeBean.setType_call("2");

                        if (audioSession.getCallStartTime() == 0) {
                            feeBean.setCall_time_start(System.currentTimeMillis() + "");
                            audioSession.setCallStartTime(System.currentTimeMillis());
                        } else {
                            feeBean.setCall_time_start(audioSession.getCallStartTime() + "");
                        }

                        feeBean.setCall_time_stop(System.currentTimeMillis() + "");

                        if (callType == CallType.INCOMING_AUDIO_CALLING) {
                            feeBean.setSee_userid(UserManager.getInstance().getUserId());
                            feeBean.setUserid_see(account);
                        } else {
                            feeBean.setSee_userid(account);
                            feeBean.setUserid_see(UserManager.getInstance().getUserId());
                            try {
                                //检查是否余额不足
                                if (com.blankj.utilcode.util.ObjectUtils.isEmpty(price)) {
                                    price = "0";
                                }
                                if (Double.parseDouble(SharedPrefsUtils.getString("goldTotal", "0")) < Double.parseDouble(price)) {
                                    feeBean.setType_call("1");
                                    audioSession.endSession(2);
                                    SocketCommands.sendCallFee(feeBean);
                                    activity.finish();
                                    return;
                                }
                            } catch (Exception e) {

                            }
                        }

                        SocketCommands.sendCallFee(feeBean);
                        billingMinute++;
                    }
                }
            }
        });
    }

    /**
     * Makes the same billing decision as the tick listener, but reads fuliEnabled and the
     * chronometer's base directly; the aLong argument is not read. It shares billingMinute with
     * the listener, so a record sent from either path moves the next threshold for both.
     */
    public void checkCallDuration(Long aLong) {
        Logger.e("isFuli = " + fuliEnabled + "  time = " + (SystemClock.elapsedRealtime() - audioTimer.getBase()) / 1000 + "  " + (callType == CallType.INCOMING_AUDIO_CALLING));
        if (fuliEnabled) {
            if ((SystemClock.elapsedRealtime() - audioTimer.getBase()) >= 175 * 1000) {
                CallFeeBean feeBean = new CallFeeBean();
                feeBean.setSessionID(audioSession.getAvChatData().getChatId() + "");
                feeBean.setType_call("2");

                if (audioSession.getCallStartTime() == 0) {
                    feeBean.setCall_time_start(System.currentTimeMillis() + "");
                    audioSession.setCallStartTime(System.currentTimeMillis());
                } else {
                    feeBean.setCall_time_start(audioSession.getCallStartTime() + "");
                }

                feeBean.setCall_time_stop(System.currentTimeMillis() + "");

                if (callType == CallType.INCOMING_AUDIO_CALLING) {
                    feeBean.setSee_userid(UserManager.getInstance().getUserId());
                    feeBean.setUserid_see(account);
                } else {
                    feeBean.setSee_userid(account);
                    feeBean.setUserid_see(UserManager.getInstance().getUserId());
                    try {
                        //检查是否余额不足
                        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(price)) {
                            price = "0";
                        }
                        // Unlike the listener, this comparison uses <=, so with goldTotal "10" and
                        // price "10" the call ends here.
                        if (Double.parseDouble(SharedPrefsUtils.getString("goldTotal", "0")) <= Double.parseDouble(price)) {
                            feeBean.setType_call("1");
                            audioSession.endSession(2);
                            SocketCommands.sendCallFee(feeBean);
                            activity.finish();
                            return;
                        }
                    } catch (Exception e) {

                    }
                }

                SocketCommands.sendCallFee(feeBean);
                billingMinute++;
            } else if ((SystemClock.elapsedRealtime() - audioTimer.getBase()) > 60 * 1000 * billingMinute - 2) {
                CallFeeBean feeBean = new CallFeeBean();
                feeBean.setSessionID(audioSession.getAvChatData().getChatId() + "");
                feeBean.setType_call("2");

                if (audioSession.getCallStartTime() == 0) {
                    feeBean.setCall_time_start(System.currentTimeMillis() + "");
                    audioSession.setCallStartTime(System.currentTimeMillis());
                } else {
                    feeBean.setCall_time_start(audioSession.getCallStartTime() + "");
                }

                feeBean.setCall_time_stop(System.currentTimeMillis() + "");

                if (callType == CallType.INCOMING_AUDIO_CALLING) {
                    feeBean.setSee_userid(UserManager.getInstance().getUserId());
                    feeBean.setUserid_see(account);
                } else {
                    feeBean.setSee_userid(account);
                    feeBean.setUserid_see(UserManager.getInstance().getUserId());

                }

                SocketCommands.sendCallFee(feeBean);
                billingMinute++;
            }
        } else {
            // Non-isFuli threshold of 60,000 times billingMinute minus 5 ms, followed by the
            // caller-side balance check.
            if ((SystemClock.elapsedRealtime() - audioTimer.getBase()) > 60 * 1000 * billingMinute - 5) {
                CallFeeBean feeBean = new CallFeeBean();
                feeBean.setSessionID(audioSession.getAvChatData().getChatId() + "");
                feeBean.setType_call("2");
                if (audioSession.getCallStartTime() == 0) {
                    feeBean.setCall_time_start(System.currentTimeMillis() + "");
                    audioSession.setCallStartTime(System.currentTimeMillis());
                } else {
                    feeBean.setCall_time_start(audioSession.getCallStartTime() + "");
                }

                feeBean.setCall_time_stop(System.currentTimeMillis() + "");

                if (callType == CallType.INCOMING_AUDIO_CALLING) {
                    feeBean.setSee_userid(UserManager.getInstance().getUserId());
                    feeBean.setUserid_see(account);
                } else {
                    feeBean.setSee_userid(account);
                    feeBean.setUserid_see(UserManager.getInstance().getUserId());
                    try {
                        //检查是否余额不足
                        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(price)) {
                            price = "0";
                        }
                        if (Double.parseDouble(SharedPrefsUtils.getString("goldTotal", "0")) < Double.parseDouble(price)) {
                            feeBean.setType_call("1");
                            audioSession.endSession(2);
                            SocketCommands.sendCallFee(feeBean);
                            activity.finish();
                            return;
                        }
                    } catch (Exception e) {

                    }
                }

                SocketCommands.sendCallFee(feeBean);
                billingMinute++;
            }
        }
    }

    // 隐藏提示信息
    private void hideNotify() {
        notifyView.setVisibility(View.GONE);
    }

    // 可用“录音”按钮
    private void enableRecordButton() {
        // Enables the record button only on the first call; later calls leave recordView as it is.
        if (!recordEnabled) {
            recordView.setEnabled(true);
        }
        recordEnabled = true;
    }

    /**
     * Both toggle states go through onClick, so the view ID picks the action and the session flips
     * mute or speaker itself; the toggle's new state is not read.
     */
    @Override
    public void onStateOn(View v) {
        onClick(v);
    }

    @Override
    public void onStateOff(View v) {
        onClick(v);
    }

    /**
     * Dispatches by view ID. Gift, minimise, charge and the two end-panel rows are handed to
     * callActionListener only when it is non-null. IDs not listed here do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.refuse) {
            doRefuseCall();
        } else if (id == R.id.receive) {
            doReceiveCall();
        } else if (id == R.id.avchat_audio_hangup) {
            doHangUp();
        } else if (id == R.id.avchat_audio_mute) {
            audioSession.toggleMute();
        } else if (id == R.id.avchat_audio_speaker) {
            audioSession.toggleSpeaker();
        } else if (id == R.id.avchat_audio_record) {
            toggleRecording();
        } else if (id == R.id.avchat_audio_switch_video) {
            // While switchingVideo is set, the request is not sent again and only a toast appears.
            if (switchingVideo) {
                Toast.makeText(context, R.string.avchat_in_switch, Toast.LENGTH_SHORT).show();
            } else {
                audioSession.requestVideoSwitch(videoSwitchInfo);
            }
        } else if (id == R.id.btn_gift) {
            if (callActionListener != null)
                callActionListener.onShowGiftShop();
        } else if (id == R.id.btn_min) {
            if (callActionListener != null)
                callActionListener.onRequestFloat();
        } else if (id == R.id.btn_charge) {
            if (callActionListener != null)
                callActionListener.onRecharge();
        } else if (id == R.id.lin_gift) {
            if (callActionListener != null)
                callActionListener.onShowGiftShop();
        } else if (id == R.id.lin_comment) {
            if (callActionListener != null)
                callActionListener.onOpenComment();
        }
    }

    // 拒绝
    private void doRefuseCall() {
        Logger.e("doRefuseCall");
        // A refuse from any other callType, including null on the caller side, does nothing.
        if (callType == CallType.INCOMING_AUDIO_CALLING) {
            // The order is: send event 21 with 0, end the session with code 2, then close the
            // screen.
            SocketCommands.sendEvent21(0);
            audioSession.endSession(2);
            finishActivity();
        } else if (callType == CallType.INCOMING_AUDIO_TO_VIDEO) {
            rejectAudioToVideo();
        }
    }

    // 不切换视频
    private void rejectAudioToVideo() {
        // Sends control command 7 on the current chat. On success it returns to the connected
        // layout through resumeCallUi, which also restarts the chronometer from the time base and
        // resets billingMinute to 1. Failure or an exception is only logged, and the request
        // layout stays up.
        AVChatManager.getInstance().sendControlCommand(audioSession.getAvChatData().getChatId(), (byte) 7, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.e(TAG, "rejectAudioToVideo success");
                resumeCallUi();
            }

            @Override
            public void onFailed(int i) {
                Logger.e(TAG, "rejectAudioToVideo onFailed");
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.e(TAG, "rejectAudioToVideo onException");
            }
        });
    }

    // 接收通话
    private void doReceiveCall() {
        // Answers an incoming audio call, or accepts the peer's video switch when callType is
        // INCOMING_AUDIO_TO_VIDEO.
        if (callType == CallType.INCOMING_AUDIO_CALLING) {
            showTip(R.string.avchat_connecting);
            audioSession.acceptCall(AVChatType.AUDIO, new RequestCallback2<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // Shows the peer slot that loadAvatars hid on the receiving side.
                    if (otherHeadView != null) {
                        otherHeadView.setVisibility(View.VISIBLE);
                    }
                    if (audioNicknameView != null) {
                        audioNicknameView.setVisibility(View.VISIBLE);
                    }

                    if (callingIconView != null) {
                        callingIconView.setVisibility(View.VISIBLE);
                        // The background of callingIconView must be an AnimationDrawable, or this
                        // cast throws ClassCastException.
                        callingAnimation = (AnimationDrawable) callingIconView.getBackground();
                        if (callingAnimation != null) {
                            callingAnimation.start();
                        }
                    }
                    SocketCommands.sendEvent21(1);

                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    // On failure the screen closes and event 21 is sent with 0.
                    finishActivity();
                    Logger.e("doReceiveCall");
                    SocketCommands.sendEvent21(0);
                }
            });
        } else if (callType == CallType.INCOMING_AUDIO_TO_VIDEO) {
            audioSession.acceptVideoSwitch(videoSwitchInfo);
        }
    }

    // 挂断
    private void doHangUp() {
        // Order matters here. The closing fee record is built from the session before endSession
        // is called. onCallEnded runs last because it reads getCallStartTime to choose between the
        // summary and closing the screen.
        Logger.e("doHangUp");
        SocketCommands.sendEvent21(0);

        reportCallFee();
        audioSession.endSession(2);
        onCallEnded();
    }

    /**
     * Sends the closing record with type_call "1", covering the span from the session's start time
     * to now. It is skipped when there is no session, no chat data, or a start time below 100,
     * which means billing never recorded a start.
     */
    public void reportCallFee() {
        if (audioSession != null && audioSession.getAvChatData() != null) {
            if (audioSession.getCallStartTime() >= 100) {
                CallFeeBean callFeeBean = new CallFeeBean();
                callFeeBean.setSessionID(audioSession.getAvChatData().getChatId() + "");
                callFeeBean.setType_call("1");
                callFeeBean.setCall_time_start(audioSession.getCallStartTime() + "");
                callFeeBean.setCall_time_stop(System.currentTimeMillis() + "");
                if (callType == CallType.INCOMING_AUDIO_CALLING) {
                    callFeeBean.setSee_userid(UserManager.getInstance().getUserId());
                    callFeeBean.setUserid_see(account);
                } else {
                    callFeeBean.setSee_userid(account);
                    callFeeBean.setUserid_see(UserManager.getInstance().getUserId());
                }
                SocketCommands.sendCallFee(callFeeBean);
            }
        }
    }

    /**
     * Always calls startRecording with the audio type value and the peer account; the result
     * callback redraws the record controls with the success flag and the current recording value.
     */
    private void toggleRecording() {
        audioSession.startRecording(AVChatType.AUDIO.getValue(), account, new AudioChatSession.RecordResultListener() {
            @Override
            public void onRecordResult(boolean success) {
                updateRecordUi(success, recording);
            }
        });
    }

    /**
     * When onOff is true, the button is selected and relabelled, the layout and tip are shown, and
     * the warning appears only when useDefaultStrategy is true. When false, layout and tip become
     * INVISIBLE so they keep their space, while the warning is removed with GONE.
     */
    public void updateRecordUi(boolean onOff, boolean useDefaultStrategy) {
        if (onOff) {
            recordView.setSelected(true);
            recordButton.setText("结束");

            recordLayout.setVisibility(View.VISIBLE);
            recordTipView.setVisibility(View.VISIBLE);

            if (useDefaultStrategy) {
                recordWarningView.setVisibility(View.VISIBLE);
            } else {
                recordWarningView.setVisibility(View.GONE);
            }
        } else {
            recordView.setSelected(false);
            recordButton.setText("录制");

            recordLayout.setVisibility(View.INVISIBLE);
            recordTipView.setVisibility(View.INVISIBLE);
            recordWarningView.setVisibility(View.GONE);
        }
    }

    public void onRecordStarted() {
        recording = true;
        // The record state shown comes from the session, while recording, now true, turns the
        // warning on.
        updateRecordUi(audioSession.isRecording(), recording);
    }

    public void onRecordStopped() {
        recording = false;
        // Clears the session's recording flag as well, so a later restoreCallState does not show
        // recording as on.
        audioSession.setRecording(false);
        updateRecordUi(false, recording);
    }

    /**
     * Finishes through context rather than the activity field, so the context passed to the
     * constructor must be an AVChatActivity, or the cast throws ClassCastException.
     */
    private void finishActivity() {
        ((AVChatActivity) context).finish();
    }
}
