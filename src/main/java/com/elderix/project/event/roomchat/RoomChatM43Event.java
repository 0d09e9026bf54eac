/*
 * Event object holding one message string set at construction, with no accessor that exposes it.
 */
package com.elderix.project.event.roomchat;

public class RoomChatM43Event {

    private final String msg;

    public RoomChatM43Event(String msg) {
        this.msg = msg;
    }
}
