/*
 * Immutable event object carrying one message string, fixed in the constructor and read back
 * through getMsg.
 */
package com.elderix.project.event.roomchat;

public class RoomChatM133Event {

    private final String msg;

    public RoomChatM133Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
