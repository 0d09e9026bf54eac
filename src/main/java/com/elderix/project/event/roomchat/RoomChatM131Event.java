/*
 * Immutable event object carrying one message string, assigned once in the constructor and read
 * through getMsg.
 */
package com.elderix.project.event.roomchat;

public class RoomChatM131Event {

    private final String msg;

    public RoomChatM131Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
