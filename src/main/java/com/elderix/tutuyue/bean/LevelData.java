package com.elderix.tutuyue.bean;

public class LevelData {
    private String icon;
    private String currentLevelExt;
    private String nextLevelExt;
    private String needExp;
    private int userExp;
    private int maxExp;
    private int progressExt;

    public String getIcon() {
        return icon;
    }

    public String getCurrentLevelExt() {
        return currentLevelExt;
    }

    public String getNextLevelExt() {
        return nextLevelExt;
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

    public int getProgressExt() {
        return progressExt;
    }
}
