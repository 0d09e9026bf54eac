package com.elderix.tutuyue.widget.wxplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view of a dynamic post: pause on tap, restart from the play icon.
 */
public class WxPlayer extends VideoView {

    public WxPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Continues playing from where it was paused.
     */
    public void restart() {
        start();
    }
}
