// Stand-in for SVGAPlayer-Android 2.x: com.opensource.svgaplayer.SVGAImageView (plays nothing, reports the end at once).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The loop count is ignored here, whereas the library repeats the animation that many times,
     * with 0 meaning forever.
     */
    public void setLoops(int loops) {
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * onStep is never called, and onFinished follows on the next main-thread pass unless
     * stopAnimation runs first; the library steps through every frame before finishing.
     */
    public void startAnimation() {
        animating = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!animating) {
                    return;
                }
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
    }

    public void stopAnimation() {
        animating = false;
    }
}
