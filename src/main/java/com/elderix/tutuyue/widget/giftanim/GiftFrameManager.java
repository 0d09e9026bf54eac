/*
 * Runs combo gifts in up to maxFrames ComboGiftFrameView children of one LinearLayout, which
 * attachContainer must set before showGift is called. showGift first looks for a showing frame
 * with the same gift and sender and raises its target count in place. Otherwise the gift is
 * queued, or merged into the last queued entry when that entry is the same gift. fillFrames
 * creates a frame for the queue head while there is room and starts its enter animation. When a
 * frame reports it has finished, its exit animation runs; at its end the frame is removed and
 * fillFrames runs again for the next queued gift.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.Logger;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * gift动画管理
 */
public class GiftFrameManager implements ComboGiftFrameView.GiftFinishListener {
    // combo的gift队列
    private ArrayList<MsgBean> giftQueue;
    // gift动画框架
    private LinearLayout frameContainer;
    // 最大gift动画框架个数
    private int maxFrames;
    /**
     * Last combo count pushed to a frame. Each frame counts its own repeats in comboCounts,
     * starting at 1, and each repeat adds its multi_amount: amounts 1 then 2 give 2 then 4.
     * It resets to 1 whenever a gift is enqueued.
     */
    private int comboCount=1;
    // 每个gift动画框架各自的combo计数
    private final WeakHashMap<ComboGiftFrameView, Integer> comboCounts = new WeakHashMap<>();
    // gift动画隐藏模式
    private boolean hideMode;
    // 上下文
    protected Context mContext;
    // 动画效果提供者
    private GiftAnimationProvider animatorProvider;

    public GiftFrameManager(Context ctx) {
        mContext = ctx;
        giftQueue = new ArrayList<>();
    }

    /** 设置gift动画 */
    public GiftFrameManager setAnimatorProvider(GiftAnimationProvider provider) {
        this.animatorProvider = provider;
        return this;
    }

