package com.elderix.project.model.data;

public class ShareInfoData {
    private int shareType;
    private String text;
    private String platform;
    private String img;
    private String webUrl;
    private String title;
    private String description;
    private String mainImgUrl;

    public int getShareType() {
        return shareType;
    }

    public String getText() {
        return text;
    }

    public String getPlatform() {
        return platform;
    }

    public String getImg() {
        return img;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }
}
