package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class MsgBean {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;
    private String userSendId;
    private String currentUserId;
    private String content;
    private boolean isSelf;
    private boolean isRead;
    private String sendTime;
    private String headUrl;
    private String userName;
    private String uid;
    private int newsType;
    private String giftCount;
    private String giftName;
    private String giftPic;
    private String otherTip;
    private String honourableUrl;
    private String isRedName;
    private String headFrameUrl;
    private String giftRecName;
    private String giftEffect;
    private String recHeadUrl;
    private String redPacDesc;
    private String redPacID;
    private String redPacCount;
    private String redPacSumMoney;
    private String redPacTime;
    private int redPacketState;
    private long sortpos;
    private int playType;
    private boolean isShow;
    private String result;
    @Transient
    private String countGiftShow;
    @Transient
    private long listShowTime;
    @Transient
    private String shaiziCount;
    @Transient
    private int multi_amount;
    @Transient
    private int toutiaoType;

    @Generated(hash = -569032318)
    public MsgBean(Long _id, String userSendId, String currentUserId, String content, boolean isSelf, boolean isRead, String sendTime, String headUrl, String userName, String uid, int newsType, String giftCount, String giftName, String giftPic, String otherTip, String honourableUrl, String isRedName, String headFrameUrl, String giftRecName, String giftEffect, String recHeadUrl, String redPacDesc, String redPacID, String redPacCount, String redPacSumMoney, String redPacTime, int redPacketState, long sortpos, int playType, boolean isShow, String result) {
        this._id = _id;
        this.userSendId = userSendId;
        this.currentUserId = currentUserId;
        this.content = content;
        this.isSelf = isSelf;
        this.isRead = isRead;
        this.sendTime = sendTime;
        this.headUrl = headUrl;
        this.userName = userName;
        this.uid = uid;
        this.newsType = newsType;
        this.giftCount = giftCount;
        this.giftName = giftName;
        this.giftPic = giftPic;
        this.otherTip = otherTip;
        this.honourableUrl = honourableUrl;
        this.isRedName = isRedName;
        this.headFrameUrl = headFrameUrl;
        this.giftRecName = giftRecName;
        this.giftEffect = giftEffect;
        this.recHeadUrl = recHeadUrl;
        this.redPacDesc = redPacDesc;
        this.redPacID = redPacID;
        this.redPacCount = redPacCount;
        this.redPacSumMoney = redPacSumMoney;
        this.redPacTime = redPacTime;
        this.redPacketState = redPacketState;
        this.sortpos = sortpos;
        this.playType = playType;
        this.isShow = isShow;
        this.result = result;
    }

    @Generated(hash = 939102257)
    public MsgBean() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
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

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsSelf() {
        return this.isSelf;
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getNewsType() {
        return this.newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getGiftCount() {
        return this.giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPic() {
        return this.giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public String getOtherTip() {
        return this.otherTip;
    }

    public void setOtherTip(String otherTip) {
        this.otherTip = otherTip;
    }

    public String getHonourableUrl() {
        return this.honourableUrl;
    }

    public void setHonourableUrl(String honourableUrl) {
        this.honourableUrl = honourableUrl;
    }

    public String getIsRedName() {
        return this.isRedName;
    }

    public void setIsRedName(String isRedName) {
        this.isRedName = isRedName;
    }

    public String getHeadFrameUrl() {
        return this.headFrameUrl;
    }

    public void setHeadFrameUrl(String headFrameUrl) {
        this.headFrameUrl = headFrameUrl;
    }

    public String getGiftRecName() {
        return this.giftRecName;
    }

    public void setGiftRecName(String giftRecName) {
        this.giftRecName = giftRecName;
    }

    public String getGiftEffect() {
        return this.giftEffect;
    }

    public void setGiftEffect(String giftEffect) {
        this.giftEffect = giftEffect;
    }

    public String getRecHeadUrl() {
        return this.recHeadUrl;
    }

    public void setRecHeadUrl(String recHeadUrl) {
        this.recHeadUrl = recHeadUrl;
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

    public String getRedPacCount() {
        return this.redPacCount;
    }

    public void setRedPacCount(String redPacCount) {
        this.redPacCount = redPacCount;
    }

    public String getRedPacSumMoney() {
        return this.redPacSumMoney;
    }

    public void setRedPacSumMoney(String redPacSumMoney) {
        this.redPacSumMoney = redPacSumMoney;
    }

    public String getRedPacTime() {
        return this.redPacTime;
    }

    public void setRedPacTime(String redPacTime) {
        this.redPacTime = redPacTime;
    }

    public int getRedPacketState() {
        return this.redPacketState;
    }

    public void setRedPacketState(int redPacketState) {
        this.redPacketState = redPacketState;
    }

    public long getSortpos() {
        return this.sortpos;
    }

    public void setSortpos(long sortpos) {
        this.sortpos = sortpos;
    }

    public int getPlayType() {
        return this.playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public boolean getIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isSelf() {
        return this.isSelf;
    }

    public String getCountGiftShow() {
        return countGiftShow;
    }

    public void setCountGiftShow(String countGiftShow) {
        this.countGiftShow = countGiftShow;
    }

    public long getListShowTime() {
        return listShowTime;
    }

    public void setListShowTime(long listShowTime) {
        this.listShowTime = listShowTime;
    }

    public String getShaiziCount() {
        return shaiziCount;
    }

    public int getMulti_amount() {
        return multi_amount;
    }

    public void setMulti_amount(int multi_amount) {
        this.multi_amount = multi_amount;
    }

    public void setToutiaoType(int toutiaoType) {
        this.toutiaoType = toutiaoType;
    }
}
