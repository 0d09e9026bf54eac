/*
 * Builds ObjectAnimator instances for View properties and runs a few fixed show-and-hide sequences
 * for gift and barrage widgets. translateX and animateProperty are the general one-property
 * builders, and pulse, createFlyAnimator and the slide methods are fixed recipes built on them.
 * The sequences report visibility changes through AnimCallback. slideInAndDelay slides a view in,
 * waits three seconds on a Handler, then hands off to slideOut, which hides the view and reports
 * onHide. The builders return animators that are not started, while showTimedScale,
 * slideInAndDelay and slideOut start their own.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.elderix.tutuyue.utils.ScreenUtil;

public class AnimatorUtils {
    // =====回调接口
    public interface AnimCallback {
        void onShow(int pos);

        void onHide(int pos);
    }

    /**
     * Animates translationX from from to to over duration milliseconds with the given
     * interpolator; the returned animator is not started.
     */
    public static ObjectAnimator translateX(View target, float from, float to, int duration, TimeInterpolator timeInterpolator) {

        ObjectAnimator object = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("translationX", from, to));
        object.setInterpolator(timeInterpolator);
        object.setDuration(duration);
        return object;
    }

    /**
     * 数字变化效果
     */
    public static ObjectAnimator pulse(View target) {
        // A 250 ms accelerating pop: the view starts at 1.5x scale, dips to 0.8x while fading
        // fully out, then settles at 1.0x and fully opaque; all three properties share one
        // animator, so they stay in step.
        PropertyValuesHolder scaleXPvh = PropertyValuesHolder.ofFloat("scaleX",
                1.5f, 0.8f, 1.0f);
        PropertyValuesHolder scaleYPvh = PropertyValuesHolder.ofFloat("scaleY",
                1.5f, 0.8f, 1.0f);
        PropertyValuesHolder alphaPvh = PropertyValuesHolder.ofFloat("alpha",
                1.0f, 0.0f, 1.0f);
        ObjectAnimator animatorSet = ObjectAnimator.ofPropertyValuesHolder(target, scaleXPvh,
                scaleYPvh, alphaPvh).setDuration(250);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        return animatorSet;
    }

    /**
     * Same as translateX but for any float property name, which ObjectAnimator resolves to the
     * view's setter, such as translationX to setTranslationX.
     */
    public static ObjectAnimator animateProperty(View target, String animateProperty, float from, float to, int duration, TimeInterpolator timeInterpolator) {
        ObjectAnimator object = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(animateProperty, from, to));
        object.setInterpolator(timeInterpolator);
        object.setDuration(duration);
        return object;
    }

    /**
     * Plays a 3000 ms scale bounce (0.9, 1.0, 0.9, 1.0 on both axes) on view; at start both views
     * are shown, at the end only relativeLayout is hidden and view stays visible; callback may be
     * null.
     */
    public static void showTimedScale(View relativeLayout, View view,
                                      AnimCallback callback, int pos) {
        // ==定义动画集合
        // 1.放大缩小动画(显示回弹动画)
        PropertyValuesHolder valuesHoldera = PropertyValuesHolder.ofFloat(
                "scaleX", 0.9f, 1.0f, 0.9f, 1.0f);
        PropertyValuesHolder valuesHolderb = PropertyValuesHolder.ofFloat(
                "scaleY", 0.9f, 1.0f, 0.9f, 1.0f);
        // 两个动画操作的都是同一个控件
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view, valuesHoldera, valuesHolderb).setDuration(3000);
        objectAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // 显示
                relativeLayout.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                if (callback != null) {
                    callback.onShow(pos);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 隐藏
                relativeLayout.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onHide(pos);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        objectAnimator.start();

    }

    /**
     * Slides target in from half of width to its left, over 500 ms with deceleration, and reports
     * onShow(0) as it starts. Example: width 720 starts the view at translationX -360; with an odd
     * width the integer division drops the half pixel. The returned set is already started.
     */
    public static AnimatorSet slideInAndDelay(final int width, final View target, final AnimCallback callback) {
        ObjectAnimator objectAnimator = translateX(target, -width / 2, 0, 500, new DecelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.setVisibility(View.VISIBLE);
                if (callback != null) {
                    callback.onShow(0);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // new Handler() binds to the looper of the thread running this callback, so
                // slideOut runs on that thread three seconds later; once posted, cancelling the
                // returned set does not remove it.
                new Handler().postDelayed(() -> hideAfterDelay(target, callback), 3000);
            }

            private void hideAfterDelay(View target, AnimCallback callback) {
                slideOut(target, callback);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator);
        animatorSet.start();
        return animatorSet;
    }

    private static void slideOut(final View target, final AnimCallback callback) {
        // Moves the view a full screen width right of its resting position, so it ends past the
        // right edge; after 500 ms the view is set GONE and onHide(0) is reported.
        final ObjectAnimator objectAnimator = translateX(target, 0, ScreenUtil.screenWidth, 500, new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                target.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onHide(0);
                }
            }
        });
        animatorSet.play(objectAnimator);
        animatorSet.start();
    }

    /**
     * 横向滚动滚屏效果
     */

    public static ObjectAnimator createFlyAnimator(final View view,
                                                   final int width, int duration) {
        // A linear flight from the right screen edge to -width. When width is the view's own
        // width, the view enters just off screen and ends with its right edge at the left screen
        // edge. Example: a 1080 px screen and width 300 travel 1380 px over duration ms.
        ObjectAnimator animator = animateProperty(view, "translationX", ScreenUtil
                        .screenWidth, -width, duration,
                new LinearInterpolator());
        return animator;
    }


}
