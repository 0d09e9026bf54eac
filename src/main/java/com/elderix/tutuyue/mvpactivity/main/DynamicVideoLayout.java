/*
 * A frame layout whose video and play icon toggle each other: tapping the video pauses it and
 * shows the icon, and tapping the icon restarts playback and hides it. Its fields and click wiring
 * are filled in by DynamicVideoLayout_ViewBinding.
 */
package com.elderix.tutuyue.mvpactivity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.wxplayer.WxPlayer;

public class DynamicVideoLayout extends FrameLayout {
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.videoView)
    WxPlayer videoView;
    @OnClick({R.id.iv_play, R.id.videoView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.videoView:
                // The null check covers clicks arriving after unbind has cleared the fields.
                if(videoView!=null){
                    videoView.pause();
                    iv_play.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_play:
                if(videoView!=null){
                    videoView.restart();
                    iv_play.setVisibility(View.GONE);
                }
                break;
        }
    }

    protected DynamicVideoLayout() {
        super(null);
    }
}
