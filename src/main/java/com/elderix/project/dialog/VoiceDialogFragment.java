/*
 * Records a voice clip with the shared RecordManager, lets the user replay it through AudioPlayer,
 * then uploads it and reports the duration and the returned path to an OnVoiceSavedListener. One
 * button drives three states: start recording, stop once the clip reaches minDuration, then
 * preview. An RxJava timer counts seconds and stops recording at maxDuration. The recorder's
 * result listener supplies voicePath, which preview and save depend on, and onDestroy releases the
 * recorder and player.
 */
package com.elderix.project.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.Request;
import okhttp3.Response;

public class VoiceDialogFragment extends DialogFragment {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private int minDuration;
    private int maxDuration;
    /**
     * Whole seconds counted by the timer since recording began. This is the value checked against
     * the limits and reported on save.
     */
    private int duration = 0;
    // 1: ready to record, 2: recording, 3: recorded
    private int state = 1;
    private Activity mActivity;
    /**
     * Subscription of the running timer. It is disposed on close, on save, at the limit and when
     * the recorded view appears.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * This is a singleton shared beyond this dialog, which is why onDestroy clears the listeners
     * set on it.
     */
    private com.zlw.main.recorderlib.RecordManager recorder = com.zlw.main.recorderlib.RecordManager.getInstance();
    /**
     * Absolute path of the last finished recording, set by the result listener. It stays null
     * until a recording completes.
     */
    private String voicePath;

    private OnVoiceSavedListener saveListener;

    public VoiceDialogFragment(Activity mActivity, int minDuration, int maxDuration) {
        this.mActivity = mActivity;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        // Kept as arguments too, so that the dialog the system recreates has the same limits.
        Bundle args = new Bundle();
        args.putInt("minDuration", minDuration);
        args.putInt("maxDuration", maxDuration);
        setArguments(args);
    }

    /**
     * The framework uses this constructor when it recreates the fragment. The limits then come
     * back from the arguments in onCreate.
     */
    public VoiceDialogFragment() {
    }

    public void setSaveListener(OnVoiceSavedListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialogInstance = getDialog();
        // Back presses and outside touches are ignored, so only the close icon or a successful
        // save closes the dialog.
        dialogInstance.setCancelable(false);
        dialogInstance.setCanceledOnTouchOutside(false);

        Window window = dialogInstance.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both limits keep their default of 0.
        if (getArguments() != null) {
            minDuration = getArguments().getInt("minDuration");
            maxDuration = getArguments().getInt("maxDuration");
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.customDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_voice, container);
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View parentView) {
        tvTimeDesc.setText("录音时长为" + minDuration + "~" + maxDuration + "秒");
        initRecorder();
    }

    private void initRecorder() {
        // The recorder is set to MP3 output into a folder under the external storage root, with
        // callbacks attached, before any start().
        recorder.init(MyApp.getInstance(), false);
        recorder.changeFormat(com.zlw.main.recorderlib.recorder.RecordConfig.RecordFormat.MP3);
        String savePath = String.format(Locale.getDefault(), "%s/Record/com.elderix.tutuyue/", Environment.getExternalStorageDirectory().getAbsolutePath());
        recorder.changeRecordDir(savePath);
        setRecorderCallbacks();
    }

