package com.elderix.tutuyue.bean.socket;

/**
 * Reports a visit to a user's page (G3). The code is set by the SocketCommands sender (setCmd) before toString builds the frame
 * α|userId-targetId|cmd|seconds|γ.
 */
public class LookPersonCmd {
    private String userId;
    private String targetId;
    private String cmd;

    public LookPersonCmd(String userId, String targetId) {
        this.userId = userId;
        this.targetId = targetId;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    @Override
    public String toString() {
        return "\u03b1|" + userId + "-" + targetId + "|" + cmd + "|" + System.currentTimeMillis() / 1000 + "|\u03b3";
    }
}