    /**
     * gift动画绑定已有的容器
     *
     * @param container
     *            已有动画灌入
     * @param frameCount
     *            容器的个数，必须大于0
     */
    public GiftFrameManager attachContainer(LinearLayout container, int frameCount) {
        if (frameCount <= 0) {
            throw new IllegalArgumentException("GiftFrameLayout数量必须大于0");
        }
        // 已经有动画的，则不再加入
        if (container.getChildCount() > 0) {
            // A container that already has children is left untouched, and frameContainer and
            // maxFrames keep their previous values.
            return this;
        }
        frameContainer = container;
        maxFrames = frameCount;
        // Animates frames as they are added and removed; each of the four change types is set from
        // one of the transition's own default animators.
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, transition
                .getAnimator(LayoutTransition.CHANGE_APPEARING));
        transition.setAnimator(LayoutTransition.APPEARING, transition
                .getAnimator(LayoutTransition.APPEARING));
        transition.setAnimator(LayoutTransition.DISAPPEARING, transition
                .getAnimator(LayoutTransition.CHANGE_APPEARING));
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, transition
                .getAnimator(LayoutTransition.DISAPPEARING));
        frameContainer.setLayoutTransition(transition);
        return this;
    }

    public GiftFrameManager setHideMode(boolean hideMode) {
        this.hideMode = hideMode;
        return this;
    }

    public void showGift(MsgBean gift) {
        if (giftQueue == null) {
            return;
        }
        final int childCount = frameContainer.getChildCount();
        for (int i = 0; i < frameContainer.getChildCount(); i++) {
            ComboGiftFrameView frame = (ComboGiftFrameView) frameContainer.getChildAt(i);
            // Only a frame that is still showing can absorb a repeat, matched by gift name and
            // sender id.
            if (frame.isShowing() && isSameGift(gift, frame.getGift())) {
                frame.getGift().setGiftCount(gift.getGiftCount());
                Integer frameCount = comboCounts.get(frame);
                // Adds the new multi_amount to the frame's last target, which is taken as 1 for a
                // frame with no entry yet, so a first repeat with multi_amount 2 gives 3. The
                // frame's ticker then sees the raised target and steps its shown count.
                comboCount=(frameCount == null ? 1 : frameCount)+gift.getMulti_amount();
                comboCounts.put(frame, comboCount);
                Logger.error("zs","礼物连击"+comboCount);
                frame.setMultiAmount(comboCount);
                return;
            }
        }

        // No showing frame matched, so the gift waits in the queue or merges into its tail.
        enqueueGift(gift);

    }
    /**
     * 礼物入队
     */
    private void enqueueGift(MsgBean gift) {
        comboCount=1;
        if (giftQueue == null) {
            return;
        }
        if (giftQueue.isEmpty() || !isSameGift(gift, giftQueue.get(giftQueue.size() - 1))) {
            giftQueue.add(gift);
            fillFrames();
        } else {
            MsgBean cacheGift = giftQueue.get(giftQueue.size() - 1);
            // Merges a repeat into the last queued entry of the same gift by adding its parsed
            // gift count: multi_amount 1 plus count "3" gives 4. No frame is filled, since that
            // entry is already waiting.
            cacheGift.setMulti_amount(cacheGift.getMulti_amount()+Integer.valueOf(gift.getGiftCount()));
            giftQueue.set(giftQueue.size() - 1, cacheGift);
        }
    }

    /**
     * 填充容器
     */
    private synchronized void fillFrames() {
        if (isEmpty() || mContext == null) {
            return;
        }
        // Adds at most one frame per call; further queued gifts wait until an exit animation ends
        // and calls fillFrames again.
        if (frameContainer.getChildCount() < maxFrames) {

            ComboGiftFrameView frame = new ComboGiftFrameView(mContext);
            frame.setIndex(0);
            frame.setGiftAnimationListener(this);
            frame.setHideMode(hideMode);
            // The container's own layout params are cast to RelativeLayout.LayoutParams, so its
            // parent must be a RelativeLayout; the rule pins the container to the parent's bottom.
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) frameContainer.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            frameContainer.addView(frame);
            // getGift pops the queue head, and the enter animation plays only when a gift was
            // bound.
            if (frame.bindGift(getGift())) {
                // 进入动画效果
                frame.playEnterAnimation(animatorProvider);
            }
        }
    }

    /**
     * 获取礼物
     */
    private synchronized MsgBean getGift() {
        if (giftQueue.size() == 0) {
            return null;
        }
        MsgBean msg = giftQueue.get(0);
        giftQueue.remove(0);
        return msg;
    }

    /**
     * 礼物展示结束回调
     */
    @Override
    public void onGiftFinished(final ComboGiftFrameView view) {
        startExitAnimation(view, view.getIndex());
    }

    /**
     * 开启退出动画
     *
     * @param view
     *            gift动画视图
     * @param index
     *            gift动画视图索引
     */
    private void startExitAnimation(final ComboGiftFrameView view, final int index) {
        // With no provider, or no set returned, no listener is attached, so the frame stays in the
        // container and keeps its slot.
        AnimatorSet exitAnim = view.playExitAnimation(animatorProvider);
        if (exitAnim != null) {
            exitAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 移除当前动画视图
                    view.setPendingEnd(true);
                    // Visibility is set before removal: GONE only in hide mode with nothing left
                    // queued, INVISIBLE otherwise.
                    view.setGiftViewEndVisibility(isEmpty());
                    frameContainer.removeView(view);
                    // 填充新的动画视图
                    fillFrames();
                }
            });
        }
    }

    /**
     * 判断queue是否为空
     */
    public synchronized boolean isEmpty() {
        if (giftQueue == null || giftQueue.size() == 0) {
            return true;
        }
        return false;
    }

    private boolean isSameGift(MsgBean newGift, MsgBean oldGift) {
        if (newGift == null || oldGift == null) {
            return false;
        }

        // Two gifts match when both gift name and sender id are equal; a null bean on either side
        // never matches.
        return oldGift.getGiftName().equals(newGift.getGiftName())
                && oldGift.getUserSendId().equals(newGift.getUserSendId());

    }
}
