/*
 * Lets the user pick an image and a skill type, write a description with a running count against
 * 146, then uploads the selected images one at a time and publishes a post that refers to them.
 * The title bar action starts the chain by sending code 1003 through dispatchUploadResult. Each
 * finished upload sends code 1000 back through the same method, which stores the returned name,
 * advances count, and either starts the next upload or calls submitPublish. The fields count,
 * imgUrl and selectedMedia are shared by all these steps, and upload failures reset count and
 * imgUrl so a retry starts from the first image.
 */
package com.elderix.tutuyue.mvpactivity.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.elderix.tutuyue.widget.EasyListAlertDialog;
import com.elderix.tutuyue.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishPictureActivity extends BaseActivity {

    @BindView(R.id.title_publish)
    ActivityTitle mTitle;
    @BindView(R.id.tv_voice_desc)
    EditText tvVoiceDesc;
    @BindView(R.id.tv_font_count)
    TextView tvFontCount;
    @BindView(R.id.dy_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_skill_type)
    TextView tv_skill_type;

    /**
     * Shows selectedMedia in the grid and reports taps on its add tile, which open the picker
     * dialog.
     */
    private PictureSelectAdapter imageAdapter;
    //选择图片列表
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Display name of the chosen skill type, set from the ServiceSkillActivity result.
     */
    private String skillTypeName = "";
    /**
     * Image names returned by the server, in upload order, so entry i belongs to selectedMedia
     * entry i. Cleared when an upload or the publish request fails.
     */
    private List<String> imgUrl = new ArrayList<>();
    /**
     * Index in selectedMedia of the image being uploaded, which equals the number of names already
     * added to imgUrl; set back to 0 after the last upload and on upload failure.
     */
    private int count = 0;
    /**
     * Stays "0" unless the user picks a type; sent as skillType by submitPublish.
     */
    private String skillTypeId = "0";// 技能类型id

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
                // Only displays the length against a fixed 146, e.g. 20 characters shows "20/146".
                int nums = s.length();
                tvFontCount.setText(nums + "/146");
            }
        });


        mTitle.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection stops here with a toast, so the chain is only started with at
                // least one image.
                if (selectedMedia.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                Bundle bundle = new Bundle();
                // Code 1003 asks dispatchUploadResult to upload the image at index count.
                bundle.putInt("code", 1003);
                dispatchUploadResult(bundle);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.publish_picture_activity;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setMoreTextColor(DisplayUtil.getColor2(PublishPictureActivity.this, R.color.color_1D9AFF));
        // Four columns, with vertical scrolling turned off so the grid lays out all its rows
        // inside the page instead of scrolling on its own.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);

        // The constructor receives 9, and setMaxCount then sets 1, the same number both pickers
        // pass to maxSelectNum.
        imageAdapter = new PictureSelectAdapter(this, false, 9, new PictureSelectAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                showPickerDialog();
            }
        });
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setMaxCount(1);
    }

    @Override
    protected void initListener() {

    }

    //图片上传结果处理
    private void dispatchUploadResult(final Bundle bundle) {
        // Emits the bundle on the io scheduler and handles it on the main thread. The switch
        // therefore runs on the UI thread whether the call comes from a click or from an upload
        // callback, which lets it show toasts and start an AsyncTask.
        Observable.create(new ObservableOnSubscribe<Bundle>() {
            @Override
            public void subscribe(ObservableEmitter<Bundle> emitter) throws Exception {
                emitter.onNext(bundle);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        switch (bundle.getInt("code")) {
                            // Starts the chain: shows the loading state and uploads the image at
                            // index count, unless its extension is webp.
                            case 1003: {
                                try {
                                    showLoading();
                                    if (selectedMedia.size() > 0) {
                                        LocalMedia localMedia = selectedMedia.get(count);
                                        String path = localMedia.getPath();
                                        localMedia.getPath();
                                        // The extension is the text after the last dot,
                                        // lower-cased, e.g. "/a/IMG.WEBP" gives "webp" and is
                                        // rejected before any upload. With no dot, lastIndexOf
                                        // gives -1, so the whole path is compared.
                                        if (path.substring(path.lastIndexOf(".") + 1).toLowerCase().toLowerCase().equals("webp")) {
                                            dismissLoading();
                                            showToast("不支持webp图片格式！");
                                            return;
                                        }
                                        new ImageUploadTask(PublishPictureActivity.this).execute(path);
                                    } else {
                                        dismissLoading();
                                        showToast("请选择图片");
                                    }
                                } catch (Exception e) {
                                    dismissLoading();
                                    e.printStackTrace();
                                }
                                break;
                            }
                            // Reached after each successful upload. The name is stored at the same
                            // index as its image, then count moves on.
                            case 1000: {
                                String imageName = bundle.getString("imgName");
                                imgUrl.add(imageName);
                                count++;
                                // Example with 3 images: after the third name count is 3, equal to
                                // the size, so the post is published and count goes back to 0.
                                // After the first or second name, the next image is uploaded
                                // instead.
                                if (count == selectedMedia.size()) {
                                    submitPublish();
                                    count = 0;
                                } else {
                                    LocalMedia localMedia = selectedMedia.get(count);
                                    String path = localMedia.getPath();
                                    localMedia.getPath();
                                    if (path.substring(path.lastIndexOf(".") + 1).toLowerCase().toLowerCase().equals("webp")) {
                                        showToast("不支持webp图片格式！");
                                        return;
                                    }

                                    new ImageUploadTask(PublishPictureActivity.this).execute(path);
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Each execution uploads only the first path it is given. The value passed to onPostExecute is
     * always the empty string from uploadImage, so the real outcome arrives through the observer
     * callbacks.
     */
    public class ImageUploadTask extends AsyncTask<String, Void, String> {
        private Activity activity = null;

        public ImageUploadTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected String doInBackground(String... filePaths) {
            return uploadInBackground(filePaths);
        }


        protected void onUploadProgress(Void... values) {

        }

        /**
         * Receives the value from onPostExecute, which is always "" because uploadImage returns
         * before the request answers.
         */
        protected void onUploadFinished(String jsonString) {

        }

        protected String uploadInBackground(String... files) {
            return uploadImage(files[0]);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            onUploadProgress(values);
        }

        @Override
        protected void onPostExecute(String result) {
            onUploadFinished(result);
        }

        /**
         * Builds a multipart request for one file, subscribes to the upload call and returns "" at
         * once without waiting. Success feeds code 1000 back into dispatchUploadResult; failure
         * clears the progress state.
         */
        private String uploadImage(final String imagePath) {
            String userId = (String) SharedPrefsUtils.get("user_ID", "");
            // The sign is computed over userid alone. The same value is sent in the form map and
            // inside the file part's body.
            Map<String, String> queryMap = new HashMap<>();
            queryMap.put("userid", userId);
            MultipartBody builder = null;

            Map<String, RequestBody> formValueMap = new HashMap<>();
            // Form fields sent alongside the file part: the user id, its sign, and types fixed at
            // "1".
            formValueMap.put("userid", RequestBody.create(MultipartBody.FORM, userId));
            formValueMap.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.buildSign2(queryMap)));
            formValueMap.put("types", RequestBody.create(MultipartBody.FORM, "1"));

            try {
                // The file bytes are wrapped in a nested multipart body together with userid and
                // sign. That whole body becomes the content of the "img" part built below.
                builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        // 参与签名的参数
                        .addFormDataPart("userid", userId)
                        .addFormDataPart("sign", CommonUtils.buildSign2(queryMap))
                        .addPart(RequestBody.create(MediaType.parse("img"), CommonUtils.readFileBytes(imagePath)))
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String suffix = imagePath.substring(imagePath.lastIndexOf(".") + 1).toLowerCase();
            // Math.random() * 900 + 100 lies in [100, 1000), so the cast yields a three-digit
            // number from 100 to 999.
            int r1 = (int) (Math.random() * (900) + 100);// 3位随机数
            // The file name is "talkVideo" followed by the Unix seconds, the random number and the
            // original extension, e.g. seconds 1234567 and r1 408 with a jpg give
            // "talkVideo1234567408.jpg".
            MultipartBody.Part part = MultipartBody.Part.createFormData("img", "talkVideo" + System.currentTimeMillis() / 1000 + r1 + "." + suffix, builder);

             NetworkClient.getApiService().uploadImage(part, formValueMap)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                        @Override
                        protected void onSuccess(String bean) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", 1000);
                            bundle.putString("imgName", bean);
                            // Feeds the server's returned name back into the chain as code 1000.
                            dispatchUploadResult(bundle);
                        }

                        @Override
                        protected void onFinish() {
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // Resetting count and imgUrl makes the next tap start again from the
                            // first image with no stale names.
                            count = 0;
                            imgUrl.clear();
                            dismissLoading();
                        }

                        @Override
                        protected void onFail(int errorCode, String msg) {
                            // UI work is posted with runOnUiThread so it runs on the main thread,
                            // whatever thread delivers this callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    showToast("图片上传出错,请重新上传");
                                }
                            });
                            count = 0;
                            imgUrl.clear();
                        }
                    });
            return "";
        }

    }

    //选择图片源
    private void showPickerDialog() {
        // Offers camera or gallery. Each item opens the matching PictureSelector screen, whose
        // result arrives in onActivityResult.
        EasyListAlertDialog dialog = new EasyListAlertDialog(this);
        dialog.setTitle("");
        dialog.addItem("拍照", new EasyListAlertDialog.ItemAction() {
            @Override
            public void onClick() {
                openCameraPicker();
            }
        });
        dialog.addItem("从手机相册选择", new EasyListAlertDialog.ItemAction() {
            @Override
            public void onClick() {
                openGalleryPicker();
            }
        });
        dialog.show();
    }

    private void openCameraPicker() {
        // Camera capture under request code 909: a single image, compressed, with no crop. The
        // current selection is passed in through selectionMedia.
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
                .glideOverride(160, 160)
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

    private void openGalleryPicker() {
        // Gallery picker under PictureConfig.CHOOSE_REQUEST: at most one image, compressed, with
        // preview and no crop.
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
                .glideOverride(160, 160)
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result replaces the whole selection. If it comes back empty, the grid is not
        // refreshed.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            if (selectedMedia.size() > 0) selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectedMedia.size() == 0)
                return;
            imageAdapter.setMedias(selectedMedia);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 909) {
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectedMedia.size() == 0)
                return;
            imageAdapter.setMedias(selectedMedia);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 1 && resultCode == 2) {
            skillTypeName = data.getStringExtra("skillType");
            skillTypeId = data.getStringExtra("skillTypeBaseId");
            tv_skill_type.setText(skillTypeName);
        }
    }

    @OnClick(R.id.ll_service_skill)
    public void onViewClicked() {
        Intent intent = new Intent(this, ServiceSkillActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Joins names with commas and no trailing comma, e.g. ["a.jpg","b.jpg"] gives "a.jpg,b.jpg";
     * null or empty input gives "".
     */
    private String joinUrls(List<String> urls) {
        String url = "";
        if (urls != null && urls.size() > 0) {
            String[] array = urls.toArray(new String[urls.size()]);
            for (int i = 0; i < array.length; i++) {
                if (i < array.length - 1) {
                    url = url + array[i] + ",";
                } else {
                    url = url + array[i];
                }
            }
            return url;
        }
        return "";

    }

    //提交发布要求
    private void submitPublish() {
        // Called once every selected image has a name in imgUrl. Sends the joined names as
        // dynamicUrl with dynamicType "3".
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("userid", SharedPrefsUtils.getString("user_ID", ""));
        queryMap.put("skillType", skillTypeId);
        queryMap.put("dynamicType", "3");
        queryMap.put("dynamicUrl", joinUrls(imgUrl));
        queryMap.put("initiatorPop", "0");
        // The description passes through stripSpecialChars before sending.
        queryMap.put("body", CommonUtils.stripSpecialChars(tvVoiceDesc.getText().toString()));
        // The sign is computed from the map before it is added, so it covers only the six other
        // entries.
        queryMap.put("sign", CommonUtils.buildSign2(queryMap));

       NetworkClient.getApiService().releaseDynamic(queryMap)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<String>(MyApp.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Clearing imgUrl keeps the next attempt, which re-uploads from index 0,
                        // from appending to old names.
                        imgUrl.clear();
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        handleSuccess(bean);
                    }

                    protected void handleSuccess(String bean) {
                        // On success, the response is forwarded over SocketCommands with the user
                        // id, then the screen closes.
                        SocketCommands.sendPropertyUpdate(UserManager.getInstance().getUserId(), bean);
                        showToast("发布成功");
                        finish();

                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        imgUrl.clear();
                    }

                    @Override
                    protected void onFinish() {
                        // Hides the loading state that was shown when the upload chain started,
                        // once this request finishes.
                        dismissLoading();
                    }
                });
    }
}
