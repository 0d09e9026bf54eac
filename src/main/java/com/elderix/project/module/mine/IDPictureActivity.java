/*
 * Lets the user pick or take one ID photo and submit it for review. On start it asks the server
 * for the current review state, shows it on the button, and loads the stored photo when the
 * response carries one. Tapping the image opens a camera or gallery chooser, whose result reaches
 * onActivityResult and sets picturePath. Tapping the button uploads that file as a multipart form
 * and then sends the returned file reference to a second endpoint; the activity finishes when that
 * call succeeds. Every request is bound to the activity lifecycle through bindUntilDestroy.
 */
package com.elderix.project.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelector;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.libbase.http.callback.ApiCallback;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.widget.EasyListAlertDialog;
import com.elderix.tutuyue.widget.RoundImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

public class IDPictureActivity extends BaseActivity {
    @BindView(R.id.iv_id_picture)
    RoundImageView ivPictures;
    @BindView(R.id.btn_authentication)
    AppCompatButton btnAT;
    /**
     * Local path of the last accepted selection. It is null until onActivityResult sets it, and
     * submit refuses to upload without it.
     */
    private String picturePath;

    @Override
    protected int getLayout() {
        return R.layout.activity_id_picture;
    }

    @Override
    protected void initView() {
        setToolbarTitle("ID照认证");
        ivPictures.roundBottomCorners();
    }

    @Override
    protected void initData() {
        // The loading view stays until the state request answers with showContent or showRetry.
        showLoading();
        requestPhotoState();
    }

