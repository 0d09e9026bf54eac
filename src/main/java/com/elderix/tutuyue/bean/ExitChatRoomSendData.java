package com.elderix.tutuyue.bean;

/**
 * Leaves the current chat room on the room socket (S3; S8 enters, see CommandSender.reportS8).
 */
public class ExitChatRoomSendData {
    private String userId;

    public ExitChatRoomSendData(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "\u03b1|" + userId + "-" + 0 + "|" + "S3" + "|" + System.currentTimeMillis() / 1000 + "|\u03b3";
    }
}
