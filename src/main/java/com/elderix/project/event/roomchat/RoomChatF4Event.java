/*
 * Immutable event object carrying one message string, fixed at construction and exposed only
 * through getMsg.
 */
package com.elderix.project.event.roomchat;

public class RoomChatF4Event {

    private final String msg;

    public RoomChatF4Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
