/*
 * Holds one int position, fixed in the constructor and returned unchanged by getPosition.
 */
package com.elderix.tutuyue.bean.eventbus;

public class Songpos {

    private final int position;

    public Songpos(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
