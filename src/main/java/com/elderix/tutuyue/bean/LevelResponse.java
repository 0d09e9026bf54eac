/*
 * Wraps two read-only lists: the user's level lines and the level icons.
 */
package com.elderix.tutuyue.bean;

import java.util.List;

public class LevelResponse {
    private List<LevelData> userData;
    private List<LevelIcon> iconData;

    public List<LevelData> getUserData() {
        return userData;
    }

    public List<LevelIcon> getIconData() {
        return iconData;
    }
}
