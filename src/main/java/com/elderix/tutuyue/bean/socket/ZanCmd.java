/*
 * Builds the like frame from ids fixed at construction and a code supplied afterwards; toString is
 * its only output.
 */
package com.elderix.tutuyue.bean.socket;

/**
 * Likes a dynamic (G5, set by SocketCommands.likePerson): α|userId-targetId|G5|orderId-seconds|γ.
 */
public class ZanCmd {
    private String userId;
    private String targetId;
    private String orderId;
    private String cmd;

    public ZanCmd(String userId, String targetId, String orderId) {
        this.userId = userId;
        this.targetId = targetId;
        this.orderId = orderId;
    }

    /**
     * Must run before toString; otherwise the frame's code field reads "null".
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    @Override
    public String toString() {
        // Seconds are taken at each call, so two toString calls can differ; 12345678 ms gives
        // 12345.
        return "\u03b1|" + userId + "-" + targetId + "|" + cmd + "|" + orderId + "-" + System.currentTimeMillis() / 1000 + "|\u03b3";
    }
}
