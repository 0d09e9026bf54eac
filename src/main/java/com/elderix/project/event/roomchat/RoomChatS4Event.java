/*
 * Immutable event object carrying a nickname string, fixed at construction and read through
 * getNick.
 */
package com.elderix.project.event.roomchat;

public class RoomChatS4Event {

    private final String nick;

    public RoomChatS4Event(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }
}
