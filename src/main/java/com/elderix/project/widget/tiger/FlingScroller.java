/*
 * Turns touch drags and flings into a stream of vertical pixel deltas for a ScrollListener. Drags
 * are reported straight from onTouchEvent. Flings and startScroll calls run a Scroller that a
 * Handler steps one message at a time. Each message reads the new offset and reports the change.
 * The messages then re-post themselves until the Scroller finishes. flingMsg ends in
 * onFlingFinished, which queues a scrollMsg whose end calls onStopped. The scrolling flag keeps
 * onStarted and onStopped paired across these paths.
 */
package com.elderix.project.widget.tiger;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FlingScroller {

    private Scroller scroller;//平滑滚动的实现类
    private int lastY;//最后一次的Y坐标值
    private boolean scrolling;//滚动是否运行中
    private float lastTouchY;//最后一次触屏的Y坐标值
    private ScrollListener listener;//滚动的回调接口
    private Context context;
    /**
     * Handler message codes. flingMsg ends by calling finishFling, and scrollMsg ends by calling
     * notifyStopped.
     */
    private final int flingMsg = 0;
    private final int scrollMsg = 1;
    private GestureDetector gestureDetector;

    public FlingScroller(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // With long press off, holding a finger still does not swallow the gesture before a fling
        // can be detected.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);//初始化Scroller，用于处理Scroll动画
        this.listener = listener;//外部代码的回调
        this.context = context;
    }

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // Drag movement is already reported from onTouchEvent, so this only consumes the
            // event.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {//处理抛掷动作

            lastY = 0;//最后Y坐标值为0
            // The fling starts at offset 0 with the velocity negated. This makes the handler's
            // lastY - currY delta match the sign of a finger drag. The Y bounds of
            // ±Integer.MAX_VALUE leave the fling free to run in either direction.
            scroller.fling(0, lastY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);//调用fling方法
            sendMessage(flingMsg);//并传递一个flingMsg状态码的消息
            return true;
        }

    };


    public interface ScrollListener {//内部定义了一个接口，写了几个外部常用到的方法
        void onStarted();//开始滚动

        void onScrolled(int distance);//滚动中

        void onStopped();//停止滚动

        void onFlingFinished();//抛掷结束

    }


    public void setInterpolator(Interpolator interpolator) {//其他类调用此类时可以向这个类设置一个速度插补器来实现平滑滚动
        // The running animation is stopped first, because the old Scroller is dropped. Any queued
        // message would otherwise read the new, idle instance.
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    public void startScroll(int distance, int time) {//滚动指定的距离，time为0时使用400毫秒
        scroller.forceFinished(true);
        lastY = 0;
        // Animates from 0 to distance. A time of 0 means 400 ms, so startScroll(300, 0) moves 300
        // px over 400 ms.
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : 400);
        sendMessage(flingMsg);
        notifyStarted();
    }

    public void stop() {//停止滚动
        scroller.forceFinished(true);
    }

    public boolean onTouchEvent(MotionEvent event) {//处理触屏事件
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();//记录触屏时手指的Y坐标系
                scroller.forceFinished(true);//手指触屏时停止滚动
                clearMessages();//清除掉所有滚动消息
                break;
            case MotionEvent.ACTION_MOVE:
                // The difference is truncated to int. Sub-pixel moves give 0 and are not reported,
                // and lastTouchY is not advanced, so they add up until they reach a whole pixel.
                int distanceY = (int) (event.getY() - lastTouchY);//触屏移动的距离
                if (distanceY != 0) {
                    notifyStarted();//开始滚动
                    listener.onScrolled(distanceY);//滚动多大像素
                    lastTouchY = event.getY();//最后一次触屏的点的Y坐标值
                }
                break;
        }
        // An ACTION_UP that the detector did not turn into a fling still runs finishFling. This
        // way a plain drag ends with onFlingFinished and then a stop.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            finishFling();
        }
        return true;
    }

    private void sendMessage(int what) {//用来往队列压信息
        // Clearing both codes first keeps at most one step message pending, so a new animation
        // never runs alongside an old loop.
        clearMessages();
        handler.sendEmptyMessage(what);

    }

    private void clearMessages() {//清除所有信息
        handler.removeMessages(flingMsg);
        handler.removeMessages(scrollMsg);
    }

    private void finishFling() {
        listener.onFlingFinished();
        // A listener that calls startScroll from onFlingFinished has its flingMsg replaced here by
        // scrollMsg. That scroll runs to its end and then calls notifyStopped instead of
        // onFlingFinished again.
        sendMessage(scrollMsg);
    }

    private void notifyStarted() {//开始滚动回调
        // onStarted fires once per scroll session, however many moves or animations feed it.
        if (!scrolling) {
            scrolling = true;
            listener.onStarted();
        }
    }

    /**
     * This is package-visible and resets the flag, so the next movement fires onStarted again.
     */
    void notifyStopped() {//结束滚动回调
        if (scrolling) {
            listener.onStopped();
            scrolling = false;
        }
    }


    /**
     * Each message advances the Scroller and reports lastY - currY. For example, if currY goes
     * from 0 to -30, onScrolled(30) is sent.
     */
    private Handler handler = new Handler() {//所有滚动/抛掷信息都由这个Handler处理
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();//计算Scroller当前的位置
            int currY = scroller.getCurrY();
            int delta = lastY - currY;
            lastY = currY;
            if (delta != 0) {
                listener.onScrolled(delta);//回调方法 传递刚刚滚动的距离
            }
            // Once within one pixel of the final Y, the animation is forced to finish, so it does
            // not keep re-posting for sub-pixel steps.
            if (Math.abs(currY - scroller.getFinalY()) < 1) {//动画如果执行完毕
                scroller.getFinalY();
                scroller.forceFinished(true);//结束滚动
            }
            if (!scroller.isFinished()) {
                // The message is re-posted with no delay and keeps the same code, so the
                // end-of-run branch still knows whether this was a fling or a scroll.
                handler.sendEmptyMessage(msg.what);//如果动画没有执行完毕，继续发送消息
            } else if (msg.what == flingMsg) {
                finishFling();
            } else {
                notifyStopped();
            }
        }
    };
}
