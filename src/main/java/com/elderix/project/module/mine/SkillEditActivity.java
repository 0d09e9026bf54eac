/*
 * Edits one existing service skill that arrives as the serializable "data" extra. initView fills
 * the price, description, cover, on-shelf switch and voice state from that skill, and the
 * toolbar's right button checks the form and posts it to the skill edit endpoint. A cover picture
 * comes from the camera or the album picker; it is previewed from its local path at once and
 * uploaded, and the URL that comes back is kept in skillPic. A new voice signature returns from
 * EditVoiceActivity as a URL, and its length is then probed on an IO thread and shown. submitSkill
 * and finish read the state in voiceUrl, skillPic and skillStatus.
 */
package com.elderix.project.module.mine;

import android.content.Intent;
import android.media.MediaPlayer;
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
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.callback.ApiCallback;
import com.elderix.libbase.http.exception.ApiException;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.mvpactivity.mine.EditVoiceActivity;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.widget.EasyListAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 技能编辑页面
 */

public class SkillEditActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.edit_skill_price)
    EditText etSkillPrice;
    @BindView(R.id.edit_skill_desc)
    EditText etSkillDesc;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.switch_skill_cover)
    Switch swichSkillCover;
    /**
     * Looked up in initView with the same id as swichSkillCover. The rest of this class reads only
     * this field.
     */
    private Switch skillCoverSwitch;
    private ImageView skillCoverView;
    private TextView voiceHintText;
    private RelativeLayout voiceSkillLayout;
    private TextView tvVpvDesc;
    /**
     * URL of the voice signature. It comes from the skill's User_Sig_sound or from
     * EditVoiceActivity, is required for saving, and is returned by finish.
     */
    private String voiceUrl;
    private ServiceSkill serviceSkill;
    private ImageView helpIcon;
    /**
     * Passed to both pickers as the preselection. Clicking the cover clears it first, so each
     * picker opens with nothing preselected.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * skillPic is the cover URL sent as "skillPic"; uploadCover replaces it. skillStatus is "1"
     * when the switch is on and "0" when it is off, and it is sent as "start".
     */
    private String skillPic, skillStatus;
    /**
     * playVoice uses this player. Each call starts with reset(), so only
     * the most recent source stays loaded.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected int getLayout() {
        return R.layout.activity_skill_edit;
    }

    @Override
    protected void initView() {
        // These views are looked up by id directly. The ButterKnife-bound fields above are filled
        // by the binding class.
        skillCoverSwitch = findViewById(R.id.switch_skill_cover);
        skillCoverView = findViewById(R.id.iv_skill_cover);
        voiceHintText = findViewById(R.id.tv_lzyy);
        voiceSkillLayout = findViewById(R.id.iv_vioce_skill);
        tvVpvDesc = findViewById(R.id.tv_vpv_desc);
        helpIcon = findViewById(R.id.iv_jgsm);
        helpIcon.setOnClickListener(this);
        setToolbarTitle("技能编辑");
        setToolbarRightText("保存");
        // Without extras serviceSkill stays null. submitSkill later reads its skill id.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            serviceSkill = (ServiceSkill) bundle.getSerializable("data");
            if (serviceSkill != null) {
                etSkillPrice.setText(serviceSkill.getSkill_price());
                skillCoverSwitch.setChecked(serviceSkill.isStart_bit());
                // skillStatus starts out matching start_bit, so a save without touching the switch
                // sends the stored state.
                if(serviceSkill.isStart_bit()){
                    skillStatus = "1";
                }else{
                    skillStatus = "0";
                }
                skillPic = serviceSkill.getSkill_pic();
                if (ObjectUtils.isNotEmpty(serviceSkill.getSkill_pic())) {
                    ImageLoader.loadWithPlaceholder(this,
                            serviceSkill.getSkill_pic(),
                            skillCoverView, 0, 0);
                }
                if (ObjectUtils.isNotEmpty(serviceSkill.getSelf_introduce())) {
                    etSkillDesc.setText(serviceSkill.getSelf_introduce());
                }
                // An empty stored voice shows the recording hint. Otherwise the playable voice row
                // is shown and voiceUrl is seeded, which lets validation pass without
                // re-recording.
                if(ObjectUtils.isEmpty(serviceSkill.getUser_Sig_sound())){
                    voiceHintText.setVisibility(View.VISIBLE);
                    voiceSkillLayout.setVisibility(View.GONE);
                }else{
                    voiceUrl = serviceSkill.getUser_Sig_sound();
                    voiceHintText.setVisibility(View.GONE);
                    voiceSkillLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // The listener is registered after setChecked, so the initial state from serviceSkill does
        // not fire it and tvDesc keeps its layout text until the user toggles.
        skillCoverSwitch.
                setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        if (checked) {
                            skillStatus = "1";
                            tvDesc.setText("此技能已上架。");
                        } else {
                            skillStatus = "0";
                            tvDesc.setText("此技能已下架");
                        }
                    }
                });
    }


    @Override
    protected void onToolbarRightClick() {
        super.onToolbarRightClick();
       // The checks run in this order (price, introduction, voice); the first empty one shows its
       // toast and stops. skillPic is not checked, so whatever value initView or uploadCover left
       // is sent.
       if(ObjectUtils.isEmpty(etSkillPrice.getText().toString())){
           ToastUtils.showShort("请填写技能价格");
           return;
       }
       if(ObjectUtils.isEmpty(etSkillDesc.getText().toString())){
           ToastUtils.showShort("请填写自我介绍");
           return;
       }
        if(ObjectUtils.isEmpty(voiceUrl)){
            ToastUtils.showShort("请上传语音签名");
            return;
        }
        submitSkill();
    }

    private void submitSkill(){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserManager.getInstance().getUserId());
        // Parsing and re-stringifying normalises the id, for example "007" becomes "7"; a
        // non-numeric id throws NumberFormatException.
        params.put("skillID", ""+Integer.parseInt(serviceSkill.getSkill_id()));
        params.put("skillPrice", etSkillPrice.getText().toString());
        params.put("selfIntroduce", etSkillDesc.getText().toString());
        params.put("soundIntroduce", voiceUrl);
        params.put("skillPic", skillPic);
        params.put("start", skillStatus);
        // The sign is computed while the map holds only the seven fields above, so the "sign" key
        // is not part of its own input.
        params.put("sign", CommonUtils.buildSign2(params));
        HttpClient.getService("Api/SkillEdit_new.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy()).call(new ApiCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                // finish() here goes through the override below, which also sets result code 2,
                // because every field it checks passed validation.
                ToastUtils.showShort("保存成功");
                finish();
            }

            @Override
            public void onError(ApiException e) {
               ToastUtils.showShort(e.getMessage());
                Logger.e(e.toString());
            }
        });
    }

    /**
     * Runs the probe on an IO thread, since prepare() is synchronous, and applies the result on
     * the main thread.
     */
    private void loadVoiceDuration(String path) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> e) throws Exception {
                MediaPlayer probe = new MediaPlayer();
                try {
                    probe.setDataSource(path);
                    probe.prepare();
                    // Integer division truncates to whole seconds, e.g. 9,800 ms becomes 9.
                    int duration = probe.getDuration() / 1000;
                    e.onNext(duration);
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    probe.release();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer duration) throws Exception {
                        showDuration(duration);
                    }

                    public void showDuration(Integer duration) throws Exception {
                        // tvVpvDesc comes from findViewById, so the guard covers a layout without
                        // that view.
                        if (tvVpvDesc == null) {
                            return;
                        }
                        // Traces: 7 gives "00:07 ″", 42 gives "00:42″", 135 gives minutes 2 and
                        // remainder 15, so "02:15″", and 605 gives "10:05 ″". A space precedes the
                        // mark only when the seconds part is below ten.
                        if (duration < 10) {
                            tvVpvDesc.setText("00:" + "0" + duration + String.format(" %c", '″'));
                        } else if (duration < 60) {
                            tvVpvDesc.setText("00:" + duration + String.format("%c", '″'));
                        } else if (duration < 60 * 10) {
                            int minutes = duration / 60;
                            if (duration % 60 < 10) {
                                tvVpvDesc.setText("0" + minutes + ":" + "0" + duration % 60 + String.format(" %c", '″'));
                            } else {
                                tvVpvDesc.setText("0" + minutes + ":" + duration % 60 + String.format("%c", '″'));
                            }
                        } else {
                            int minutes = duration / 60;
                            if (duration % 60 < 10) {
                                tvVpvDesc.setText(minutes + ":" + "0" + duration % 60 + String.format(" %c", '″'));
                            } else {
                                tvVpvDesc.setText(minutes + ":" + duration % 60 + String.format("%c", '″'));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable e) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 9. voiceUrl is overwritten even when
        // the extra is empty, but the row swap and the duration probe happen only for a non-empty
        // URL.
        if(requestCode == 9&&resultCode == 9){
            voiceUrl = data.getStringExtra("voice_url");
            if(ObjectUtils.isNotEmpty(voiceUrl)){
                voiceHintText.setVisibility(View.GONE);
                voiceSkillLayout.setVisibility(View.VISIBLE);
                loadVoiceDuration(voiceUrl);
            }
        }else if(requestCode == PictureConfig.CHOOSE_REQUEST){
            if (data == null) {
                return;
            }
           List<LocalMedia> list =  PictureSelector.obtainMultipleResult(data);
            if (list.size() != 0) {
                String filePath = list.get(0).getPath();
                // The upload starts before the local preview. The preview shows the local file
                // whatever the upload returns.
                uploadCover(filePath);
                ImageLoader.loadWithPlaceholder(this,
                        list.get(0).getPath(), skillCoverView,
                        R.drawable.icon_default_cover, R.drawable.icon_default_cover);
            }
        }else if(requestCode == 909){
            if (data == null) {
                return;
            }
            List<LocalMedia> list =  PictureSelector.obtainMultipleResult(data);
            if (list.size() != 0) {
                String filePath = list.get(0).getPath();
                uploadCover(filePath);
                ImageLoader.loadWithPlaceholder(this, list.get(0).getPath(), skillCoverView,
                        R.drawable.icon_default_cover, R.drawable.icon_default_cover);
            }
        }
    }

    private void uploadCover(String filePath) {
        // An empty path toasts and sends nothing, so skillPic keeps its old value.
        if (ObjectUtils.isEmpty(filePath)) {
            ToastUtils.showShort("上传文件不能为空");
            return;
        }
        File file = new File(filePath);
        Map<String, Object> params = new HashMap<>();
        params.put("contenttype", "0");
        params.put("userid", UserManager.getInstance().getUserId());
        // The sign covers only contenttype and userid, because it is added last and the file goes
        // in as a separate part.
        params.put("sign", CommonUtils.buildSign2(params));
        // PART body type sends a multipart form with the image under the "file" field next to the
        // params.
        HttpClient.getApi("http://upload.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file)
                .params(params).bindLifecycle(bindUntilDestroy())
                .call(new ErrorCallback() {
                            @Override
                            public void onFailure(Request request, Response response, String body) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    if (ObjectUtils.isNotEmpty(JsonUtils.getString(jsonObject,"data"))) {
                                        skillPic = JsonUtils.getString(jsonObject,"data");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                ).callTyped();
    }


    /**
     * Shared click handler for the ids listed here.
     */
    @OnClick({R.id.iv_skill_cover, R.id.ll_voice, R.id.iv_jgsm, R.id.tv_yyqm,R.id.tv_lzyy,R.id.iv_vioce_skill})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_skill_cover:
                // Clearing this list before opening the picker means no earlier pick is shown as
                // selected.
                selectedMedia.clear();
                showCoverPicker();
                break;
            case R.id.ll_voice:
            case R.id.tv_yyqm:
            case R.id.tv_lzyy:
                Bundle bundle = new Bundle();
                bundle.putString("voice_url",voiceUrl);
                // Request code 9 must match the first branch of onActivityResult, which reads
                // "voice_url" back.
                ActivityUtils.startActivityForResult(bundle,this, EditVoiceActivity.class,9);
                break;
            case R.id.iv_vioce_skill:
                // Playback starts only when a voice URL is known.
                if(!TextUtils.isEmpty(voiceUrl)){
                    playVoice(voiceUrl);
                }
                break;
        }
    }

    /**
     * Any exception from a bad path or a bad player state is caught and printed, so nothing plays
     * and the user sees no message.
     */
    private void playVoice(String path) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setOnPreparedListener(mp -> mp.start());
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Two choices: the camera leads to request 909, the album to PictureConfig.CHOOSE_REQUEST, and
     * both result branches handle the pick the same way.
     */
    private void showCoverPicker() {
        final EasyListAlertDialog dialog = new EasyListAlertDialog(this);
        dialog.setTitle("");
        dialog.addItem("拍照", () -> {
            openCamera();
        });
        dialog.addItem("从手机相册选择", () -> {
            openAlbum();
        });
        dialog.show();
    }

    private void openCamera() {
        // Single-image camera capture with compression on and cropping off. The result arrives in
        // onActivityResult under 909.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1).minSelectNum(0).selectionMode(PictureConfig.SINGLE)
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

    private void openAlbum() {
        // maxSelectNum(1) limits the album to one image even in MULTIPLE mode, and
        // onActivityResult reads only the first entry.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_jgsm:
                ImageLoadHelper.buildDimmedImageRequest(this, R.layout.dialog_jcgj,
                        Gravity.CENTER, true, (dialog, view1) -> {
                            switch (view1.getId()) {
                                case R.id.close:
                                    dialog.dismiss();
                                    break;
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void finish() {
        if(ObjectUtils.isNotEmpty(etSkillPrice.getText().toString())
                &&ObjectUtils.isNotEmpty(etSkillDesc.getText().toString())
                &&ObjectUtils.isNotEmpty(voiceUrl)) {
            Intent intent = new Intent();
            intent.putExtra("price", etSkillPrice.getText().toString().trim());
            intent.putExtra("voiceUrl", voiceUrl);
            setResult(2, intent);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // After this release, playVoice may not touch mediaPlayer.
        super.onDestroy();
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
    }
}
