/*
 * Holds only a sound picture address.
 */
package com.elderix.tutuyue.bean;

public class MatchSeiBean {
    private String sound_pic;

    public String getSound_pic() {
        return sound_pic;
    }
}
