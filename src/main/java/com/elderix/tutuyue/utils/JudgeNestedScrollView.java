/*
 * Nested scroll view that yields mainly horizontal drags to its children and, for mainly vertical
 * drags, intercepts according to a switch that callers can set.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {

    private int touchSlop;

    private float lastX, lastY, deltaX, deltaY;
    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context) {
        super(context,null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs,0);
    }

    public JudgeNestedScrollView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets the deltas and records the start point. super still sees
                // the down event, so its own drag tracking starts.
                deltaY = deltaX = 0;
                lastX = ev.getX();
                lastY = ev.getY();

                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                float newX = ev.getX();
                float newY = ev.getY();
                // The deltas compare this event with the previous one, not with the down point.
                // Moving 12 px in x and 5 px in y returns false, so the child keeps the gesture.
                // Moving 3 px in x and 10 px in y returns needScroll.
                deltaX = Math.abs(newX - lastX);
                deltaY = Math.abs(newY - lastY);
                lastX = newX;
                lastY = newY;
                // 以横向滑动为主时不拦截
                if (deltaX > deltaY) {
                    return false;
                }
                // Move events never reach super's intercept logic here; the switch alone decides
                // vertical interception.
                return needScroll;
        }
        // Up, cancel and other actions fall through to NestedScrollView's default handling.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置当Y轴滑动时，是否让NestedScrollView也跟着滑动
     *
     * @param needScroll
     */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
