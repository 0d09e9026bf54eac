/*
 * Read-only pair of a level icon address and its title.
 */
package com.elderix.tutuyue.bean;

public class LevelIcon {
    private String levelIcon;
    private String title;

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getTitle() {
        return title;
    }
}
