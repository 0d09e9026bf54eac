/*
 * A ViewPager that leaves mostly vertical drags to its children. It remembers where a touch went
 * down and, on each move, declines to intercept when the vertical travel exceeds the horizontal
 * travel.
 */
package com.elderix.tutuyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoVerticalViewPager extends ViewPager {

    private float startX;
    private float startY;

    public NoVerticalViewPager(Context context) {
        super(context);
    }

    public NoVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float endY = ev.getY();
                float endX = ev.getX();
                // Equal distances fall through to the ViewPager, so a move of 10 px right and 10
                // px down can still be taken as a page swipe.
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                //如果是竖直方向滑动  不拦截事件给子view
                if (distanceY > distanceX) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
