/*
 * Lets the user review voice-call statistics for day, week and month, and edit voice-call
 * settings: do-not-disturb, match grabbing, per-call price, cover image, signature and a voice
 * sample. On start it reads cached SoundExpData rows, fetches the statistics over HTTP and sends a
 * socket command. The cover, signature, voice and review status are filled by the UpdateVoiceEvent
 * handler or by the user's own edits. All edits are held in fields and sent together over the
 * socket only when the toolbar save is tapped. The SetVoicePriceEvent handler reports the outcome
 * and closes the screen on code 200, while a new cover is uploaded as soon as it is picked.
 */
package com.elderix.project.module.mine;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.json.JsonUtils;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.event.SetVoicePriceEvent;
import com.elderix.project.event.UpdateVoiceEvent;
import com.elderix.project.model.data.CallSoundSumData;
import com.elderix.project.model.data.SoundExpData;
import com.elderix.project.util.DateUtils;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.EditSignatureActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditVoiceActivity;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Built on BaseActivity hooks: getLayout supplies the layout, initConfig the feature flags,
 * initView the setup and onToolbarRightClick the save action.
 */
public class VoiceSettingActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_accept_times)
    TextView tvAcceptTimes;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(R.id.tv_connectivity)
    TextView tvConnectivity;
    @BindView(R.id.tv_zuanshi_total)
    TextView tvZuanshiTotal;
    @BindView(R.id.switch_not_disturb)
    Switch switchNotDisturb;
    @BindView(R.id.switch_match_grab)
    Switch switchMatchGrab;
    @BindView(R.id.tv_sound_price)
    TextView tvSoundPrice;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lin_voice)
    RelativeLayout lin_voice;
    @BindView(R.id.tv_voice_desc)
    TextView tv_voice_desc;

    /**
     * Holds the picker result and is passed back to the picker as its preselection. It is cleared
     * and refilled on each picker result, and uploadCover reads only element 0.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Statistics rows by period as the show methods read them: index 0 is day, 1 is week, 2 is
     * month. It stays empty until loadCallStats succeeds.
     */
    private List<CallSoundSumData> dataList = new ArrayList<>();
    /**
     * The three strings start empty, so a save sends empty values for anything the user or an
     * UpdateVoiceEvent never set.
     */
    private String soundPicUrl = "";
    private String voiceUrl = "";
    private String signature = "";
    /**
     * Local copies of the two switch states, sent on save. matchGrabOn is the inverse of the
     * server's user_order_state.
     */
    private boolean notDisturbOn;
    private boolean matchGrabOn;
    /**
     * Kept as the trimmed text the user typed, not a number, so "050" is sent as "050".
     */
    private String price;
    /**
     * The player used for playback, released in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected int getLayout() {
        return R.layout.activity_voice_setting;
    }

    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        // Turns on EventBus for this screen; the two @Subscribe handlers below depend on it.
        featureFlags.setEventBusEnabled(true);
    }

    /**
     * The price only changes the field and the label here. Nothing is sent until the toolbar save.
     */
    private void showPriceDialog() {
        OnClickListener dialogLisener = new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        };

        // The DialogPlus listener handles only the cancel view, so the confirm button gets its own
        // listener below.
        final DialogPlus dialog = ImageLoadHelper.buildDimmedImageRequest(this, R.layout.dialog_edit, Gravity.CENTER, true, dialogLisener);
        View view = dialog.getHolderView();

        EditText et_price = view.findViewById(R.id.et_price);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is rejected first. Otherwise the text must parse into the closed
                // range 20 to 100. "abc" parses to -1 and fails, "1e2" parses to 100 and passes,
                // and "100.5" fails.
                if (ObjectUtils.isEmpty(et_price.getText().toString().trim())) {
                    ToastUtils.showShort("价格不能为空");
                    return;
                } else if (parsePriceOrInvalid(et_price.getText().toString().trim()) < 20 || parsePriceOrInvalid(et_price.getText().toString().trim()) > 100) {
                    ToastUtils.showShort("价格在20-100金币之间~");
                    return;
                } else {
                    price = et_price.getText().toString().trim();
                    tvSoundPrice.setText(String.format("%s金币", price));
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Returns -1 for text that does not parse, which lies below the 20 to 100 range the dialog
     * accepts, so unparsable input is rejected with the range message.
     */
    private static double parsePriceOrInvalid(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Picks the file the picker produced, in priority order: the compressed file, then the cropped
     * file, then the original path.
     */
    private static String getCoverPath(LocalMedia media) {
        if (media.isCompressed()) return media.getCompressPath();
        if (media.isCut()) return media.getCutPath();
        return media.getPath();
    }

    @Override
    protected void initView() {
        setToolbarTitle("声优设置");

        // The loading view stays until loadCallStats answers, with showContent on success or
        // showRetry on failure.
        showLoading();
        // Read synchronously from the local database. Only the first row's group_key is used, as
        // the link behind the tip icon.
        soundExpList = DaoManager.getInstance().getDaoSession().getSoundExpDataDao().loadAll();
        loadCallStats();
        // This command does not fill any views itself; the cover, signature, voice and review
        // views change only in the UpdateVoiceEvent handler or after local edits.
        SocketCommands.sendEvent100();

        setToolbarRightText("保存");
        getToolbarRightView().setTextColor(ColorUtils.getColor(R.color.color_1D9AFF));

        UserData userData = UserManager.getInstance().getUserData();
        // Price label and field start from the cached user data, so a save without editing resends
        // the current price.
        tvSoundPrice.setText(String.format("%s金币", userData.getPrice_sound_call()));
        price = userData.getPrice_sound_call();
        // do-not-disturb state
        boolean serviceStatus = userData.getUser_service_state();
        // match order state, inverted for the grab switch
        boolean orderStatus = userData.getUser_order_state();

        // Inversion example: a server order state of true leaves the grab switch off, and a save
        // then sends user_order_state "1" again.
        notDisturbOn = serviceStatus;
        matchGrabOn = !orderStatus;
        switchNotDisturb.setChecked(notDisturbOn);
        switchMatchGrab.setChecked(matchGrabOn);

        switchNotDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only touches by the user count. Calls to setChecked from code do not change the
                // fields.
                if (!buttonView.isPressed()) {
                    return;
                }
                notDisturbOn = isChecked;
                switchNotDisturb.setChecked(notDisturbOn);
            }
        });

        switchMatchGrab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                matchGrabOn = isChecked;
                switchMatchGrab.setChecked(matchGrabOn);
            }
        });
    }

    /**
     * Null until initView runs and possibly empty afterwards. The tip click checks both cases.
     */
    private List<SoundExpData> soundExpList;

    @Override
    protected void onToolbarRightClick() {
        super.onToolbarRightClick();
        Map<String, String> params = new HashMap<>();
        params.put("user_service_state", notDisturbOn ? "1" : "0");
        params.put("user_order_state", matchGrabOn ? "0" : "1");
        params.put("price_sound_call", price);
        params.put("sound_sy_sing", voiceUrl);//配音链接
        params.put("sound_gx_sing", signature);//个性签名
        params.put("sound_pic", soundPicUrl);
        SocketCommands.sendCallEvent78(JsonUtils.toJson(params));
    }

    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_sound_price, R.id.iv_cover, R.id.ll_sign, R.id.ll_voice_sign, R.id.lin_voice,
            R.id.iv_tip, R.id.ll_fee})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_tip:
                // Opens the first cached row's group_key as a URI with ACTION_VIEW. Nothing
                // happens if the list is missing or empty or the key is empty.
                if (null != soundExpList && soundExpList.size() > 0) {
                    String group_key = soundExpList.get(0).getGroup_key();
                    if (ObjectUtils.isNotEmpty(group_key)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(group_key);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.lin_voice:
                // Playback is offered only once a voice URL is known, from the editor result or an
                // UpdateVoiceEvent.
                if (!TextUtils.isEmpty(voiceUrl)) playVoice(voiceUrl);
                break;
            case R.id.iv_cover:
                openPicker();
                break;
            case R.id.ll_sign:
                Bundle bundle = new Bundle();
                bundle.putString("signature", tvSign.getText().toString());
                // Request code 1 pairs with result code 4 in onActivityResult. The editor receives
                // the current label text.
                ActivityUtils.startActivityForResult(bundle, this, EditSignatureActivity.class, 1);
                break;
            case R.id.ll_voice_sign:
                Bundle bundle1 = new Bundle();
                bundle1.putString("voice_url", voiceUrl);
                // Request code 9 pairs with result code 9 in onActivityResult.
                ActivityUtils.startActivityForResult(bundle1, this, EditVoiceActivity.class, 9);
                break;
            case R.id.tv_day:
                showDayStats();
                break;
            case R.id.tv_week:
                showWeekStats();
                break;
            case R.id.tv_month:
                showMonthStats();
                break;
            case R.id.tv_sound_price:
                showPriceDialog();
                break;
            default:
        }
    }

    /**
     * Reuses one player for every clip. reset() returns it to the idle state, so setDataSource can
     * be called again even while an earlier clip is playing.
     */
    private void playVoice(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                // prepareAsync loads the source off this thread and playback starts once it is
                // ready. A failure to start is only printed, and nothing plays.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.prepareAsync();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The sign is computed over the map while it holds only userid, before the sign entry itself
     * is added. On success the rows replace dataList and the day tab is shown.
     */
    private void loadCallStats() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("Api/sound_call/callsoundsum.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<CallSoundSumData>>() {
                    @Override
                    public void onResult(List<CallSoundSumData> data) {
                        showContent();
                        dataList.clear();
                        dataList.addAll(data);
                        showDayStats();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showRetry();
                    }
                });
    }

    /**
     * The tab highlight changes first, so switching tabs is visible even without data. With fewer
     * than one row the previous numbers stay. Each statistic view gets two lines, a value at 15dp
     * and its label at 14dp.
     */
    private void showDayStats() {
        tvDay.setTextColor(ColorUtils.getColor(R.color.app_white));
        tvWeek.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));
        tvMonth.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));

        if (dataList.size() < 1) {
            return;
        }
        // Each statistic reads the same row: row 0 feeds all four views.
        SpanUtils.with(tvAcceptTimes).append(dataList.get(0).getCall_number() + "次").setFontSize(15, true).appendLine().append("接听次数").setFontSize(14, true).create();
        SpanUtils.with(tvCallTime).append(DateUtils.formatMinutes(Long.parseLong(dataList.get(0).getCall_time_sum())) + "分钟").setFontSize(15, true).appendLine().append("通话时长").setFontSize(14, true).create();
        SpanUtils.with(tvConnectivity).append(dataList.get(0).getCall_rate() + "%").setFontSize(15, true).appendLine().append("接通率").setFontSize(14, true).create();
        SpanUtils.with(tvZuanshiTotal).append(dataList.get(0).getCall_number() + "钻").setFontSize(15, true).appendLine().append("钻石收益").setFontSize(14, true).create();
    }

    /**
     * Same layout as the day view but reads row 1, so it needs at least two rows.
     */
    private void showWeekStats() {
        tvDay.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));
        tvWeek.setTextColor(ColorUtils.getColor(R.color.app_white));
        tvMonth.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));

        if (dataList.size() < 2) {
            return;
        }

        SpanUtils.with(tvAcceptTimes).append(dataList.get(1).getCall_number() + "次").setFontSize(15, true).appendLine().append("接听次数").setFontSize(14, true).create();
        SpanUtils.with(tvCallTime).append(DateUtils.formatMinutes(Long.parseLong(dataList.get(1).getCall_time_sum())) + "分钟").setFontSize(15, true).appendLine().append("通话时长").setFontSize(14, true).create();
        SpanUtils.with(tvConnectivity).append(dataList.get(1).getCall_rate() + "%").setFontSize(15, true).appendLine().append("接通率").setFontSize(14, true).create();
        SpanUtils.with(tvZuanshiTotal).append(dataList.get(1).getCall_number() + "钻").setFontSize(15, true).appendLine().append("钻石收益").setFontSize(14, true).create();
    }

    /**
     * Same layout as the day view but reads row 2, so it needs at least three rows.
     */
    private void showMonthStats() {
        tvDay.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));
        tvWeek.setTextColor(ColorUtils.getColor(R.color.color_FEE3CF));
        tvMonth.setTextColor(ColorUtils.getColor(R.color.app_white));

        if (dataList.size() < 3) {
            return;
        }

        SpanUtils.with(tvAcceptTimes).append(dataList.get(2).getCall_number() + "次").setFontSize(15, true).appendLine().append("接听次数").setFontSize(14, true).create();
        SpanUtils.with(tvCallTime).append(DateUtils.formatMinutes(Long.parseLong(dataList.get(2).getCall_time_sum())) + "分钟").setFontSize(15, true).appendLine().append("通话时长").setFontSize(14, true).create();
        SpanUtils.with(tvConnectivity).append(dataList.get(2).getCall_rate() + "%").setFontSize(15, true).appendLine().append("接通率").setFontSize(14, true).create();
        SpanUtils.with(tvZuanshiTotal).append(dataList.get(2).getCall_number() + "钻").setFontSize(15, true).appendLine().append("钻石收益").setFontSize(14, true).create();
    }

    /**
     * On code 200 it sends the flag command, shows a success toast and closes the screen. Code 202
     * shows a toast saying the call duration is too short for the price. Any other code shows a
     * format-error toast. An exception, such as a null code, is caught and shows nothing.
     */
    @Subscribe
    public void onEventManThread(SetVoicePriceEvent event) {
        try {
            if (event.getCode().equals("200")) {
                SocketCommands.sendFlagOn(UserManager.getInstance().getUserId());
                ToastUtils.showShort("设置成功");
                finish();
            } else if(event.getCode().equals("202")){
                ToastUtils.showShort("时长不够，价格定义太高");
            }else{
                ToastUtils.showShort("格式错误");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Opens the gallery for a single image with no camera, with free-style cropping on and
     * compression off. The previous selection is preselected, and the result returns through
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void openPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .previewEggs(true)
                .cropCompressQuality(100)
                .minimumCompressSize(100)
                .cropWH(200, 200)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends handling for every request code, so a cancelled picker or an editor
        // that returns no data changes nothing.
        if (data == null) return;

        // PictureConfig.CHOOSE_REQUEST: result of the picture picker started in openPicker()
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            // An empty selection keeps the current cover and skips the upload.
            if (selectedMedia.size() == 0) return;
            // The picked image is shown at once, but soundPicUrl changes only when uploadCover
            // succeeds.
            ImageLoader.loadWithPlaceholder(this, getCoverPath(selectedMedia.get(0)), ivCover, R.drawable.icon_add, R.drawable.icon_add);
            uploadCover();
        } else if (requestCode == 1 && resultCode == 4) {
            signature = data.getStringExtra("signature");
            tvSign.setText(signature);
        } else if (requestCode == 9 && resultCode == 9) {
            // Swaps the placeholder text for the playable voice row, then fills in the duration
            // asynchronously.
            voiceUrl = data.getStringExtra("voice_url");
            tvVoice.setVisibility(View.GONE);
            lin_voice.setVisibility(View.VISIBLE);
            loadVoiceDuration(voiceUrl);
        }
    }

    /**
     * Prepares a throwaway player synchronously on an io thread and emits whole seconds, since
     * integer division truncates 9.8 s to 9. On IOException nothing is emitted and the label stays
     * unchanged. Formatting on the main thread: 5 gives "00:05 ″", 45 gives "00:45″", 125 gives
     * "02:05 ″" and 754 gives "12:34″". A space appears only when the seconds are zero-padded.
     */
    private void loadVoiceDuration(String path) {

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                MediaPlayer durationPlayer = new MediaPlayer();
                try {
                    // A separate player, so the playback player is never touched from this thread.
                    durationPlayer.setDataSource(path);//设置资源路径
                    durationPlayer.prepare();//让MediaPlayer进去到准备状态
                    int seconds = durationPlayer.getDuration() / 1000;
                    emitter.onNext(seconds);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    durationPlayer.release();
                }
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The result arrives after an asynchronous load, when the views may no
                        // longer be bound.
                        if (tv_voice_desc == null) return;

                        if (integer < 10) {
                            tv_voice_desc.setText("00:0" + integer + " ″");
                        } else if (integer < 60) {
                            tv_voice_desc.setText("00:" + integer + "″");
                        } else if (integer < 600) {
                            // Under ten minutes the minute is zero-padded to two digits. From 600
                            // seconds on, the minutes are printed unpadded.
                            int minute = integer / 60;
                            if (integer % 60 < 10) {
                                tv_voice_desc.setText("0" + minute + ":0" + integer % 60 + " ″");
                            } else {
                                tv_voice_desc.setText("0" + minute + ":" + integer % 60 + "″");
                            }

                        } else {
                            int minute = integer / 60;
                            if (integer % 60 < 10) {
                                tv_voice_desc.setText(minute + ":0" + integer % 60 + " ″");
                            } else {
                                tv_voice_desc.setText(minute + ":" + integer % 60 + "″");
                            }

                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * Takes the user id from SharedPrefsUtils under "user_ID", not from UserManager. The sign
     * covers only userid. An empty cover path shows a failure toast before any loading view
     * appears.
     */
    private void uploadCover() {
        String userId = (String) SharedPrefsUtils.get("user_ID", "");

        Map<String, String> signParams = new HashMap<>();
        signParams.put("userid", userId);
        Map<String, RequestBody> valueParams = new HashMap<>();
        valueParams.put("userid", RequestBody.create(MultipartBody.FORM, userId));
        valueParams.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.buildSign2(signParams)));
        // These text parts travel as a separate map beside the file part in the upload call.
        valueParams.put("types", RequestBody.create(MultipartBody.FORM, "1"));

        String coverPath = getCoverPath(selectedMedia.get(0));
        if (ObjectUtils.isEmpty(coverPath)) {
            ToastUtils.showShort("上传失败");
            return;
        }
        showLoading();
        File uploadFile = new File(coverPath);
        MultipartBody request = null;
        try {
            // The image bytes are read from the cover path into an inner multipart body, which is
            // then wrapped as the "img" part below.
            request = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", userId)
                    .addFormDataPart("sign", CommonUtils.buildSign2(signParams))
                    .addPart(RequestBody.create(MediaType.parse("img"), CommonUtils.readFileBytes(coverPath)))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The extension is the text after the last dot, in lower case. If the path has no dot,
        // lastIndexOf returns -1 and the whole path is used.
        String type = coverPath.substring(coverPath.lastIndexOf(".") + 1).toLowerCase();
        // Gives a value from 100 to 999. For example, with 1000 seconds, 417 and "a.JPG" the file
        // name is "talkVideo1000417.jpg".
        int num = (int) (Math.random() * 900.0 + 100.0);
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "img",
                "talkVideo" + (System.currentTimeMillis() / 1000) + num + "." + type,
                request);
        // On success the returned URL goes into soundPicUrl, which the next save sends. Errors and
        // failures are only logged, and onFinish replaces the loading view with the content.
        NetworkClient.getApiService()
                .uploadEncryptedFile(part, valueParams)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(String data) {
                        soundPicUrl = data;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        Logger.error("onError", e.message);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        Logger.error("onFail", msg);
                    }

                    @Override
                    protected void onFinish() {
                        showContent();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only the playback player. loadVoiceDuration releases its own player in its
        // finally block.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * A message of "201" is ignored. Any other message is parsed as JSON into SoundInfo. The three
     * fields are overwritten even with empty values, but views update only for non-empty ones. A
     * review flag of "0" shows "under review", "1" shows "rejected", and any other value hides the
     * status. An exception stops the handler where it occurs.
     */
    @Subscribe
    public void onEventManThread(UpdateVoiceEvent event) {
        try {
            if (!event.getMsg().equals("201")) {
                String msg = event.getMsg();
                JSONObject params = new JSONObject(msg);
                SoundInfo soundInfo = new Gson().fromJson(params.toString(), SoundInfo.class);
                soundPicUrl = soundInfo.getSound_pic();
                voiceUrl = soundInfo.getSound_sy_sing();
                signature = soundInfo.getSound_gx_sing();

                if (ObjectUtils.isNotEmpty(soundPicUrl))
                    ImageLoader.load(this, soundPicUrl, ivCover);
                if (ObjectUtils.isNotEmpty(signature)) {
                    tvSign.setText(signature);
                }
                if (ObjectUtils.isNotEmpty(voiceUrl)) {
                    tvVoice.setVisibility(View.GONE);
                    lin_voice.setVisibility(View.VISIBLE);
                    loadVoiceDuration(voiceUrl);
                }

                if (soundInfo.getSound_audi().equals("0")) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("审核中");
                } else if (soundInfo.getSound_audi().equals("1")) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("审核未通过");
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Gson fills these fields from JSON keys with the same names. Keys that are absent leave the
     * fields null.
     */
    public static class SoundInfo {
        private String sound_pic;
        private String sound_gx_sing;
        private String sound_sy_sing;
        private String sound_audi;

        public String getSound_pic() {
            return sound_pic;
        }

        public String getSound_gx_sing() {
            return sound_gx_sing;
        }

        public String getSound_sy_sing() {
            return sound_sy_sing;
        }

        public String getSound_audi() {
            return sound_audi;
        }
    }

}
