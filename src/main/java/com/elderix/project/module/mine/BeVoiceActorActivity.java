/*
 * Collects a voice-actor application form and posts it to the server. Taps on the bound views all
 * go to onClickViewed, which either opens a picker or dialog that fills one field of this
 * activity, or, for the submit button, checks every field in a fixed order and then calls
 * submitApply. Images are uploaded as soon as they are picked, so the form keeps only the returned
 * URLs, and pickTarget, set at tap time, tells the upload callback whether a URL belongs to the
 * cover or the QR code image. City and signature come back through onActivityResult, while timbre
 * and the recorded voice come back through listener callbacks.
 */
package com.elderix.project.module.mine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.callback.ApiCallback;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.libbase.http.request.BodyRequest;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.dialog.VoiceDialogFragment;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.model.data.BottomData;
import com.elderix.project.model.data.LablesTextData;
import com.elderix.project.util.PictureHelper;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.city.CityPickerActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditSignatureActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.PermissionHelper;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.audio.AudioEngine;
import com.elderix.tutuyue.utils.audio.AudioPlayer;
import com.elderix.tutuyue.widget.BottomSelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 成为声优
 */
public class BeVoiceActorActivity extends BaseActivity {
    /**
     * Free-text price: it is parsed only for the range check, and it is sent to the server as
     * typed after trimming.
     */
    @BindView(R.id.edit_price) EditText mEtPrice;
    @BindView(R.id.tv_timbre) TextView tvTimbre;
    @BindView(R.id.tv_area) TextView tvArea;
    /**
     * tvVoice and lin_voice swap visibility once a recording is saved: tvVoice is hidden and
     * lin_voice is shown.
     */
    @BindView(R.id.tv_voice) TextView tvVoice;
    @BindView(R.id.iv_cover) ImageView ivCover;
    @BindView(R.id.tv_sign) TextView tvSign;
    @BindView(R.id.tv_voice_desc) TextView tv_voice_desc;
    @BindView(R.id.lin_voice) RelativeLayout lin_voice;
    @BindView(R.id.iv_qrcode) ImageView ivQRCode;

    /**
     * URLs returned by uploadImage for the cover and the QR code. Each stays null until its upload
     * response carries a non-empty data string, and submit stops while either one is empty.
     */
    private String coverUrl;
    private String qrCodeUrl;
    /**
     * URL of the recorded voice signature, set from the VoiceDialogFragment save callback;
     * voiceSeconds holds its length for the playback label.
     */
    private String voiceUrl;

    private String city;
    /**
     * Display text of the chosen timbre; sound_lable_id is the id of the same item and is the
     * value that submitApply sends.
     */
    private String timbre;
    /**
     * Which image the next upload fills: 1 for the cover, 2 for the QR code. It is read when the
     * upload response arrives, so the most recent tap decides where the URL goes.
     */
    private int pickTarget;
    private ProgressDialog progressDialog;
    private int voiceSeconds;
    private String sound_lable_id;

    /**
     * Dialog items, cleared and rebuilt from lablesList each time the timbre dialog opens so
     * entries do not pile up.
     */
    private List<BottomData> bottomDataList = new ArrayList<>();
    private List<LablesTextData> lablesList = new ArrayList<>();

    private List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * Permission requested before the voice-signature recorder is shown.
     */
    private String[] permissions = {
            android.Manifest.permission.RECORD_AUDIO
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_be_voice_actor;
    }

    @Override
    protected void initView() {
        setToolbarTitle("声优认证");
    }

    /**
     * Trimmed so surrounding spaces neither break parsing nor reach the server.
     */
    private String getPriceText() {
        return mEtPrice.getText().toString().trim();
    }

    /**
     * Single handler for all eight bound click targets, dispatched by view id.
     */
    @OnClick({R.id.ll__timbre, R.id.ll_area, R.id.tv_submit, R.id.ll_voice_sign, R.id.ll_sign, R.id.lin_voice, R.id.iv_cover, R.id.iv_qrcode})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                // The picker result arrives in onActivityResult under
                // PictureConfig.CHOOSE_REQUEST, which uploads the file; pickTarget tells that
                // upload where to store the URL.
                pickTarget = 1;
                PictureHelper.openSingleImagePicker(BeVoiceActorActivity.this);
                break;
            case R.id.iv_qrcode:
                pickTarget = 2;
                PictureHelper.openSingleImagePicker(BeVoiceActorActivity.this);
                break;
            // Checks run in this order, and the first one that fails shows a toast and returns, so
            // only one problem is reported per tap: city, timbre, price range, voice, signature
            // present and at most 15 long, cover, QR code, then CommonUtils.hasSoundInfo.
            case R.id.tv_submit:
                if (ObjectUtils.isEmpty(city)) {
                    ToastUtils.showShort("请选择所在城市");
                    return;
                }
                if (ObjectUtils.isEmpty(timbre)) {
                    ToastUtils.showShort("请选择音色");
                    return;
                }
                // Text that cannot be parsed becomes 0, which then fails the range check. For
                // example "abc" gives 0 and "25" gives 25, so both are rejected, while "1" and
                // "20" pass because both bounds are inclusive.
                double price;
                try {
                    price = Double.parseDouble(getPriceText());
                } catch (NumberFormatException e) {
                    price = 0;
                }
                if (price > 20 || price < 1) {
                    ToastUtils.showShort("初次申请价格需在1~20");
                    return;
                }
                if (ObjectUtils.isEmpty(voiceUrl)) {
                    ToastUtils.showShort("语音签名不能为空");
                    return;
                }
                if (ObjectUtils.isEmpty(tvSign.getText().toString())) {
                    ToastUtils.showShort("个性签名不能为空");
                    return;
                }

