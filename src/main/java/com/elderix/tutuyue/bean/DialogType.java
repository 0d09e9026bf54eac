package com.elderix.tutuyue.bean;

/**
 * One queued dialog: its type and what it shows (a url, a SocketEvent, a MenureserveResponse...).
 */
public class DialogType {
    private int type;
    private Object data;

    public DialogType(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
