package com.elderix.tutuyue.bean.socket;

/**
 * Sets the online state shown to others; answered with G18 (handleG18).
 */
public class LoginStateCmd {
    private String userId;
    private String stateId;

    public LoginStateCmd(String userId, String stateId) {
        this.userId = userId;
        this.stateId = stateId;
    }

    @Override
    public String toString() {
        return "\u03b1|" + userId + "-" + 0 + "|" + "G18" + "|" + stateId + "|\u03b3";
    }
}
