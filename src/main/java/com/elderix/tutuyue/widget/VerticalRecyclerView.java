/*
 * A RecyclerView that stops intercepting a touch gesture once the gesture turns out to be mostly
 * horizontal, so a child that scrolls sideways receives the rest of it. Any other movement goes
 * through RecyclerView's own interception. The dragging flag remembers the horizontal decision
 * until the next down, up or cancel event.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {
    private final int mTouchSlop;
    //判断是否拖拽
    private boolean dragging;
    private float lastTouchX;
    private float lastTouchY;

    public VerticalRecyclerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下时，记录按下位置
                lastTouchY = event.getY();
                lastTouchX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                //已判定为横向拖拽时不拦截
                if (dragging) {
                    return false;
                }

                float currentY = event.getY();
                float currentX = event.getX();
                float dx = Math.abs(currentX - lastTouchX);
                float dy = Math.abs(currentY - lastTouchY);
                //横向差值大于mTouchSlop且大于纵向差值时，则判断为拖拽
                if (dx > mTouchSlop && dx > dy) {
                    //记录是否在拖拽
                    dragging = true;
                    //不拦截，交给子View处理
                    return false;
                }
            }
            break;
            default:
                break;
        }
        // Down, up and cancel events, and moves not judged horizontal, use RecyclerView's own
        // scroll detection.
        return super.onInterceptTouchEvent(event);
    }
}
