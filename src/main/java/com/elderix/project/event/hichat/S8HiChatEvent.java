/*
 * Immutable event object carrying a single message string, assigned in the constructor and never
 * changed.
 */
package com.elderix.project.event.hichat;

public class S8HiChatEvent {

    private final String msg;

    public S8HiChatEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
