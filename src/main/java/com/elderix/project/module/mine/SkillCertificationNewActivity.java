/*
 * Collects a skill-certification form and posts it to the server. The form holds a skill type from
 * TypeActivity, a contact kind from a bottom dialog, a price, an introduction, a voice signature
 * from EditVoiceActivity, and three pictures taken by camera or gallery. onClick sets imageTarget
 * before a picker opens, and that value later decides which of three uploadedPics keys receives
 * the URL returned by the upload. tv_submit checks the fields in a fixed order and then calls
 * submitSkill, which signs the parameters and finishes the activity on success. One MediaPlayer
 * plays the voice and is released in onDestroy, while a second, short-lived player measures the
 * duration on an io thread.
 */
package com.elderix.project.module.mine;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.callback.ApiCallback;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.libbase.http.request.JsonRequest;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.mvpactivity.mine.EditVoiceActivity;
import com.elderix.tutuyue.mvpactivity.mine.TypeActivity;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.widget.EasyListAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Response;

public class SkillCertificationNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Plain view references found in initView, which also registers this activity as the click
     * listener of every view except etPrice.
     */
    private ImageView ivSkillCover, ivSourceUp, ivWechatSourceUp, ivRulesInfo;
    private EditText etPrice;
    private TextView tvSubmit, tvVoiceSignature, tvRecordVoice, tvVoiceDuration;
    private RelativeLayout voicePlayLayout;
    private LinearLayout llVoice;

    /**
     * Preselection handed to both pickers. onClick clears it each time a picture target is chosen,
     * and onActivityResult appends each non-empty pick result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Maps the keys 头像, 资料 and 二维码 to uploaded picture URLs. initView seeds 头像 with the current
     * user picture, so the cover slot has a value even if the user never picks a new one.
     */
    private HashMap<String, String> uploadedPics = new HashMap<>();

    /**
     * 1 is the cover, 2 the skill screenshot and 3 the QR code. Until one of those views is tapped
     * it stays 0, and pick results are then not displayed or uploaded.
     */
    private int imageTarget;
    /**
     * Filled from the TypeActivity result. Submit checks only the title, while submitSkill sends
     * the id.
     */
    private String skillTypeTitle, skillTypeId;


    /**
     * Injected by ButterKnife. tv_vpv_desc is the same view that initView stores in
     * tvVoiceDuration.
     */
    @BindView(R.id.tv_vpv_desc)
    TextView tvVpvDesc;
    @BindView(R.id.tv_skill_type)
    TextView mTvSkillType;
    @BindView(R.id.tv_wechat_qq)
    TextView mtvWechatOrQQ;
    @BindView(R.id.edit_zwjs)
    EditText mEtZwjs;

    /**
     * URL returned by EditVoiceActivity. It is passed back to that activity when it is reopened,
     * and it is required before submit.
     */
    private String voiceUrl;

    /**
     * Created with the activity and reused by every playVoice call until onDestroy releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * The camera entry returns with request code 909 and the gallery entry with
     * PictureConfig.CHOOSE_REQUEST. imageTarget must already be set, because the result branch
     * reads it.
     */
    private void showPhotoPickerDialog() {
        EasyListAlertDialog dialog = new EasyListAlertDialog(this);
        dialog.setTitle("");
        dialog.addItem("拍照", () -> openCameraPicker());
        dialog.addItem("从手机相册选择", () -> openGalleryPicker());
        dialog.show();
    }

    /**
     * Raw text with no trimming. The tv_submit branch parses it as an integer.
     */
    private String getPriceText() {
        return etPrice.getText().toString();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_skill_certification_new;
    }

    @Override
    protected void initView() {
        // Views are looked up by hand here and registered on onClick, separately from the
        // ButterKnife-bound fields and onClickViewed.
        setToolbarTitle("技能认证");
        //初始化view
        ivSkillCover = findViewById(R.id.iv_skill_cover);
        ivWechatSourceUp = findViewById(R.id.iv_wechat_source_up);
        ivSourceUp = findViewById(R.id.iv_source_up);
        llVoice = findViewById(R.id.ll_voice);
        tvVoiceSignature = findViewById(R.id.tv_yyqm);
        tvRecordVoice = findViewById(R.id.tv_lzyy);
        voicePlayLayout = findViewById(R.id.iv_vioce_skill);
        tvVoiceDuration = findViewById(R.id.tv_vpv_desc);
        tvSubmit = findViewById(R.id.tv_submit);
        etPrice = findViewById(R.id.et_price);
        ivRulesInfo = findViewById(R.id.iv_jgsm);

        tvSubmit.setOnClickListener(this);
        voicePlayLayout.setOnClickListener(this);
        ivRulesInfo.setOnClickListener(this);
        llVoice.setOnClickListener(this);


        tvVoiceSignature.setOnClickListener(this);
        tvRecordVoice.setOnClickListener(this);
        ivSkillCover.setOnClickListener(this);
        ivWechatSourceUp.setOnClickListener(this);
        ivSourceUp.setOnClickListener(this);

        // icon_add serves as both the placeholder and the error image, so an empty or failing user
        // picture shows the add icon.
        ImageLoader.loadWithPlaceholder(this, UserManager.getInstance().getUserData().getUser_pic()
                , ivSkillCover, R.drawable.icon_add, R.drawable.icon_add);
        uploadedPics.put("头像", UserManager.getInstance().getUserData().getUser_pic());

        mEtZwjs.requestFocus();
    }

    /**
     * Receives the ButterKnife-bound clicks. Only the skill type, contact and rule ids have cases;
     * the other bound ids do nothing in this method.
     */
    @OnClick({R.id.tv_wechat_qq, R.id.tv_skill_type, R.id.tv_skill_rule, R.id.ll_voice, R.id.edit_price, R.id.iv_skill_cover})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.tv_skill_type:
                Bundle bundle = new Bundle();
                // Request code 1 is accepted in onActivityResult only when the result code is 2.
                bundle.putBoolean("needSure", true);
                ActivityUtils.startActivityForResult(bundle, this, TypeActivity.class, 1);
                break;
            case R.id.tv_wechat_qq:
                //微信  qq
                showContactDialog();
                break;
            case R.id.tv_skill_rule:
                //技能认证规则
                Bundle skillBundle = new Bundle();
                // The page address reaches WebActivity2 through the web_url extra.
                skillBundle.putString("web_url","http://apk.service.example:8001/api/advertis/16.html");
                ActivityUtils.startActivity(skillBundle, WebActivity2.class);
                break;
        }
    }

    /**
     * Gathers every form value plus the uploaded picture URLs into one signed request. On success
     * it shows a toast and finishes the activity; on error it only shows the exception message, so
     * the form stays open for another try.
     */
    private void submitSkill() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("skillID", skillTypeId);//技能分类id
        // Sends the label currently shown by the contact picker, which is 微信, QQ or 其它.
        params.put("skillArec", mtvWechatOrQQ.getText().toString());
        params.put("skillPrice", etPrice.getText().toString());//价格
        params.put("selfIntroduce", mEtZwjs.getText().toString());//自我介绍
        params.put("soundIntroduce", voiceUrl);//语音签名
        params.put("userPic", uploadedPics.get("头像"));//头像
        params.put("skillPic", uploadedPics.get("资料"));//截图
        params.put("qrcodePic", uploadedPics.get("二维码"));//二维码
        // The sign is built over every entry put so far, so any parameter added after this line
        // would not be covered by it.
        params.put("sign", CommonUtils.buildSign2(params));
        JsonRequest request = HttpClient.getService("Api/SkillAdd_new.aspx").params(params);
        // The request is tied to the activity lifetime, so a callback cannot arrive after destroy.
        request.bindLifecycle(bindUntilDestroy()).call(new ApiCallback<Object>(this) {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("提交成功");
                finish();
            }
        });
    }

    /**
     * Uploads one picture as a multipart form and stores the returned URL. An empty path returns
     * at once. The response is read in ErrorCallback.onFailure: errorInfo is parsed as JSON, and a
     * non-empty "data" string is stored under the key for the captured target.
     */
    private void uploadFile(int type, String path) {
        if (ObjectUtils.isEmpty(path)) return;
        final int target = imageTarget;
        File file = new File(path);
        HashMap<String, String> params = new HashMap<>();
        // Every caller in this activity passes 0.
        params.put("contenttype", type + "");
        params.put("userid", UserManager.getInstance().getUserId());
        // Only contenttype and userid are signed; the file part is added to the request after the
        // sign is computed.
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getApi("http://images.service.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file)
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ErrorCallback() {
                    @Override
                    public void onFailure(okhttp3.Request call, Response response, String errorInfo) {
                        try {
                            JSONObject jsonObject = new JSONObject(errorInfo);
                            if (ObjectUtils.isNotEmpty(JsonUtils.getString(jsonObject, "data"))) {
                                String data = JsonUtils.getString(jsonObject, "data");
                                // The slot is chosen by imageTarget as it was when the upload
                                // started, so picking for another target meanwhile does not move
                                // the URL.
                                if (target == 1) {
                                    uploadedPics.put("头像", data);
                                } else if (target == 2) {
                                    uploadedPics.put("资料", data);
                                } else if (target == 3) {
                                    uploadedPics.put("二维码", data);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .callTyped();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from TypeActivity and counts only with resultCode 2. Requests CHOOSE_REQUEST and
        // 909 are the gallery and camera pickers, and 9 with resultCode 9 is EditVoiceActivity.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                skillTypeTitle = data.getStringExtra("typeTitle");
                skillTypeId = data.getStringExtra("typeId");
                mTvSkillType.setText(skillTypeTitle);
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {
                List<LocalMedia> pickResult = PictureSelector.obtainMultipleResult(data);
                // An empty pick result returns before anything changes. Only the first item is
                // displayed and uploaded, although the whole list is appended to selectedMedia.
                if (pickResult.size() == 0) return;
                // imageTarget is read when the result arrives, so the branch follows the last view
                // tapped. The preview is shown at once, while the URL is stored only when the
                // upload answers.
                if (imageTarget == 1) {
                    selectedMedia.addAll(pickResult);
                    uploadFile(0, pickResult.get(0).getPath());
                    ImageLoader.loadWithPlaceholder(this, pickResult.get(0).getPath(), ivSkillCover, R.drawable.icon_add, R.drawable.icon_add);
                } else if (imageTarget == 2) {
                    selectedMedia.addAll(pickResult);
                    uploadFile(0, pickResult.get(0).getPath());
                    ImageLoader.loadWithPlaceholder(this, pickResult.get(0).getPath(), ivSourceUp, R.mipmap.icon_picture_up, R.mipmap.icon_picture_up);
                } else if (imageTarget == 3) {
                    selectedMedia.addAll(pickResult);
                    uploadFile(0, pickResult.get(0).getPath());
                    ImageLoader.loadWithPlaceholder(this, pickResult.get(0).getPath(), ivWechatSourceUp, R.mipmap.icon_picture_up, R.mipmap.icon_picture_up);
                }
            } else {
                // A cancelled picker returns null data and only produces this toast.
                ToastUtils.showShort("未选择图片");
            }
        } else if (requestCode == 909) {
            // Same handling as the gallery branch, for results from openCameraPicker.
            if (data != null) {
                List<LocalMedia> pickResult = PictureSelector.obtainMultipleResult(data);
                if (pickResult.size() == 0) return;
                if (imageTarget == 1) {
                    selectedMedia.addAll(pickResult);
                    uploadFile(0, pickResult.get(0).getPath());
                    ImageLoader.loadWithPlaceholder(this, pickResult.get(0).getPath(), ivSkillCover, R.drawable.icon_add, R.drawable.icon_add);
                } else if (imageTarget == 2) {
                    selectedMedia.addAll(pickResult);
                    uploadFile(0, pickResult.get(0).getPath());
                    ImageLoader.loadWithPlaceholder(this, pickResult.get(0).getPath(), ivSourceUp, R.mipmap.icon_picture_up, R.mipmap.icon_picture_up);
                } else if (imageTarget == 3) {
                    selectedMedia.addAll(pickResult);
                    uploadFile(0, pickResult.get(0).getPath());
                    ImageLoader.loadWithPlaceholder(this, pickResult.get(0).getPath(), ivWechatSourceUp, R.mipmap.icon_picture_up, R.mipmap.icon_picture_up);
                }
            } else {
                ToastUtils.showShort("未选择图片");
            }
        } else if (requestCode == 9 && resultCode == 9) {
            if (data != null) {
                voiceUrl = data.getStringExtra("voice_url");
                // An empty URL leaves the record prompt visible and the play layout hidden.
                if (ObjectUtils.isNotEmpty(voiceUrl)) {
                    tvRecordVoice.setVisibility(View.GONE);
                    voicePlayLayout.setVisibility(View.VISIBLE);

                    showVoiceDuration(voiceUrl);
                }
            }
        }
    }

    /**
     * Reads the duration on an io thread and writes a m:ss label on the main thread. For example,
     * 75500 ms gives 75 s, so minutes is 1 and the remainder is 15, and the label reads "01:15″".
     * If the source fails to prepare, the trace is printed, nothing is emitted and the label stays
     * unchanged.
     */
    private void showVoiceDuration(String path) {
        final Observable<Integer> durationObservable = Observable.create(emitter -> {
            // A separate player is used here, so the one used by playVoice is never touched from
            // this thread.
            MediaPlayer probe = new MediaPlayer();
            try {
                probe.setDataSource(path);
                probe.prepare();
                // Integer division truncates, so 9999 ms shows as 9 seconds.
                emitter.onNext(probe.getDuration() / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                probe.release();
            }
        });
        durationObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // Guards against a label that is no longer available when the value arrives.
                    if (tvVoiceDuration == null) return;
                    // Under ten seconds gets a padded zero, so 7 gives "00:07 ″".
                    if (integer < 10) {
                        tvVoiceDuration.setText("00:0" + integer + " ″");
                    } else if (integer < 60) {
                        tvVoiceDuration.setText("00:" + integer + "″");
                    } else if (integer < 60 * 10) {
                        // minutes is integer / 60, and integer % 60 holds the
                        // remaining seconds.
                        int minutes = integer / 60;
                        if (integer % 60 < 10) {
                            tvVoiceDuration.setText("0" + minutes + ":0" + integer % 60 + " ″");
                        } else {
                            tvVoiceDuration.setText("0" + minutes + ":" + integer % 60 + "″");
                        }
                    } else {
                        int minutes = integer / 60;
                        if (integer % 60 < 10) {
                            tvVoiceDuration.setText("" + minutes + ":0" + integer % 60 + " ″");
                        } else {
                            tvVoiceDuration.setText("" + minutes + ":" + integer % 60 + "″");
                        }
                    }
                }, throwable -> {
                }, () -> {
                });
    }

    /**
     * Reuses the dialog_report_black layout as a three-choice bottom sheet. Each choice writes its
     * label into mtvWechatOrQQ and dismisses the sheet, while cancel only dismisses. Views are
     * taken from the holder view after show.
     */
    private void showContactDialog() {
        final DialogPlus bottomSheetDialog = DialogPlus.newDialog(this)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_report_black))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();
        View contentView = bottomSheetDialog.getHolderView();
        bottomSheetDialog.show();
        TextView tvOther = contentView.findViewById(R.id.tv_clear);
        // tv_clear and view_line2 are made visible so that the third option and its divider
        // appear.
        tvOther.setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.view_line2).setVisibility(View.VISIBLE);
        TextView tvReport = contentView.findViewById(R.id.tv_report);
        tvReport.setText("微信");
        TextView tvBlack = contentView.findViewById(R.id.tv_black);
        tvBlack.setText("QQ");
        tvOther.setText("其它");
        tvBlack.setOnClickListener(v -> {
            mtvWechatOrQQ.setText("QQ");
            bottomSheetDialog.dismiss();
        });
        tvReport.setOnClickListener(v -> {
            mtvWechatOrQQ.setText("微信");
            bottomSheetDialog.dismiss();
        });
        tvOther.setOnClickListener(v -> {
            mtvWechatOrQQ.setText("其它");
            bottomSheetDialog.dismiss();
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

    }

    /**
     * Single-image camera capture with compression and no crop. The result returns with request
     * code 909, which onActivityResult handles like a gallery pick.
     */
    private void openCameraPicker() {
        PictureSelector.create(SkillCertificationNewActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(0)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(208, 125)
                .withAspectRatio(208, 125)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .previewEggs(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .forResult(909);
    }

    /**
     * The result returns with request code PictureConfig.CHOOSE_REQUEST, which must match the branch in onActivityResult.
     */
    private void openGalleryPicker() {
        // MULTIPLE mode is set, but maxSelectNum(1) still limits the pick to one image.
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
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(208, 125)
                .withAspectRatio(208, 125)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Handles the views registered in initView. Each picture view sets imageTarget and clears
     * selectedMedia before the chooser opens. The voice views open EditVoiceActivity with request
     * 9, and tv_submit runs the required-field checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_jgsm:
                // Shows the dialog_jcgj layout centred over a dimmed background. Only the close
                // view dismisses it.
                ImageLoadHelper.buildDimmedImageRequest(this, R.layout.dialog_jcgj, Gravity.CENTER, true, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        int clickViewId = view.getId();
                        if (clickViewId == R.id.close) {
                            dialog.dismiss();
                        }
                    }
                }).show();

                break;
            case R.id.iv_skill_cover:
                imageTarget = 1;
                selectedMedia.clear();
                showPhotoPickerDialog();
                break;
            case R.id.iv_source_up:
                imageTarget = 2;
                selectedMedia.clear();
                showPhotoPickerDialog();
                break;
            case R.id.iv_vioce_skill:
                //语音播放
                if (!TextUtils.isEmpty(voiceUrl)) {
                    // A new tap while a clip plays resets the player and starts the clip again.
                    playVoice(voiceUrl);
                }
                break;
            case R.id.iv_wechat_source_up:
                imageTarget = 3;
                selectedMedia.clear();
                showPhotoPickerDialog();
                break;
            case R.id.ll_voice:
            case R.id.tv_lzyy:
            case R.id.tv_yyqm:
                Bundle bundle1 = new Bundle();
                bundle1.putString("voice_url", voiceUrl);
                ActivityUtils.startActivityForResult(bundle1, this, EditVoiceActivity.class, 9);
                break;
            case R.id.tv_submit:
                //提交  判断必填信息是否填写完整
                if (TextUtils.isEmpty(skillTypeTitle)) {
                    ToastUtils.showShort("请选择技能分类！");
                    return;
                }
                //微信qq
                if (TextUtils.isEmpty(mtvWechatOrQQ.getText().toString())) {
                    ToastUtils.showShort("请填写大区！");
                    return;
                }
                //价格
                int price;
                try {
                    // Empty or non-numeric text becomes 0 and is rejected. The range is inclusive,
                    // so "10" and "60" pass while "9" and "61" fail, and " 12" fails parsing
                    // because the text is not trimmed.
                    price = Integer.parseInt(getPriceText());
                } catch (NumberFormatException e) {
                    price = 0;
                }
                if (price < 10 || price > 60) {
                    ToastUtils.showShort("价格最低不能低于10金币或高于60金币");
                    return;
                }
                //自我介绍
                if (ObjectUtils.isEmpty(mEtZwjs.getText().toString())) {
                    ToastUtils.showShort("请填写自我介绍！");
                    return;
                }
                //语音签名
                if (ObjectUtils.isEmpty(voiceUrl)) {
                    ToastUtils.showShort("请录制语音签名！");
                    return;
                }
                //技能截图
                if (ObjectUtils.isEmpty(uploadedPics.get("资料"))) {
                    ToastUtils.showShort("请上传技能截图！");
                    return;
                }
                //二维码
                if (ObjectUtils.isEmpty(uploadedPics.get("二维码"))) {
                    ToastUtils.showShort("请上传二维码！");
                    return;
                }
                // If the user lacks sound info, the form is not sent and a prompt to open the
                // profile editor is shown instead.
                if (!CommonUtils.hasSoundInfo()) {
                    showSettingsPrompt();
                    return;
                }
                submitSkill();
                break;
            default:
                return;
        }
    }

    /**
     * Returns the shared player to Idle with reset, sets the new source and prepares it
     * asynchronously, starting playback in the prepared listener. Any exception is printed and
     * playback simply does not start.
     */
    private void playVoice(String voiceUrl) {
        try {
            if (mediaPlayer != null) {
                // reset() returns the player to the Idle state, which setDataSource requires.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(voiceUrl);
                mediaPlayer.setOnPreparedListener(mp -> mp.start());
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Frees the shared player. Any pending prepare or playback ends with the activity.
            mediaPlayer.release();
        }
    }

    /**
     * Shown on the top activity. The positive button opens EditPersonActivity, and the negative
     * button does nothing, so the form keeps its entries for a later submit.
     */
    private void showSettingsPrompt() {
        DialogUtils.showConfirmDialog(
                ActivityUtils.getTopActivity(),
                "温馨提示",
                "申请技能需要设置形象照和声音签名,是否前往设置？",
                true,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityUtils.startActivity(EditPersonActivity.class);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }
        ).show();
    }

}
