/*
 * Holds one message string, set once by its constructor.
 */
package com.elderix.project.event;

public class R21Event {

    private final String msg;

    public R21Event(String msg) {
        this.msg = msg;
    }
}
