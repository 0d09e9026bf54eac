package com.elderix.tutuyue.bean.socket;

/**
 * Balance request; SocketCommands.noOpCoin takes it and sends nothing.
 */
public class GetCoinCmd {
    private String userId;
    private String targetId;

    public GetCoinCmd(String userId, String targetId) {
        this.userId = userId;
        this.targetId = targetId;
    }
}