    private void requestPhotoState(){
        Map<String, String> params = new HashMap<>();
        params.put("userID", UserManager.getInstance().getUserId());
        // The sign is computed from the map as filled so far, so it is put after every other
        // entry.
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("Api/GetIDPhotosState.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<Object>() {
                    @Override
                    public void onFail(String error, String message) {
                        // Any failure of the state request offers the retry page.
                        showRetry();
                    }

                    @Override
                    public void onErrorDetail(ApiResponse<Object> response) {
                        showContent();
                        if(response.getCode().equals("201")){
                            btnAT.setText("提交认证审核(审核中)");
                            ImageLoader.load(IDPictureActivity.this,response.getMsg(),ivPictures);
                        }else if(response.getCode().equals("202")){
                            btnAT.setText("提交认证审核(审核通过)");
                            ImageLoader.load(IDPictureActivity.this,response.getMsg(),ivPictures);
                        }else if(response.getCode().equals("203")){
                            btnAT.setText("提交认证审核(审核失败)");
                        }
                    }

                    @Override
                    public void onResult(Object data) {
                    }
                });
    }
    @Override
    protected void onRetry() {
        super.onRetry();
        // Only the state request is retried here; upload failures are reported by toast instead.
        requestPhotoState();
    }

    @OnClick({R.id.iv_id_picture,R.id.btn_authentication})
    public void onClickViewed(View view){
        switch (view.getId()){
            case R.id.iv_id_picture:
                // crop only switches the gallery picker's crop frame and grid options, and
                // cropping itself stays disabled in both pickers.
                showPickerDialog(true);
                break;
            case R.id.btn_authentication:
                submit();
                break;
        }
    }

    private void submit(){
        // A path exists only after onActivityResult has accepted a selection.
        if(!TextUtils.isEmpty(picturePath)){
            uploadPhoto(picturePath);
        }else{
            ToastUtils.showShort("请选择图片后再进行认证");
        }
    }

    private void uploadPhoto(String path) {

        Logger.error("path = "+path);
        File file = new File(path);
        // A missing file returns silently before the loading view is shown, so the screen stays
        // usable.
        if (!file.exists()) {
            return;
        }

        showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("contenttype", "0");
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));

        // Sent as a multipart body with the image under the form field "file".
        HttpClient.getApi("http://files.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file",file).params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ErrorCallback() {
                    @Override
                    public void onFailure(okhttp3.Request call, okhttp3.Response exception, String errorResponseString) {
                        try {
                            JSONObject response = new JSONObject(errorResponseString);
                            if (ObjectUtils.isNotEmpty(JsonUtils.getString(response,"data"))) {
                                String data = JsonUtils.getString(response,"data");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The loading view stays up; onComplete of the follow-up
                                        // request removes it.
                                        submitIdPhoto(data);
                                    }
                                });
                            } else {
                                runOnUiThread(() -> {
                                    showContent();
                                    ToastUtils.showShort("ID照上传失败，请重试");
                                });
                            }
                        } catch (JSONException e) {
                            runOnUiThread(() -> {
                                showContent();
                                ToastUtils.showShort("ID照上传失败，请重试");
                            });
                            e.printStackTrace();
                        }
                    }
                })
                .callTyped();
    }

    /**
     * Registers the uploaded photo reference for the current user. An empty reference only shows
     * the failure toast.
     */
    private void submitIdPhoto(String photo){
        if(!TextUtils.isEmpty(photo)) {
            Map<String, String> params = new HashMap<>();
            params.put("userID", UserManager.getInstance().getUserId());
            params.put("photos", photo);
            // Computed after userID and photos are in the map, so the signature is built from
            // both.
            params.put("Sign", CommonUtils.buildSign2(params));

            HttpClient.getService("Api/IDPhotosAdd.aspx")
                    .params(params)
                    .bindLifecycle(bindUntilDestroy())
                    .call(new ApiCallback<Object>(this) {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object response) {
                            // The activity closes on success, and the toast is then shown from the
                            // same call.
                            finish();
                            ToastUtils.showShort("ID照上传成功");
                        }

                        @Override
                        public void onComplete() {
                            // Removes the loading view once the registration call completes.
                            super.onComplete();
                            showContent();
                        }
                    });
        }else{
            ToastUtils.showShort("ID照上传失败，请重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectedImageListTemp;
        // 909: camera picker, PictureConfig.CHOOSE_REQUEST: gallery picker
        switch (requestCode) {
            case 909:
            case PictureConfig.CHOOSE_REQUEST:
                try {
                    // Any exception while reading the picker result is swallowed, and picturePath
                    // keeps its previous value.
                    selectedImageListTemp = PictureSelector.obtainMultipleResult(data);
                } catch (Exception exception) {
                    return;
                }
                // Only the first item is used, and both pickers allow a single selection.
                if (selectedImageListTemp == null || selectedImageListTemp.size() <= 0) return;
                picturePath = selectedImageListTemp.get(0).getPath();
                if (!TextUtils.isEmpty(picturePath)) {
                    // The preview is loaded with the application context.
                    ImageLoader.load(getApplicationContext(), picturePath, ivPictures);
                } else {
                    ToastUtils.showShort("获取图片失败，请重新选择");
                }
        }
    }

    /**
     * Offers camera and gallery; crop is forwarded only to the gallery option.
     */
    private void showPickerDialog(boolean crop) {
        EasyListAlertDialog dialog = new EasyListAlertDialog(this);
        dialog.setTitle("");
        dialog.addItem("拍照", this::startCamera);
        dialog.addItem("从手机相册选择", () -> openGallery(crop));
        dialog.show();
    }

    private void openGallery(boolean crop) {
        startGallery(crop);
    }

    private void startCamera() {
        // Camera capture with compression on and cropping off, returning through onActivityResult
        // with request code 909.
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
                .selectionMedia(null)
                .previewEggs(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .forResult(909);
    }

    private void startGallery(boolean crop) {
        // Single-image gallery picker with preview and compression. crop toggles only the
        // free-style crop, frame and grid flags while enableCrop stays false, and the result
        // returns with PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(100, 100)
                .withAspectRatio(100, 100)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(crop)
                .circleDimmedLayer(false)
                .showCropFrame(crop)
                .showCropGrid(crop)
                .openClickSound(false)
                .selectionMedia(null)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
