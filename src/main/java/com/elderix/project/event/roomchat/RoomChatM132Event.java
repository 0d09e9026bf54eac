/*
 * Immutable event object carrying a single message string, set at construction and exposed only by
 * getMsg.
 */
package com.elderix.project.event.roomchat;

public class RoomChatM132Event {

    private final String msg;

    public RoomChatM132Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
