/*
 * Immutable event object carrying a single message string, fixed at construction and exposed
 * through getMsg.
 */
package com.elderix.project.event.roomchat;

public class RoomChatM130Event {

    private final String msg;

    public RoomChatM130Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
