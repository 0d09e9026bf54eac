/*
 * One count option with a selection flag; the count stays a String and select is false unless
 * filled by reflection.
 */
package com.elderix.tutuyue.bean;

public class ShaiSelectCount {
    private String count;
    private boolean select;

    public String getCount() {
        return count;
    }

    public boolean isSelect() {
        return select;
    }
}
