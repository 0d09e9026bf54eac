/*
 * Shows a full-screen, swipeable gallery of images passed in through the launching Intent. It
 * opens at a given index and keeps a "current/total" counter. initView reads the extras and
 * installs a PagerAdapter that builds one zoomable PhotoView per page. It also updates the counter
 * on each page change. When a "result" extra is present, each page shows a bitmap from assets,
 * named from its URL and that result, instead of loading the URL with Glide. Tapping any page
 * closes the activity.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseActivity;
import com.elderix.tutuyue.base.BasePresenter2;
import com.elderix.tutuyue.utils.CommonUtils;

import java.util.List;

public class ShowImageActivity extends BaseActivity{
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Index of the page shown. It starts as the "currentPosition" extra and then follows every
     * page selection.
     */
    private int position;
    private List<String> imageUrls;
    private String result;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // 接收参数
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so the first image is shown.
        position = intent.getIntExtra("currentPosition", 0);
        imageUrls = intent.getStringArrayListExtra("urlList");
        result=intent.getStringExtra("result");


        // With an empty list the method returns before the pager gets an adapter, so the counter
        // is never set.
        if (imageUrls.size() == 0) return;
        // Any exception while setting up the pager is printed and swallowed, and the activity
        // stays open.
        try {
            // 设置viewPager加载数据
            mViewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return imageUrls != null ? imageUrls.size() : 0;
                }

                @Override
                public boolean isViewFromObject(View arg0, Object arg1) {
                    // Each page object returned by instantiateItem is the PhotoView itself, so an
                    // identity check is enough.
                    return arg0 == arg1;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    PhotoView view = new PhotoView(ShowImageActivity.this);
                    String url = imageUrls.get(position);
                    if (!TextUtils.isEmpty(result)) {
                        // 从 assets 加载本地动画表情图片
                        String guessName= CommonUtils.getGuessGameName(url);
                        // The asset path combines the derived name and the result. For example,
                        // name "x" and result "y" load "ani_emoji/x_y.png".
                        view.setImageBitmap(CommonUtils.loadAssetBitmap(ShowImageActivity.this,"ani_emoji/"+ guessName + "_" + result + ".png"));
                    } else {
                        Glide.with(ShowImageActivity.this).load(url).into(view);
                    }
                    container.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowImageActivity.this.finish();
                        }
                    });
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removes the same PhotoView that instantiateItem added and returned.
                    container.removeView((View) object);
                }


                @Override
                public int getItemPosition(Object object) {
                    // POSITION_NONE makes the pager rebuild every page whenever the adapter
                    // reports a data change.
                    return POSITION_NONE;
                }
            });
            // false jumps straight to the starting page without a scroll animation.
            mViewPager.setCurrentItem(position, false);
            // 修改计数
            tvCount.setText((position + 1) + "/" + imageUrls.size());
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int index) {
                    super.onPageSelected(index);
                    position = index;
                    // 修改计数
                    tvCount.setText((position + 1) + "/" + imageUrls.size());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_image;
    }

}
