/*
 * A bottle-throwing dialog lets the user compose either typed text (mode 0) or a recorded voice
 * clip (mode 1) and hands the result to a ThrowListener. Views are bound in onCreateView, and
 * initViews then sets up the shared recorder and the long-press record button. Releasing the
 * button, or the countdown timing out, ends a recording, and the recorder's result callback keeps
 * the file path only for clips whose timer value reaches 5000. One click handler switches modes,
 * validates, throws, plays or discards the clip, sharing mode, voicePath and isVoicePlaying.
 * onDestroyView stops playback and recording.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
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
 * 扔瓶子
 */
public class ThrowBottleDialog extends DialogFragment {
    @BindView(R.id.edit_content)
    EditText etContent;
    @BindView(R.id.iv_huatong)
    ImageView ivHuatong;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.btn_record)
    LongClickButton btnRecord;
    @BindView(R.id.time_view)
    TimeImageView timeView;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.vp)
    VoiceBottlePlayView vp;
    @BindView(R.id.iv_record_cancel)
    ImageView ivRecordCancle;

    private int mode = 0; //0:表示文字 1表示语音
    /**
     * A singleton shared beyond this dialog, so onDestroyView detaches the listeners installed
     * here to keep its callbacks from reaching views that no longer exist.
     */
    private com.zlw.main.recorderlib.RecordManager recorder = com.zlw.main.recorderlib.RecordManager.getInstance();
    private Activity mActivity;
    private ThrowBottleDialog.ThrowListener throwListener;
    /**
     * Both permissions are requested together; hasRecordPermission starts false and changes only
     * in the PermissionHelper callbacks, so the first long press after opening always asks.
     */
    private String[] recordPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private boolean hasRecordPermission;
    /**
     * Stays false when no arguments are set, but becomes true when an arguments bundle exists
     * without the "isFree" key.
     */
    private boolean isFree;  //是否是免费
    /**
     * Null until a long-enough recording finishes, and reset to null by the record-cancel button.
     */
    private String voicePath;
    private boolean isVoicePlaying;  //语音是否在播放

    /**
     * Fragments recreated by the framework go through the no-arg constructor, so onCreate falls
     * back to getActivity() when this field was not supplied.
     */
    public ThrowBottleDialog(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public ThrowBottleDialog() {
    }

    public void setThrowListener(ThrowListener throwListener) {
        this.throwListener = throwListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
            params.gravity = Gravity.CENTER;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the DialogFragment builds its Dialog, for the custom
        // style to apply.
        setStyle(STYLE_NORMAL, R.style.customDialog);
        if (mActivity == null) {
            mActivity = getActivity();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFree = arguments.getBoolean("isFree", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_throw_bottle, container);
        // Binding must come before initViews, which reads every bound field.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Listeners are cleared before recorder.stop() so that any state or result callback it
        // triggers no longer touches this dialog's views or voicePath.
        if (isVoicePlaying) {
            isVoicePlaying = false;
            AudioPlayer.getInstance().pauseAudio();
        }
        timeView.stop();
        recorder.setRecordStateListener(null);
        recorder.setRecordResultListener(null);
        recorder.stop();
        super.onDestroyView();
    }

    //初始化录音机
    private void initRecorder() {
        // Configures MP3 output in a folder under the external storage root; listeners are
        // installed last, after format and directory are set.
        recorder.init(MyApp.getInstance(), false);
        recorder.changeFormat(com.zlw.main.recorderlib.recorder.RecordConfig.RecordFormat.MP3);
        // With external storage at /storage/emulated/0 this yields
        // "/storage/emulated/0/Record/com.elderix.tutuyue/".
        String folderPath = String.format(Locale.getDefault(), "%s/Record/com.elderix.tutuyue/",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        recorder.changeRecordDir(folderPath);
        initRecorderCallbacks();
    }

    //初始化录音机各种回调
    private void initRecorderCallbacks() {
        recorder.setRecordStateListener(new com.zlw.main.recorderlib.recorder.listener.RecordStateListener() {
            @Override
            public void onStateChange(com.zlw.main.recorderlib.recorder.RecordHelper.RecordState state) {
                Logger.e(state.name());
                // Only FINISH stops the timer; other states are just logged.
                if (state == com.zlw.main.recorderlib.recorder.RecordHelper.RecordState.FINISH) {
                    timeView.stop();
                }
            }

            @Override
            public void onError(String error) {
                timeView.stop();
                ToastUtils.showShort("录音出错了哦");
            }
        });
        //录音结束后得到音频文件
        recorder.setRecordResultListener(new com.zlw.main.recorderlib.recorder.listener.RecordResultListener() {
            @Override
            public void onResult(File file) {
                // Uses the same 5000 threshold as onComplete, so a too-short clip leaves voicePath
                // null and a voice-mode throw is rejected; a new result replaces any earlier path.
                voicePath = timeView.getTime() >= 5000 ? file.getAbsolutePath() : null;
            }
        });
    }

    private void initViews(View view) {
        initRecorder();
        ivHuatong.setVisibility(View.VISIBLE);
        etContent.setVisibility(View.VISIBLE);
        timeView.setType(2);
        mode = 0;
        timeView.setOnTimeoutListener(new TimeImageView.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                // Routing the timeout through the button's own onComplete makes the 60-second
                // limit end a recording exactly like releasing the button.
                btnRecord.getListener().onComplete();
            }
        });
        btnRecord.setOnLongClickbleListener(new LongClickButton.LongClickListener() {
            @Override
            public void onStart() {
                // Without permission the press only asks for it; recording starts on a later press
                // once onGranted has set the flag.
                if (hasRecordPermission) {
                    timeView.setVisibility(View.VISIBLE);
                    timeView.startCountDown(60 * 1000L, 1000L);
                    recorder.start();
                    btnRecord.setVisibility(View.INVISIBLE);
                } else {
                    requestRecordPermission();
                }
            }

            @Override
            public void onComplete() {
                // Ignored without permission, matching onStart, which never started a recording in
                // that case.
                if (hasRecordPermission) {
                    timeView.stop();
                    recorder.stop();
                    timeView.setVisibility(View.GONE);
                    timeView.stop();
                    // For example a timer value of 12345 shows "12" in the clip panel, while 4999
                    // brings back the record button with a toast.
                    if (timeView.getTime() >= 5000) {
                        rlVoice.setVisibility(View.VISIBLE);
                        btnRecord.setVisibility(View.GONE);
                        vp.setTime(String.valueOf("" + (int) (timeView.getTime() / 1000)));
                    } else {
                        btnRecord.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("录音时间必须大于5秒");
                    }
                }
            }
        });
    }


    @OnClick({R.id.iv_huatong, R.id.iv_right, R.id.iv_left, R.id.rl_voice, R.id.iv_record_cancel})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            // Switches to voice mode, showing the clip panel when a clip is already kept and the
            // record button otherwise.
            case R.id.iv_huatong:
                mode = 1;
                ivLeft.setImageResource(R.drawable.ic_think_again);
                etContent.setVisibility(View.GONE);
                ivHuatong.setVisibility(View.GONE);
                if (ObjectUtils.isEmpty(voicePath)) {
                    rlVoice.setVisibility(View.GONE);
                    btnRecord.setVisibility(View.VISIBLE);
                } else {
                    rlVoice.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_left:
                // In text mode the left button closes the dialog; in voice mode it returns to text
                // mode but keeps voicePath, so switching back shows the same clip.
                if (mode == 0) {
                    dismiss();
                } else {
                    mode = 0;
                    ivLeft.setImageResource(R.drawable.ic_throw_cancel);
                    etContent.setVisibility(View.VISIBLE);
                    ivHuatong.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.GONE);
                    rlVoice.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_right:
                if (mode == 0) {
                    if (ObjectUtils.isEmpty(etContent.getText().toString().trim())) {
                        ToastUtils.showShort("内容不能为空");
                        return;
                    }
                } else {
                    if (ObjectUtils.isEmpty(voicePath)) {
                        ToastUtils.showShort("声音文件不能为空");
                        return;
                    }
                }
                if (throwListener != null) {
                    // The length check covers both modes, applying to the trimmed text or to the
                    // file path; "hi" is rejected, "hello" passes. With no listener set nothing is
                    // thrown.
                    String content = mode == 0 ? etContent.getText().toString().trim() : voicePath;
                    if (content.length() < 5) {
                        ToastUtils.showShort("内容必须5个字以上");
                        return;
                    }
                    if (ObjectUtils.isEmpty(content)) {
                        ToastUtils.showShort("瓶子不能为空");
                        return;
                    }
                    throwListener.onThrow(mode, content, isFree);
                }
                break;
            case R.id.rl_voice:
                toggleVoicePlayback();
                break;
            case R.id.iv_record_cancel:
                // Discarding the clip stops any playback, clears the player and nulls voicePath,
                // so the next voice-mode visit shows the record button.
                rlVoice.setVisibility(View.GONE);
                btnRecord.setVisibility(View.VISIBLE);
                if (isVoicePlaying) {
                    isVoicePlaying = false;
                    vp.stop();
                    AudioPlayer.getInstance().pauseAudio();
                }
                AudioPlayer.getInstance().clear();
                voicePath = null;
                break;
        }
    }

    //播放/停止播放音频
    private void toggleVoicePlayback() {
        // Does nothing when no clip is kept; starting sets the URL and a completion listener that
        // resets isVoicePlaying, so the next tap starts playback again instead of pausing.
        if (!TextUtils.isEmpty(voicePath)) {
            if (isVoicePlaying) {
                isVoicePlaying = false;
                vp.stop();
                AudioPlayer.getInstance().pauseAudio();
            } else {
                isVoicePlaying = true;
                vp.start();
                AudioPlayer.getInstance().setAudioUrl(voicePath);
                AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
                    @Override
                    public void onProgress(String url, String time, int position, int duration) {

                    }

                    @Override
                    public void onComplete() {
                        isVoicePlaying = false;
                        vp.stop();
                    }
                });
            }
        }
    }


    /**
     * mode is 0 for text, with content being the trimmed text, or 1 for voice, with content being
     * the recorded file's absolute path.
     */
    public interface ThrowListener {
        void onThrow(int mode, String content, boolean isFree);
    }

    /**
     * 请求录音权限
     */
    private void requestRecordPermission() {
        // Only the hasRecordPermission flag is updated; recording never starts from here, and the
        // request is tied to mActivity through RxPermissions.
        PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                hasRecordPermission = true;
                Logger.e("onRequestPermissionFailure--------------获取权限成功");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                hasRecordPermission = false;
                Logger.e("onRequestPermissionFailure", deniedPermissions.get(0));
            }

            @Override
            public void onNeverAskAgain(List<String> neverAskAgainPermissions) {
                hasRecordPermission = false;
                ToastUtils.showShort("请在设置中打开存储和录音权限");
                Logger.e("onRequestPermissionFailureWithAskNeverAgain", neverAskAgainPermissions.get(0));
            }
        }, new com.tbruyelle.rxpermissions2.RxPermissions(mActivity), PermissionHelper.createErrorHandler(mActivity), recordPermissions);
    }
}
