/*
 * Pages through ID photos in a ViewPager2, starting from the list, page number and position passed
 * in the intent extras. When the selected page comes within 5 items of the end, loadMorePhotos
 * asks for the next page of 10, with hasMoreData and isLoading deciding whether it may. Tapping
 * like calls the love endpoint and flips the photo's like state when the response code is 200.
 * finish hands the grown list, the page and the position back to the caller with result code
 * 10000.
 */
package com.elderix.project.module.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.http.HttpClient;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.elderix.project.model.data.IDPhotosData;
import com.elderix.project.module.discovery.idphoto.IdPhotoAdapter;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每次启动页面 都应该传递当前的页码
 */

public class IDPhotoActivity extends BaseActivity implements IdPhotoAdapter.OnItemChildClickListener {

    @BindView(R.id.vp2)
    ViewPager2 vp2;

    /**
     * Shared by the pager, the like toggle and the result that finish sends; every loaded page is
     * appended here.
     */
    private ArrayList<IDPhotosData> photos;
    private IdPhotoAdapter photoAdapter;
    /**
     * Index of the selected page, updated on each selection; toggleLike and finish both read it.
     */
    private int position;
    /**
     * Last page loaded; each new request asks for pageNum + 1.
     */
    private int pageNum;


    //翻页接近末尾时加载更多
    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            IDPhotoActivity.this.position = position;
            // Example: with 20 photos and page 16 selected, 4 remain, which is under 5, so a load
            // starts if more data may exist and no request is already running.
            int remanent = IDPhotoActivity.this.photos.size() - position;
            LogUtils.d("isLoadMore:" + hasMoreData);
            if (remanent < 5 && hasMoreData && !isLoading) {
                Logger.e("加载更多数据--------------------------");
                loadMorePhotos();
            }
        }
    };
    //标记是否还有更多数据可加载
    private boolean hasMoreData = true;
    //标记是否正在加载
    private boolean isLoading = false;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vp2 != null) {
            vp2.unregisterOnPageChangeCallback(pageChangeListener);
        }
    }

    @Override
    protected void initView() {
        // A missing page extra reads as 0, which fails the pageNum > 0 check below and shows the
        // failure toast.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            photos = bundle.getParcelableArrayList("data");
            pageNum = bundle.getInt("page");
            position = bundle.getInt("postion");
            LogUtils.d("size:" + (photos == null ? 0 : photos.size()) + ",pageNum:" + pageNum);
            // Pages hold 10 items, so a size that is not a multiple of 10 means the last page was
            // short. For example, 25 photos turns loading off, while 20 leaves it on.
            if (photos != null && photos.size() % 10 != 0) {
                hasMoreData = false;
            }
            if (photos != null && pageNum > 0 && position >= 0)
                setupPager();
            else {
                ToastUtils.showShort("ID照获取失败");
            }
        } else {
            ToastUtils.showShort("ID照获取失败");
        }
    }

    private void setupPager() {
        photoAdapter = new IdPhotoAdapter(this);
        photoAdapter.setOnItemChildClickListener(this);
        photoAdapter.setData(photos);
        vp2.setAdapter(photoAdapter);
        vp2.registerOnPageChangeCallback(pageChangeListener);
        vp2.setCurrentItem(position, false);
    }

    private void loadMorePhotos() {
        Map<String, String> params = new HashMap<>();
        // Set before the request goes out so that onPageSelected does not start a second one;
        // onFail and onComplete clear it.
        isLoading = true;
        // pageNum goes up only after a non-empty page has been loaded.
        params.put("pageNum", String.valueOf(pageNum + 1));
        params.put("numPerPage", String.valueOf(10));
        params.put("userID", UserManager.getInstance().getUserId());

        // The sign covers the three entries above and is added after them.
        String sign = CommonUtils.buildSign2(params);
        params.put("sign", sign);
        HttpClient.getRepository("Api/GetIDPhotosList.aspx")
                .params(params)
                .bindLifecycle(bindUntilDestroy())
                .call(new ResultCallback<List<IDPhotosData>>() {
                    @Override
                    public void onResult(List<IDPhotosData> o) {
                        onPhotosLoaded(o);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        isLoading = false;
                        ToastUtils.showShort(msg);
                    }

                    public void onPhotosLoaded(List<IDPhotosData> list) {
                        if (list != null && list.size() > 0) {
                            pageNum++;
                            photos.addAll(list);
                            photoAdapter.addData(list);
                            // A full page of 10 means more may follow; a shorter page stops
                            // loading. An empty result also stops loading.
                            if (list.size() != 10) {
                                //无更多数据，不再加载
                                hasMoreData = false;
                            } else {
                                hasMoreData = true;
                            }
                        } else {
                            // A non-null empty list shows a retry toast, and this branch leaves
                            // hasMoreData unchanged.
                            ToastUtils.showShort("获取数据失败，请重试");
                        }
                    }

                    @Override
                    public void onEmpty() {
                        hasMoreData = false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Clears isLoading once the request completes, so that selecting a page
                        // near the end can load again.
                        isLoading = false;
                        showContent();
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_id_photo;
    }
    @Override
    protected void initConfig(FeatureFlags flags) {
        flags.setToolbarEnabled(false);
    }

    @Override
    public void onItemChildClick(IdPhotoAdapter.PhotoViewHolder holder, int position, View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;

            // 喜欢
            case R.id.iv_like:
                // The count view is looked up inside the tapped page's item view so that it can be
                // updated along with the icon.
                AppCompatTextView tv_like_num = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_like_num);
                toggleLike((ImageView) view, tv_like_num);
                break;

            //头像
            case R.id.img_head:
                // Opens the profile of the user whose photo sits at the tapped position.
                CommonUtils.openUserProfile(this, photos.get(position).getUserID());
                break;
        }

    }

    //更改当前点赞图标和数字
    private void toggleLike(ImageView iv_like, TextView tv_like) {
        //已点赞时再次点击取消点赞
        if (photos != null && photos.size() > 0) {
            // Acts on the photo at the selected page index stored in the position field.
            IDPhotosData idPhotosData = photos.get(position);

            Map<String, Object> params = new HashMap<>();
            params.put("userID", UserManager.getInstance().getUserId());
            params.put("id", String.valueOf(idPhotosData.ID));
            params.put("sign", CommonUtils.buildSign(params));

            HttpClient.getRepository("Api/IDPhotosLove.aspx")
                    .params(params)
                    .bindLifecycle(bindUntilDestroy())
                    .call(new ResultCallback<Object>() {
                        @Override
                        public void onResult(Object o) {

                        }

                        @Override
                        public void onErrorDetail(ApiResponse<Object> response) {
                            // The outcome is handled here by response code: 200 toggles the like,
                            // and any other code shows its message. Example: IsLove 0 and
                            // LoveNumber 7 become 1 and 8 with the filled icon, and a second
                            // success returns them to 0 and 7.
                            if ("200".equals(response.getCode())) {
                                if (idPhotosData.IsLove == 0) {
                                    idPhotosData.IsLove = 1;
                                    idPhotosData.LoveNumber++;
                                    iv_like.setImageResource(R.drawable.like_yes);
                                    ToastUtils.showShort("点赞成功");
                                } else {
                                    idPhotosData.IsLove = 0;
                                    idPhotosData.LoveNumber--;
                                    iv_like.setImageResource(R.drawable.like_no);
                                    ToastUtils.showShort("取消点赞");
                                }
                                tv_like.setText(String.valueOf(idPhotosData.LoveNumber));
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtils.showShort(msg);
                        }
                    });

        }
    }

    @Override
    public void finish() {
        // Returns the list with any appended pages, the last loaded page and the selected
        // position, under the same keys that initView reads, so the caller can reopen at the same
        // point.
        Intent intent = new Intent();
        intent.putExtra("page", pageNum);
        intent.putExtra("postion", position);
        LogUtils.d("datas:" + (photos == null ? 0 : photos.size()));
        intent.putParcelableArrayListExtra("data", photos);
        setResult(10000, intent);
        super.finish();
    }
}
