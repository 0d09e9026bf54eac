/*
 * Event object holding a message string set at construction, with no accessor that exposes it.
 */
package com.elderix.project.event.roomchat;

public class RoomChatM134Event {

    private final String msg;

    public RoomChatM134Event(String msg) {
        this.msg = msg;
    }
}
