/*
 * Declares two no-argument callbacks, onStart2 and onStop2, for implementers.
 */
package com.elderix.tutuyue.mvpactivity.messages;

public interface CallStateListener {
    void onStart2();

    void onStop2();
}
