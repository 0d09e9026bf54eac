/*
 * Lets the user record a short MP3 voice clip, play it back, add a description and skill type, and
 * publish it. After the RECORD_AUDIO permission is granted, one button starts and stops recording.
 * A one-second timer counts recordSeconds on the UI thread while timing is true, refusing a stop
 * before a minimum and stopping on its own past a maximum. The recorder's result callback stores
 * voicePath and reads the file's length with a private MediaPlayer for display. Publishing is two
 * chained requests: uploadVoice sends the file and passes the returned URL to publishDynamic,
 * which posts the signed entry and closes the screen. The click handlers, the timer and the
 * recorder callbacks share the flags recording, timing, isFinish and discardResult, so each change
 * must update them together.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.AppConfig;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishVoiceActivity extends BaseActivity {
    @BindView(R.id.title_publish)
    ActivityTitle mTitle;
    @BindView(R.id.tv_voice_desc)
    EditText tvVoiceDesc;
    @BindView(R.id.tv_font_count)
    TextView tvFontCount;
    @BindView(R.id.tv_skill_type)
    TextView tv_skill_type;
    /**
     * Skill label shown after the picker returns; it is only displayed, while skillTypeBaseId is
     * what gets sent.
     */
    private String skillType = "";
    /**
     * Absolute path of the last kept recording; while empty, both the publish action and the play
     * button refuse with a toast.
     */
    private String voicePath = "";
    @BindView(R.id.img_again)
    ImageView imgAgain;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.img_pause)
    ImageView imgPause;
    @BindView(R.id.tv_pause)
    TextView tvPause;
    /**
     * True between a start and the next stop; toggleRecording reads it to decide whether a press
     * starts or stops a take.
     */
    private boolean recording = false;
    private boolean paused = false;
    /**
     * Set when a take is stopped from the button; while true the record button only shows a toast,
     * until the discard button clears it.
     */
    private boolean isFinish = false;
    /**
     * Set when the current take is discarded, so its late recorder result is ignored. Cleared on
     * each new start.
     */
    private boolean discardResult = false;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.lin_voice)
    LinearLayout linVoice;
    @BindView(R.id.frm_1)
    FrameLayout frm1;
    /**
     * Permission requested again on every press of the record button.
     */
    String[] permissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Shared recorder from getInstance; initRecorder installs this activity's listeners on it and
     * onDestroy removes them.
     */
    RecordManager recorder = RecordManager.getInstance();
    /**
     * Whole seconds counted by RecordTimerTask for the current take; reset to 0 when a take starts
     * and on a recorder error.
     */
    int recordSeconds = 0;
    /**
     * Sent to the server as skillType; stays "0" when no skill has been picked.
     */
    private String skillTypeBaseId = "0";
    /**
     * Gate for RecordTimerTask: the timer fires for the whole life of the screen but only counts
     * while this is true.
     */
    private boolean timing;
    private RecordTimerTask recordTimerTask;
    private Timer recordTimer;
    /**
     * Used only to read a finished file's duration, not for playback; released in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected int getLayoutId() {
        return R.layout.publish_voice_activity;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        tvVoiceDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // Shows the typed length over 146, e.g. 12 characters gives "12/146".
                tvFontCount.setText(length + "/146");
            }
        });
        mTitle.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A discarded or unfinished take leaves voicePath empty, so publishing needs a
                // take kept by the result callback.
                if (TextUtils.isEmpty(voicePath)) {
                    showToast("请录制音频");
                    return;
                }
                // Starts the upload; publishDynamic runs only after it succeeds.
                uploadVoice(voicePath);
            }
        });
    }

    @Override
    protected void initView() {
        mTitle.setMoreTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
        // The recorder is configured before the timer starts, and the timer then runs until
        // onDestroy, with counting switched by timing.
        initRecorder();
        startRecordTimer();
        // Playback progress writes to tvTime, the same label the recording counter uses; the null
        // check skips updates once that view has been cleared.
        AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
            @Override
            public void onProgress(String s, String s1, int i, int i1) {
                if (tvTime != null) {
                    tvTime.setText(s1);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @OnClick(R.id.ll_service_skill)
    public void onViewClicked() {
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(new Intent(this, ServiceSkillActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1 is accepted; the label and the id arrive as the extras
        // "skillType" and "skillTypeBaseId".
        if (requestCode == 1 && resultCode == 2) {
            skillType = data.getStringExtra("skillType");
            skillTypeBaseId = data.getStringExtra("skillTypeBaseId");
            tv_skill_type.setText(skillType);
        }
    }

    private void publishDynamic(String dynamicUrl) {
        this.showLoading();
        // Every field, the description included, must be in the map before signing, because
        // buildSign2 signs the map as it stands.
        Map<String, String> map = new HashMap<>();
        map.put("userid", (String) SharedPrefsUtils.get("user_ID", ""));
        map.put("skillType", skillTypeBaseId);
        map.put("dynamicType", "1");
        map.put("dynamicUrl", dynamicUrl);
        map.put("initiatorPop", "0");
        // The description is passed through stripSpecialChars before it is sent.
        map.put("body", CommonUtils.stripSpecialChars(tvVoiceDesc.getText().toString()));
        // The sign is computed before it is added, so it covers all other fields but not itself.
        String sign = CommonUtils.buildSign2(map);
        map.put("sign", sign);
        NetworkClient.getApiService().releaseDynamic(
                map
        ).compose(RxTransformers.applySchedulers()).subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
            @Override
            protected void onSuccess(String obj) {
                handlePublishResult(obj);
            }

            protected void handlePublishResult(String dynamicId) {
                // The success payload is taken as the new entry's id and sent over the socket with
                // the current user id; then the screen closes.
                SocketCommands.sendPropertyUpdate(UserManager.getInstance().getUserId(), dynamicId);
                showToast("发布成功");
                finish();
            }

            @Override
            protected void onFail(int errCode, String msg) {
                // A failure reported by the server also closes the screen, without a toast.
                finish();
            }

            @Override
            protected void onError(ApiException e) {
            }

            @Override
            protected void onFinish() {
                // Hides the loading shown at the start of this method.
                dismissLoading();
            }
        });
    }

    private void uploadVoice(String audioPath) {
        // Unlike publishDynamic, the signature here covers only userid.
        String user_id = (String) SharedPrefsUtils.get("user_ID", "");
        Map<String, String> tmpMap = new HashMap<>();
        tmpMap.put("userid", user_id);
        Map<String, RequestBody> params = new HashMap<>();
        // These form fields travel alongside the file part; types is fixed to "1".
        params.put("userid", RequestBody.create(MultipartBody.FORM, user_id));
        params.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.buildSign2(tmpMap)));
        params.put("types", RequestBody.create(MultipartBody.FORM, "1"));
        showLoading();
        File file = new File(audioPath);
        MultipartBody request = null;
        try {
            // The whole file is read into memory for the body; if reading fails the exception is
            // printed and request stays null.
            request = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userid", user_id)
                    .addFormDataPart("sign", CommonUtils.buildSign2(tmpMap))
                    .addPart(RequestBody.create(MediaType.parse("audio"), CommonUtils.readFileBytes(audioPath))).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Wraps the body as the form part "audio", carrying the recording's own file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("audio", file.getName(), request);
        NetworkClient.getApiService().uploadImage(part, params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(String obj) {
                        // The response string is taken as the uploaded file's URL and handed to
                        // publishDynamic, which starts the second request.
                        handleUploadResult(obj);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        Logger.e("onError", e.message);
                    }

                    protected void handleUploadResult(String url) {
                        publishDynamic(url);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        Logger.e("onFail", msg);
                    }

                    @Override
                    protected void onFinish() {
                        // Dismisses this request's loading; publishDynamic shows its own.
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.frm2, R.id.frm3, R.id.frm_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frm2: {
                // Only when the permission is granted does the press reach toggleRecording.
                PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {
                    @Override
                    public void onGranted() {
                        // After a take is stopped from the button it is kept, so recording again
                        // needs the discard button first.
                        if (!isFinish) {
                            toggleRecording();
                        } else {
                            showToast("已完成录制");
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        // Only the first denied permission is logged; the press has no other
                        // effect.
                        Logger.e("onRequestPermissionFailure", deniedPermissions.get(0));
                    }

                    @Override
                    public void onNeverAskAgain(List<String> deniedPermissions) {
                        Logger.e("onRequestPermissionFailure", deniedPermissions.get(0));
                    }

                }, new RxPermissions(this), PermissionHelper.createErrorHandler(this), permissions);
                break;
            }
            case R.id.frm3: {
                if (TextUtils.isEmpty(this.voicePath)) {
                    this.showToast("请先完成录制");
                    return;
                }
                // Hands the kept file to the shared AudioPlayer, whose progress callback then
                // updates tvTime.
                AudioPlayer.getInstance().setAudioUrl(this.voicePath);
                break;
            }
            case R.id.frm_1: {
                this.linVoice.setVisibility(View.GONE);
                isFinish = false;
                // Set before stopRecording so the result the recorder reports for this stop is
                // dropped and cannot bring voicePath back.
                this.discardResult = true;
                this.imgPause.setImageResource(R.drawable.voice_begin);
                this.stopRecording();
                this.tvPause.setText("开始");
                this.paused = true;
                recording = false;
                this.timing = false;
                // Clearing the path blocks publish and playback until a new take is kept.
                this.voicePath = "";
                this.tvTime.setText("00:00");
                AudioPlayer.getInstance().clear();
                break;
            }
        }
    }

    private void startRecordTimer() {
        // Daemon timer, so it does not keep the process alive; first tick after one second, then
        // one every second.
        recordTimer = new Timer(true);
        recordTimerTask = new RecordTimerTask();
        recordTimer.schedule(this.recordTimerTask, 1000L, 1000L);
    }

    private void initRecorder() {
        recorder.init(MyApp.getInstance(), false);
        // Output files are MP3.
        recorder.changeFormat(RecordConfig.RecordFormat.MP3);
        // Recordings are written as MP3 under external storage in Record/com.elderix.tutuyue/.
        String dir = String.format(Locale.getDefault(), "%s/Record/com.elderix.tutuyue/", Environment.getExternalStorageDirectory().getAbsolutePath());
        recorder.changeRecordDir(dir);
        // Listeners are set once here and cleared from the shared manager in onDestroy.
        setRecorderListeners();
    }

    private void setRecorderListeners() {
        this.recorder.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Logger.e(state.name());
                // Only logs the state name; FINISH has no extra handling.
                switch (state) {
                    case FINISH: {
                        break;
                    }
                }
            }

            @Override
            public void onError(String error) {
                PublishVoiceActivity.this.showToast("录音出错了哦");
                // On a recorder error the counter and its label go back to zero.
                PublishVoiceActivity.this.recordSeconds = 0;
                PublishVoiceActivity.this.tvTime.setText("00:00");
            }
        });
        this.recorder.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
            }
        });
        this.recorder.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File outFile) {
                // A take dropped by the discard button still reports its file; this check ignores
                // it.
                if (discardResult) {
                    return;
                }
                // Only a kept take sets voicePath, which then drives the duration label.
                voicePath = outFile.getAbsolutePath();
                PublishVoiceActivity.this.showVoiceDuration(voicePath);
            }
        });
        this.recorder.setRecordDataListener(new RecordDataListener() {
            @Override
            public void onData(byte[] data) {
            }
        });
    }

    private void showVoiceDuration(String audioPath) {
        // Reads the file's length on an io thread with the private MediaPlayer and shows it on the
        // main thread in tvVoiceTime.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                try {
                    // reset puts the reused player back in its idle state, so setDataSource is
                    // allowed on every call.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audioPath);
                    mediaPlayer.prepare();
                    int duration = mediaPlayer.getDuration();
                    // Milliseconds to whole seconds, truncated: 12345 ms emits 12.
                    emitter.onNext(duration / 1000);
                } catch (IOException e) {
                    // On IOException nothing is emitted, so the duration label is not updated.
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                updateDurationText((Integer) o);
            }

            private void updateDurationText(Integer duration) throws Exception {
                // The result row becomes visible only when a duration arrives.
                linVoice.setVisibility(View.VISIBLE);
                // Formats as mm:ss plus ″, with a space before ″ when seconds are one digit: 7
                // gives "00:07 ″", 42 gives "00:42″", 75 gives minutes 1 and seconds 15, so
                // "01:15″", and 605 gives "10:05 ″".
                if (duration < 10) {
                    tvVoiceTime.setText("00:0" + duration + " ″");
                } else if (duration < 60) {
                    tvVoiceTime.setText("00:" + duration + "″");
                } else if (duration < 60 * 10) {
                    int minutes = duration / 60;
                    int seconds = duration % 60;
                    if (seconds < 10) {
                        tvVoiceTime.setText("0" + minutes + ":0" + seconds + " ″");
                    } else {
                        tvVoiceTime.setText("0" + minutes + ":" + seconds + "″");
                    }
                } else {
                    int minutes = duration / 60;
                    int seconds = duration % 60;
                    if (seconds < 10) {
                        tvVoiceTime.setText(minutes + ":0" + seconds + " ″");
                    } else {
                        tvVoiceTime.setText(minutes + ":" + seconds + "″");
                    }
                }
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                handleDurationError((Throwable) o);
            }

            private void handleDurationError(Throwable error) throws Exception {

            }
        }, new Action() {
            public void run() throws Exception {

            }
        });
    }

    private void stopRecording() {
        // Also resets the button to its start look; the null checks let it run even when the views
        // have been cleared.
        this.recorder.stop();
        if (this.imgPause != null) {
            this.imgPause.setImageResource(R.drawable.voice_begin);
        }
        if (this.tvPause != null) {
            this.tvPause.setText("开始");
        }
        this.paused = false;
        recording = false;
    }

    private void toggleRecording() {
        // The same button stops a running take or starts a new one.
        if (recording) {
            // A stop is refused until recordSeconds reaches AppConfig.MIN_RECORD_SECONDS. Recording
            // continues in that case.
            if (this.recordSeconds < AppConfig.MIN_RECORD_SECONDS) {
                this.showToast("录制时间不能少于10秒");
                return;
            }
            this.imgPause.setImageResource(R.drawable.voice_begin);
            this.stopRecording();
            // isFinish blocks further record presses until the discard button clears it.
            isFinish = true;
            this.tvPause.setText("开始");
            this.paused = true;
            recording = false;
            // Stopping the count freezes recordSeconds and tvTime at the take's length.
            this.timing = false;
        } else {
            // A new take counts from zero and handles recorder results again after an earlier
            // discard.
            this.recordSeconds = 0;
            this.discardResult = false;
            this.recorder.start();
            // Counting resumes on the timer's next tick, so the first second shows within a second
            // of the start.
            this.timing = true;
            this.imgPause.setImageResource(R.drawable.voice_pause);
            this.tvPause.setText("完成");
            recording = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the duration player, cancels the timer and its task, clears playback and
        // detaches every listener from the shared RecordManager, so it no longer refers to this
        // activity.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        if (this.recordTimer != null) {
            recordTimer.cancel();
        }
        if (this.recordTimerTask != null) {
            recordTimerTask.cancel();
        }
        AudioPlayer.getInstance().clear();
        this.recorder.setRecordStateListener(null);
        this.recorder.setRecordSoundSizeListener(null);
        this.recorder.setRecordResultListener(null);
        this.recorder.setRecordDataListener(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen ends any take in progress and stops the count.
        this.stopRecording();
        this.timing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen also calls stopRecording, leaving the recorder stopped and the
        // button in its start look.
        this.stopRecording();
    }

    /**
     * Fires on the Timer thread but posts all work to the UI thread, so recordSeconds and the
     * views are only touched on the main thread.
     */
    private class RecordTimerTask extends TimerTask {
        private RecordTimerTask() {
        }

        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PublishVoiceActivity.this.timing) {
                        PublishVoiceActivity.this.recordSeconds += 1;
                        // Past AppConfig.pageSize seconds the take is stopped automatically;
                        // unlike a stop from the button, this does not set isFinish.
                        if (PublishVoiceActivity.this.recordSeconds > AppConfig.pageSize) {
                            PublishVoiceActivity.this.showToast("只能录制15秒以内");
                            PublishVoiceActivity.this.timing = false;
                            PublishVoiceActivity.this.stopRecording();
                            return;
                        }
                        // Formats as mm:ss: 9 gives "00:09", 75 gives "01:15" and 754 gives
                        // minutes 12 and seconds 34, so "12:34"; from 3600 on the label is no
                        // longer updated.
                        if (PublishVoiceActivity.this.recordSeconds < 10) {
                            PublishVoiceActivity.this.tvTime.setText("00:0" + PublishVoiceActivity.this.recordSeconds);
                        } else if (PublishVoiceActivity.this.recordSeconds < 60) {
                            PublishVoiceActivity.this.tvTime.setText("00:" + PublishVoiceActivity.this.recordSeconds);
                        } else if (PublishVoiceActivity.this.recordSeconds < 600) {
                            int minutes = PublishVoiceActivity.this.recordSeconds / 60;
                            int seconds = PublishVoiceActivity.this.recordSeconds % 60;
                            if (seconds < 10) {
                                PublishVoiceActivity.this.tvTime.setText("0" + minutes + ":0" + seconds);
                            } else {
                                PublishVoiceActivity.this.tvTime.setText("0" + minutes + ":" + seconds);
                            }
                        } else if (PublishVoiceActivity.this.recordSeconds < 3600) {
                            int minutes = PublishVoiceActivity.this.recordSeconds / 60;
                            int seconds = PublishVoiceActivity.this.recordSeconds % 60;
                            if (seconds < 10) {
                                PublishVoiceActivity.this.tvTime.setText("" + minutes + ":0" + seconds);
                            } else {
                                PublishVoiceActivity.this.tvTime.setText("" + minutes + ":" + seconds);
                            }
                        }
                    }
                }
            });
        }
    }
}
