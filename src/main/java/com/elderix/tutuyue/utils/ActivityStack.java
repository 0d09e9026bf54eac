/*
 * Keeps a process-wide list of open activities so that callers can finish one of them or all of
 * them. getInstance must run before push, remove or clearAll, because getInstance is what creates
 * the shared stack.
 */
package com.elderix.tutuyue.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    private static Stack<Activity> activityStack;

    private static ActivityStack instance;

    private ActivityStack() {

    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
            if (activityStack == null) {
                activityStack = new Stack<Activity>();
            }
        }
        return instance;
    }

    public void push(Activity activity) {
        activityStack.add(activity);
    }

    public void remove(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // The activity is taken off the stack first, and finish is called only if it is not
            // already finishing, so an activity that is closing itself is not finished twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 退出栈中所有Activity */
    public void clearAll() {
        for (int i = 0; i < activityStack.size(); i++) {
            if (null != activityStack.get(i) && !activityStack.get(i).isFinishing()) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }
}
