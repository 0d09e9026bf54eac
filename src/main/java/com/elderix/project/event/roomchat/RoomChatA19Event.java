/*
 * Immutable event object carrying a single message string, set once in the constructor and read
 * through getMsg.
 */
package com.elderix.project.event.roomchat;

public class RoomChatA19Event {

    private final String msg;

    public RoomChatA19Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
