package com.elderix.tutuyue.bean;

/**
 * Signs out of the socket (DU2, as SocketCommands.logout).
 */
public class ExitAppSendData {
    private String userId;

    public ExitAppSendData(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "\u03b1|" + userId + "-" + 0 + "|" + "DU2" + "|" + System.currentTimeMillis() / 1000 + "|\u03b3";
    }
}
