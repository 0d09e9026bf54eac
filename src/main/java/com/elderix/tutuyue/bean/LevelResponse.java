package com.elderix.tutuyue.bean;

import java.util.List;

public class LevelResponse {
    private List<LevelData> userData;
    private String iconData;

    public List<LevelData> getUserData() {
        return userData;
    }

    public String getIconData() {
        return iconData;
    }
}
