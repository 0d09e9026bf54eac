package com.elderix.tutuyue.bean.socket;

/**
 * Status of a call record reply, carried to the call screens.
 */
public class CallReCoredEnity {
    private String stautsCode;

    public CallReCoredEnity(String stautsCode) {
        this.stautsCode = stautsCode;
    }

    public String getStautsCode() {
        return stautsCode;
    }
}
