/*
 * Builds the screen for publishing a confession reward post. The user picks a sign-up type and a
 * sex filter, writes text, may attach one picture and one recorded voice clip, picks a gift and
 * may tag a contact, then submits. Click handlers, upload callbacks and EventBus subscribers write
 * the selections into fields, and commit() reads them. A picture or voice clip therefore counts
 * only once its upload callback has stored the remote URL in picUrl or soundUrl. Voice capture
 * runs in a dialog driven by the voiceState field, a 60-second TimeImageView countdown and the
 * shared RecordManager, which initData() configures before any recording. Submission posts a
 * signed form, and server outcome codes arrive as RewardEvent posts, where code 200 finishes the
 * screen with result 256.
 */
package com.elderix.project.module.discovery;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.event.RewardEvent;
import com.elderix.project.event.RewardUserEvent;
import com.elderix.project.module.message.ContactPersonActivity;
import com.elderix.project.widget.GiftRewardDialog;
import com.elderix.project.widget.TimeImageView;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.mvpactivity.mine.RechargeActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Overrides the BaseActivity hooks initConfig, getLayout, initView and initData. The two
 * onEventManThread subscribers below receive events only because initConfig enables the event bus.
 */
public class ConfessionRewardActivity extends BaseActivity {


    /**
     * The three sign-up type buttons act as one radio group: onClickViewed selects exactly one and
     * sets signUpType to match.
     */
    @BindView(R.id.tv_type_txt)
    TextView tvTypeTxt;
    @BindView(R.id.tv_type_voice)
    TextView tvTypeVoice;
    @BindView(R.id.tv_type_buxian)
    TextView tvTypeBuxian;
    /**
     * The three sex buttons form a second radio group that drives the sex field in the same way.
     */
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_buxian_sex)
    TextView tvSexBuxian;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * ivPic is both the button that opens the picture selector and the preview of the uploaded
     * picture. ivDelPic becomes visible only after a picture upload returns a URL.
     */
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_delete_pic)
    ImageView ivDelPic;
    @BindView(R.id.iv_delete_voice)
    ImageView ivDelVoice;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * rlVoice is the row for an uploaded voice clip, shown by the upload callback. tvVoiceDesc
     * inside it shows recordTime.
     */
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    /**
     * These gift preview views are filled by initView for the default gift and later by the gift
     * dialog.
     */
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.tv_gift_gold)
    TextView tvGiftGold;
    @BindView(R.id.tv_voice_desc)
    TextView tvVoiceDesc;

    /**
     * The tagged contact, sent as HintUserIDs. It stays empty until a RewardUserEvent carrying
     * both an id and a nickname arrives.
     */
    private String userId = "";
    private String nickName;
    /**
     * Starts at 2 to match tvSexBuxian, which initView preselects.
     */
    private int sex = 2;// 0男 1女 2不限
    /**
     * Starts at 2 to match tvTypeBuxian, which initView preselects.
     */
    private int signUpType = 2;//报名方式 0：语音 1：文字 2：不限
    private String videoUrl = "";
    /**
     * picUrl and soundUrl hold remote URLs returned by uploadFile, not local paths. An empty value
     * means no attachment is sent.
     */
    private String picUrl = "";
    private String soundUrl = "";
    /**
     * Handed back to the picture selector as the current selection and refilled from its result in
     * onActivityResult.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * The gift fields start null. initView fills them when gift id 105 exists in the local gift
     * table; otherwise submit is refused until the user picks a gift in the dialog.
     */
    private String giftName, giftPic, giftId, giftCount;
    private String[] permissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * A single shared recorder instance. initRecorder sets its format, folder and listeners, and
     * onDestroy detaches the listeners.
     */
    private com.zlw.main.recorderlib.RecordManager audioRecorder = com.zlw.main.recorderlib.RecordManager.getInstance();
    /**
     * Local path of the last finished recording, set by the recorder's result listener. The
     * dialog's re-record and dismiss paths set it back to null.
     */
    private String voicePath = "";
    /**
     * Recorded length in whole seconds as a string, sent as SoundTimes. It is set from the
     * countdown when the user taps finish, forced to "60" on timeout, and reset to "0" on
     * re-record or delete.
     */
    private String recordTime = "0";
    /**
     * Voice dialog state read by onVoiceButtonClick: 1 ready to record, 3 recording, 4 recorded
     * and ready to play, 5 playing.
     */
    private int voiceState = 1;
    /**
     * True while the shared countdown is timing playback rather than recording, so onTimeout can
     * tell which one ended.
     */
    private boolean playbackTimerActive = false;
    /**
     * Created lazily by showProgress and reused for every upload.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void initConfig(FeatureFlags flags) {
        super.initConfig(flags);
        // Without this flag the @Subscribe methods for RewardEvent and RewardUserEvent would not
        // be registered.
        flags.setEventBusEnabled(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_confession_reward;
    }

    /**
     * Sets the defaults before any input arrives: the preselected gift, the no-limit type and sex
     * buttons, and the live character counter.
     */
    @Override
    protected void initView() {
        setToolbarTitle("告白悬赏");
        // Any failure while reading the gift cache is swallowed. The gift fields then stay null,
        // so submit asks the user to choose a gift.
        try {
            // Scans every gift group loaded from the local DAO cache for the gift with id 105. The
            // break leaves only the inner loop, so a later group holding the same id would
            // overwrite the values.
            List<Gift> list = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getGift_value().size(); j++) {
                    String id = list.get(i).getGift_value().get(j).getId() + "";
                    if (id.equals("105")) {
                        giftId = id;
                        giftCount = "1";
                        giftName = list.get(i).getGift_value().get(j).getGift_name();
                        giftPic = list.get(i).getGift_value().get(j).getGfit_pic();
                        String money = list.get(i).getGift_value().get(j).getGift_money();
                        ImageLoader.load(this, giftPic, ivGift);
                        // Example: a gift named Rose is shown as "Rosex1", and a price string of
                        // 99 is shown as "99金币". Here giftName itself holds no count suffix.
                        tvGiftName.setText(giftName + "x" + giftCount);
                        tvGiftGold.setText(String.format("%s金币", money));
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        //默认值
        tvSexBuxian.setSelected(true);
        // These two selections must agree with the initial values of sex and signUpType, which are
        // both 2.
        tvTypeBuxian.setSelected(true);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                // Counts the raw, untrimmed length, so 20 typed characters show "20/146". Submit
                // checks the trimmed text instead.
                tvCount.setText(num + "/146");
            }
        });
    }

    @Override
    protected void initData() {
        // The recorder is configured here so that its format, save directory and result listener
        // are in place before the voice dialog can call start().
        initRecorder();
    }

    /**
     * One ButterKnife handler serves every tappable view. Each button-group case clears its
     * siblings so exactly one stays selected, and the code field it sets is what commit() sends.
     */
    @OnClick({R.id.tv_type_txt, R.id.tv_type_voice, R.id.tv_type_buxian, R.id.tv_male, R.id.tv_female, R.id.tv_buxian_sex,
            R.id.tv_submit, R.id.iv_pic, R.id.iv_delete_pic, R.id.tv_contact, R.id.ll_gift, R.id.iv_delete_voice, R.id.iv_voice})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_type_txt://文字
                tvTypeVoice.setSelected(false);
                tvTypeTxt.setSelected(true);
                tvTypeBuxian.setSelected(false);
                // Text maps to 1 and voice to 0, so the codes do not follow the button order.
                signUpType = 1;
                break;
            case R.id.tv_type_voice://语音
                tvTypeVoice.setSelected(true);
                tvTypeTxt.setSelected(false);
                tvTypeBuxian.setSelected(false);
                signUpType = 0;
                break;
            case R.id.tv_type_buxian://不限
                tvTypeVoice.setSelected(false);
                tvTypeTxt.setSelected(false);
                tvTypeBuxian.setSelected(true);
                signUpType = 2;
                break;
            case R.id.tv_male://男
                tvMale.setSelected(true);
                tvFemale.setSelected(false);
                tvSexBuxian.setSelected(false);
                sex = 0;
                break;
            case R.id.tv_female://女
                tvMale.setSelected(false);
                tvFemale.setSelected(true);
                tvSexBuxian.setSelected(false);
                sex = 1;
                break;
            case R.id.tv_buxian_sex://不限
                tvMale.setSelected(false);
                tvFemale.setSelected(false);
                tvSexBuxian.setSelected(true);
                sex = 2;
                break;
            case R.id.iv_pic://上传照片
                selectPicture();
                break;
            case R.id.iv_delete_pic://删除照片
                // Removing the picture clears only picUrl and the preview. selectedMedia still
                // holds the old pick, so the selector reopens with it preselected.
                ivPic.setImageResource(R.drawable.ic_pic);
                ivDelPic.setVisibility(View.GONE);
                picUrl = "";
                break;
            case R.id.tv_contact://联系人
                // The activity is started without a request code, so onActivityResult receives
                // nothing from it. This screen records a contact only in the RewardUserEvent
                // subscriber.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromReward", true);
                ActivityUtils.startActivity(bundle, ContactPersonActivity.class);
                break;
            case R.id.ll_gift://礼物列表
                // A new GiftRewardDialog is created on every tap. Only onSendGift does any work,
                // replacing all four gift fields.
                GiftRewardDialog giftRewardDialog = new GiftRewardDialog();
                giftRewardDialog.setListener(new GiftRewardDialog.OnRewardListener() {
                    @Override
                    public void onSendGift(GiftRewardDialog dialog, Gift.GiftValueBean giftValue, String number,
                                           String giftType, String zhuboID, boolean isKnapsackGift) {
                        try {
                            // 发送打赏礼物
                            giftName = giftValue.getGift_name() + "x" + number;
                            giftCount = number;
                            // Uses gift_id when it is present and falls back to the numeric id
                            // when it is empty. GiftID in commit() is whichever of the two the
                            // gift carries.
                            giftId = TextUtils.isEmpty(giftValue.getGift_id()) ? giftValue.getId() + "" : giftValue.getGift_id() + "";
                            giftPic = giftValue.getGfit_pic();
                            String money = giftValue.getGift_money();
                            ImageLoader.load(ConfessionRewardActivity.this, giftPic, ivGift);
                            tvGiftName.setText(giftName);
                            tvGiftGold.setText(String.format("%s金币", money));
                            // Because dismiss sits inside the try, a failure in any earlier line
                            // leaves the dialog open and the old gift fields may be partly
                            // replaced.
                            giftRewardDialog.dismiss();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismissed() {
                    }

                    @Override
                    public void onRechargeClicked() {
                    }
                });
                giftRewardDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.iv_delete_voice://删除语音
                // Clears the URL, the local path and the duration together, so commit() then sends
                // an empty Sounds and a SoundTimes of "0".
                soundUrl = "";
                voicePath = "";
                recordTime = "0";
                ivDelVoice.setVisibility(View.GONE);
                rlVoice.setVisibility(View.GONE);
                break;
            case R.id.tv_submit://提交
                // The check runs on the trimmed text, so whitespace-only content is rejected. The
                // gift check catches a null giftId when gift 105 was missing and none was picked.
                // The picture and voice are optional.
                if (ObjectUtils.isEmpty(getContent())) {
                    ToastUtils.showShort("悬赏内容不能为空");
                    return;
                }
                if (ObjectUtils.isEmpty(giftId)) {
                    ToastUtils.showShort("请选择悬赏礼物");
                    return;
                }
                commit();
                break;
            case R.id.iv_voice://发布语音
                showVoiceDialog();
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call. Its listeners close over the dialog's own views, while
     * voiceState, voicePath, recordTime and playbackTimerActive are shared activity fields that
     * every path here must leave consistent.
     */
    private void showVoiceDialog() {
        DialogPlus dialog = ImageLoadHelper.buildDimmedImageRequestWithListener(this, R.layout.dialog_voice_reward, Gravity.CENTER, false,
                new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                    }
                }, new OnDismissListener() {
                    @Override
                    public void onDismiss( DialogPlus dialog) {
                        // Dismissing by any route stops the countdown, the recorder and any
                        // playback, then resets the state to 1, so the next dialog starts ready to
                        // record.
                        TimeImageView timeView = dialog.getHolderView().findViewById(R.id.time_view);
                        if (timeView != null) {
                            timeView.stop();
                        }
                        if (audioRecorder != null){
                            audioRecorder.stop();
                        }
                        if (AudioPlayer.getInstance().isPlaying()) {
                            AudioPlayer.getInstance().pauseAudio();
                            AudioPlayer.getInstance().clear();
                        }
                        if (!TextUtils.isEmpty(voicePath)) {
                            // Clearing voicePath here is harmless for the confirm button, because
                            // that button passes the path to uploadFile before it dismisses.
                            voicePath = null;
                        }
                        voiceState = 1;
                        playbackTimerActive = false;
                    }
                });
        View rootView = dialog.getHolderView();

        FrameLayout frm1 = rootView.findViewById(R.id.frm_1);
        FrameLayout frm2 = rootView.findViewById(R.id.frm2);
        FrameLayout frm3 = rootView.findViewById(R.id.frm3);

        ImageView ivPause = rootView.findViewById(R.id.img_pause);
        ImageView ivPlay = rootView.findViewById(R.id.image_try);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        TextView tvPause = rootView.findViewById(R.id.tv_pause);
        ImageView ivAgain = rootView.findViewById(R.id.img_again);
        TimeImageView timeView = rootView.findViewById(R.id.time_view);

        timeView.setType(1);

        // One countdown times both recording and playback, and playbackTimerActive decides which
        // of the two has just run out.
        timeView.setOnTimeoutListener(new TimeImageView.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                if (playbackTimerActive) {
                    playbackTimerActive = false;
                } else {
                    // A recording that reaches the 60-second limit is finished as if the user had
                    // tapped finish, with recordTime fixed at "60".
                    voiceState = 4;
                    ivPause.setImageResource(R.drawable.ic_voice_play);
                    tvPause.setText("播放");
                    recordTime = "60";
                    stopRecord();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Re-record stops the recorder, any playback and the countdown, then discards the local
        // path. The next tap on the main button starts a new capture from state 1.
        ivAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceState = 1;
                playbackTimerActive = false;
                recordTime = "0";

                ivPause.setImageResource(R.drawable.ic_voice_begin);
                tvPause.setText("开始");
                if (audioRecorder != null){
                    audioRecorder.stop();
                }
                if (!TextUtils.isEmpty(voicePath)) {
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().pauseAudio();
                        AudioPlayer.getInstance().clear();
                    }
                }
                if (timeView != null) {
                    timeView.stop();
                }
                if (!TextUtils.isEmpty(voicePath)) {
                    voicePath = null;
                }
            }
        });
        // This button confirms the clip. It requires a finished recording, stops everything,
        // uploads voicePath as content type 1 and closes the dialog. soundUrl is filled only
        // later, when the upload responds.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(voicePath)) {
                    if (AudioPlayer.getInstance().isPlaying() || AudioPlayer.getInstance().isPrepared()) {
                        AudioPlayer.getInstance().pauseAudio();
                    }
                    voiceState = 1;
                    playbackTimerActive = false;
                    ivPause.setImageResource(R.drawable.ic_voice_begin);
                    tvPause.setText("开始");
                    if (audioRecorder != null){
                        audioRecorder.stop();
                    }
                    if (!TextUtils.isEmpty(voicePath)) {
                        if (AudioPlayer.getInstance().isPlaying()) {
                            AudioPlayer.getInstance().pauseAudio();
                            AudioPlayer.getInstance().clear();
                        }
                    }
                    if (timeView != null) {
                        timeView.stop();
                    }

                    Logger.e("onClick:  recordTime = " + recordTime + " voicePath = " + voicePath);
                    uploadFile(1, voicePath);
                    dialog.dismiss();
                } else {
                    ToastUtils.showShort("请先确认录制完成");
                }
            }
        });

        // What the main button does depends on voiceState.
        ivPause.setOnClickListener(v -> onVoiceButtonClick(ivPause, tvPause, frm1, frm3, timeView, v));

        dialog.show();
    }

    /**
     * Advances the voice state machine. State 1 starts a recording and moves to 3, state 3 stops
     * it and moves to 4, state 4 starts playback (5), and state 5 stops the timer and pauses back
     * to 4.
     */
    private void onVoiceButtonClick(ImageView ivPause, TextView tvPause, FrameLayout frm1, FrameLayout frm3, TimeImageView timeView, View v) {
        if (voiceState == 1) {
            voiceState = 3;
            ivPause.setImageResource(R.drawable.ic_voice_end);
            tvPause.setText("完成");
            frm1.setVisibility(View.VISIBLE);
            frm3.setVisibility(View.VISIBLE);
            // Runs 60 * 1000 = 60000 ms in 1000 ms ticks, which gives the 60-second limit that
            // onTimeout handles.
            timeView.startCountDown(60 * 1000, 1000);
            // startRecord first requests RECORD_AUDIO. The recorder starts only once that
            // permission is granted.
            startRecord();
        } else if (voiceState == 2) {

        } else if (voiceState == 3) {
            // Integer division drops the milliseconds. For example, a getTime() of 23500 gives 23,
            // stored as "23".
            recordTime = timeView.getTime() / 1000 + "";
            voiceState = 4;
            ivPause.setImageResource(R.drawable.ic_voice_play);
            tvPause.setText("播放");
            // voicePath is not set here. It arrives through the recorder's RecordResultListener,
            // which is why confirm checks it before uploading.
            stopRecord();
            timeView.stop();
        } else if (voiceState == 4) {
            startPlayback(ivPause, tvPause, timeView);
        } else if (voiceState == 5) {
            timeView.stop();
            pausePlayback(ivPause, tvPause);
        }
    }

    private void stopRecord() {
        audioRecorder.stop();
    }

    /**
     * Requests the permission through PermissionHelper with RxPermissions. On denial, only the
     * first denied permission is logged and the recorder stays idle.
     */
    private void startRecord() {
        PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                audioRecorder.start();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                Logger.e("onRequestPermissionFailure", deniedPermissions.get(0));
            }

            @Override
            public void onNeverAskAgain(List<String> deniedPermissions) {
                Logger.e("onRequestPermissionFailure", deniedPermissions.get(0));
            }
        }, new RxPermissions(this), PermissionHelper.createErrorHandler(this), permissions);
    }

    /**
     * Builds the reward order form from the current fields and posts it. The result is handled in
     * onErrorDetail, and later outcome codes may arrive as RewardEvent.
     */
    private void commit() {
        Map<String, String> map = new HashMap<>();
        map.put("UserID", UserManager.getInstance().getUserId());
        // OrderTypeID, SkillID, SkillLevel and GoldNumber are constants here. The reward itself is
        // expressed by GiftID and GiftNumber.
        map.put("OrderTypeID", "1");
        map.put("SkillID", "0");
        map.put("SkillLevel", "");
        map.put("ContentText", getContent());
        map.put("GoldNumber", "0");
        map.put("Sex", sex + "");
        // giftId is non-empty at this point, because onClickViewed checks it before calling
        // commit().
        map.put("GiftID", giftId + "");
        map.put("GiftNumber", giftCount + "");
        map.put("SignUpType", String.valueOf(signUpType));
        map.put("Video", videoUrl);
        map.put("HintUserIDs", userId);
        map.put("Picture", picUrl);
        map.put("Sounds", soundUrl);
        map.put("SoundTimes", recordTime);
        // buildSign2 signs the map as it stands, so sign must be put last. Any entry added after
        // this line would not be covered by the signature.
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getService("Api/UserRewardOrder.aspx")
                .params(map)
                .bindLifecycle(bindUntilDestroy())
                .call(new LoadingDialogCallback<Object>(this) {
                    @Override
                    public void onResult(Object data) {

                    }

                    @Override
                    public void onErrorDetail(ApiResponse<Object> response) {
                        // onErrorDetail receives the whole response. On success it forwards the
                        // server message through SocketCommands.sendEvent20; code 305 opens the
                        // recharge prompt, and any other code is shown as a toast.
                        if (response.isSuccess()) {
                            // 如果成功
                            SocketCommands.sendEvent20(response.getMsg());
                        } else {
                            // 如果失败
                            if (response.getCode().equals("305")) {
                                showRechargeDialog();
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Transport-level failures only show the message; the form and the
                        // selections are kept for a retry.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Used both for HTTP code 305 and for event code 204. The positive button opens
     * RechargeActivity with is_live set to true and leaves this screen open underneath.
     */
    private void showRechargeDialog() {
        DialogUtils.createConfirmDialog(this, "温馨提示", "当前余额不足，是否前往充值", "前往", "取消", true, new DialogUtils.DialogActionListener() {
            @Override
            public void onPositiveClick() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_live", true);
                ActivityUtils.startActivity(bundle, RechargeActivity.class);
            }

            @Override
            public void onNegativeClick() {
            }
        }).show();
    }

    private String getContent() {
        // Trimmed, so both the empty check and the ContentText field ignore leading and trailing
        // whitespace.
        return etContent.getText().toString().trim();
    }

    @Subscribe
    public void onEventManThread(RewardEvent event) {
        // Maps server outcome codes to user messages. Only 200 ends the screen, returning result
        // code 256 to the caller, and 204 reuses the recharge prompt. Codes not listed are ignored
        // without feedback.
        if (event.getMsg().equals("200")) {
            ToastUtils.showShort("发布成功");
            setResult(256);
            finish();
        } else if (event.getMsg().equals("201")) {
            ToastUtils.showShort("格式错误");
        } else if (event.getMsg().equals("202")) {
            ToastUtils.showShort("订单编号不存在");
        } else if (event.getMsg().equals("203")) {
            ToastUtils.showShort("订单错误");
        } else if (event.getMsg().equals("204")) {
            showRechargeDialog();
        } else if (event.getMsg().equals("205")) {
            ToastUtils.showShort("发布订单悬赏金额不足基本值60金币");
        } else if (event.getMsg().equals("206")) {
            ToastUtils.showShort("发布告白悬赏礼物价值不能低于50");
        } else if (event.getMsg().equals("207")) {
            ToastUtils.showShort("礼物ID不存在");
        }
    }

    /**
     * 联系人
     */
    @Subscribe
    public void onEventManThread(RewardUserEvent event) {
        Logger.e("userId  = " + event.getUserId() + "    nickName = " + event.getNickName());
        // Events missing either the id or the nickname are ignored, so a partial event cannot
        // clear an existing tag. A later complete event replaces the previous contact.
        if (ObjectUtils.isNotEmpty(event.getUserId()) && ObjectUtils.isNotEmpty(event.getNickName())) {
            userId = event.getUserId();
            nickName = event.getNickName();
            tvContact.setText(String.format("@%s", event.getNickName()));
        }
    }

    /**
     * 文件上传
     *
     * @param contentType (图片为0，录音为1)
     * @param path 本地文件路径
     */
    private void uploadFile(int contentType, String path) {
        Logger.e("path = " + path);
        File file = new File(path);
        if (ObjectUtils.isEmpty(path)) {
            // Stops before any request is sent when no path was given.
            ToastUtils.showShort("上传文件不能为空");
            return;
        }
        // Only contenttype and userid are signed. The file itself travels as a multipart part
        // named file.
        Map<String, String> map = new HashMap<>();
        map.put("contenttype", contentType + "");
        map.put("userid", UserManager.getInstance().getUserId());
        map.put("sign", CommonUtils.buildSign2(map));
        // The progress dialog is shown before the call and hidden at the start of the callback,
        // before the reply is parsed.
        showProgress();
        HttpClient.getApi("http://images.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file)
                .params(map)
                .bindLifecycle(bindUntilDestroy())
                .call(new ErrorCallback() {
                    @Override
                    public void onFailure(Request req, Response resp, String errMsg) {
                        runOnUiThread(() -> hideProgress());
                        try {
                            JSONObject jsonObject = new JSONObject(errMsg);
                            // When data is empty, the existing URL and views stay unchanged and no
                            // message is shown. Only unparsable JSON shows the failure toast.
                            if (ObjectUtils.isNotEmpty(JsonUtils.getString(jsonObject, "data"))) {
                                if (contentType == 0) {//图片
                                    // Content type 0 is a picture: the preview is loaded from the
                                    // returned URL, not from the local file.
                                    picUrl = JsonUtils.getString(jsonObject, "data");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivDelPic.setVisibility(View.VISIBLE);
                                            ImageLoader.load(ConfessionRewardActivity.this, picUrl, ivPic);
                                        }
                                    });
                                } else if (contentType == 1) {//语音
                                    soundUrl = JsonUtils.getString(jsonObject, "data");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rlVoice.setVisibility(View.VISIBLE);
                                            // Shows recordTime as set in the dialog, for example
                                            // "23" after a 23-second take or "60" after a timeout.
                                            tvVoiceDesc.setText(recordTime);
                                            ivDelVoice.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(() -> ToastUtils.showShort("上传失败"));
                        }
                    }

                    private void hideProgress() {
                        dismissProgress();
                    }
                })
                .callTyped();
    }

    /**
     * Opens the gallery, with a camera option, for exactly one compressed image. The pick comes
     * back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectPicture() {
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(200, 200)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .previewEggs(true)
                .cropCompressQuality(100)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The result replaces selectedMedia so the next selector opens with this pick. An
            // empty result uploads nothing.
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectedMedia.size() == 0) {
                return;
            }
            if (ObjectUtils.isEmpty(selectedMedia.get(0).getPath())) {
                ToastUtils.showShort("图片路径为空，请重新选择");
                return;
            }
            // Only the first item is uploaded, which matches the single-selection mode.
            uploadFile(0, selectedMedia.get(0).getPath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RecordManager is a shared instance obtained through getInstance. Clearing its listeners
        // stops it from keeping this activity's callbacks after destruction.
        audioRecorder.setRecordStateListener(null);
        audioRecorder.setRecordResultListener(null);
    }

    /**
     * Reuses one non-cancelable dialog, so the user cannot close it while an upload runs. Only
     * dismissProgress, called from the upload callback, closes it.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("上传中...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void initRecorder() {
        // Sets up the shared recorder to write MP3 files into a Record/com.elderix.tutuyue folder
        // under external storage, then installs the listeners.
        audioRecorder.init(MyApp.getInstance(), false);
        audioRecorder.changeFormat(com.zlw.main.recorderlib.recorder.RecordConfig.RecordFormat.MP3);
        // 录音文件保存这里
        String fileName = String.format(Locale.getDefault(), "%s/Record/com.elderix.tutuyue/",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        // 配置录音保存路径
        audioRecorder.changeRecordDir(fileName);
        // 录音监听
        setRecorderListeners();
    }

    private void setRecorderListeners() {
        // 录音状态监听
        audioRecorder.setRecordStateListener(new com.zlw.main.recorderlib.recorder.listener.RecordStateListener() {
            @Override
            public void onStateChange(com.zlw.main.recorderlib.recorder.RecordHelper.RecordState state) {
                Logger.e(state.name());
            }

            @Override
            public void onError(String error) {
                // Recorder errors surface only as this toast, so the voice dialog's state is not
                // reset by them.
                ToastUtils.showShort("录音出错了哦");
            }
        });

        // 录音文件创建成功监听
        audioRecorder.setRecordResultListener(new com.zlw.main.recorderlib.recorder.listener.RecordResultListener() {
            @Override
            public void onResult(File file) {
                // The only place voicePath receives a real path, when the recorder reports a
                // finished file. Confirm and playback both depend on it.
                voicePath = file.getAbsolutePath();
            }
        });
    }

    /**
     * Hands voicePath to the shared AudioPlayer and reuses the countdown as a playback timer.
     * Raising playbackTimerActive keeps that countdown's timeout from being read as the end of a
     * recording. With no voicePath it does nothing, and the state stays 4.
     */
    private void startPlayback(ImageView ivPause, TextView tvPause, TimeImageView timeView) {
        if (!TextUtils.isEmpty(voicePath)) {
            voiceState = 5;
            ivPause.setImageResource(R.drawable.ic_voice_pause);
            tvPause.setText("暂停");
            AudioPlayer.getInstance().setAudioUrl(voicePath);
            AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
                @Override
                public void onProgress(String url, String time, int position, int duration) {

                }

                @Override
                public void onComplete() {
                    // On completion, the countdown is stopped and the flag is lowered before
                    // pausing, which returns the button to play (state 4).
                    timeView.stop();
                    playbackTimerActive = false;
                    pausePlayback(ivPause, tvPause);
                }
            });
            timeView.startCountDown(60 * 1000, 1000);
            playbackTimerActive = true;
        }
    }

    private void pausePlayback(ImageView ivPause, TextView tvPause) {
        // Moves back to state 4 only when a recording exists. Otherwise the state and the button
        // are left unchanged.
        if (!TextUtils.isEmpty(voicePath)) {
            voiceState = 4;
            ivPause.setImageResource(R.drawable.ic_voice_play);
            tvPause.setText("播放");
            AudioPlayer.getInstance().pauseAudio();
        }
    }
}
