/*
 * Plays the video named by the "videoUrl" extra in a JzvdStd player and starts playback at once.
 * The URL is routed through the app's proxy cache server. Lifecycle callbacks pause, resume and
 * release playback through Jzvd's static calls, and the back button releases all videos before
 * closing.
 */
package com.elderix.project.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.BarUtils;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;

public class VideoActivity extends BaseActivity {
    @BindView(R.id.video_view)
    JzvdStd videoView;
    @BindView(R.id.rl)
    RelativeLayout mRelativeLayout;

    @Override
    protected void initConfig(FeatureFlags config) {
        config.setToolbarEnabled(false);
    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mRelativeLayout);
        Intent intent = getIntent();
        Bundle bd = intent.getExtras();

        // The fullscreen button is hidden, so playback stays inside this page's layout.
        videoView.fullscreenButton.setVisibility(View.GONE);
        if (bd != null) {
            String videoUrl = bd.getString("videoUrl");
            // The player is given the proxy URL rather than the original one, so playback goes
            // through the cache server.
            String proxyUrl = MyApp.getProxyCacheServer(this).getProxyUrl(videoUrl);
            videoView.setUp(proxyUrl,"");
            videoView.startVideo();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Playback is released before finish, so the video stops at once rather than when
                // onDestroy runs.
                Jzvd.releaseAllVideos();

                finish();
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // The null check skips these static calls if the views were never bound.
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video;
    }
}
