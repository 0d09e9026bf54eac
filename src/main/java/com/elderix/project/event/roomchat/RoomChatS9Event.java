/*
 * Immutable event object carrying a single message string, fixed at construction and read through
 * getMsg.
 */
package com.elderix.project.event.roomchat;

public class RoomChatS9Event {

    private final String msg;

    public RoomChatS9Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
