package com.elderix.tutuyue.bean.socket;

/**
 * Turns the browse-record switch. Frame: α|userId-0|G9|flag-seconds|γ, the flag sent as 1 or 0 (same layout as
 * SocketCommands.sendGuardFlag); the server answers under the same code.
 */
public class LookCloseCmd {
    private String userId;
    private boolean open;

    public LookCloseCmd(String userId, boolean open) {
        this.userId = userId;
        this.open = open;
    }

    @Override
    public String toString() {
        return "\u03b1|" + userId + "-" + 0 + "|" + "G9" + "|" + (open ? 1 : 0) + "-" + System.currentTimeMillis() / 1000 + "|\u03b3";
    }
}
