/*
 * Lets a user rate a finished order with one to five stars, one tag, required text and at most one
 * uploaded image, then posts the comment to the server. initView loads the tags from the local
 * database, reads the order from the intent extras and sets up the photo and tag grids. Taps on
 * stars and tags update starCount and selectedTagId. The title bar's more button checks the input,
 * then either posts straight away or uploads the picked image first and sends its returned URL.
 * The picker dialog opens the camera or the album, and onActivityResult copies the result into
 * selectedMedia, which both the adapter and the uploader read.
 */
package com.elderix.tutuyue.mvpactivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.bean.OrderListResponse;
import com.elderix.tutuyue.bean.baseKey.TagAllBean;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.mine.adapter.TagAllAdapter;
import com.elderix.tutuyue.mvpactivity.adapter.PictureSelectAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.widget.ActivityTitle;
import com.elderix.tutuyue.widget.EasyListAlertDialog;
import com.elderix.tutuyue.widget.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户端评论订单
 */
public class OrderCommentActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Its more listener, set in initData, works as the submit button for the whole form.
     */
    @BindView(R.id.order_detail_title)
    ActivityTitle mTitle;
    private PictureSelectAdapter photoAdapter;
    @BindView(R.id.img_cover)
    ImageView ivCover;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.edit_content)
    EditText mEtContent;
    //点评的星级
    @BindView(R.id.iv_star1)
    ImageView ivStar1;
    @BindView(R.id.iv_star2)
    ImageView ivStar2;
    @BindView(R.id.iv_star3)
    ImageView ivStar3;
    @BindView(R.id.iv_star4)
    ImageView ivStar4;
    @BindView(R.id.iv_star5)
    ImageView ivStar5;
    @BindView(R.id.dy_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;

    /**
     * Order being rated, read from the "data" extra. It stays null when the extra is missing, and
     * then the submit click does nothing at all.
     */
    private OrderListResponse orderInfo;
    /**
     * Picked images. The same list is passed to both pickers as the preselection and to
     * photoAdapter through setMedias. Only element 0 is ever uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private TagAllAdapter tagAdapter;
    /**
     * Tag rows from the local database. onItemClick indexes this list by adapter position, so it
     * must be the same list that tagAdapter displays.
     */
    private List<TagAllBean> tagList = new ArrayList<>();
    /**
     * Id of the tapped tag as a string. It is null until a tag is tapped, which blocks submission.
     */
    private String selectedTagId;
    /**
     * Rating sent as gradeSum; 5 is sent when no star is tapped.
     */
    private int starCount = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void initData() {
        mTitle.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: blank text (after trim) shows a toast, a missing order
                // returns silently, and no chosen tag shows a toast. Nothing is sent unless all of
                // them pass.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    showToast("内容不能为空");
                    return;
                }
                if (orderInfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(selectedTagId)) {
                    showToast("请选择评价！");
                    return;
                }
                if (TextUtils.isEmpty(selectedTagId)) {
                    showToast("请选择标签！");
                    return;
                }
                // With no image the comment is posted at once with an empty image URL. Otherwise
                // the image is uploaded first, and submitComment runs only from the upload's
                // success callback.
                if (selectedMedia.size() == 0) {
                    submitComment("");
                } else {
                    uploadImageAndComment();
                }
            }
        });
    }

    /**
     * The form values and the multipart body each carry userid and a sign, which buildSign2
     * computes from a map holding only userid. The form value types is fixed at "1".
     */
    private void uploadImageAndComment() {
        String userId = UserManager.getInstance().getUserId();
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        Map<String, RequestBody> formValues = new HashMap<>();
        formValues.put("userid", RequestBody.create(MultipartBody.FORM, userId));
        formValues.put("sign", RequestBody.create(MultipartBody.FORM, CommonUtils.buildSign2(params)));
        formValues.put("types", RequestBody.create(MultipartBody.FORM, "1"));
        String imagePath = selectedMedia.get(0).getPath();
        // The loading indicator is hidden by this request's onFinish, or just below when the body
        // cannot be built.
        showLoading();

        File imgFile = new File(imagePath);

        //构建要上传的文件
        MultipartBody request = null;
        // encodeFile may throw. The exception leaves request null, and the method hides the
        // loading indicator, shows a message and returns before any network call.
        try {
            request = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", userId)
                    .addFormDataPart("sign", CommonUtils.buildSign2(params))
                    .addPart(RequestBody.create(MediaType.parse("img"), CommonUtils.readFileBytes(imagePath)))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (request == null) {
            dismissLoading();
            showToast("图片读取失败");
            return;
        }
        // The whole body built above is wrapped as one form part named "img", with the file's own
        // name as its file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", imgFile.getName(), request);
        NetworkClient.getApiService().uploadImage(part, formValues)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver(MyApp.getAppContext()) {
                    @Override
                    protected void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    protected void onSuccess(Object imgUrl) {
                        // The result is cast to String and used as the image URL. submitComment
                        // then posts the comment and hides the loading again in its own onFinish.
                        handleUploadedUrl((String) imgUrl);
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        Logger.e("onError", e.message);
                    }

                    protected void handleUploadedUrl(String imgUrl) {
                        Logger.e("devlog", "上传的图片地址是：" + imgUrl);
                        submitComment(imgUrl);
                    }
                });
    }

    /**
     * Here imageUrl is the uploaded image URL, or "" when there is none; the comment text itself is
     * read from mEtContent.
     */
    private void submitComment(String imageUrl) {
        // orderInfo is non-null here because the click handler returns before either path when it
        // is null.
        Map<String, String> map = new HashMap<>();

        //1.1 取订单ID
        map.put("dynamicID", String.valueOf(orderInfo.getOrder_id()));
        //1.2 选中的标签ID
        map.put("labelID", selectedTagId);
        //1.3 评论者id
        map.put("commentID", SharedPrefsUtils.getString("user_ID", ""));
        //1.4 评论星级
        map.put("gradeSum", String.valueOf(starCount));
        //1.5 评论内容图片，非必填项
        if (!TextUtils.isEmpty(imageUrl)) {
            map.put("commentBodyPic", imageUrl);
        }
        //1.6 评论内容
        map.put("commentBodyCont", mEtContent.getText().toString().trim());
        // The sign is computed over every entry put so far, including commentBodyPic when present.
        // A new parameter must be added before this call to be covered by the sign.
        map.put("sign", CommonUtils.buildSign2(map));
        //发送网络请求与服务器通信
        NetworkClient.getApiService().postComment(map)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Object>(MyApp.getAppContext()) {
                    @Override
                    protected void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // On success the screen shows a toast, sends a relation change over the
                        // socket (current user, the order's user_all_id, and the order id), and
                        // then closes.
                        showToast("评论成功,等待审核！");
                        SocketCommands.sendRelationChange(UserManager.getInstance().getUserId(), "" + orderInfo.getUser_all_id(), String.valueOf(orderInfo.getOrder_id()));
                        finish();
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    @Override
    protected void initView() {
        //获取评论标签
        tagList = DaoManager.getInstance().getDaoSession().getTagAllBeanDao().queryBuilder().list();
        mTitle.setMoreTextColor(DisplayUtil.getColor2(this, R.color.color_1D9AFF));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The order arrives as a Serializable under "data". Without it the header stays blank
            // and orderInfo stays null.
            orderInfo = (OrderListResponse) bundle.getSerializable("data");
            if (orderInfo != null) {
                showOrderInfo(orderInfo);
            }
        }
        // Four-column photo grid with vertical scrolling turned off, and nested scrolling is
        // disabled as well, so the grid does not scroll on its own inside the page.
        GridLayoutManager manager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        // The lambda is the adapter's add-photo callback, and it opens the camera or album dialog.
        photoAdapter = new PictureSelectAdapter(this, false, 9, () -> onAddPhotoClick());
        mRecyclerView.setAdapter(photoAdapter);
        //标签
        mRvTag.setHasFixedSize(true);
        mRvTag.setNestedScrollingEnabled(false);
        // The tag grid is set up the same way: four columns and no vertical scrolling of its own.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, 1, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvTag.setLayoutManager(gridLayoutManager);
        tagAdapter = new TagAllAdapter(tagList);
        mRvTag.setAdapter(tagAdapter);
        // Tag taps come back to this activity's onItemClick.
        tagAdapter.setOnItemClickListener(this);
    }

    private void onAddPhotoClick() {

        showPickDialog();
    }

    /**
     * Fills the header with the name, the cover image (icon_default_cover as its fallback
     * drawables), the price with a fixed per-30-minutes suffix, and the stop time.
     */
    private void showOrderInfo(OrderListResponse orderInfo) {
        tvGameName.setText(orderInfo.getSkill_base_id_exp());
        ImageLoader.loadWithPlaceholder(this, orderInfo.getSkill_pic(), ivCover, R.drawable.icon_default_cover, R.drawable.icon_default_cover);
        tvPrice.setText(orderInfo.getSkill_price() + "金币/30分钟");
        tvTime.setText("时间：" + orderInfo.getStop_time());
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    /**
     * The dialog has two entries, camera and album. Each picker returns through onActivityResult
     * under its own request code.
     */
    private void showPickDialog() {
        EasyListAlertDialog dialog = new EasyListAlertDialog(this);
        dialog.setTitle("");
        dialog.addItem("拍照", () -> openCamera());
        dialog.addItem("从手机相册选择", () -> openAlbum());
        dialog.show();
    }

    private void openCamera() {
        // Captures one compressed image and passes the current selection. The result comes back
        // under request code 909, which onActivityResult matches literally.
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

    private void openAlbum() {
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
        // CHOOSE_REQUEST must match the request code given to forResult in openAlbum. An album result replaces the
        // current selection, and so does a non-empty camera result.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            //相册
            if (selectedMedia.size() > 0) {
                selectedMedia.clear();
                photoAdapter.notifyDataSetChanged();
            }
            // After the clear, whatever the album returned is added. An empty result leaves the
            // selection empty.
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            // An empty result returns before the new selection is handed to the adapter.
            if (selectedMedia.size() == 0) return;
            photoAdapter.setMedias(selectedMedia);
            photoAdapter.notifyDataSetChanged();
        } else if (requestCode == 909) {
            //拍照
            List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
            // A cancelled or empty camera result keeps the earlier selection, and that selection
            // is handed to the adapter again below.
            if (photos.size() > 0) {
                selectedMedia.clear();
            }
            selectedMedia.addAll(photos);
            if (selectedMedia.size() == 0) return;
            photoAdapter.setMedias(selectedMedia);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty tag list ignores taps. Example: tapping position 2, whose tag id is 7, sets
        // selectedTagId to "7", unchecks every tag, checks that one, and resets the adapter data
        // so the marks redraw.
        if (tagList != null && tagList.size() > 0) {
            selectedTagId = tagList.get(position).getId() + "";
            for (int i = 0; i < tagList.size(); i++) {
                tagList.get(i).setChecked(false);
            }
            tagList.get(position).setChecked(true);
            tagAdapter.setNewData(tagList);
        }
    }

    /**
     * Star N lights stars 1 through N, dims the rest, and sets starCount to N. For example, star 3
     * gives three checked icons, and gradeSum is then sent as "3".
     */
    @OnClick({R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_star1:
                ivStar1.setImageResource(R.drawable.icon_star_check);
                ivStar2.setImageResource(R.drawable.icon_star);
                ivStar3.setImageResource(R.drawable.icon_star);
                ivStar4.setImageResource(R.drawable.icon_star);
                ivStar5.setImageResource(R.drawable.icon_star);
                starCount = 1;
                break;
            case R.id.iv_star2:
                ivStar1.setImageResource(R.drawable.icon_star_check);
                ivStar2.setImageResource(R.drawable.icon_star_check);
                ivStar3.setImageResource(R.drawable.icon_star);
                ivStar4.setImageResource(R.drawable.icon_star);
                ivStar5.setImageResource(R.drawable.icon_star);
                starCount = 2;
                break;
            case R.id.iv_star3:
                ivStar1.setImageResource(R.drawable.icon_star_check);
                ivStar2.setImageResource(R.drawable.icon_star_check);
                ivStar3.setImageResource(R.drawable.icon_star_check);
                ivStar4.setImageResource(R.drawable.icon_star);
                ivStar5.setImageResource(R.drawable.icon_star);
                starCount = 3;
                break;
            case R.id.iv_star4:
                ivStar1.setImageResource(R.drawable.icon_star_check);
                ivStar2.setImageResource(R.drawable.icon_star_check);
                ivStar3.setImageResource(R.drawable.icon_star_check);
                ivStar4.setImageResource(R.drawable.icon_star_check);
                ivStar5.setImageResource(R.drawable.icon_star);
                starCount = 4;
                break;
            case R.id.iv_star5:
                ivStar1.setImageResource(R.drawable.icon_star_check);
                ivStar2.setImageResource(R.drawable.icon_star_check);
                ivStar3.setImageResource(R.drawable.icon_star_check);
                ivStar4.setImageResource(R.drawable.icon_star_check);
                ivStar5.setImageResource(R.drawable.icon_star_check);
                starCount = 5;
                break;
        }
    }
}
