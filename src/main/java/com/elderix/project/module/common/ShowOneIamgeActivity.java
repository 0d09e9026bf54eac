/*
 * Shows one image from the "imgUrl" extra in a zoomable PhotoView on a full-screen page; tapping
 * the image or the back button closes it.
 */
package com.elderix.project.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.luck.picture.lib.photoview.PhotoView;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;

public class ShowOneIamgeActivity extends BaseActivity {
    @BindView(R.id.photoView)
    PhotoView mPhotoView;
    @BindView(R.id.rl)
    RelativeLayout mRelativeLayout;

    @Override
    protected void initConfig(FeatureFlags config) {
        config.setToolbarEnabled(false);
    }

    @Override
    protected void initView() {
        // Adds a top margin equal to the status bar height, so the container sits below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mRelativeLayout);
        Intent intent = getIntent();
        Bundle bd = intent.getExtras();
        // Without extras nothing is loaded and the PhotoView stays empty.
        if (bd != null){
            String url = bd.getString("imgUrl");
            ImageLoader.load(this, url, mPhotoView);
        }
    }

    @OnClick({R.id.iv_back, R.id.photoView})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same finish call.
            case R.id.iv_back:
            case R.id.photoView:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_show_one_image;
    }
}
