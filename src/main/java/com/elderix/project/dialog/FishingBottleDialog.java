/*
 * Shows a fished drifting bottle in a dialog and lets the user answer it with typed text or a
 * recorded voice clip. The bottle comes in as a serializable under the "data" argument and is read
 * in onCreate; once the layout is bound, bindData fills the header and content views, and the
 * dialog dismisses itself if no bottle came in. The replyMode field switches the lower area
 * between the text box and the record controls. recordPath holds the last kept recording, and
 * playing tracks whether a voice view is animating while the shared AudioPlayer plays. Sending
 * goes out through the ReplyListener set with setListener.
 */
package com.elderix.project.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.model.data.DriftingBottleData;
import com.elderix.project.widget.LongClickButton;
import com.elderix.project.widget.TimeImageView;
import com.elderix.project.widget.VoiceBottlePlayView;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Back press and outside touches cannot close it, so the left icon's path through dismiss() is the
 * user's way out.
 */
public class FishingBottleDialog extends DialogFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_user_sex)
    ImageView ivSex;
    @BindView(R.id.iv_user_lev)
    ImageView ivUserLev;
    @BindView(R.id.iv_charm_lev)
    ImageView ivCharmLev;
    @BindView(R.id.iv_treasure_lev)
    ImageView ivTreasureLev;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.edit_content)
    EditText etContent;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_huatong)
    ImageView ivHuatong;
    /**
     * Plays the bottle's own voice message from body_exp; it is shown only when the bottle is not
     * a text bottle.
     */
    @BindView(R.id.vp)
    VoiceBottlePlayView voicePlayView;
    @BindView(R.id.btn_record)
    LongClickButton btnRecord;
    @BindView(R.id.time_view)
    TimeImageView timeView;
    /**
     * Plays the user's own take from recordPath and shows its length in whole seconds.
     */
    @BindView(R.id.voice_play_view)
    VoiceBottlePlayView voiceView;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_record_cancel)
    ImageView ivRecordCancle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    private DriftingBottleData bottleData;
    private int replyMode = 0;//0文字回复  1 回赠声音
    /**
     * Null until setListener is called; each use is guarded, so without one the send and close
     * taps do only their local work.
     */
    private ReplyListener listener;
    /**
     * Last value checked for sending: the trimmed text in mode 0, recordPath in mode 1.
     */
    private String content;
    /**
     * A library singleton, so listeners set on it outlive this dialog unless onDestroy clears
     * them.
     */
    private com.zlw.main.recorderlib.RecordManager recorder = com.zlw.main.recorderlib.RecordManager.getInstance();
    /**
     * Set only by the result callback when the take lasted at least 5 000 ms; the cancel icon
     * resets it to null.
     */
    private String recordPath;
    /**
     * Starts false, so the first long press asks for permission instead of recording; only
     * onGranted sets it true.
     */
    private boolean recordPermitted;
    /**
     * One flag for both voice views, because they share the single AudioPlayer; stopping playback
     * stops both views.
     */
    private boolean playing;
    /**
     * Both permissions are requested together, and any denial leaves recording off.
     */
    private String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Context for image loading and the permission request; onCreate falls back to getActivity()
     * when the no-argument constructor was used.
     */
    private Activity mActivity;

    public FishingBottleDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * Needed when the system recreates the fragment, which leaves mActivity to be filled in
     * onCreate.
     */
    public FishingBottleDialog() {
    }

    public void setListener(ReplyListener listener) {
        this.listener = listener;
    }

    /**
     * The window is asked for full width, centered, with height wrapping its content.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in the later callbacks.
        setStyle(STYLE_NORMAL, R.style.customDialog);
        if (mActivity == null) {
            mActivity = getActivity();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            bottleData = (DriftingBottleData) arguments.getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lao_bottle, container);
        // The bind has to come first, because bindData reads the view fields it fills.
        ButterKnife.bind(this, view);
        bindData(view);
        return view;
    }

    private void bindData(View view) {
        // Without bottle data nothing can be shown, so the dialog closes before any view is
        // touched.
        if (bottleData == null) {
            dismiss();
            return;
        }
        // Each bind starts in text mode, whatever mode was last shown.
        replyMode = 0;
        ImageLoader.loadCircle(mActivity, bottleData.getUser_pic(), ivHead);
        tvName.setText(bottleData.getUsername());
        ImageLoader.load(mActivity, bottleData.getUser_sex_addres(), ivSex);
        // Each badge is hidden when its image address is empty instead of loading a blank image.
        if (ObjectUtils.isNotEmpty(bottleData.getUser_vip_pic_addres())) {
            ivUserLev.setVisibility(View.VISIBLE);
            ImageLoader.load(mActivity, bottleData.getUser_vip_pic_addres(), ivUserLev);
        } else {
            ivUserLev.setVisibility(View.GONE);
        }
        if (ObjectUtils.isNotEmpty(bottleData.getUser_charm_lev_addres())) {
            ivCharmLev.setVisibility(View.VISIBLE);
            ImageLoader.load(mActivity, bottleData.getUser_charm_lev_addres(), ivCharmLev);
        } else {
            ivCharmLev.setVisibility(View.GONE);
        }
        if (ObjectUtils.isNotEmpty(bottleData.getUser_treasure_lev_addres())) {
            ivTreasureLev.setVisibility(View.VISIBLE);
            ImageLoader.load(mActivity, bottleData.getUser_treasure_lev_addres(), ivTreasureLev);
        } else {
            ivTreasureLev.setVisibility(View.GONE);
        }
        // Type "0" shows body_exp as text; any other type hides the text and shows voicePlayView,
        // whose tap plays body_exp as audio.
        if (bottleData.getType_int().equals("0")) {
            tvContent.setVisibility(View.VISIBLE);
            voicePlayView.setVisibility(View.GONE);
            tvContent.setText(bottleData.getBody_exp());
        } else {
            tvContent.setVisibility(View.GONE);
            voicePlayView.setVisibility(View.VISIBLE);
        }
        etContent.setVisibility(View.VISIBLE);
        ivHuatong.setVisibility(View.VISIBLE);
        timeView.setType(2);
        initRecorder();
        // At the end of the 60 s countdown, the take ends through the same path as releasing the
        // button.
        timeView.setOnTimeoutListener(new TimeImageView.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                btnRecord.getListener().onComplete();
            }
        });
        btnRecord.setOnLongClickbleListener(new LongClickButton.LongClickListener() {
            @Override
            public void onStart() {
                // Any playback is stopped and the shared player paused before a take starts.
                if (playing) {
                    playing = false;
                    voiceView.stop();
                    voicePlayView.stop();
                }
                AudioPlayer.getInstance().pauseAudio();
                // Without permission the press only starts the request, and the user must press
                // again after granting.
                if (recordPermitted) {
                    timeView.setVisibility(View.VISIBLE);
                    // Counts down 60 000 ms in 1 000 ms ticks.
                    timeView.startCountDown(60 * 1000, 1000);
                    recorder.start();
                    btnRecord.setVisibility(View.INVISIBLE);
                } else {
                    requestRecordPermission();
                }
            }

            @Override
            public void onComplete() {
                // Does nothing when permission was missing, since onStart then started no take.
                if (recordPermitted) {
                    timeView.stop();
                    recorder.stop();
                    timeView.setVisibility(View.GONE);
                    timeView.stop();
                    // A 12 400 ms take shows rlVoice labelled "12", because the int cast drops the
                    // fraction; a 3 200 ms take brings the record button back with a toast.
                    if (timeView.getTime() >= 5000) {
                        rlVoice.setVisibility(View.VISIBLE);
                        btnRecord.setVisibility(View.GONE);
                        voiceView.setTime(String.valueOf("" + (int) (timeView.getTime() / 1000)));
                    } else {
                        btnRecord.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("录音时间必须大于5秒");
                    }
                }
            }
        });
    }

    /**
     * Runs on every bindData. Output is MP3, written under "Record/com.elderix.tutuyue/" in external
     * storage.
     */
    private void initRecorder() {
        recorder.init(MyApp.getInstance(), false);
        //设置音频配置
        recorder.changeFormat(com.zlw.main.recorderlib.recorder.RecordConfig.RecordFormat.MP3);

        String format = String.format(Locale.getDefault(), "%s/Record/com.elderix.tutuyue/", Environment.getExternalStorageDirectory().getAbsolutePath());
        recorder.changeRecordDir(format);
        // Replaces any listeners on the singleton with ones tied to this dialog's views.
        registerRecorderCallbacks();
    }

    private void registerRecorderCallbacks() {
        recorder.setRecordStateListener(new com.zlw.main.recorderlib.recorder.listener.RecordStateListener() {
            @Override
            public void onStateChange(com.zlw.main.recorderlib.recorder.RecordHelper.RecordState state) {
                Logger.e(state.name());
                // Only FINISH stops the countdown; other states are just logged.
                if (state == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.FINISH) {
                    timeView.stop();
                }
            }

            @Override
            public void onError(String error) {
                // On error the countdown stops, but recordPath keeps any earlier take.
                timeView.stop();
                ToastUtils.showShort("录音出错了哦");
            }
        });
        recorder.setRecordResultListener(new com.zlw.main.recorderlib.recorder.listener.RecordResultListener() {
            @Override
            public void onResult(File file) {
                // The absolute path becomes the voice reply content and the source for the
                // voice_play_view playback. Recordings under 5 000 ms are not kept.
                if (timeView.getTime() >= 5000) {
                    recordPath = file.getAbsolutePath();
                }
            }
        });
    }


    /**
     * One handler for six views, wired by the binding class and dispatched on view id.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.iv_huatong, R.id.vp, R.id.voice_play_view, R.id.iv_record_cancel})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (replyMode == 0) {//点击一次叉号关闭
                    if (listener != null) {
                        listener.onDismiss();
                    }
                    dismiss();
                } else {//再点击重新回到初始状态
                    // recordPath is kept, so tapping the microphone again shows the saved take
                    // instead of the record button.
                    replyMode = 0;
                    ivLeft.setImageResource(R.drawable.ic_throw_cancel);
                    etContent.setVisibility(View.VISIBLE);
                    ivHuatong.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.GONE);
                    rlVoice.setVisibility(View.GONE);

                }
                break;
            case R.id.iv_right:
                if (replyMode == 0) {
                    content = etContent.getText().toString().trim();
                } else {
                    content = recordPath;
                }
                // The empty check has to come before the length check, which would throw on a null
                // recordPath. Trimmed text "  hey  " has length 3 and fails; "hello" passes.
                if (ObjectUtils.isEmpty(content)) {
                    ToastUtils.showShort("回复内容不能为空");
                    return;
                }
                if (content.length() < 5) {
                    ToastUtils.showShort("回复字数5个以上");
                    return;
                }
                // The bottle's id is passed as bottleId. This branch calls onDismiss but
                // never dismiss() itself. Without a listener, nothing happens after the checks
                // pass.
                if (listener != null) {
                    listener.onReply(replyMode, bottleData.getId(), content);
                    listener.onDismiss();
                }
                break;
            case R.id.iv_huatong:
                // The left icon changes image and now goes back to text mode instead of closing.
                replyMode = 1;
                ivLeft.setImageResource(R.drawable.ic_think_again);
                etContent.setVisibility(View.GONE);
                ivHuatong.setVisibility(View.GONE);
                // With no kept take, the record button shows; otherwise the saved take shows.
                if (ObjectUtils.isEmpty(recordPath)) {
                    rlVoice.setVisibility(View.GONE);
                    btnRecord.setVisibility(View.VISIBLE);
                } else {
                    rlVoice.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.GONE);
                }
                break;

            case R.id.vp:
                // body_exp is used as the audio source; an empty value is ignored in
                // togglePlayback.
                if (bottleData != null) {
                    togglePlayback(0, bottleData.getBody_exp());
                }
                break;
            case R.id.voice_play_view:
                togglePlayback(1, recordPath);
                break;
            case R.id.iv_record_cancel:
                // Discards the take, stops any playback, and clears the shared player even when
                // nothing was playing.
                recordPath = null;
                rlVoice.setVisibility(View.GONE);
                btnRecord.setVisibility(View.VISIBLE);
                if (playing) {
                    playing = false;
                    voiceView.stop();
                    voicePlayView.stop();
                    AudioPlayer.getInstance().pauseAudio();
                }
                AudioPlayer.getInstance().clear();
                break;
        }
    }

    /**
     * flag 0 animates voicePlayView, any other value animates voiceView. While playing, a tap on
     * either view stops both and pauses the player, so tapping vp while the own take plays stops
     * it rather than switching tracks.
     */
    private void togglePlayback(int flag, String body_exp) {
        if (!TextUtils.isEmpty(body_exp)) {
            if (playing) {
                playing = false;
                voicePlayView.stop();
                voiceView.stop();
                AudioPlayer.getInstance().pauseAudio();
            } else {
                playing = true;
                if (flag == 0) {
                    voicePlayView.start();
                } else {
                    voiceView.start();
                }
                AudioPlayer.getInstance().setAudioUrl(body_exp);
                // onProgress is unused; on completion the flag drops and both views stop, so the
                // next tap starts playback again.
                AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
                    @Override
                    public void onProgress(String url, String time, int position, int duration) {

                    }

                    @Override
                    public void onComplete() {
                        playing = false;
                        voicePlayView.stop();
                        voiceView.stop();
                    }
                });
            }
        }
    }

    /**
     * The result arrives later through the callbacks, so the long press that called this does not
     * record.
     */
    private void requestRecordPermission() {
        PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                recordPermitted = true;
                Logger.e("onRequestPermissionFailure--------------获取权限成功");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                recordPermitted = false;
                // Only the first denied permission is logged.
                Logger.e("onRequestPermissionFailure", deniedPermissions.get(0));
            }

            @Override
            public void onNeverAskAgain(List<String> neverAskAgainPermissions) {
                recordPermitted = false;
                ToastUtils.showShort("请在设置中打开存储和录音权限");
                Logger.e("onRequestPermissionFailureWithAskNeverAgain", neverAskAgainPermissions.get(0));
            }
        }, new com.tbruyelle.rxpermissions2.RxPermissions(mActivity), PermissionHelper.createErrorHandler(mActivity), permissions);
    }

    /**
     * Clears the singleton recorder's listeners so its callbacks stop reaching this dialog's
     * views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        recorder.setRecordStateListener(null);
        recorder.setRecordResultListener(null);
    }

    /**
     * onReply gets mode 0 with text or mode 1 with a file path, then onDismiss follows; onDismiss
     * also fires when the left icon closes the dialog.
     */
    public interface ReplyListener {
        void onDismiss();

        void onReply(int mode, String bottleId, String content);
    }
}
