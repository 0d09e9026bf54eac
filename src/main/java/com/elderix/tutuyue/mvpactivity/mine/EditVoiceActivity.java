/*
 * Records a short MP3 voice clip, lets the user play it back, and uploads it, handing the returned
 * URL back to the calling screen as a result. The frm2 button asks for the record-audio permission
 * and then toggles the shared RecordManager between start and stop. A one-second timer counts
 * elapsed seconds on the UI thread whenever isTiming is set, and it stops the take once the
 * maximum is passed. The recorder's result listener stores the file path in voicePath, which gates
 * both playback (frm3) and the title-bar upload, while frm_1 discards the take. The flags
 * isRecording, isTiming, isFinish and discardResult are shared by the click handlers, the timer
 * and the lifecycle callbacks, so each path has to keep them in step.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.widget.TitleLayout;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.rx.RxTransformers;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 录制音频
 */
public class EditVoiceActivity extends BaseActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.img_again)
    ImageView imgAgain;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.img_pause)
    ImageView imgPause;
    @BindView(R.id.tv_pause)
    TextView tvPause;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.lin_voice)
    LinearLayout linVoice;
    @BindView(R.id.frm_1)
    FrameLayout frm1;
    @BindView(R.id.rel_picture)
    RelativeLayout relPicture;
    @BindView(R.id.frm2)
    FrameLayout frm2;
    @BindView(R.id.image_try)
    ImageView imageTry;
    @BindView(R.id.rel_voice)
    RelativeLayout relVoice;
    @BindView(R.id.frm3)
    FrameLayout frm3;
    @BindView(R.id.lin_top)
    LinearLayout linTop;

    /**
     * Empty until the recorder reports a finished file; the confirm button and playback both
     * refuse to run while it is empty, and frm_1 empties it again.
     */
    private String voicePath = "";
    /**
     * True from recorder start until stopRecording; it decides whether a frm2 click starts or
     * stops a take.
     */
    private boolean isRecording = false;
    private boolean isReady = false;
    /**
     * Set only after a manual stop that passed the minimum length; while it is set, frm2 refuses
     * to start a new take until frm_1 clears it.
     */
    private boolean isFinish = false;
    /**
     * Set when the current take is discarded, so its late recorder result is ignored. Cleared on
     * each new start.
     */
    private boolean discardResult = false;

    @Override
    protected void initView() {
        titleLayout.setBackgroundColor(DisplayUtil.getColor2(EditVoiceActivity.this, R.color.white));
        titleLayout.setDividerColor(R.color.dark_grayf8f8).setTitle("录制音频").setTitleTextColor(R.color.dark_gray333333)
                .setBackTextAndIcon(R.string.empty, R.drawable.icon_base_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditVoiceActivity.this.finish();
                    }
                }).setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // voicePath is filled only by the recorder's result callback, so this also blocks
                // upload while a take is still running.
                if (TextUtils.isEmpty(voicePath)) {
                    showToast("请录制音频");
                    return;
                }
                uploadVoice(voicePath);
            }
        }).setRightTextColor(R.color.color_activity_blue_bg);

        // The recorder and its listeners are configured, and the timer started, before any click
        // can reach toggleRecording; the timer ticks from now on but only counts while isTiming is
        // true.
        initRecorder();
        startTimer();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A voice_url extra means a clip already exists, so its duration is shown in
            // tvVoiceTime and the voice panel is revealed.
            String voice = extras.getString("voice_url", "");
            if (!TextUtils.isEmpty(voice)) {
                linVoice.setVisibility(View.VISIBLE);
                playVoice(voice);
            }
        }

        // Playback through AudioPlayer (started from frm3) reports progress as a ready-made time
        // string, which reuses tvTime; the null check covers callbacks that arrive after the views
        // are unbound.
        AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
            @Override
            public void onProgress(String url, String s, int progress, int total) {
                if (tvTime != null) {
                    tvTime.setText(s);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Used only to read a clip's length: playVoice prepares it but never starts it, and onDestroy
     * releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Prepares the given path or URL synchronously, then formats the duration in whole seconds
     * (milliseconds divided by 1000, truncated). For 75000 ms, time is 75, so m is 1 and s is 15
     * and the text is "01:15″"; for 5000 ms it is "00:05 ″"; at ten minutes or more the minutes
     * get no leading zero. Any failure only prints the stack trace and leaves the label unchanged.
     */
    private void playVoice(String voice) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(voice);
            mediaPlayer.prepare();
            int time = mediaPlayer.getDuration() / 1000;
            if (time < 10) {
                tvVoiceTime.setText("00:0" + time +" ″");
            } else if (time < 60) {
                tvVoiceTime.setText("00:" + time+"″");
            } else if (time < 60 * 10) {
                int m = time/60;
                int s = time%60;
                if(s<10){
                    tvVoiceTime.setText("0"+m+":0" + s+" ″");
                }else{
                    tvVoiceTime.setText("0"+m+":" + s+"″");
                }

            } else {
                int m = time/60;
                int s = time%60;
                if(s<10){
                    tvVoiceTime.setText(m+":0" + s+" ″");
                }else{
                    tvVoiceTime.setText(m+":" + s+"″");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private Timer timer;
    private TimerTick timerTask;

    /**
     * Runs on the Timer's background thread, so each tick posts its work to the UI thread;
     * recordSeconds and the views are therefore only touched on the main thread.
     */
    private class TimerTick extends TimerTask {
        @Override
        public void run() {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks while not timing do nothing, so the counter holds its value
                        // between takes until toggleRecording resets it.
                        if (isTiming) {
                            recordSeconds++;
                            // The counter is checked after incrementing, so the take is stopped on
                            // the first tick where it exceeds MAX_RECORD_SECONDS. This path clears
                            // isTiming and, through stopRecording, isRecording, but leaves
                            // isFinish as it was.
                            if (recordSeconds > AppConfig.MAX_RECORD_SECONDS) {
                                showToast("只能录制15秒以内");
                                isTiming = false;
                                stopRecording();
                                return;
                            }
                            // Under a minute the text is zero-padded seconds: 7 gives "00:07" and
                            // 42 gives "00:42".
                            if (recordSeconds < 10) {
                                tvTime.setText("00:0" + recordSeconds);
                            } else if (recordSeconds < 60) {
                                tvTime.setText("00:" + recordSeconds);
                            } else if (recordSeconds < 60 * 10) {
                                int m = recordSeconds/60;
                                int s = recordSeconds%60;
                                if(s<10){
                                    tvTime.setText("0"+m+":0" + recordSeconds);
                                }else{
                                    tvTime.setText("0"+m+":" + recordSeconds);
                                }
                            } else if (recordSeconds < 60 * 60) {
                                int m = recordSeconds/60;
                                int s = recordSeconds%60;
                                if(s<10){
                                    tvTime.setText(m+":0" + recordSeconds);
                                }else{
                                    tvTime.setText(m+":" + recordSeconds);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }

        }
    }

    private void startTimer() {
        // A daemon timer, so it does not keep the process alive; the first tick comes after one
        // second, then one every second until onDestroy cancels it.
        timer = new Timer(true);
        timerTask = new TimerTick();
        timer.schedule(timerTask, 1000, 1000);
    }


    private void initRecorder() {
        // Has to run before any start; the MP3 format and the output directory are set here once
        // for the screen.
        recorder.init(MyApp.getInstance(), false);
        recorder.changeFormat(com.zlw.main.recorderlib.recorder.RecordConfig.RecordFormat.MP3);
        String sdCardDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The path is built under the external storage root and ends in
        // "/Record/com.elderix.tutuyue/". With only %s in the format, the locale does not change the
        // result.
        String recordFileDir = String.format(Locale.getDefault(), "%s/Record/com.elderix.tutuyue/", sdCardDirPath);
        recorder.changeRecordDir(recordFileDir);
        setRecorderListeners();
    }

    private void setRecorderListeners() {
        recorder.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(com.zlw.main.recorderlib.recorder.RecordHelper.RecordState state) {
                // Every state change is only logged; no state drives the screen's flags.
                Logger.e(state.name());
                switch (state) {
                    case FINISH:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {
                // A recorder error resets the elapsed counter and its display to zero.
                showToast("录音出错了哦");
                recordSeconds = 0;
                tvTime.setText("00:00");
            }
        });
        recorder.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {

            }
        });
        recorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File recordedFile) {
                // After frm_1 discards a take, the recorder's result for it can still arrive;
                // returning here keeps that file out of voicePath.
                if (discardResult) {
                    return;
                }
                voicePath = recordedFile.getAbsolutePath();
            }
        });
        recorder.setRecordDataListener(new RecordDataListener() {
            @Override
            public void onData(byte[] b) {
            }
        });
    }

    /**
     * Initialized at construction, so it already exists when initView calls initRecorder.
     */
    com.zlw.main.recorderlib.RecordManager recorder = com.zlw.main.recorderlib.RecordManager.getInstance();

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter; the upload goes straight through NetworkClient.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_voice_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传录音
     *
     * @param audioPath 录音文件路径
     */
    private void uploadVoice(String audioPath) {
        showLoading();
        // The stored user id goes into both form maps; the sign is computed from a map holding
        // only userid, so types is not part of it.
        String userId = (String) SharedPrefsUtils.get("user_ID", "");
        Map<String, String> p = new HashMap<>();
        p.put("userid", userId);

        // Fields sent alongside the file part as separate form parts.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("userid", RequestBody.create(MultipartBody.FORM, userId));
        params.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.buildSign(p)));
        params.put("types", RequestBody.create(MultipartBody.FORM, "1"));
        showLoading();
        MultipartBody audioBody = null;
        File file = new File(audioPath);
        try {
            // The file bytes go into an inner multipart body that also repeats userid and sign,
            // and that whole body becomes the content of the "audio" part below, named after the
            // file. A read failure is only printed.
            audioBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", userId)
                    .addFormDataPart("sign", CommonUtils.buildSign(p))
                    .addPart(RequestBody.create(MediaType.parse("audio"), CommonUtils.readFileBytes(audioPath))).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("audio", file.getName(), audioBody);
        // Success passes the server's string to returnVoiceUrl; errors and failures are only
        // logged, and onFinish hides the loading indicator.
        NetworkClient.getApiService()
                .uploadEncryptedFile(part, params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(String data) {
                        returnVoiceUrl(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        Logger.e("onError", e.message);
                    }


                    // Hands the URL back to the caller under the voice_url key with result code 9,
                    // then closes the screen, so the caller has to check for that code.
                    protected void returnVoiceUrl(String voiceUrl) {
                        dismissLoading();
                        Intent intent = new Intent();
                        intent.putExtra("voice_url", voiceUrl);
                        setResult(9, intent);
                        finish();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        Logger.e("onFail", message);
                    }

                    @Override
                    protected void onFinish() {
                        dismissLoading();
                    }

                });
    }

    /**
     * The one permission frm2 needs before recording.
     */
    String[] permissions = {
            Manifest.permission.RECORD_AUDIO
    };

    @OnClick({R.id.frm_1, R.id.frm2, R.id.frm3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frm_1:
                // Discards the take: discardResult is set before stopRecording so that the result
                // the recorder delivers for this stop is ignored, and isFinish is cleared so frm2
                // may start again.
                isFinish = false;
                discardResult = true;
                imgPause.setImageResource(R.drawable.voice_begin);
                stopRecording();
                tvPause.setText("开始");
                isReady = true;
                isRecording = false;
                isTiming = false;
                voicePath = "";
                AudioPlayer.getInstance().clear();
                tvTime.setText("00:00");
                break;
            case R.id.frm2:

                // The permission is requested on every frm2 click; only when it is granted does
                // the click start or stop recording, and a finished take has to be discarded with
                // frm_1 first.
                PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {
                    @Override
                    public void onGranted() {
                        if(!isFinish){
                            toggleRecording();
                        }else{
                            showToast("已完成录制");
                        }

                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                        // Denials are only logged with the first denied permission; nothing on
                        // screen changes.
                        Logger.e("onRequestPermissionFailure", deniedList.get(0));
                    }

                    @Override
                    public void onNeverAskAgain(List<String> onNeverAskAgainList) {
                        Logger.e("onRequestPermissionFailure", onNeverAskAgainList.get(0));
                    }
                }, new RxPermissions(this),
                        PermissionHelper.createErrorHandler(this), permissions);
                break;
            case R.id.frm3:
                if (TextUtils.isEmpty(voicePath)) {
                    showToast("请先完成录制");
                } else {
                    // Plays the local file; its progress text arrives through the listener set in
                    // initView.
                    AudioPlayer.getInstance().setAudioUrl(voicePath);

                }
                break;
        }
    }

    private void toggleRecording() {
        if (isRecording) {
            // A stop is refused while the take is shorter than MIN_RECORD_SECONDS, and recording
            // and timing go on.
            if (recordSeconds < AppConfig.MIN_RECORD_SECONDS) {
                showToast("录制时间不能少于10秒");
            } else {
                imgPause.setImageResource(R.drawable.voice_begin);
                stopRecording();
                isFinish = true;
                tvPause.setText("开始");
                isReady = true;
                isRecording = false;
                isTiming = false;
            }

        } else {
            // Each start zeroes the counter and clears discardResult, so this take's result is
            // kept.
            recordSeconds = 0;
            discardResult = false;
            recorder.start();
            isTiming = true;
            imgPause.setImageResource(R.drawable.voice_pause);
            tvPause.setText("完成");
            isRecording = true;
        }
    }

    private void stopRecording() {
        // Stops the recorder and shows the start state; the null checks let it run from lifecycle
        // callbacks after the views are cleared. It leaves isTiming and isFinish to its callers.
        recorder.stop();
        if (imgPause != null) {
            imgPause.setImageResource(R.drawable.voice_begin);
        }
        if (tvPause != null) {
            tvPause.setText("开始");
        }
        isReady = false;
        isRecording = false;
    }

    /**
     * Elapsed seconds of the current take, advanced only by TimerTick on the UI thread.
     */
    int recordSeconds = 0;

    /**
     * Whether TimerTick counts; it is set at start and cleared on a manual stop, a discard,
     * passing the maximum, and onStop.
     */
    private boolean isTiming;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The timer and its task are cancelled so no tick posts to a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        AudioPlayer.getInstance().clear();
        // The anonymous listeners hold this activity and the recorder came from getInstance, so
        // they are detached here.
        recorder.setRecordStateListener(null);
        recorder.setRecordSoundSizeListener(null);
        recorder.setRecordResultListener(null);
        recorder.setRecordDataListener(null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen ends any running take and stops counting; since discardResult is not
        // set, the recorder's result for that take still reaches voicePath.
        stopRecording();
        isTiming = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen never continues an earlier recording (onStop ended it); one
        // started while the screen was only paused, as under the permission question, goes on.
        if (!isRecording) {
            stopRecording();
        }
    }
}
