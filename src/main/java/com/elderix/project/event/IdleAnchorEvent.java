/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class IdleAnchorEvent {

    private final String msg;

    public IdleAnchorEvent(String msg) {
        this.msg = msg;
    }
}
