/*
 * Delivers a timeout event to registered observers. Registering an observer posts one timeout task
 * on the main looper, 55 s when mainTimeout is true and 45 s otherwise. When a task fires, every
 * current observer receives 0. Unregistering any observer cancels all pending tasks, including
 * those posted for other observers.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.os.Handler;

import com.netease.nimlib.sdk.Observer;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.widget.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class AVChatTimeoutObserver
{
    /**
     * 45 s, used when mainTimeout is false.
     */
    private final int shortTimeoutMillis = 45 * 1000;
    /**
     * 55 s, used when mainTimeout is true.
     */
    private final int longTimeoutMillis = 55 * 1000;

    private Handler uiHandler;
    /**
     * Tasks stay in this list after they run and are dropped only by cancelAllTimeouts.
     */
    private List<TimeoutTask> pendingTimeouts = new ArrayList<>();
    private List<Observer<Integer>> timeoutObservers = new ArrayList<>(1);

    private static class InstanceHolder
    {
        public final static AVChatTimeoutObserver instance = new AVChatTimeoutObserver();
    }

    public static AVChatTimeoutObserver getInstance()
    {
        return AVChatTimeoutObserver.InstanceHolder.instance;
    }

    private AVChatTimeoutObserver()
    {
        uiHandler = new Handler(AppContextHolder.getContext().getMainLooper());
    }

    /**
     * Iterates over a copy, so an observer that unregisters inside onEvent does not break the
     * loop.
     */
    private <T> void notifyObservers(List<Observer<T>> observers, T arg)
    {
        if (observers == null || observers.isEmpty())
        {
            return;
        }

        List<Observer<T>> tempList = new ArrayList<>(observers.size());
        tempList.addAll(observers);
        for (Observer<T> observer : tempList)
        {
            observer.onEvent(arg);
        }
    }

    /**
     * A null observer is ignored. The same observer added twice is stored twice and would be
     * notified twice.
     */
    private <T> void updateObserverList(List<Observer<T>> list, Observer<T> observer, boolean add)
    {
        if (list == null || observer == null)
        {
            return;
        }

        if (add)
        {
            list.add(observer);
        }
        else
        {
            list.remove(observer);
        }
    }

    /**
     * Each registration posts its own task, so two registrations without an unregister produce two
     * timeout events.
     */
    public void observeTimeoutNotification(Observer<Integer> observer, boolean register, boolean mainTimeout)
    {
        Logger.error("AVChatTimeoutObserver", "observeTimeoutNotification->"+observer+"#"+register);
        updateObserverList(timeoutObservers, observer, register);

        if (register)
        {
			// 监控超时退出事件
            if (mainTimeout)
            {
                scheduleLongTimeout();
            }
            else
            {
                scheduleShortTimeout();
            }
        }
        else
        {
			// 取消超时事件监控
            cancelAllTimeouts();
        }
    }

    private void scheduleShortTimeout()
    {
        TimeoutTask task = new TimeoutTask();
        pendingTimeouts.add(task);
        uiHandler.postDelayed(task, shortTimeoutMillis);
    }

    private void scheduleLongTimeout()
    {
        TimeoutTask task = new TimeoutTask();
        pendingTimeouts.add(task);
        uiHandler.postDelayed(task, longTimeoutMillis);
    }

    private void cancelAllTimeouts()
    {
        Logger.error("AVChatTimeoutObserver", "remove all timeout");
        for (TimeoutTask task : pendingTimeouts)
        {
            uiHandler.removeCallbacks(task);
        }
        pendingTimeouts.clear();
    }

    /**
     * Each instance is a separate Runnable, so removeCallbacks can cancel tasks one by one.
     */
    private class TimeoutTask implements Runnable
    {
        TimeoutTask()
        {
        }

        @Override
        public void run()
        {
            Logger.error("AVChatTimeoutObserver", "notify timeout ");
            notifyObservers(timeoutObservers, 0);
        }
    }
}
