/*
 * Read-only comment-style entry with the poster's picture, name and badge icons, the comment text,
 * a reply nickname and a long date. With getters only, it is filled from outside by reflection.
 */
package com.elderix.project.model.data;

public class TwoData {
    private String userHeadPic;
    private String nickName;
    private String sexIcon;
    private String userVIPIcon;
    private String userCharmVevIcon;
    private String userTreasureLevIcon;
    private String commentary;
    /**
     * Stays null when nothing fills it, so code that shows it must allow for null.
     */
    private String replyNickName;
    private long collectDate;

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSexIcon() {
        return sexIcon;
    }

    public String getUserVIPIcon() {
        return userVIPIcon;
    }

    public String getUserCharmVevIcon() {
        return userCharmVevIcon;
    }

    public String getUserTreasureLevIcon() {
        return userTreasureLevIcon;
    }

    public String getCommentary() {
        return commentary;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public long getCollectDate() {
        return collectDate;
    }
}
