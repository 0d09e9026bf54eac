/*
 * A ViewPager that leaves mostly vertical drags to its children, shares gestures with its parent
 * depending on the page, and reports taps. onInterceptTouchEvent records the down point and stops
 * intercepting when a move is more vertical than horizontal. onTouchEvent keeps a separate down
 * point to detect a tap on release, and on each down and move it tells the parent whether it may
 * intercept.
 */
package com.elderix.project.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomsChildViewPager extends ViewPager {
    private float downX;
    private float downY;
    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();
    OnSingleTouchListener singleTouchListener;

    public CustomsChildViewPager(Context context) {
        super(context);
    }

    public CustomsChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float moveX = event.getX();
        float moveY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX;
                downY = moveY;
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, down at (100,100) and a move to (110,140) compares 10 with 40, so
                // the pager does not intercept and the child keeps the gesture; equal offsets fall
                // through to super.
                if (Math.abs(moveX - downX) < Math.abs(moveY - downY)) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentPoint.x = event.getX();
        currentPoint.y = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int currentItem = getCurrentItem();//得到当前位置
            //记住按下时的位置
            downPoint.x = event.getX();
            downPoint.y = event.getY();
            // On page index 2 the parent may take the gesture. On any other page the parent is
            // asked not to, so horizontal drags stay with this pager.
            if (currentItem == 2) {
                getParent().requestDisallowInterceptTouchEvent(false);//交给父容器处理了
            } else {
                //请求所有父控件及祖宗控件是否不要拦截 当前事件（滑动冲突解决）
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (getCurrentItem() == 2) {
                getParent().requestDisallowInterceptTouchEvent(false);//交给父容器处理了
            } else {
                //请求所有父控件及祖宗控件是否不要拦截 当前事件（滑动冲突解决）
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //抬起 与 按下时位置相同 认为是点击
            if (downPoint.x == currentPoint.x && downPoint.y == currentPoint.y) {
                notifySingleTouch();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void notifySingleTouch() {
        if (singleTouchListener != null) {
            singleTouchListener.onSingleTouch();
        }
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        singleTouchListener = listener;
    }

    //    点击监听
    public interface OnSingleTouchListener {
        void onSingleTouch();
    }
}
