/*
 * Shows three digit reels side by side. spinTo runs a 0–100 ValueAnimator for two seconds, cycling
 * each reel's digit from the progress, and at 100 shows the target digits and calls the listener.
 * bingoIndex offsets the cycling digits, isRunning reports an active spin, and detaching from the
 * window cancels it.
 */
package com.elderix.project.widget.tiger;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Three-reel slot machine of the masked room's chip game. spinTo rolls the reels and stops them on
 * the given symbol indexes; the listener is told when they have stopped.
 */
public class SlotMachineView extends LinearLayout {

    public interface OnScrollListener {
        /**
         * progress reaches 100 when the reels have stopped.
         */
        void onScroll(int progress);
    }

    /**
     * Number of digits the reels cycle through while spinning, 0 to 9.
     */
    private static final int SYMBOLS = 10;
    /**
     * Spin length in milliseconds.
     */
    private static final long SPIN_TIME = 2000;

    private final TextView[] reels = new TextView[3];
    private OnScrollListener listener;
    private ValueAnimator animator;
    private int bingoIndex;

    public SlotMachineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < reels.length; i++) {
            TextView reel = new TextView(context);
            reel.setGravity(Gravity.CENTER);
            reel.setTextColor(Color.WHITE);
            reel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            reel.setText("0");
            // Zero width with weight 1 splits the row evenly among the three reels.
            addView(reel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            reels[i] = reel;
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    /**
     * The row the symbols stop on (0 is the middle one).
     */
    public void setBingoIndex(int bingoIndex) {
        this.bingoIndex = bingoIndex;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public void spinTo(final int one, final int two, final int three) {
        final int[] targets = {one, two, three};
        // The field keeps the latest spin so isRunning and onDetachedFromWindow act on it.
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(SPIN_TIME);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            for (int i = 0; i < reels.length; i++) {
                // While spinning, reel i shows (progress/4 + 3i + bingoIndex) mod 10; at progress
                // 42 with bingoIndex 0 the reels read 0, 3, 6. The targets are shown exactly as
                // given and are not reduced mod 10.
                int symbol = progress >= 100 ? targets[i] : (progress / 4 + i * 3 + bingoIndex) % SYMBOLS;
                reels[i].setText(String.valueOf(symbol));
            }
            // Only the final frame reaches the listener, so onScroll always receives 100; a null
            // listener just skips the notice.
            if (progress >= 100 && listener != null) {
                listener.onScroll(progress);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // ValueAnimator.cancel does not jump to the end value, so a spin cut short never sets
            // the targets or calls the listener.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
