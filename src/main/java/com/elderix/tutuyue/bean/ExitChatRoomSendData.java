package com.elderix.tutuyue.bean;

/**
 * Leaves the current chat room (L3 with state 0, as SocketCommands.sendLiveAction3).
 */
public class ExitChatRoomSendData {
    private String userId;

    public ExitChatRoomSendData(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "\u03b1|" + userId + "-" + 0 + "|" + "L3" + "|" + 0 + "|\u03b3";
    }
}
