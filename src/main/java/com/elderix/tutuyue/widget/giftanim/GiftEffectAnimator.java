/*
 * Supplies the slide-in, count refresh and slide-out animations for a combo gift frame. The show
 * animation slides the frame in from half a screen width to the left and, when done, asks the
 * frame to refresh with initialization. The refresh updates the digit row in target from
 * frame.pickCount and restarts the frame's countdown. The hide animation slides the frame a full
 * screen width to the right. Each method starts its animations itself.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.ScreenUtil;

public class GiftEffectAnimator implements GiftAnimationProvider {
	@Override
	public AnimatorSet createShowAnimator(final ComboGiftFrameView frame, final View target) {
		// Example: on a 1080 px screen the frame starts at translationX -540 and reaches 0 after
		// 500 ms.
		ObjectAnimator objectAnimator = AnimatorUtils.translateX(frame, -(frame != null ? ScreenUtil.getScreenWidth() : 720) / 2, 0, 500, new AccelerateInterpolator());
		objectAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				frame.show();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				frame.refreshAnimation(true);
			}
		});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(objectAnimator);
		animatorSet.start();
		return animatorSet;
	}

	@Override
	public AnimatorSet createRefreshAnimator(ComboGiftFrameView frame,final View target, boolean shouldInitialize) {
		final NumberTextView numberTextView = (NumberTextView) target.findViewById(R.id.tv_num);
		// The first refresh reveals the count and xIv and starts the countdown at once. Later
		// refreshes pulse the new count and restart the countdown only when the pulse ends.
		if (shouldInitialize) {
			numberTextView.setVisibility(View.VISIBLE);
			target.findViewById(R.id.xIv).setVisibility(View.VISIBLE);
			int initCurrentNumber = frame.pickCount(true);
			numberTextView.setNumber(String.valueOf(initCurrentNumber));
			frame.startCountdown();
		} else {
			final int nextNumber = frame.pickCount(false);
			Logger.error("zs","数量增加:"+nextNumber);
			numberTextView.setNumber(String.valueOf(nextNumber));
			ObjectAnimator objectAnimator = AnimatorUtils.pulse(numberTextView);
			objectAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					target.findViewById(R.id.xIv).setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					frame.startCountdown();
				}
			});
			objectAnimator.start();
		}
		// Both branches return null; the pulse, if any, is already running.
		return null;
	}

	@Override
	public AnimatorSet createHideAnimator(ComboGiftFrameView frame,final View target) {
		return  slideOut(frame);
	}
	private AnimatorSet slideOut(ComboGiftFrameView frame) {
		final ObjectAnimator objectAnimator = AnimatorUtils.translateX(frame, 0, frame != null ? ScreenUtil.getScreenWidth() : 720, 500, new AccelerateInterpolator());
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(objectAnimator);
		animatorSet.start();
		return animatorSet;
	}
}
