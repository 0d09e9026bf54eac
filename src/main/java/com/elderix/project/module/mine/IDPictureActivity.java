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
        showLoading();
        requestPhotoState();
    }

    private void requestPhotoState(){
        Map<String, String> params = new HashMap<>();
        params.put("userID", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getRepository("Api/GetIDPhotosState.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<Object>() {
                    @Override
                    public void onFail(String error, String message) {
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
        requestPhotoState();
    }

    @OnClick({R.id.iv_id_picture,R.id.btn_authentication})
    public void onClickViewed(View view){
        switch (view.getId()){
            case R.id.iv_id_picture:
                showPickerDialog(true);
                break;
            case R.id.btn_authentication:
                submit();
                break;
        }
    }

    private void submit(){
        if(!TextUtils.isEmpty(picturePath)){
            uploadPhoto(picturePath);
        }else{
            ToastUtils.嶌("请选择图片后再进行认证");
        }
    }

    private void uploadPhoto(String path) {

        Logger.error("path = "+path);
        File file = new File(path);
        if (!file.exists()) {
            return;
        }

        showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("contenttype", "0");
        params.put("userid", UserManager.getInstance().getUserId());
        params.put("sign", CommonUtils.buildSign2(params));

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
                                        submitIdPhoto(data);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            showContent();
                            e.printStackTrace();
                        }
                    }
                })
                .callTyped();
    }

    private void submitIdPhoto(String photo){
        if(!TextUtils.isEmpty(photo)) {
            Map<String, String> params = new HashMap<>();
            params.put("userID", UserManager.getInstance().getUserId());
            params.put("photos", photo);
            params.put("Sign", CommonUtils.buildSign2(params));

            HttpClient.getService("Api/IDPhotosAdd.aspx")
                    .params(params)
                    .bindLifecycle(bindUntilDestroy())
                    .call(new ApiCallback<Object>(this) {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.嶌(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object response) {
                            finish();
                            ToastUtils.嶌("ID照上传成功");
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            showContent();
                        }
                    });
        }else{
            ToastUtils.嶌("ID照上传失败，请重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectedImageListTemp;
        // 909: camera picker, 188: gallery picker
        switch (requestCode) {
            case 909:
            case 188:
                try {
                    selectedImageListTemp = PictureSelector.obtainMultipleResult(data);
                } catch (Exception exception) {
                    return;
                }
                if (selectedImageListTemp == null || selectedImageListTemp.size() <= 0) return;
                picturePath = selectedImageListTemp.get(0).Py();
                if (!TextUtils.isEmpty(picturePath)) {
                    ImageLoader.load(getApplicationContext(), picturePath, ivPictures);
                } else {
                    ToastUtils.嶌("获取图片失败，请重新选择");
                }
        }
    }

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
        PictureSelector.create(this)
                .openCamera(PictureMimeType.Pr())
                .theme(R.style.picture_default_style)
                .fa(1)
                .fb(0)
                .eZ(1)
                .懹(false)
                .懻(false)
                .恹(false)
                .懴(true)
                .懧(false)
                .懯(true)
                .懗(158, 100)
                .懕(158, 100)
                .懮(false)
                .懒(false)
                .懩(true)
                .懫(false)
                .懬(true)
                .懭(true)
                .惧(false)
                .嶙(null)
                .懳(false)
                .fh(90)
                .fg(100)
                .懪(true)
                .forResult(909);
    }

    private void startGallery(boolean crop) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.Pr())
                .theme(R.style.picture_default_style)
                .fa(1)
                .fb(0)
                .ff(4)
                .eZ(1)
                .懹(true)
                .懻(false)
                .恹(false)
                .懴(false)
                .懱(true)
                .懧(false)
                .懯(true)
                .懰(true)
                .懗(100, 100)
                .懕(100, 100)
                .懮(false)
                .懒(false)
                .懩(crop)
                .懫(false)
                .懬(crop)
                .懭(crop)
                .惧(false)
                .嶙(null)
                .懳(true)
                .fh(90)
                .fg(100)
                .懪(true)
                .forResult(188);
    }
}
