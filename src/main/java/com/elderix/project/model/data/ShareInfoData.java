/*
 * Bundles the inputs for a share. The constructor fixes the share type and text, and only the
 * target platform can change later, through setPlatform. The image, web URL, title, description
 * and main image URL have no setter or constructor argument, so they read as null unless set
 * reflectively.
 */
package com.elderix.project.model.data;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareInfoData {
    private int shareType;
    private String text;
    private SHARE_MEDIA platform;
    private UMImage img;
    private String webUrl;
    private String title;
    private String description;
    private String mainImgUrl;

    public ShareInfoData(int shareType, String text) {
        this.shareType = shareType;
        this.text = text;
    }

    public int getShareType() {
        return shareType;
    }

    public String getText() {
        return text;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /**
     * The only mutator, so the platform can be chosen after construction.
     */
    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public UMImage getImg() {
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
