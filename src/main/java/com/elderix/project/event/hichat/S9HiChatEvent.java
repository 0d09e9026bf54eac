/*
 * Immutable event object carrying one message string, fixed at construction and read through
 * getMsg.
 */
package com.elderix.project.event.hichat;

public class S9HiChatEvent {

    private final String msg;

    public S9HiChatEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