    private void setRecorderCallbacks() {
        recorder.setRecordStateListener(new com.zlw.main.recorderlib.recorder.listener.RecordStateListener() {
            @Override
            public void onStateChange(com.zlw.main.recorderlib.recorder.RecordHelper.RecordState state) {

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort("录音出错了哦");
                // A recorder error returns the dialog to the ready state and clears the counted
                // time and the display.
                VoiceDialogFragment.this.duration = 0;
                VoiceDialogFragment.this.state = 1;
                tvTime.setText("00:00");
            }
        });

        recorder.setRecordSoundSizeListener(new com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int volume) {
            }
        });

        recorder.setRecordResultListener(new com.zlw.main.recorderlib.recorder.listener.RecordResultListener() {
            @Override
            public void onResult(File recordFile) {
                // This is the only place voicePath is set, so preview and save work only after the
                // recorder reports its result file.
                VoiceDialogFragment.this.voicePath = recordFile.getAbsolutePath();
                Logger.e("voicePath = " + VoiceDialogFragment.this.voicePath);
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_retry, R.id.tv_begin, R.id.tv_save})
    public void onClickViewed(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // The timer is disposed before dismiss so that no later tick updates the views.
                duration = 0;
                if (disposable != null) {
                    disposable.dispose();
                }
                dismiss();
                break;
            case R.id.tv_retry:
                // Despite its number, updateButtonState(3) is the reset. It sets state back to 1,
                // stops the recorder and shows 00:00, and any playing preview is stopped
                // afterwards.
                updateButtonState(3);
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().pauseAudio();
                    AudioPlayer.getInstance().clear();
                }
                break;
            case R.id.tv_begin:
                // Take minDuration 3 and maxDuration 60. The first tap starts recording and the
                // timer. A tap after 2 seconds only shows a toast and keeps recording. A tap after
                // 10 seconds stops the recorder, shows retry and save, and moves to state 3.
                if (state == 1) {
                    recorder.start();
                    updateButtonState(2);
                    state = 2;
                } else if (state == 2) {
                    if (duration < minDuration) {
                        ToastUtils.showShort("录制时间不能少于" + minDuration + "秒");
                        return;
                    }
                    // If the count is already past maxDuration, the recording still stops and the
                    // clip is kept after the toast.
                    if (duration > maxDuration) {
                        ToastUtils.showShort("录制时间不能大于" + maxDuration + "秒");
                        updateButtonState(1);
                        recorder.stop();
                        state = 3;
                        return;
                    }
                    updateButtonState(1);
                    recorder.stop();
                    state = 3;
                } else if (state == 3) {
                    // With no result file yet, the tap does nothing. The clip is set only when
                    // nothing is playing, so a tap during playback keeps the current one. The
                    // listener mirrors playback time into tvTime and shows the recorded length
                    // again at the end.
                    if (ObjectUtils.isNotEmpty(voicePath)) {
                        if (!AudioPlayer.getInstance().isPlaying()) {
                            AudioPlayer.getInstance().setAudioUrl(voicePath);
                        }
                        AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
                            @Override
                            public void onComplete() {
                                tvTime.setText(formatDuration(duration));
                            }

                            @Override
                            public void onProgress(String url, String s, int position, int total) {
                                tvTime.setText(s);
                            }
                        });
                    }
                }
                break;
            case R.id.tv_save:
                // Saving needs a finished recording. uploadVoice also rejects an empty voicePath
                // on its own.
                if (state == 3) {
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().clear();
                    }
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    uploadVoice(voicePath);
                } else {
                    ToastUtils.showShort("录制完成才能保存哦");
                }
                break;
        }
    }

    /**
     * The parameter shadows the state field and uses its own numbering: 2 is the recording view, 1
     * is the recorded view with retry and save, and 3 is the reset to ready.
     */
    private void updateButtonState(int state) {
        switch (state) {
            case 2:
                tvRetry.setVisibility(View.INVISIBLE);
                tvSave.setVisibility(View.INVISIBLE);
                tvBegin.setText("停止");
                Drawable drawableEnd = getResources().getDrawable(R.drawable.ic_voice_end);
                tvBegin.setCompoundDrawablesWithIntrinsicBounds(null, drawableEnd, null, null);
                startTimer();
                break;
            case 3:
                tvRetry.setVisibility(View.INVISIBLE);
                tvSave.setVisibility(View.INVISIBLE);
                Drawable drawableBegin = getResources().getDrawable(R.drawable.ic_voice_begin);
                tvBegin.setCompoundDrawablesWithIntrinsicBounds(null, drawableBegin, null, null);
                tvBegin.setText("录音");
                // The reset sets the field directly, so the retry case needs no separate state
                // change.
                this.state = 1;
                recorder.stop();
                tvTime.setText("00:00");
                break;
            case 1:
                // Showing the recorded view also ends the timer, so duration stays at the recorded
                // length.
                if (disposable != null) {
                    disposable.dispose();
                }
                tvRetry.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.VISIBLE);
                tvBegin.setText("试听");
                break;
        }
    }

    private void startTimer() {
        duration = 0;
        // Each recording counts from zero. The interval first fires after one second and delivers
        // on the main thread, so each tick can update views directly.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        onTick((Long) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onTick(Long second) {
                        duration += 1;
                        tvTime.setText(formatDuration(duration));
                        // At the limit the timer stops itself. With maxDuration 60, the sixtieth
                        // tick shows 01:00, stops the recorder and moves to state 3.
                        if (duration >= maxDuration) {
                            ToastUtils.showShort("录制时间不能大于" + maxDuration + "秒");
                            updateButtonState(1);
                            recorder.stop();
                            state = 3;
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        }
                    }
                });
    }

    /**
     * Splits seconds into minutes and seconds and pads the seconds to two digits: 5 gives 00:05
     * and 75 gives 01:15.
     */
    private String formatDuration(int duration) {
        int min = 0;
        if (duration >= 60) {
            min = duration / 60;
            duration = duration % 60;
        }
        if (duration < 10) {
            return "0" + min + ":0" + duration;
        }
        return "0" + min + ":" + duration;
    }

    private void uploadVoice(String filePath) {
        if (ObjectUtils.isEmpty(filePath)) {
            ToastUtils.showShort("上传文件不能为空");
            return;
        }
        File file = new File(filePath);
        Map<String, String> map = new HashMap<>();
        map.put("contenttype", "1");
        map.put("userid", UserManager.getInstance().getUserId());
        // The sign is added after contenttype and userid, so buildSign2 sees both of them.
        map.put("sign", CommonUtils.buildSign2(map));
        HttpClient.getApi("http://upload.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file)
                .params(map)
                .call(new ErrorCallback() {
                    @Override
                    public void onFailure(Request call, Response response, String errorMessage) {
                        // The reply is read here in onFailure. Its message is parsed as JSON, and
                        // a non-empty data field is taken as the stored path. That path is
                        // reported with the counted duration before the dialog closes, and any
                        // other reply leaves the dialog open.
                        try {
                            JSONObject json = new JSONObject(errorMessage);
                            if (ObjectUtils.isNotEmpty(JsonUtils.getString(json, "data"))) {
                                String voicePath = JsonUtils.getString(json, "data");
                                if (saveListener != null) {
                                    saveListener.onVoiceSaved(duration, voicePath);
                                }
                                dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .callTyped();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared recorder and player and removes the listeners that refer to this
        // fragment.
        recorder.stop();
        AudioPlayer.getInstance().clear();
        recorder.setRecordStateListener(null);
        recorder.setRecordSoundSizeListener(null);
        recorder.setRecordResultListener(null);
    }

    public interface OnVoiceSavedListener {
        /**
         * duration is in whole seconds as counted by the timer. voicePath is the path returned by
         * the upload, not the local file.
         */
        void onVoiceSaved(int duration, String voicePath);
    }
}
