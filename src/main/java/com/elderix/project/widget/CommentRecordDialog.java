/*
 * Shows a centered comment dialog for typed text or a recorded voice clip and passes the result to
 * an OnCommentSubmitListener. showDialog builds the dialog, binds views and attaches recorder
 * listeners. Holding the record button records MP3, and releasing it or the timer's timeout stops
 * it; the result listener then stores the path that togglePlayback plays and submitComment sends.
 * mode 0 is text only, 1 is voice only, and 2 submits whichever input the mic and back buttons
 * have switched to. Dismissal runs resetState, which stops playback, the timer and the recorder
 * and drops the submit listener, so setSubmitListener must be called again before reuse.
 */
package com.elderix.project.widget;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class CommentRecordDialog {
    private DialogPlus dialog;
    private AppCompatImageView backButton;
    private AppCompatImageView micButton;
    private AppCompatImageView cancelButton;
    private AppCompatEditText commentEditText;
    private AppCompatButton submitButton;
    private AppCompatTextView commentTextView;
    private VoicePlayView voicePlayView;
    private LongClickButton btnRecord;
    private TimeImageView timeView;
    /**
     * Stays -1 until showDialog sets it. bindViews and submitComment branch on 0 (text only, mic
     * hidden), 1 (voice only) and 2 (either input, chosen by mic visibility). Any other value
     * keeps the layout's default views and submits nothing.
     */
    private int mode = -1;
    /**
     * Requested together in a single PermissionHelper call from requestPermission.
     */
    private String[] permissions = new String[]
            {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
    private RecordManager audioRecorder;
    /**
     * True from the moment togglePlayback starts the clip until it is paused, finishes, or is
     * stopped by back, cancel or dismissal; those three check it before pausing the shared
     * AudioPlayer.
     */
    private boolean isPlaying;
    private RelativeLayout rlVoice;
    /**
     * Kept so that a title set before showDialog is still applied when bindViews runs; an empty
     * title leaves the layout's own text.
     */
    private String title = "";
    private Activity activity;
    /**
     * Only the asynchronous permission callbacks set this, and it is reset on dismiss. The long
     * press that triggers the request does not record, so the user has to press again once
     * permission is granted.
     */
    private boolean permissionGranted;
    /**
     * Cleared by startRecording so that a clip from an earlier recording can't be played or
     * submitted while a new one is in progress.
     */
    private String recordPath;
    private OnCommentSubmitListener submitListener;

    public CommentRecordDialog(Activity activity) {
        this.activity = activity;
        // The recorder comes from getInstance, and initRecorder configures it. showDialog sets
        // listeners that reach this dialog's views, and dismiss clears them.
        audioRecorder = RecordManager.getInstance();
        initRecorder();
    }

    /**
     * Every call builds a new DialogPlus and rebinds all view fields, so the views, mode and
     * recorder listeners always belong to the latest dialog.
     */
    public void showDialog(int mode) {
        this.mode = mode;
        dialog = ImageLoadHelper.buildDimmedImageRequestWithListener(activity, R.layout.dialog_reward_comment, Gravity.CENTER, true, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // Clicks are routed by view id; ids without a case are ignored.
                switch (view.getId()) {
                    case R.id.iv_back:
                        // Back returns to text input. The voice row and record button hide, the
                        // mic, text box and submit button show, and a playing clip is paused and
                        // cleared from the shared player.
                        backButton.setVisibility(View.GONE);
                        rlVoice.setVisibility(View.GONE);
                        btnRecord.setVisibility(View.GONE);
                        micButton.setVisibility(View.VISIBLE);
                        commentEditText.setVisibility(View.VISIBLE);
                        submitButton.setVisibility(View.VISIBLE);
                        if (isPlaying) {
                            isPlaying = false;
                            AudioPlayer.getInstance().pauseAudio();
                            AudioPlayer.getInstance().clear();
                        }
                        break;
                    case R.id.iv_mic:
                        // The mic switches to voice input; in mode 2, submitComment reads the
                        // mic's GONE state as a voice submit.
                        micButton.setVisibility(View.GONE);
                        commentEditText.setVisibility(View.GONE);
                        submitButton.setVisibility(View.GONE);
                        backButton.setVisibility(View.VISIBLE);
                        btnRecord.setVisibility(View.VISIBLE);
                        break;
                    case R.id.iv_record_cancel:
                        // Cancel discards the recorded row and goes back to the record button; the
                        // shared player is cleared even when nothing was playing.
                        rlVoice.setVisibility(View.GONE);
                        submitButton.setVisibility(View.GONE);
                        btnRecord.setVisibility(View.VISIBLE);
                        if (isPlaying) {
                            isPlaying = false;
                            voicePlayView.stop();
                            AudioPlayer.getInstance().pauseAudio();
                        }
                        AudioPlayer.getInstance().clear();
                        break;
                    case R.id.iv_record:
                        togglePlayback();
                        break;
                    case R.id.btn_comit:
                        submitComment();
                        break;
                    default:
                        break;
                }
            }
        }, new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialog) {
                resetState();
            }
        });
        // Views are bound before the recorder listeners are set, because those callbacks touch
        // timeView. Both steps are needed on every show, since resetState detaches the recorder
        // listeners.
        bindViews(dialog.getHolderView());
        setRecorderListeners();
        dialog.show();
    }

    /**
     * Called once, from the constructor. Output is MP3, written to a Record/com.elderix.tutuyue
     * folder under the external storage root.
     */
    private void initRecorder() {
        audioRecorder.init(MyApp.getInstance(), false);
        // 录音文件格式
        audioRecorder.changeFormat(RecordConfig.RecordFormat.MP3);
        // 录音文件保存的路径
        String audioCacheDir = String.format(Locale.getDefault(), "%s/Record/com.elderix.tutuyue/",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        audioRecorder.changeRecordDir(audioCacheDir);
    }

    /**
     * A FINISH state or an error stops the countdown; an error also shows a short toast saying
     * that recording failed.
     */
    private void setRecorderListeners() {
        audioRecorder.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Logger.error(state.name());
                if (state == RecordHelper.RecordState.FINISH) {
                    timeView.stop();
                }
            }

            @Override
            public void onError(String s) {
                timeView.stop();
                ToastUtils.showShort("录音出错了哦");
            }
        });
        audioRecorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File file) {
                // This is the only place recordPath is set, and it arrives after stop. Until then
                // togglePlayback does nothing and a voice submit sends nothing.
                recordPath = file.getAbsolutePath();
            }
        });
    }

    /**
     * Binds views from the freshly built dialog, wires the timer and the record button, and then
     * applies the starting layout for the current mode.
     */
    private void bindViews(View v) {
        backButton = v.findViewById(R.id.iv_back);
        micButton = v.findViewById(R.id.iv_mic);
        cancelButton = v.findViewById(R.id.iv_record_cancel);
        commentEditText = v.findViewById(R.id.et_comment);
        submitButton = v.findViewById(R.id.btn_comit);
        commentTextView = v.findViewById(R.id.tv_comment);
        voicePlayView = v.findViewById(R.id.vp);
        btnRecord = v.findViewById(R.id.btn_record);
        timeView = v.findViewById(R.id.time_view);
        rlVoice = v.findViewById(R.id.rl_voice);
        timeView.setType(2);
        if (!TextUtils.isEmpty(title)) {
            commentTextView.setText(title);
        }
        // The timeout goes through the record button's own listener, so it behaves like releasing
        // the button, including the 5 s length check.
        timeView.setOnTimeoutListener(new TimeImageView.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                //1分钟后停止录制
                btnRecord.getListener().onComplete();
            }
        });
        btnRecord.setOnLongClickbleListener(new LongClickButton.LongClickListener() {
            @Override
            public void onStart() {
                // Without permission the press only starts a request; nothing is recorded on this
                // press.
                if (permissionGranted) {
                    startRecording();
                } else {
                    requestPermission();
                }
            }

            @Override
            public void onComplete() {
                // Releasing without permission does nothing, which matches onStart having recorded
                // nothing.
                if (permissionGranted) {
                    stopRecording();
                    timeView.setVisibility(View.GONE);
                    timeView.stop();
                    // Clips under 5000 by timeView.getTime() get a toast and the record button
                    // stays. Longer ones show the voice row and the submit button, with the time
                    // shown in whole seconds, so 12400 becomes "12".
                    if (timeView.getTime() >= 5000L) {
                        submitButton.setVisibility(View.VISIBLE);
                        rlVoice.setVisibility(View.VISIBLE);
                        btnRecord.setVisibility(View.GONE);
                        voicePlayView.setTime(String.valueOf(timeView.getTime() / 1000 + ""));
                    } else {
                        ToastUtils.showShort("录音时间必须大于5秒");
                    }
                }
            }
        });

        // Mode 0 hides only the mic. Mode 1 hides the mic, back and submit buttons and makes the
        // text box invisible and unfocusable while keeping its space; it shows the record button,
        // so submit appears only after a long enough recording.
        switch (mode) {
            case 0:
                micButton.setVisibility(View.GONE);
                break;
            case 1:
                micButton.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                commentEditText.setVisibility(View.INVISIBLE);
                commentEditText.setFocusable(false);
                submitButton.setVisibility(View.GONE);
                btnRecord.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * The result arrives asynchronously and only sets permissionGranted. A never-ask-again result
     * also shows a toast asking the user to enable storage and recording in settings.
     */
    private void requestPermission() {
        PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {

            @Override
            public void onGranted() {
                permissionGranted = true;
                com.elderix.tutuyue.utils.Logger.error("onRequestPermissionFailure--------------获取权限成功");
            }

            @Override
            public void onDenied(List<String> deniedList) {
                permissionGranted = false;
                Logger.error("onRequestPermissionFailure", deniedList.get(0));
            }


            @Override
            public void onNeverAskAgain(List<String> neverAskAgainList) {
                permissionGranted = false;
                ToastUtils.showShort("请在设置中打开存储和录音权限");
                Logger.error("onRequestPermissionFailureWithAskNeverAgain", neverAskAgainList.get(0));
            }
        }, new RxPermissions(activity), PermissionHelper.createErrorHandler(activity), permissions);
    }

    /**
     * Starts a 60000 ms countdown that ticks every 1000 ms. recordPath is cleared before the
     * recorder starts, so only this recording's result can set it.
     */
    private void startRecording() {
        timeView.setVisibility(View.VISIBLE);
        timeView.startCountDown(60000L, 1000L);
        recordPath = null;
        audioRecorder.start();

    }

    /**
     * Stops the countdown before the recorder; the file path arrives later through the result
     * listener.
     */
    private void stopRecording() {
        timeView.stop();
        audioRecorder.stop();
    }

    /**
     * Does nothing until a recording's file path has arrived. After that, each press either pauses
     * the shared AudioPlayer or starts the clip from recordPath. Each start sets a new completion
     * listener, which resets isPlaying and the play animation when the clip ends.
     */
    private void togglePlayback() {
        if (!TextUtils.isEmpty(recordPath)) {
            if (isPlaying) {
                isPlaying = false;
                voicePlayView.stop();
                AudioPlayer.getInstance().pauseAudio();

            } else {
                isPlaying = true;
                voicePlayView.start();
                AudioPlayer.getInstance().setAudioUrl(recordPath);
                AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {

                    @Override
                    public void onComplete() {
                        isPlaying = false;
                        voicePlayView.stop();
                        // 音频播放结束
                    }

                    @Override
                    public void onProgress(String url, String time, int position, int duration) {

                    }
                });
            }
        }
    }

    public void setSubmitListener(OnCommentSubmitListener mOnCommentSubmitListener) {
        this.submitListener = mOnCommentSubmitListener;
    }

    /**
     * Nothing is sent without a listener. Text is trimmed but may be empty. Voice is sent only
     * when the timer reports more than 0 ms and the recorded file has arrived.
     */
    private void submitComment() {
        if (submitListener != null) {
            switch (mode) {
                case 0:
                    String content = commentEditText.getText().toString().trim();
                    // A text comment passes -1 as its duration.
                    submitListener.onSubmit(0, content, -1);
                    break;
                case 1:
                    if (timeView != null && timeView.getTime() > 0 && !TextUtils.isEmpty(recordPath)) {
                        // A voice comment passes the file path as its content and
                        // timeView.getTime() as its duration.
                        submitListener.onSubmit(1, recordPath, timeView.getTime());
                    }
                    break;
                case 2:
                    // In mode 2 the mic is visible exactly while the text panel is shown, because
                    // the mic click hides it and back restores it. Its visibility therefore picks
                    // which input is submitted.
                    if (micButton.getVisibility() == View.VISIBLE) {
                        //文字模式提交
                        String textContent = commentEditText.getText().toString().trim();
                        submitListener.onSubmit(0, textContent, -1);
                    } else {
                        //语音模式提交
                        if (timeView != null && timeView.getTime() > 0 && !TextUtils.isEmpty(recordPath)) {
                            submitListener.onSubmit(1, recordPath, timeView.getTime());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs from the dismiss listener on every dismissal. Recorder listeners are detached so no
     * callback reaches this dialog's views afterwards, and showDialog reattaches them. The submit
     * listener and the permission result are dropped, so both must be supplied again for the next
     * showing.
     */
    private void resetState() {
        if (isPlaying) {
            isPlaying = false;
            AudioPlayer.getInstance().pauseAudio();
            AudioPlayer.getInstance().clear();
        }
        if (timeView != null) {
            timeView.stop();
        }
        if (audioRecorder != null) {
            audioRecorder.stop();
            audioRecorder.setRecordStateListener(null);
            audioRecorder.setRecordResultListener(null);
        }
        if (submitListener != null) {
            submitListener = null;
        }
        permissionGranted = false;
    }

    /**
     * Returns false before the first showDialog.
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Dismissal fires the dismiss listener and so runs resetState; before the first showDialog
     * this does nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Can be called before or after showDialog. The text is stored for the next bindViews and
     * applied at once if the views already exist.
     */
    public void setTitle(String s) {
        this.title = s;
        if (commentTextView != null) {
            commentTextView.setText(s);
        }
    }

    /**
     * Receives mode 0 with the trimmed text and duration -1, or mode 1 with the recording's file
     * path and timeView.getTime() as the duration.
     */
    public interface OnCommentSubmitListener {
        void onSubmit(int mode, String content, long duration);
    }
}
