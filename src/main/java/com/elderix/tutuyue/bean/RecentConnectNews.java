package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class RecentConnectNews {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;
    private String userName;
    private String isRedName;
    private String cmd;
    private String latestSendContent;
    private String latestSendTime;
    private int unReadCount;
    private String headUrl;
    private String headFrameUrl;
    private String otherTip;
    private String giftCount;
    private String redPacDesc;
    private String redPacID;
    private int sortpos;
    private String userSendId;
    private String currentUserId;
    private Long latestSendMillsecs;
    private String honourableUrl;

    @Generated(hash = -207406060)
    public RecentConnectNews(Long _id, String userName, String isRedName, String cmd, String latestSendContent, String latestSendTime, int unReadCount, String headUrl, String headFrameUrl, String otherTip, String giftCount, String redPacDesc, String redPacID, int sortpos, String userSendId, String currentUserId, Long latestSendMillsecs, String honourableUrl) {
        this._id = _id;
        this.userName = userName;
        this.isRedName = isRedName;
        this.cmd = cmd;
        this.latestSendContent = latestSendContent;
        this.latestSendTime = latestSendTime;
        this.unReadCount = unReadCount;
        this.headUrl = headUrl;
        this.headFrameUrl = headFrameUrl;
        this.otherTip = otherTip;
        this.giftCount = giftCount;
        this.redPacDesc = redPacDesc;
        this.redPacID = redPacID;
        this.sortpos = sortpos;
        this.userSendId = userSendId;
        this.currentUserId = currentUserId;
        this.latestSendMillsecs = latestSendMillsecs;
        this.honourableUrl = honourableUrl;
    }

    @Generated(hash = -450423106)
    public RecentConnectNews() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIsRedName() {
        return this.isRedName;
    }

    public void setIsRedName(String isRedName) {
        this.isRedName = isRedName;
    }

    public String getCmd() {
        return this.cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getLatestSendContent() {
        return this.latestSendContent;
    }

    public void setLatestSendContent(String latestSendContent) {
        this.latestSendContent = latestSendContent;
    }

    public String getLatestSendTime() {
        return this.latestSendTime;
    }

    public void setLatestSendTime(String latestSendTime) {
        this.latestSendTime = latestSendTime;
    }

    public int getUnReadCount() {
        return this.unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadFrameUrl() {
        return this.headFrameUrl;
    }

    public void setHeadFrameUrl(String headFrameUrl) {
        this.headFrameUrl = headFrameUrl;
    }

    public String getOtherTip() {
        return this.otherTip;
    }

    public void setOtherTip(String otherTip) {
        this.otherTip = otherTip;
    }

    public String getGiftCount() {
        return this.giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getRedPacDesc() {
        return this.redPacDesc;
    }

    public void setRedPacDesc(String redPacDesc) {
        this.redPacDesc = redPacDesc;
    }

    public String getRedPacID() {
        return this.redPacID;
    }

    public void setRedPacID(String redPacID) {
        this.redPacID = redPacID;
    }

    public int getSortpos() {
        return this.sortpos;
    }

    public void setSortpos(int sortpos) {
        this.sortpos = sortpos;
    }

    public String getUserSendId() {
        return this.userSendId;
    }

    public void setUserSendId(String userSendId) {
        this.userSendId = userSendId;
    }

    public String getCurrentUserId() {
        return this.currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public Long getLatestSendMillsecs() {
        return this.latestSendMillsecs;
    }

    public void setLatestSendMillsecs(Long latestSendMillsecs) {
        this.latestSendMillsecs = latestSendMillsecs;
    }

    public String getHonourableUrl() {
        return this.honourableUrl;
    }

    public void setHonourableUrl(String honourableUrl) {
        this.honourableUrl = honourableUrl;
    }
}
