/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class InviteRecordEvent {

    private final String msg;

    public InviteRecordEvent(String msg) {
        this.msg = msg;
    }
}
