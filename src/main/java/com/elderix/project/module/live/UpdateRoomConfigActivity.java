/*
 * Lets the user edit an existing room's name, cover, notice, password and love-value display, then
 * submits the changes. initView fills the form from the RoomListResponse passed as "roomInfo".
 * Tapping the cover opens a camera or album dialog; onActivityResult uploads the chosen image and
 * the upload callback replaces coverUrl. Tapping the submit button checks the form, builds a JSON
 * map and sends it through CommandSender.reportM64. The outcome arrives later as an M64Event on
 * the main thread, while roomNameBase, coverUrl, loveShowBit and roomTypeSub carry state from
 * loading and the callbacks into the submit step.
 */
package com.elderix.project.module.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelector;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.json.JsonUtils;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.event.M64Event;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.utils.CommandSender;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.widget.EasyListAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改房间设置
 */
public class UpdateRoomConfigActivity extends BaseActivity {
    @BindView(R.id.iv_cover)
     ImageView            ivCover;
    @BindView(R.id.tv_num_total)
    TextView tvTotalNum;
    @BindView(R.id.edit_room_name)
     EditText             mEtRoomName;
    /**
     * Bound to R.id.switch_psd; its listener and initView set loveShowBit from its checked state.
     */
    @BindView(R.id.switch_psd)
    Switch aSwitchAiyi;
    @BindView(R.id.edit_room_desc)
    EditText             mEtRoomDesc;
    /**
     * Bound to R.id.switch_aiyi; its listener shows or hides cardViewPsd, and its checked state
     * decides set_password on submit.
     */
    @BindView(R.id.switch_aiyi)
    Switch aSwitchPsd;
    @BindView(R.id.card_view_psd)
    CardView cardViewPsd;
    @BindView(R.id.edit_room_psd)
    EditText             mEtRoomPsd;
    /**
     * Text before the last '#' of the loaded room name, or null when the name had none; it is kept
     * out of the edit field and put back in front on submit.
     */
    private String roomNameBase;

    /**
     * Passed to both pickers as the preselection and refilled with each picker result; only the
     * first entry is uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Starts as the room's current picture and is replaced by the URL returned from an upload; an
     * empty value blocks submit.
     */
    private String coverUrl;
    /**
     * Sent as love_show_bit: "1" shows, "0" hides; initView overwrites the default from the stored
     * preference.
     */
    private String loveShowBit = "1";
    /**
     * Copied from the loaded room and sent back unchanged.
     */
    private String roomTypeSub = "";

