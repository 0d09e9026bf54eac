/*
 * Immutable event object carrying one message string, set once in the constructor and read through
 * getMsg.
 */
package com.elderix.project.event.roomchat;

public class RoomChatM135Event {

    private final String msg;

    public RoomChatM135Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
