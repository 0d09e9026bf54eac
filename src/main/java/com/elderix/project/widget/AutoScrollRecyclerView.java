/*
 * Scrolls the list sideways on a timer and ignores all touches, making it a non-interactive
 * ticker. startAutoScroll starts an RxJava interval that moves the content by scrollDistance on
 * each tick, on the main thread. Only stop or a later start disposes that subscription.
 */
package com.elderix.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AutoScrollRecyclerView extends RecyclerView{

    private Disposable scrollDisposable = null;
    // 初始延迟
    private int initialDelay = 1000;
    // 循环间隔
    private int scrollPeriod = 30;
    /**
     * scrollDistance is pixels per tick. For example, setSpeed(3) gives 30 px every 30 ms, about
     * 1000 px per second, and takes effect on the next tick.
     */
    private int baseSpeed = 10;
    private int scrollDistance = baseSpeed; // 每次滚动的距离

    /**
     * 设置滚动速度（值越大越快）
     * @param speed 速度倍数
     */
    public void setSpeed(int speed) {
        this.scrollDistance = speed * baseSpeed;
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(final List<SocketEvent.NewsBean> newsList) {
        if (scrollDisposable != null && !scrollDisposable.isDisposed()) {
            scrollDisposable.dispose();
        }
        scrollDisposable = Observable.interval(initialDelay,
                scrollPeriod,
                TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object tick) throws Exception {
                        // The list is checked again on every tick, so an empty or null list keeps
                        // the timer running but scrolls nothing.
                        if (ObjectUtils.isNotEmpty(newsList) && newsList.size() > 0) {
                            try {
                                // Only an x offset is passed, so this moves content only when the
                                // layout manager scrolls horizontally.
                                smoothScrollBy(scrollDistance,0);
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }

    public void stop() {
        if (scrollDisposable != null && !scrollDisposable.isDisposed()) {
            scrollDisposable.dispose();
            scrollDisposable = null;
        }
    }

    /**
     * 不响应触屏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super consumes every touch, so neither the list nor its
        // children get any.
        return true;
    }
}
