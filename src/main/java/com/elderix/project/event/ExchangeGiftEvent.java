/*
 * Immutable holder of one message string, fixed at construction and read back.
 */
package com.elderix.project.event;

public class ExchangeGiftEvent {

    private final String msg;

    public ExchangeGiftEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
