package com.elderix.project.model.data;

public class HomeTagData {
    private int resId;
    private int type;

    public HomeTagData(int resId, int type) {
        this.resId = resId;
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }
}
