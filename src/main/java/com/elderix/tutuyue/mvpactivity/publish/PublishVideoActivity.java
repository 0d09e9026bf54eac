/*
 * Screen for posting a video: the user picks one video, which is compressed and size-checked, then
 * uploaded, and the upload's result string is published as a dynamic. initView sets up a one-tile
 * grid whose add tile opens the gallery picker. onActivityResult fills mSelectedMedia and
 * compressedPath, which the title's action button later reads through uploadVideo. A successful
 * upload hands its result to publishDynamic, which sends a signed form with the chosen skill id
 * and the description, then closes the screen. A second result path takes the skill chosen on
 * ServiceSkillActivity.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iceteck.silicompressorr.SiliCompressor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.PictureSelectAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.FileSizeUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.elderix.tutuyue.widget.FullyGridLayoutManager;
import com.yalantis.ucrop.util.OutputDirUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布视频动态
 */

public class PublishVideoActivity extends BaseActivity {

    @BindView(R.id.title_publish)
    ActivityTitle mTitle;
    @BindView(R.id.tv_voice_desc)
    EditText tvVoiceDesc;
    @BindView(R.id.tv_font_count)
    TextView tvFontCount;
    @BindView(R.id.tv_skill_type)
    TextView tv_skill_type;
    @BindView(R.id.dy_rv)
    RecyclerView mRecyclerView;
    private PictureSelectAdapter mMediaAdapter;
    /**
     * 本地选择的视频
     */
    private List<LocalMedia> mSelectedMedia = new ArrayList<>();
    /** The picked video as compressed in onActivityResult; this file is the one uploaded. */
    private String compressedPath;


    private String mSkillName = "";  //技能名字
    /**
     * Stays "0" unless the skill screen returns a choice; publishDynamic sends it as skillType.
     */
    private String mSkillId = "0";   //技能id

    @Override
    protected void initListener() {
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.publish_video_activity;
    }