                // The signature, as measured by StringUtils.length, must not exceed 15.
                if (StringUtils.length(tvSign.getText().toString()) > 15) {
                    ToastUtils.showShort("个性签名要求15字以内");
                    return;
                }

                if (ObjectUtils.isEmpty(coverUrl)) {
                    ToastUtils.showShort("请上传形象照片");
                    return;
                }

                if (ObjectUtils.isEmpty(qrCodeUrl)) {
                    ToastUtils.showShort("请上传微信二维码");
                    return;
                }

                // When this check fails, a dialog offers to open EditPersonActivity instead of
                // submitting.
                if (!CommonUtils.hasSoundInfo()) {
                    showSettingsDialog();
                    return;
                }

                submitApply();
                break;
            case R.id.ll_voice_sign:
                // The recorder opens only after RECORD_AUDIO is granted; a denial or a
                // never-ask-again answer only logs the first refused permission.
                PermissionHelper.requestPermissions(new PermissionHelper.PermissionListener() {
                    @Override
                    public void onGranted() {
                        VoiceDialogFragment fragment = new VoiceDialogFragment(BeVoiceActorActivity.this, 10, 30);
                        fragment.show(getSupportFragmentManager(), "");
                        fragment.setSaveListener(new VoiceDialogFragment.OnVoiceSavedListener() {
                            @Override
                            public void onVoiceSaved(final int seconds, final String url) {
                                // The view updates are posted to the UI thread rather than done
                                // directly inside the save callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        voiceUrl = url;
                                        tvVoice.setVisibility(View.GONE);
                                        lin_voice.setVisibility(View.VISIBLE);
                                        // Example: a 12 second recording shows 12" here.
                                        tv_voice_desc.setText(seconds + "\"");
                                        voiceSeconds = seconds;
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onNeverAskAgain(List<String> permissions) {
                        Logger.e("onRequestPermissionFailure", permissions.get(0));
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Logger.e("onRequestPermissionFailure", permissions.get(0));
                    }
                }, new com.tbruyelle.rxpermissions2.RxPermissions(this), PermissionHelper.createErrorHandler(this), permissions);

                break;

            case R.id.lin_voice:
                // Sets up the shared AudioPlayer only when a voice exists and nothing is playing.
                // The listener rewrites tv_voice_desc with the progress time, and on completion it
                // restores the full length from voiceSeconds.
                if (!TextUtils.isEmpty(voiceUrl)) {
                    if (!AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().setAudioUrl(voiceUrl);
                        AudioPlayer.getInstance().setListener(new AudioEngine.AudioPlayerListener() {
                            @Override
                            public void onComplete() {
                                tv_voice_desc.setText(voiceSeconds + "\"");
                            }

                            @Override
                            public void onProgress(String url, String time, int position, int duration) {
                                tv_voice_desc.setText(time + "\"");
                            }
                        });
                    }
                }
                break;
            case R.id.ll_area:
                // Request code 1 is shared with the signature editor; onActivityResult tells the
                // two apart by result code.
                ActivityUtils.startActivityForResult(this, CityPickerActivity.class, 1);
                break;
            case R.id.ll__timbre:

                // Labels are read from the local database only while the list is empty. If the
                // table has none, the check below shows a toast, and the next tap tries again.
                if (ObjectUtils.isEmpty(lablesList)) {
                    lablesList.addAll(DaoManager.getInstance().getDaoSession().getLablesTextDataDao().loadAll());
                }

                BottomSelectDialog timbreDialog = new BottomSelectDialog(this);
                timbreDialog.setCancelable(true);

                if (ObjectUtils.isEmpty(lablesList)) {
                    ToastUtils.showShort("获取失败");
                    return;
                }
                bottomDataList.clear();

                for (int i = 0; i < lablesList.size(); i++) {
                    // Each item pairs a label's group value, which is shown, with its id; no item
                    // is preselected.
                    bottomDataList.add(new BottomData(lablesList.get(i).getGroup_values(), lablesList.get(i).getId(), false));
                }
                timbreDialog.setItems(bottomDataList);
                timbreDialog.show();

                timbreDialog.setOnItemSelectedListener(new BottomSelectDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(String item, String id) {
                        timbre = item;
                        sound_lable_id = id;
                        tvTimbre.setText(timbre);
                    }
                });
                break;
            case R.id.ll_sign:
                Bundle bundle = new Bundle();
                // The current signature is passed to the editor so it opens prefilled; the edited
                // text comes back with result code 4.
                bundle.putString("signature", tvSign.getText().toString());
                ActivityUtils.startActivityForResult(bundle, this, EditSignatureActivity.class, 1);
                break;
        }
    }

    /**
     * Sends the form after onClickViewed has validated it. sound_vod_sing is sent empty, and the
     * price goes as the trimmed text rather than the parsed number.
     */
    private void submitApply() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("sound_pic", coverUrl);
        params.put("user_qq_id", qrCodeUrl);
        params.put("city_like", city);
        params.put("price_sound_call", getPriceText());

        params.put("sound_sy_sing", voiceUrl);
        params.put("sound_gx_sing", tvSign.getText().toString());
        params.put("sound_vod_sing", "");
        params.put("sound_lable_id", sound_lable_id);

        // The sign is computed from the map after every other entry is in it, so a new field must
        // be added above this line to be included in what buildSign2 receives.
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getService("Api/CallSound.aspx").params(params).bindLifecycle(bindUntilDestroy()).call(new ApiCallback<Object>(BeVoiceActorActivity.this) {
            @Override
            public void onError(final ApiException error) {
                ToastUtils.showShort(error.getMessage());
            }

            // On success the cached user record gets sound_audi set to "0" and is saved back, a
            // flag is sent over the socket for this user, and the activity closes.
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("提交成功，等待审核");
                UserData userData = UserManager.getInstance().getUserData();
                userData.setSound_audi("0");
                UserManager.getInstance().setUserData(userData);
                SocketCommands.sendFlagOn(UserManager.getInstance().getUserId());
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent is ignored, whatever its request or result code.
        if (data == null) return;
        switch (requestCode) {
            // Request code 1 serves both the city picker (result code 2, extra picked_city) and
            // the signature editor (result code 4, extra signature); any other result code changes
            // nothing.
            case 1:
                if (resultCode == 2) {
                    city = data.getStringExtra("picked_city");
                    tvArea.setText(city);
                } else if (resultCode == 4) {
                    String signature = data.getStringExtra("signature");
                    tvSign.setText(signature);
                }
                break;
            // Image picker result. Only the first selected item is used, and only when its getPath()
            // is non-empty.
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (ObjectUtils.isNotEmpty(localMedias)) {
                        LocalMedia localMedia = localMedias.get(0);
                        if (ObjectUtils.isNotEmpty(localMedia.getPath())) {
                            uploadImage(new File(localMedia.getPath()));
                        }
                    }
                }
                break;

        }
    }

    /**
     * Shows the progress dialog, then posts the file as a multipart part named file, together with
     * contenttype, userid and a sign built from those two fields. The response is handled on the
     * UI thread: the progress dialog is dismissed first, then the JSON data string, when
     * non-empty, becomes the URL of the image chosen by pickTarget and is loaded into that image's
     * view.
     */
    private void uploadImage(File file) {
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("contenttype", "0");
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));
        BodyRequest request = HttpClient.getApi("http://files.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file).params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ErrorCallback() {
                    @Override
                    public void onFailure(Request call, Response response, final String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgress();
                                // Malformed JSON shows a failure toast, while valid JSON with an
                                // empty data string changes nothing and shows no message.
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    if (ObjectUtils.isNotEmpty(JsonUtils.getString(jsonObject, "data"))) {
                                        String url = JsonUtils.getString(jsonObject, "data");
                                        // A pickTarget other than 1 or 2, such as the initial 0,
                                        // discards the URL.
                                        if (pickTarget == 1) {
                                            coverUrl = url;
                                            ImageLoader.load(BeVoiceActorActivity.this, coverUrl, ivCover);
                                        } else if (pickTarget == 2) {
                                            qrCodeUrl = url;
                                            ImageLoader.load(BeVoiceActorActivity.this, qrCodeUrl, ivQRCode);
                                        }
                                    }
                                } catch (Exception e) {
                                    ToastUtils.showShort("图片上传失败");
                                }
                            }
                        });
                    }
                });
        request.callTyped();
    }

    /**
     * The dialog is created once and reused. It cannot be cancelled, so the user cannot dismiss it
     * while an upload runs.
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

    /**
     * Does nothing if showProgress has never run.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * AudioPlayer is a singleton that outlives this activity, and the listener set in
     * onClickViewed refers to this activity's views, so its state is cleared here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance().clear();
    }

    //提示前往设置形象照和声音签名的弹窗
    private void showSettingsDialog() {
        // Uses the top activity from ActivityUtils as the dialog's host; the negative button does
        // nothing and leaves the form as it was.
        DialogUtils.showConfirmDialog(
                ActivityUtils.getTopActivity(),
                "温馨提示",
                "申请声优需要设置形象照和声音签名,是否前往设置？",
                true,
                new DialogUtils.DialogActionListener() {

                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(EditPersonActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }

}
