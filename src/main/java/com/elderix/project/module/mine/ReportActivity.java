/*
 * Lets the user report another user with a text and one picture. A dialog starts the camera or the
 * album picker. The picked image comes back through onActivityResult and is uploaded as a
 * multipart request, and the returned URL is kept in imageUrl and shown in iv. The toolbar's right
 * button sends the report through SocketCommands only when the text, imageUrl and both ids from
 * the intent extras are all present. The result arrives later as a J2Event on the event bus, which
 * initConfig enables, and a "200" message closes the screen.
 */
package com.elderix.project.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.request.BodyRequest;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.event.J2Event;
import com.elderix.project.util.PictureHelper;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.EasyListAlertDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.edit_content)
    EditText mEtContent;
    private String imageUrl;

    @BindView(R.id.iv_upload)
    ImageView iv;
    private String reportId;
    private String reportUserId;

    @Override
    protected void initConfig(FeatureFlags flags) {
        super.initConfig(flags);
        // Needed so onEventMainThread receives the J2Event carrying the report result; without it
        // a submission gives no feedback at all.
        flags.setEventBusEnabled(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report;
    }


    @Override
    protected void onToolbarRightClick() {
        // Content is checked before the image, so with both missing only the content toast
        // appears; each failing check sends nothing.
        if (TextUtils.isEmpty(getContent())) {
            ToastUtils.showShort("举报内容不能为空！");
        } else if (imageUrl == null || imageUrl.isEmpty()) {
            ToastUtils.showShort("请上传举报图片！");
        } else {
            // There is no else branch, so if either id is missing from the extras the tap does
            // nothing and shows no message.
            if (ObjectUtils.isNotEmpty(reportId) && ObjectUtils.isNotEmpty(reportUserId)) {
                SocketCommands.sendReport(UserManager.getInstance().getUserId(), reportUserId, reportId, getContent(), imageUrl);
            }
        }
    }

    @Override
    protected void initView() {
        setToolbarTitle("举报");
        setToolbarRightText("提交");
        getToolbarRightView().setTextColor(ColorUtils.getColor(R.color.color_1D9AFF));
        // When the activity starts without extras, both ids stay null and onToolbarRightClick
        // never sends.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reportId = bundle.getString("reportId");
            reportUserId = bundle.getString("reportUserId");
        }
    }


    @Override
    protected void initData() {

    }

    private String getContent() {
        // Trimmed, so input made only of spaces counts as empty in onToolbarRightClick.
        return mEtContent.getText().toString().trim();
    }


    /**
     * Bound through ReportActivity_ViewBinding, which wraps this call in a debouncing click
     * listener.
     */
    @OnClick({R.id.iv_upload})
    public void selectPicture() {
        EasyListAlertDialog dialog = new EasyListAlertDialog(this);
        dialog.setTitle("");
        dialog.addItem("拍照", this::openCamera);
        dialog.addItem("从手机相册选择", this::openAlbum);
        dialog.show();
    }

    private void openCamera() {
        PictureHelper.openCamera(this);
    }

    private void openAlbum() {
        PictureHelper.openSingleImagePicker(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts the picker's standard request code and also 909; both go through the same result
        // handling.
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == 909) {
            List<LocalMedia> localMedias;
            // Any exception while reading the result ends handling with no message and keeps the
            // previous image.
            try {
                localMedias = PictureSelector.obtainMultipleResult(data);
            } catch (Exception e) {
                return;
            }
            if (localMedias != null) {
                if (localMedias.size() > 0) {
                    // Only the first selected item is uploaded, so picking several images still
                    // gives one upload.
                    uploadImage(localMedias.get(0).getPath());
                }
            }
        }
    }

    @Subscribe
    public void onEventMainThread(J2Event event) {
        // Only the exact message "200" counts as success; any other message shows a failure toast
        // and keeps the screen open for another try.
        if (event.getMsg().equals("200")) {
            ToastUtils.showShort("举报成功");
            finish();
        } else {
            ToastUtils.showShort("提交失败");
        }
    }

    private void uploadImage(String path) {
        File file = new File(path);
        // Checked after the File is built; an empty path shows a toast and uploads nothing.
        if (ObjectUtils.isEmpty(path)) {
            ToastUtils.showShort("上传文件不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // buildSign2 receives the map holding contenttype and userid, so any field that must be
        // covered by the signature has to be put before the sign line.
        params.put("contenttype", "0");
        params.put("userid", UserManager.getInstance().getUserId());
        //发送签名
        params.put("sign", CommonUtils.buildSign2(params));

        HttpClient.getApi("http://upload.example:8001/Api/UpFileApp.aspx")
                .setBodyType(BodyRequest.BodyType.PART)
                .addFile("file", file)
                .params(params)
                .call(new ErrorCallback() {
                    @Override
                    public void onFailure(okhttp3.Request call, Response response, String errorMsg) {
                        // The UI and imageUrl updates are posted to the UI thread because they
                        // touch views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The response text is parsed as JSON and its "data" string
                                    // becomes the uploaded image URL; for example {"data":"x"}
                                    // sets imageUrl to "x" and loads it into iv.
                                    JSONObject jsonObject = new JSONObject(errorMsg);
                                    if (ObjectUtils.isNotEmpty(JsonUtils.getString(jsonObject, "data"))) {
                                        imageUrl = JsonUtils.getString(jsonObject, "data");
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            ImageLoader.load(getApplicationContext(), imageUrl, iv);
                                        } else {
                                            ToastUtils.showShort("获取图片失败，请重新选择");
                                        }
                                    } else {
                                        ToastUtils.showShort("获取图片失败，请重新选择");
                                    }
                                } catch (JSONException e) {
                                    // A parse failure leaves imageUrl as it was, so an earlier
                                    // uploaded image still counts for submission.
                                    e.printStackTrace();
                                    ToastUtils.showShort("获取图片失败，请重新选择");
                                }
                            }
                        });
                    }
                }).callTyped();
    }
}