    @Override
    protected void initData() {
        tvVoiceDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Only updates the counter label, e.g. 12 characters shows "12/146".
                tvFontCount.setText(length + "/146");
            }
        });

        mTitle.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the upload until a video is selected; onActivityResult empties the list
                // when a pick is rejected for size, so a rejected video also stops here.
                if (mSelectedMedia.size() == 0) {
                    showToast("请选择视频");
                    return;
                }
                uploadVideo();
            }
        });
    }

    @Override
    protected void initView() {
        mTitle.setMoreTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
        //已选视频列表
        GridLayoutManager gm = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                // Turns off the grid's own scrolling so it moves with the enclosing page; nested
                // scrolling is also disabled below.
                return false;
            }
        };
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(gm);
        // The adapter is built with a limit of 9 and set to 1 just below, so only one video tile
        // is offered; tapping the add tile opens the picker.
        mMediaAdapter = new PictureSelectAdapter(this, true, 9, new PictureSelectAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                openPicker();
            }
        });
        mRecyclerView.setAdapter(mMediaAdapter);
        mMediaAdapter.setMaxCount(1);//限制选择视频的数量为1
    }


    /**
     * 上传视频
     */
    private void uploadVideo() {
        // The stored user id, or an empty string if none is saved, goes into both the signed map
        // and the form fields.
        String user_id = (String) SharedPrefsUtils.get("user_ID", "");
        Map<String, String> map = new HashMap<>();
        map.put("userid", user_id);
        Map<String, RequestBody> maps = new HashMap<>();//请求参数
        maps.put("userid", RequestBody.create(MultipartBody.FORM, user_id));
        // The signature covers only the userid entry of map, not types.
        maps.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.buildSign2(map)));
        maps.put("types", RequestBody.create(MultipartBody.FORM, "1"));
        // The list is non-empty here because the click listener returns early when it is empty,
        // so a video was picked and compressedPath set.
        String fileName = compressedPath;

        showLoading();

        MultipartBody _request = null;
        try {
            _request = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", user_id)
                    .addFormDataPart("sign", CommonUtils.buildSign2(map))
                    .addPart(RequestBody.create(MediaType.parse("video"), CommonUtils.readFileBytes(fileName)))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Takes the extension after the last dot, lowercased: "/a/clip.MP4" gives "mp4". With no
        // dot, lastIndexOf is -1, so the whole path is used.
        String suffix = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        //随机数
        int number = (int) (Math.random() * 900 + 100);
        // The server file name is talkVideo, then epoch seconds, then a random value from 100 to
        // 999, then the extension; seconds 1234 and number 457 give "talkVideo1234457.mp4". The
        // random part makes two uploads in the same second unlikely to share a name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", "talkVideo" + System.currentTimeMillis() / 1000 + number + "." + suffix, _request);
        NetworkClient.getApiService()
                .uploadImage(part, maps)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(String data) {
                        // The upload result becomes dynamicUrl, so publishing only starts after a
                        // successful upload.
                        publishDynamic(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        Logger.e("onError", ex.message);
                    }

                    @Override
                    protected void onFail(int errno, String data) {
                        Logger.e("onFail", data);
                    }

                    @Override
                    protected void onFinish() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 发布动态
     *
     * @param url
     */
    private void publishDynamic(String url) {
        showLoading();
        Map<String, String> maps = new HashMap<>();
        maps.put("userid", (String) SharedPrefsUtils.get("user_ID", ""));
        maps.put("skillType", mSkillId);
        maps.put("dynamicType", "2");
        maps.put("dynamicUrl", url);
        maps.put("initiatorPop", "0");
        // The description is filtered through stripSpecialChars before it is sent.
        maps.put("body", CommonUtils.stripSpecialChars(tvVoiceDesc.getText().toString()));
        // The sign is computed over the map before it is added, so it covers every other field but
        // not itself; anything put into maps after this line is left out of the signature.
        maps.put("sign", CommonUtils.buildSign2(maps));
        NetworkClient.getApiService().releaseDynamic(maps)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(String str) {
                        // Sends the publish result over the socket under the current user id
                        // before closing the screen.
                        SocketCommands.sendPropertyUpdate(UserManager.getInstance().getUserId(), str);

                        showToast("发布成功");
                        finish();
                    }

                    @Override
                    protected void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onFail(int errno, String data) {

                    }
                });
    }

    /**
     * 选择视频
     */
    private void openPicker() {
        // Opens the video gallery for a single item with camera capture enabled, preselecting the
        // current choice; the result comes back to onActivityResult under request code 1002.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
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
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(mSelectedMedia)//初始化选择数据
                .previewEggs(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .videoQuality(1)
                .forResult(1002);//结果回调onActivityResult
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This code must match the .forResult(1002) call in openPicker.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (mSelectedMedia.size() > 0) {
                // Clearing first makes a new pick replace the old one rather than add to it.
                mSelectedMedia.clear();
            }
            mSelectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            if (mSelectedMedia.size() == 0) {
                return;
            } else {
                String fileName = OutputDirUtils.getOutputDir(this);
                String videoPath;
                try {
                    // Compresses into the output directory and keeps the returned path; if the
                    // source path fails URI parsing, the original uncompressed file is used
                    // instead.
                    videoPath = SiliCompressor.with(this).compressVideo(mSelectedMedia.get(0).getPath(),
                            fileName);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    videoPath = mSelectedMedia.get(0).getPath();
                }
                double fileSize = FileSizeUtils.getFileSize(videoPath, FileSizeUtils.SIZETYPE_MB);
                // Files over 20 MB are rejected: the selection is cleared, so the grid shows
                // nothing and the publish button refuses to upload, while compressedPath keeps its
                // previous value.
                if (fileSize > 20) {
                    showToast("请选择小于20M的视频");
                    mSelectedMedia.clear();
                    mMediaAdapter.setMedias(mSelectedMedia);
                    mMediaAdapter.notifyDataSetChanged();
                } else {
                    compressedPath = videoPath;
                    mMediaAdapter.setMedias(mSelectedMedia);
                    mMediaAdapter.notifyDataSetChanged();
                }

            }
        } else if (requestCode == 1) {
            // Result code 2 carries the chosen skill name and id; any other result leaves the
            // previous skill in place.
            if (resultCode == 2) {
                mSkillName = data.getStringExtra("skillType");
                mSkillId = data.getStringExtra("skillTypeBaseId");
                tv_skill_type.setText(mSkillName);
            }
        }
    }


    @OnClick(R.id.ll_service_skill)
    public void onViewClicked() {
        Intent intent = new Intent(this, ServiceSkillActivity.class);
        // Request code 1 routes the returned skill to the second branch of onActivityResult.
        startActivityForResult(intent, 1);
    }
}
