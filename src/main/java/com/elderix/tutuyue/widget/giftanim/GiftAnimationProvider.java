package com.elderix.tutuyue.widget.giftanim;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * 礼物动画效果
 */
public interface GiftAnimationProvider {
    /**
     * 显示礼物
     *
     * @param rootView
     *            总添加的模板view
     * @return AnimatorSet
     */
    AnimatorSet createShowAnimator(ComboGiftFrameView contentView, View rootView);

    /**
     * 刷新数值
     *
     */
    AnimatorSet createRefreshAnimator(ComboGiftFrameView contentView, View rootView, boolean flag);

    /**
     * 隐藏礼物
     *
     * @param rootView
     *            总添加的模板view
     * @return AnimatorSet
     */
    AnimatorSet createHideAnimator(ComboGiftFrameView contentView, View rootView);
}
