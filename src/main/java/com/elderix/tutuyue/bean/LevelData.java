/*
 * Holds one level line: an icon, current and next level names, needed experience as text, and the
 * user's and maximum experience as ints.
 */
package com.elderix.tutuyue.bean;

public class LevelData {
    private String icon;
    private String currentLevel;
    private String nextLevel;
    private String needExp;
    private int userExp;
    private int maxExp;

    public String getIcon() {
        return icon;
    }

    public String getCurrentLevelExt() {
        return currentLevel;
    }

    public String getNextLevelExt() {
        return nextLevel;
    }

    public String getNeedExp() {
        return needExp;
    }

    public int getUserExp() {
        return userExp;
    }

    public int getMaxExp() {
        return maxExp;
    }

    /** The share of the level already reached, from 0 to 1. */
    public float getProgressExt() {
        // Casts to float before dividing, so 30 of 120 gives 0.25 rather than integer 0. A maxExp
        // of 0 returns 0 instead of dividing by zero.
        return maxExp == 0 ? 0 : (float) userExp / maxExp;
    }
}
