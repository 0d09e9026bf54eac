/*
 * Mutable media entry that pairs a picture URL and a video URL with an int type. Nothing here ties
 * the type to which URL is set.
 */
package com.elderix.project.model.data;

public class VideoPicData {
    private int type;
    private String picUrl;
    private String videoUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
