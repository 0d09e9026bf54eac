/*
 * Immutable event object carrying one message string, fixed at construction and read through
 * getMsg.
 */
package com.elderix.project.event;

public class XingyunZhiEvent {

    private final String msg;

    public XingyunZhiEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
