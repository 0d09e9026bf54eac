/*
 * Immutable event object carrying an int action code, fixed at construction and read through
 * getAction.
 */
package com.elderix.project.event;

public class YoungEvent {

    private final int action;

    public YoungEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
