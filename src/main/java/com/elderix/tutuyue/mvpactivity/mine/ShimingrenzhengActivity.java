/*
 * Runs the identity-verification screen. The user types a name and ID number and picks two photos,
 * each by camera or gallery. Each photo is uploaded as soon as it is picked, and the URL the
 * server returns is kept for a signed submit request. The field type records which photo slot the
 * chooser was opened for, and onActivityResult and the upload callback read it back. Submit is
 * refused until both URLs exist. When launched with auth_type 1 or 3, the screen loads saved
 * details and shows them read-only.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.RealNameData;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.EasyListAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShimingrenzhengActivity extends BaseActivity {

    /**
     * Photo slot being picked: 0 pairs with ivZm and frontPicUrl, 1 with ivFm and backPicUrl. It
     * is set on each image tap and read again when the pick result arrives.
     */
    private int type;
    /**
     * Filled only by a successful upload callback, so it stays empty while an upload is still
     * running or after one fails.
     */
    private String frontPicUrl;
    private String backPicUrl;


    @BindView(R.id.edit_name)
    EditText mEtName;
    @BindView(R.id.edit_sfz)
    EditText mEtSFZ;

    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.iv_zm)
    ImageView ivZm;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * The latest pick, cleared before each chooser opens. It is also passed to the picker as the
     * preselection, so clearing it makes every pick start empty.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle or a missing key both give -1, which falls through to the
        // editable entry mode.
        int auth_type = extras != null ? extras.getInt("auth_type", -1) : -1;
        // Only values 1 and 3 show saved data. Any other value, including -1, opens the blank
        // form.
        if (auth_type == 1 || auth_type == 3) {
            loadRealNameInfo();
            setToolbarTitle("实名认证详情");
        } else {
            setToolbarTitle("实名认证");
        }


    }

    private void loadRealNameInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getUserId());
        // The sign is computed while the map holds only userid, so the sign entry is never part of
        // its own input. Adding it first would change the result.
        String sgin = CommonUtils.buildSign(map);
        map.put("sign", sgin);
        HttpClient.getRepository("Api/Certification.aspx")
                .params(map)
                .bindLifecycle(bindUntilDestroy())
                .call(new LoadingDialogCallback<RealNameData>(this) {
                    @Override
                    public void onResult(RealNameData data) {
                        fillRealName(data);
                    }

                    @Override
                    public void onFail(String code, String error) {

                    }
                });
    }

    /**
     * Locks the form into display mode. The tip is set to GONE, and that same visibility is copied
     * to both photo views and the submit button, so nothing on the screen can start a new
     * submission.
     */
    private void fillRealName(RealNameData data) {
        mEtName.setEnabled(false);
        mEtSFZ.setEnabled(false);
        tvTip.setVisibility(View.GONE);
        ivFm.setVisibility(tvTip.getVisibility());
        ivZm.setVisibility(tvTip.getVisibility());
        tvSubmit.setVisibility(tvTip.getVisibility());
        mEtName.setText(data.getUser_true_name());
        mEtSFZ.setText(data.getUserIdNumberExt());
    }

    /**
     * For the two image taps, the slot is remembered in type before the chooser opens, because the
     * picked file only arrives later in onActivityResult.
     */
    @OnClick({R.id.iv_zm, R.id.iv_fm, R.id.tv_submit})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_zm:
                type = 0;
                selectedMedia.clear();
                showPhotoChooser();
                break;
            case R.id.iv_fm:
                type = 1;
                selectedMedia.clear();
                showPhotoChooser();

                break;
            case R.id.tv_submit:
                // Checks run in the order name, ID number, front URL, back URL, and the first
                // failure shows a toast and stops. Text is trimmed first, so a field holding only
                // spaces counts as empty.
                if (TextUtils.isEmpty(getName())) {
                    ToastUtils.showShort("姓名不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(getIdNumber())) {
                    ToastUtils.showShort("身份证不能为空！");
                    return;
                }
                // A URL check also fails if the user picked a photo but its upload has not
                // returned yet.
                if (TextUtils.isEmpty(frontPicUrl)) {
                    ToastUtils.showShort("正面身份证上传失败，请重新选择！");
                    return;
                }
                if (TextUtils.isEmpty(backPicUrl)) {
                    ToastUtils.showShort("反面身份证上传失败，请重新选择！");
                    return;
                }
                // Keys are sent as written here, and the sign below is computed over exactly these
                // five entries.
                Map map = new HashMap<>();
                map.put("useid", SharedPrefsUtils.getString("user_ID", ""));
                map.put("realname", getName());
                map.put("idnumber", getIdNumber());
                map.put("frontpic", frontPicUrl);
                map.put("reversepic", backPicUrl);
                // The sign covers the five fields and is added last, for the same reason as in
                // loadRealNameInfo, but it uses buildSign2 instead of buildSign.
                String sgin = CommonUtils.buildSign2(map);
                map.put("sign", sgin);

                HttpClient.getService("http://api.example:8001/Api/RealNameAuth.aspx")
                        .params(map)
                        .bindLifecycle(bindUntilDestroy())
                        .call(new LoadingDialogCallback<Object>(this) {
                            @Override
                            public void onResult(Object data) {

                            }


                            @Override
                            public void onErrorDetail(ApiResponse<Object> response) {
                                Logger.error("onHttpSuccess  ApiResult");
                                if (response.isSuccess()) {
                                    ToastUtils.showShort("提交成功，请耐心等待审核！");

                                    //修改本地状态
                                    UserData unique = DaoManager.getInstance().getDaoSession().getUserDataDao().queryBuilder().unique();
                                    unique.setAudi_Authentication(1);
                                    // The table is emptied and the changed row is inserted again,
                                    // which leaves exactly one UserData row.
                                    DaoManager.getInstance().getDaoSession().getUserDataDao().deleteAll();
                                    DaoManager.getInstance().getDaoSession().getUserDataDao().insert(unique);


                                    finish();
                                } else {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            }

                            @Override
                            public void onFail(String code, String error) {

                            }
                        });

                break;
        }

    }

    /**
     * Returns the trimmed name, the same value both validated and sent, so validation and the
     * request never disagree.
     */
    private String getName() {
        return mEtName.getText().toString().trim();
    }

    private String getIdNumber() {
        return mEtSFZ.getText().toString().trim();

    }

    @Override
    protected void initData() {

    }

    /**
     * Shows a list dialog with a camera entry and an album entry. Both pickers take selectedMedia,
     * which the click handler has just cleared.
     */
    private void showPhotoChooser() {
        EasyListAlertDialog dialog = new EasyListAlertDialog(this);
        dialog.setTitle("");
        dialog.addItem("拍照", this::openCamera);
        dialog.addItem("从手机相册选择", this::openAlbumPicker);
        dialog.show();
    }

    /*************************
     * 打开相册
     ***********************/
    private void openAlbumPicker() {
        // Opens a gallery for one image, compressed and not cropped. Its result returns under
        // PictureConfig.CHOOSE_REQUEST.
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
                .glideOverride(158, 100)
                .withAspectRatio(158, 100)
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

    /*******************
     * 打开相机
     **********************/
    private void openCamera() {
        // Opens the camera for one image. It uses request code 909, which onActivityResult matches
        // in its second case.
        PictureSelector.create(this)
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
                .glideOverride(158, 100)
                .withAspectRatio(158, 100)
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

    @Override
    protected int getLayout() {
        return R.layout.activity_shiming;
    }

    /**
     * Both request codes run the same steps: refill selectedMedia, stop if it is empty, preview
     * the image in the slot chosen by type, then upload. Any other request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                selectedMedia.clear();
                selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                // With an empty list, the slot keeps its previous image and URL, and no upload
                // starts.
                if (selectedMedia.size() == 0) {
                    return;
                }
                if (type == 0) {
                    ImageLoader.loadWithPlaceholder(this, selectedMedia.get(0).getPath(), ivZm, R.drawable.icon_sfz_zm, R.drawable.icon_sfz_zm);
                } else {
                    ImageLoader.loadWithPlaceholder(this, selectedMedia.get(0).getPath(), ivFm, R.drawable.icon_sfz_fm, R.drawable.icon_sfz_fm);
                }

                // Must run after selectedMedia is refilled, because the upload reads
                // selectedMedia.get(0) and the current type.
                uploadIdPhoto();

                break;
            case 909:
                selectedMedia.clear();
                selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                if (selectedMedia.size() == 0) {
                    return;
                }
                if (type == 0) {
                    ImageLoader.loadWithPlaceholder(this, selectedMedia.get(0).getPath(), ivZm, R.drawable.icon_sfz_zm, R.drawable.icon_sfz_zm);
                } else {
                    ImageLoader.loadWithPlaceholder(this, selectedMedia.get(0).getPath(), ivFm, R.drawable.icon_sfz_fm, R.drawable.icon_sfz_fm);
                }
                uploadIdPhoto();
                break;
            default:
                break;
        }

    }

    /**
     * Sends the picked file as the multipart part "img", together with the form fields userid,
     * sign and types. A progress dialog covers the request and is closed in onFinish, or in the
     * outer catch if setup throws.
     */
    private void uploadIdPhoto() {
        try {
            String uid = UserManager.getInstance().getUserId();
            Map<String, String> map = new HashMap<>();
            map.put("userid", uid);

            Map<String, RequestBody> formValueMap = new HashMap<>();
            formValueMap.put("userid", RequestBody.create(MultipartBody.FORM, uid));
            // This sign is computed over a map holding only userid. The types field is not part of
            // its input.
            formValueMap.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.buildSign2(map)));
            formValueMap.put("types", RequestBody.create(MultipartBody.FORM, "1"));
            String picPath = selectedMedia.get(0).getPath();
            showProgress();
            File file = new File(picPath);
            MultipartBody part = null;
            // If reading the file bytes or building the body throws, the stack trace is printed
            // and part stays null.
            try {
                part = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("userid", uid)
                        .addFormDataPart("sign", CommonUtils.buildSign2(map))
                        .addPart(RequestBody.create(MediaType.parse("img"), CommonUtils.readFileBytes(picPath)))
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
            MultipartBody.Part file1 = MultipartBody.Part.createFormData("img", file.getName(), part);
            // Copies type before the asynchronous call. If the user taps the other slot before the
            // response arrives, the URL still goes to the slot that was actually uploaded.
            final int side = type;
            NetworkClient.getApiService().uploadEncryptedFile(file1, formValueMap)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new BaseObserver(MyApp.getAppContext()) {

                        @Override
                        protected void onSuccess(Object data) {
                            // The upload result data is cast to String and treated as the stored
                            // image URL.
                            String url = (String) data;
                            handleUrl(url);
                        }

                        @Override
                        protected void onError(ApiException exception) {

                            Logger.error("onError", exception.message);

                        }

                        protected void handleUrl(String url) {
                            Logger.error("uploader", "上传的图片地址是：" + url);
                            // The captured side value, not the live type field, picks which URL
                            // field receives the result.
                            if (side == 0) {
                                frontPicUrl = url;
                            } else {
                                backPicUrl = url;
                            }

                        }

                        @Override
                        protected void onFinish() {
                            dismissProgress();
                        }

                        @Override
                        protected void onFail(int code, String msg) {

                        }

                    });
        } catch (Exception e) {
            dismissProgress();
            ToastUtils.showShort("上传失败");
        }

    }


    /**
     * Created on first use and then reused for every later upload.
     */
    private ProgressDialog progressDialog;

    /**
     * The first call builds a cancelable dialog with a fixed message. Later calls show the same
     * instance again.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.setCancelable(true);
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
}
