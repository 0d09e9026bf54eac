/*
 * Keeps one lazily created, process-wide list of activities. Callers add activities to it and
 * remove them, and removing null is ignored.
 */
package com.elderix.libbase.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private List<Activity> activities = new ArrayList<>();
    private static ActivityStack instance;
    private boolean reset = false;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    public void addActivity(Activity activity) {
        // When the reset flag is set, the next add starts from a new empty list instead of the old
        // one, then clears the flag.
        if(reset){
            activities = new ArrayList<>();
            reset = false;
        }
        activities.add(activity);
    }


}
