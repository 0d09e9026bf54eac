/*
 * Shows a swipeable, full-screen gallery of the image URLs passed in the launching Intent, with a
 * page counter, a download button and, when enabled, a bottom menu to delete the current picture
 * or replace it with one from the camera or gallery. initView reads the extras and builds the
 * pager, and the page listener keeps position in step with the visible page; every action works on
 * picUrls at that index. Delete and replace send the whole resulting URL list to the user-info
 * edit service as userPic. They change the local list only after a "200" code, then post it on the
 * EventBus and send a socket flag. Replacing runs in two steps: the picked file is uploaded first,
 * and the URL the upload returns then goes through the same edit request.
 */
package com.elderix.project.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.loadmore.callback.LoadingDialogCallback;
import com.elderix.project.event.DeletePicEvent;
import com.elderix.project.util.ImageSaver;
import com.elderix.project.util.PictureHelper;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.ImageLoadHelper;
import com.elderix.tutuyue.utils.SocketCommands;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowImageDetailActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    /**
     * Index into picUrls of the page on screen. It starts from the "position" extra, is updated by
     * the page listener and is reset to 0 after a delete. Download, delete and replace all read
     * it.
     */
    private int position = 0;
    /**
     * Comes from the "picUrls" extra. The adapter reads it live, and delete and replace change it
     * in place after a successful reply, so the pager shows the change once it is notified.
     */
    private List<String> picUrls;
    /**
     * Comes from the "isShowMore" extra and only decides whether the more button, and so the
     * delete/replace menu, can be reached.
     */
    public boolean showMore = false;
    /**
     * Set from the current page just before deleteCurrentPic runs; every list entry equal to it is
     * left out of the list sent to the server.
     */
    private String deleteUrl = "";

    @Override
    protected void initConfig(FeatureFlags config) {
        super.initConfig(config);
        // The viewer is full screen, so the base activity's toolbar is turned off.
        config.setToolbarEnabled(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.black));//设置状态栏颜色
        BarUtils.setStatusBarLightMode(this, false);//设置状态栏黑白字体
        // Adds a top margin equal to the status bar height to tvHeight, so the top controls sit
        // below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(tvHeight);
    }


    @Override
    protected void initView() {
        Bundle b = getIntent().getExtras();
        // Extras may be missing; picUrls then stays null and the check below closes the screen.
        if (b != null) {
            position = b.getInt("position", 0);
            picUrls = b.getStringArrayList("picUrls");
            showMore = b.getBoolean("isShowMore", false);
        }

        // A null or empty list leaves nothing to show. The return is needed because finish does
        // not stop this method, and the code below would then index into the list.
        if (ObjectUtils.isEmpty(picUrls)) {
            finish();
            return;
        }

        ivMore.setVisibility(showMore ? View.VISIBLE : View.GONE);

        // Each page gets a new zoomable PhotoView loaded by Glide, and tapping any image closes
        // the viewer.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picUrls != null ? picUrls.size() : 0;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(ShowImageDetailActivity.this);
                String url = picUrls.get(position);
                Glide.with(ShowImageDetailActivity.this).load(url).into(photoView);
                container.addView(photoView);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                return photoView;
            }

            @Override
            public int getItemPosition(Object object) {
                // Every page counts as changed on notifyDataSetChanged, so after a delete or
                // replace the pager throws away its pages and rebuilds them from the updated
                // picUrls instead of keeping stale images.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        // Jumps to the start page without animation. The listener is added afterwards, so the
        // counter is set by hand; for example position 2 of 5 shows "3/5".
        mViewPager.setCurrentItem(position, false);
        tvCount.setText(position + 1 + "/" + picUrls.size());


        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int mPosition) {
                super.onPageSelected(mPosition);
                position = mPosition;
                tvCount.setText(position + 1 + "/" + picUrls.size());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_down})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_more:
                showMoreDialog();
                break;
            case R.id.iv_down:
                // Only downloads when the current URL is non-empty, and runs
                // ImageSaver.downloadImage on a new background thread instead of the main thread.
                if (ObjectUtils.isNotEmpty(picUrls)
                        && ObjectUtils.isNotEmpty(picUrls.get(position))) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ImageSaver.downloadImage(picUrls.get(position));
                        }
                    }).start();
                }
                break;
        }
    }

    private void showMoreDialog() {
        // Opens a dimmed bottom dialog. The handler reacts to four item ids, and every click,
        // cancel included, ends by dismissing the dialog.
        ImageLoadHelper.buildDimmedImageRequest(ShowImageDetailActivity.this, R.layout.dialog_more, Gravity.BOTTOM
                , true, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        if (ObjectUtils.isNotEmpty(picUrls)) {
                            // Records the current page's URL before the request, so
                            // deleteCurrentPic knows which entry to leave out.
                            deleteUrl = picUrls.get(position);
                        }
                        deleteCurrentPic();
                        break;

                    case R.id.tv_open_camera:
                        PictureHelper.openCamera(ShowImageDetailActivity.this);

                        break;

                    case R.id.tv_open_gallery:
                        PictureHelper.openSingleImagePicker(ShowImageDetailActivity.this);

                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
                dialog.dismiss();
            }
        }).show();


    }

    /**
     * Builds the list without deleteUrl and sends it as the full new picture list; the local list
     * is only changed once the server answers "200".
     */
    private void deleteCurrentPic() {
        List<String> remainingUrls = new ArrayList<>();
        // Filters by value, so every copy of the URL is left out; for example [a, b, a] with
        // deleteUrl a sends just [b].
        for (int i = 0; i < picUrls.size(); i++) {
            if (!picUrls.get(i).equals(deleteUrl)) {
                remainingUrls.add(picUrls.get(i));
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getUserId());
        // buildSign2 sees only userid here, because userPic is put into the map after it.
        map.put("sign", CommonUtils.buildSign2(map));
        map.put("userPic", CommonUtils.join(remainingUrls));
        HttpClient.getService("Api/UserInfoEdit.aspx")
                .params(map)
                .bindLifecycle(bindUntilDestroy())
                .call(new LoadingDialogCallback<Object>(this) {
                    @Override
                    public void onFail(@Nullable String code, @NotNull String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onErrorDetail(@org.jetbrains.annotations.Nullable ApiResponse<Object> response) {
                        // The reply code decides the outcome: "200" applies the delete locally,
                        // any other code shows the server message.
                        if (response.getCode().equals("200")) {
                            if (ObjectUtils.isNotEmpty(picUrls)) {
                                // Removes the entry at the current index, then POSITION_NONE makes
                                // the pager rebuild its pages from the shorter list.
                                picUrls.remove(position);
                                mViewPager.getAdapter().notifyDataSetChanged();
                                position = 0;
                                // Other screens receive the updated list through a DeletePicEvent,
                                // and a socket flag is then sent for the user.
                                EventBus.getDefault().post(new DeletePicEvent(picUrls));

                                SocketCommands.sendFlagOn(UserManager.getInstance().getUserId());


                                // The viewer closes once the last picture is gone. Otherwise it
                                // returns to the first page and the counter shows "1/n", for
                                // example "1/2" after deleting one of three.
                                if (ObjectUtils.isEmpty(picUrls)) {
                                    finish();
                                }
                                mViewPager.setCurrentItem(position, false);
                                tvCount.setText("1/" + picUrls.size());
                            }

                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }

                    }

                    @Override
                    public void onResult(@org.jetbrains.annotations.Nullable Object datas) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with CHOOSE_REQUEST and RESULT_OK are used. The first selected item's path
        // is uploaded, and an empty selection or path does nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (ObjectUtils.isNotEmpty(selectList)) {
                    LocalMedia localMedia = selectList.get(0);
                    if (ObjectUtils.isNotEmpty(localMedia.getPath())) {
                        File file = new File(localMedia.getPath());
                        uploadPic(file);
                    }
                }
            }
        }
    }

    /**
     * Sends the file as a multipart form with contenttype "0" and a signed userid. The reply body
     * is read in onFailure, where a non-empty "data" string is taken as the new picture URL.
     */
    private void uploadPic(File file) {
        Map<String, String> parMap = new HashMap<>();
        parMap.put("contenttype", "0");
        parMap.put("userid", UserManager.getInstance().getUserId());
        parMap.put("sign", CommonUtils.buildSign2(parMap));

        HttpClient.getApi("http://upload.example:8001/Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file)
                .params(parMap)
                .bindLifecycle(bindUntilDestroy())
                .call(new ErrorCallback() {
                    @Override
                    public void onFailure(@NotNull okhttp3.Request call, @Nullable Response response, @NotNull String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // A body whose "data" is missing or empty is ignored without a
                            // message; only a body that is not JSON shows the upload error toast.
                            if (ObjectUtils.isNotEmpty(JsonUtils.getString(jsonObject, "data"))) {
                                final String data = JsonUtils.getString(jsonObject, "data");
                                // replaceCurrentPic changes views and the list, so it is posted to
                                // the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        replaceCurrentPic(data);
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("图片上传出错,请重新上传");
                        }

                    }
                })
                .callTyped();
    }

    private void replaceCurrentPic(String picUrl) {
        // The index is captured at call time, so a "200" reply replaces the slot that was shown
        // when the upload finished, even if the user swipes while the edit request runs.
        final int index = position;
        final String newUrl = picUrl;
        // Sends a copy with the new URL in that slot; picUrls itself stays unchanged until the
        // server answers "200".
        List<String> newList = new ArrayList<>(picUrls);
        newList.set(index, newUrl);
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserManager.getInstance().getUserId());
        map.put("sign", CommonUtils.buildSign2(map));
        map.put("userPic", CommonUtils.join(newList));
        HttpClient.getService("Api/UserInfoEdit.aspx")
                .params(map)
                .bindLifecycle(bindUntilDestroy())
                .call(new LoadingDialogCallback<Object>(this) {
                    @Override
                    public void onFail(@Nullable String code, @NotNull String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onErrorDetail(@org.jetbrains.annotations.Nullable ApiResponse<Object> response) {
                        if (response.getCode().equals("200")) {
                            if (ObjectUtils.isNotEmpty(picUrls)) {
                                picUrls.set(index, newUrl);
                                mViewPager.getAdapter().notifyDataSetChanged();

                                // Uses the same DeletePicEvent type as a delete, carrying the list
                                // that holds the replacement.
                                EventBus.getDefault().post(new DeletePicEvent(picUrls));

                                SocketCommands.sendFlagOn(UserManager.getInstance().getUserId());

                                ToastUtils.showShort("提交成功，等待审核");
                            }

                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onResult(@org.jetbrains.annotations.Nullable Object datas) {

                    }
                });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_show_image_detail;
    }

}
