/*
 * startRotate turns the view one full circle every eight seconds, at an even speed and without
 * end. The animator is built once and reused, and detaching from the window cancels it.
 */
package com.elderix.tutuyue.widget.roateimage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.elderix.tutuyue.widget.CircleImageView;

/**
 * Round picture that turns like a record while audio plays.
 */
public class RotateCircleImageView extends CircleImageView {

    private ObjectAnimator animator;

    public RotateCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRotate() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(8000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Skipping an animator that is already running keeps the turn from jumping back to 0
        // degrees.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Stops the endless animation once the view leaves the window; the rotation stays
            // where it stopped.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