    @Override
    protected void initConfig(FeatureFlags featureFlags) {
        super.initConfig(featureFlags);
        // Needed so onEventMainThread receives the M64Event that answers the submit request.
        featureFlags.setEventBusEnabled(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_room_config;
    }

    @Override
    protected void initListener() {
        // 爱意值显示: 1 开启, 0 关闭
        aSwitchAiyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    loveShowBit = "1";
                } else {
                    loveShowBit = "0";
                }
            }
        });
        mEtRoomDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Display only: 12 characters show as "12/250"; the 250 here is a fixed label
                // value.
                int len = editable.length();
                tvTotalNum.setText(len + "/" + 250);
            }
        });
        //房间密码
        aSwitchPsd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hiding the card leaves the typed password in place; submit ignores it while the
                // switch is off.
                if (isChecked) {
                    cardViewPsd.setVisibility(View.VISIBLE);
                } else {
                    cardViewPsd.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // With no extras nothing is filled and the screen keeps its defaults; extras without a
        // usable roomInfo close the activity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            RoomListResponse bean = (RoomListResponse) bundle.getSerializable("roomInfo");
            if (ObjectUtils.isEmpty(bean)) {
                finish();
                return;
            }
            coverUrl = bean.getRoom_pic();
            ImageLoader.loadWithPlaceholder(this, coverUrl, ivCover, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
            // Splits on the last '#': "Music#Chill" gives roomNameBase "Music" and the field shows
            // "Chill"; "A#B#C" gives base "A#B" and field "C".
            if (bean.getRoom_name().contains("#")) {
                int index = bean.getRoom_name().lastIndexOf("#");
                roomNameBase=bean.getRoom_name().substring(0, index);
                String value = bean.getRoom_name().substring(index + 1);
                Logger.error("index = " + index);
                mEtRoomName.setText(value);
            } else {
                mEtRoomName.setText(bean.getRoom_name());
            }
            // The server uses "0" for no password, so any other value checks the switch and shows
            // the password in the field.
            if (!bean.getRoom_passwrod().equals("0")) {
                aSwitchPsd.setChecked(true);
                cardViewPsd.setVisibility(View.VISIBLE);
                mEtRoomPsd.setText(bean.getRoom_passwrod());
            } else {
                aSwitchPsd.setChecked(false);
                cardViewPsd.setVisibility(View.GONE);
            }
            roomTypeSub = bean.getRoom_type_sub();
            mEtRoomDesc.setText(bean.getRoom_notice());
            // The love-value state comes from the "show_aiyi" preference, default true, not from
            // the room bean. loveShowBit is also set directly because setChecked only fires the
            // listener when the state actually changes.
            boolean isShow = SPUtils.getInstance().getBoolean("show_aiyi",true);
            aSwitchAiyi.setChecked(isShow);
             loveShowBit = isShow ? "1" : "0";

        }

    }

    @OnClick({R.id.btn_begin, R.id.iv_cover})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                showPhotoDialog();
                break;

            case R.id.btn_begin:
                // '#' is stripped before the empty check, so a name of only '#' and spaces counts
                // as empty; the same stripping on save keeps the user's part from adding another
                // separator.
                if (TextUtils.isEmpty(mEtRoomName.getText().toString().trim().replace("#",""))) {
                    ToastUtils.showShort("请输入房间名称");
                    return;
                }
                if (TextUtils.isEmpty(coverUrl)) {
                    ToastUtils.showShort("请选择房间封面图");
                    return;
                }
                // Checks the raw text, so whitespace alone passes here even though it is trimmed
                // when sent.
                if (TextUtils.isEmpty(mEtRoomDesc.getText())) {
                    ToastUtils.showShort("请输入房间公告");
                    return;
                }

                Map<String, String> m = new HashMap<>();
                // Rebuilds the full name in the same "base#value" form that initView split; a name
                // that had no '#' stays without a base.
                m.put("room_name", (roomNameBase == null ? "" : roomNameBase + "#") + mEtRoomName.getText().toString().trim().replace("#",""));
                m.put("room_notice", mEtRoomDesc.getText().toString().trim());
                m.put("room_pic", coverUrl);
                m.put("love_show_bit", loveShowBit);
                m.put("room_type_sub", roomTypeSub);

                // "0" 表示不设置密码
                if (!aSwitchPsd.isChecked() || ObjectUtils.isEmpty(mEtRoomPsd.getText().toString().trim())) {
                    m.put("set_password", "0");
                } else {
                    m.put("set_password", mEtRoomPsd.getText().toString().trim());
                }
                String json = JsonUtils.toJson(m);

                // No result comes back here; success or failure arrives as an M64Event handled by
                // onEventMainThread.
                CommandSender.reportM64(json);
                break;
        }
    }

    private void showPhotoDialog() {
        EasyListAlertDialog dialog = new EasyListAlertDialog(this);
        dialog.setTitle("");
        // Each item starts a picker whose result comes back through onActivityResult.
        dialog.addItem("拍照", () -> openCamera());
        dialog.addItem("从手机相册选择", () -> openAlbumPicker());
        dialog.show();
    }


    /**
     * Request code PictureConfig.CHOOSE_REQUEST routes the album result to the first case in onActivityResult.
     */
    private void openAlbumPicker() {
        // Album picker for a single compressed image with no crop and the in-picker camera
        // disabled.
        PictureSelector.create(UpdateRoomConfigActivity.this)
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
                .glideOverride(160, 160)
                .withAspectRatio(160, 160)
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

    private void openCamera() {
        // Camera capture uses request code 909, which onActivityResult matches in its second case.
        PictureSelector.create(UpdateRoomConfigActivity.this)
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
                .glideOverride(160, 160)
                .withAspectRatio(160, 160)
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
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both cases handle results the same way, and other request codes are ignored. resultCode
        // is not read; an empty result list or an empty first path returns before any upload.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                selectedMedia.clear();
                selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                if (selectedMedia.size() == 0 || ObjectUtils.isEmpty(selectedMedia.get(0).getPath())) {
                    return;
                }
                uploadCover(selectedMedia.get(0).getPath());
                break;

            case 909:
                // 拍照结果回调
                selectedMedia.clear();
                selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                if (selectedMedia.size() == 0 || ObjectUtils.isEmpty(selectedMedia.get(0).getPath())) {
                    return;
                }
                uploadCover(selectedMedia.get(0).getPath());
                break;

        }

    }

    private void uploadCover(String path) {
        // The sign is computed over contenttype and userid before "sign" itself is added, so it is
        // not part of its own input.
        Map<String, String> map = new HashMap<>();
        map.put("contenttype", "0");
        map.put("userid", UserManager.getInstance().getUserId());
        String sign = CommonUtils.buildSign2(map);
        map.put("sign", sign);

        // Sends the image as the multipart part "file" alongside the signed form fields; the
        // request is tied to the activity's lifecycle through bindUntilDestroy.
        HttpClient.getApi("http://images.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", new File(path))
                .params(map)
                .bindLifecycle(bindUntilDestroy())
                .call(new ErrorCallback() {
                             // The uploaded URL is read in this callback: errorMsg is parsed as
                             // JSON, and a non-empty "data" string becomes coverUrl, with the
                             // image reload posted to the UI thread. Text that does not parse as
                             // JSON shows a retry toast instead.
                             @Override
                             public void onFailure(okhttp3.Request call, Response response, String errorMsg) {
                                 try {
                                     JSONObject json = new JSONObject(errorMsg);
                                     if (ObjectUtils.isNotEmpty(com.blankj.utilcode.util.JsonUtils.getString(json, "data"))) {
                                         coverUrl = com.blankj.utilcode.util.JsonUtils.getString(json, "data");
                                         runOnUiThread(new Runnable() {
                                             @Override
                                             public void run() {
                                                 ImageLoader.loadWithPlaceholder(UpdateRoomConfigActivity.this, coverUrl, ivCover, R.drawable.icon_add, R.drawable.icon_add);
                                             }
                                         });
                                     }
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                     ToastUtils.showShort("图片上传出错,请重新上传");
                                 }

                             }
                         }
                ).callTyped();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(M64Event event) {
        try {
            // A message of "200" counts as success and leaves the screen; any other message keeps
            // the form open for another try.
            if (event.getMsg().equals("200")) {
                ToastUtils.showShort("修改成功");
                onBackPressed();
            } else {
                ToastUtils.showShort("修改失败");
            }
        } catch (Exception e) {

        }
    }
}
