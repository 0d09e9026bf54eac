package com.elderix.tutuyue.bean.socket;

/**
 * Turns anonymous gift sending. Frame: α|userId-0|G10|flag-seconds|γ, the flag sent as 1 or 0 (same layout as
 * SocketCommands.sendGuardFlag); the server answers under the same code.
 */
public class SendGiftCmd {
    private String userId;
    private boolean open;

    public SendGiftCmd(String userId, boolean open) {
        this.userId = userId;
        this.open = open;
    }

    @Override
    public String toString() {
        return "\u03b1|" + userId + "-" + 0 + "|" + "G10" + "|" + (open ? 1 : 0) + "-" + System.currentTimeMillis() / 1000 + "|\u03b3";
    }
}
