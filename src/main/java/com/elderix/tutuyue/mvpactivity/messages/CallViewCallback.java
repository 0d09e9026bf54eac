package com.elderix.tutuyue.mvpactivity.messages;

import android.view.View;

/**
 * Told when a TriStateToggle is clicked into a new state.
 */
public interface CallViewCallback {

    void onStateOn(View view);

    void onStateOff(View view);

    void onStateDisable(View view);
}
