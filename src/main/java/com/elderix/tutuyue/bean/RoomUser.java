/*
 * Describes one user shown in a room list, with id, name, image links, a tip text and a selection
 * flag. Every field has a setter, so the object is built and edited by callers rather than loaded
 * whole.
 */
package com.elderix.tutuyue.bean;

/**
 * New instances start with all Strings null and select false until the setters run.
 */
public class RoomUser {
    private String userId;
    private String headUrl;
    private String nickName;
    private String honourableUrl;
    private String headFrameUrl;
    private String otherTip;
    /**
     * A plain flag with no link to the other fields; callers set and clear it themselves to mark
     * the entry.
     */
    private boolean select;
    private String isRedName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHonourableUrl() {
        return honourableUrl;
    }

    public void setHonourableUrl(String honourableUrl) {
        this.honourableUrl = honourableUrl;
    }

    public String getHeadFrameUrl() {
        return headFrameUrl;
    }

    public void setHeadFrameUrl(String headFrameUrl) {
        this.headFrameUrl = headFrameUrl;
    }

    public String getOtherTip() {
        return otherTip;
    }

    public void setOtherTip(String otherTip) {
        this.otherTip = otherTip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setIsRedName(String isRedName) {
        this.isRedName = isRedName;
    }
}
