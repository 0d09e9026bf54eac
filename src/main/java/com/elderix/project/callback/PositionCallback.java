/*
 * Receives an integer position whenever an implementer is notified of a change.
 */
package com.elderix.project.callback;

public interface PositionCallback {

    void onPositionChanged(int position);
}
