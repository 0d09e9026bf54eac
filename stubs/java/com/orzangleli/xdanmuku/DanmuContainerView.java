// Stand-in for XDanmuku DanmuContainerView: shows each added item as a view scrolling right to left in a free line, moved frame by frame on the main thread.
package com.orzangleli.xdanmuku;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DanmuContainerView extends FrameLayout {
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int GRAVITY_FULL = 7;

    private static final long FRAME_MS = 16;

    private XAdapter adapter;
    private int speed = 3;
    private int gravity = GRAVITY_FULL;
    private long[] lineFreeAt = new long[0];

    public DanmuContainerView(Context context) {
        super(context);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(XAdapter adapter) {
        this.adapter = adapter;
    }

    /** Pixels moved per frame. */
    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    /** Which thirds of the view take items: GRAVITY_TOP, GRAVITY_CENTER, GRAVITY_BOTTOM or their sum. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @SuppressWarnings("unchecked")
    public void addDanmu(Object model) {
        if (adapter == null) {
            return;
        }
        final View view = adapter.getView(model, null);
        if (view == null) {
            return;
        }
        int lineHeight = Math.max(1, adapter.getSingleLineHeight());
        int line = pickLine(lineHeight);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, lineHeight);
        params.topMargin = line * lineHeight;
        addView(view, params);
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int viewWidth = view.getMeasuredWidth();
        long now = SystemClock.uptimeMillis();
        long delay = Math.max(0, lineFreeAt[line] - now);
        lineFreeAt[line] = now + delay + (viewWidth + lineHeight) * FRAME_MS / speed;
        view.setTranslationX(width);
        postDelayed(new Runnable() { // speed pixels a frame, on the main thread's clock
            @Override
            public void run() {
                if (view.getParent() != DanmuContainerView.this) {
                    return;
                }
                view.setTranslationX(view.getTranslationX() - speed);
                if (view.getTranslationX() <= -viewWidth) {
                    removeView(view);
                } else {
                    postDelayed(this, FRAME_MS);
                }
            }
        }, delay);
    }

    /** The line in the allowed thirds that is free soonest; an item waits there until its line is free. */
    private int pickLine(int lineHeight) {
        int height = getHeight() > 0 ? getHeight() : getLayoutParams() != null ? getLayoutParams().height : 0;
        int lines = Math.max(1, height / lineHeight);
        if (lineFreeAt.length != lines) {
            lineFreeAt = new long[lines];
        }
        int best = -1;
        for (int i = 0; i < lines; i++) {
            int third = 1 << Math.min(2, i * 3 / lines);
            if ((gravity & third) != 0 && (best < 0 || lineFreeAt[i] < lineFreeAt[best])) {
                best = i;
            }
        }
        return Math.max(best, 0);
    }

    public void hideAllDanmakuView() {
        removeAllViews();
    }
}
