/*
 * Immutable event object carrying one message string, set once in the constructor and exposed
 * through getMsg.
 */
package com.elderix.project.event.roomchat;

public class RoomChatS8Event {

    private final String msg;

    public RoomChatS8Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
