/*
 * Shows queued chat messages as items flying right to left across randomly chosen horizontal lanes
 * of this layout. setDataAndStart appends to pendingMessages. When the view is idle, it switches
 * to running and posts a message to MessageHandler, which calls showNext. showNext takes the head
 * message, places a BarrageItemView in a lane and starts its flight. The start of that flight
 * schedules the next handler message 2 to 3 seconds later, so items keep launching until the queue
 * empties and state falls back to idle. Each item removes itself from the layout and from
 * runningAnimators when its flight ends.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 弹幕view：用于显示弹幕消息
 */

public class BarrageView extends RelativeLayout {
    private Context mContext;
    private MessageHandler messageHandler = new MessageHandler();
    private List<ObjectAnimator> runningAnimators;
    private Random random = new Random(System.currentTimeMillis());
    /**
     * State values. Running means handler messages keep launching items. Idle means the queue was
     * found empty or no lane fits, and the next setDataAndStart restarts the chain.
     */
    private final int runningState = 1;
    private final int idleState = 2;
    /**
     * Each item's flight time is baseDelay plus a random share of randomDelayRange, so between
     * 10000 and 12000 ms.
     */
    private int randomDelayRange = 2000;
    private int baseDelay = 10000;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        pendingMessages = new ArrayList<MsgBean>();
        runningAnimators = new ArrayList<ObjectAnimator>();
    }

    public void setDataAndStart(MsgBean entity) {
        if (entity == null) {
            return;
        }

        pendingMessages.add(entity);
        // Only an idle view posts a message; while running, the already scheduled handler message
        // picks up the new entry.
        if (state == idleState) {
            state = runningState;
            messageHandler.sendEmptyMessage(0);
        }
    }

    private int lastLineY = 0;
    private int measuredHeight = 0;
    private int lineHeight = 0;
    private int lineCount = 0;
    private List<MsgBean> pendingMessages = new ArrayList<>();
    private int state = idleState;

    private void showNext() {
        if (pendingMessages == null || pendingMessages.isEmpty()) {
            state = idleState;
            return;
        }

        MsgBean entity = pendingMessages.get(0);
        if (entity != null) {
            BarrageItemView barrageItemView = new BarrageItemView(mContext);
            barrageItemView.setData(entity);
            barrageItemView.flyDurationMs = (int) (baseDelay + randomDelayRange * Math.random());
            // The lane count is measured once and cached; while the view is unmeasured it stays 0
            // and is measured again for the next item. Example: a view 400 px tall with 96 px
            // lanes gives 4 lanes, with tops at 0, 96, 192 and 288.
            if (lineCount == 0) {
                measuredHeight = getMeasuredHeight();
                lineHeight = getLineHeight();
                lineCount = measuredHeight / lineHeight;
            }

            // No lane fits, so the message stays queued and the chain stops until the next
            // setDataAndStart.
            if(lineCount == 0){
                state = idleState;
                return;
            }
            pendingMessages.remove(0);

            // 随机选一行，尽量不与上一条弹幕同行
            int y = random.nextInt(lineCount) * lineHeight;
            // Rerolls while the lane equals the previous one; with a single lane the loop is
            // skipped, since it could never end.
            while (lineCount > 1 && y == lastLineY) {
                y = random.nextInt(lineCount) * lineHeight;
            }
            lastLineY = y;
            barrageItemView.bubbleTop = y;
            addAndAnimate(barrageItemView);
        }
    }

    private void addAndAnimate(final BarrageItemView barrageItemView) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        params.topMargin = barrageItemView.bubbleTop;
        addView(barrageItemView, params);

        ObjectAnimator animator = createMoveAnimator(barrageItemView);
        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (state == runningState) {
                            runningAnimators.add((ObjectAnimator) animation);
                        }
                        // Launching the next item from this flight's start rather than its end
                        // lets several items fly at once, spaced 2000 to 3000 ms apart.
                        int delay = (int) (2000 + 1000 * Math.random());
                        messageHandler.sendEmptyMessageDelayed(0, delay);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animation.removeAllListeners();
                        removeView(barrageItemView);
                        runningAnimators.remove(animation);
                    }
                }
        );
        animator.start();
    }

    @SuppressLint("HandlerLeak")
    class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after state went idle are ignored.
            if (state == runningState) {
                showNext();
            }
        }
    }

    private ObjectAnimator createMoveAnimator(BarrageItemView barrageItemView) {
        return AnimatorUtils.createFlyAnimator( barrageItemView, barrageItemView.bubbleWidth, barrageItemView.flyDurationMs);
    }

    /**
     * Each lane is 32 dp tall, converted to pixels by ScreenUtil.
     */
    private int getLineHeight() {
        return ScreenUtil.dip2px(32);
    }
}
