/*
 * Holds one SocketEvent reference, set once by its constructor.
 */
package com.elderix.project.event;

import com.elderix.tutuyue.bean.eventbus.SocketEvent;

public class G31Event {

    private final SocketEvent socketEvent;

    public G31Event(SocketEvent socketEvent) {
        this.socketEvent = socketEvent;
    }
}
