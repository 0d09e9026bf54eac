/*
 * Wraps one SocketEvent, set at construction and returned unchanged by its getter, with no copy
 * made.
 */
package com.elderix.project.event;

import com.elderix.tutuyue.bean.eventbus.SocketEvent;

public class GrabOrderEvent {

    private final SocketEvent socketEvent;

    public GrabOrderEvent(SocketEvent socketEvent) {
        this.socketEvent = socketEvent;
    }

    public SocketEvent getSocketEvent() {
        return socketEvent;
    }
}
