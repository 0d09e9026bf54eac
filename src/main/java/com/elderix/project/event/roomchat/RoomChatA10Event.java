package com.elderix.project.event.roomchat;

/**
 * Room socket A10 push: the text of a leave notice for the room's notice bar.
 */
public class RoomChatA10Event {

    private final String msg;

    public RoomChatA10Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getLeaveMsg() {
        return msg;
    }
}
