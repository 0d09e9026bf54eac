/*
 * Immutable event object carrying one message string, set once and read back through getMsg.
 */
package com.elderix.project.event.hichat;

public class F4HiChatEvent {

    private final String msg;

    public F4HiChatEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
