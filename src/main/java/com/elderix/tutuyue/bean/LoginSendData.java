package com.elderix.tutuyue.bean;

/**
 * Sign-in to a chat socket; the server answers L1 with the session fields or an error code.
 */
public class LoginSendData {
    private String account;
    private String password;
    private String deviceId;
    private String version;

    public LoginSendData(String account, String password, String deviceId, String version) {
        this.account = account;
        this.password = password;
        this.deviceId = deviceId;
        this.version = version;
    }

    @Override
    public String toString() {
        return "\u03b1|" + account + "-" + 0 + "|" + "L1" + "|" + password + "-" + deviceId + "-" + version + "|\u03b3";
    }
}
