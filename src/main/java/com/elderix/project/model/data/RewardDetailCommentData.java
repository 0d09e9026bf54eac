/*
 * Holds one entry of a reward detail's comment list for a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library. getItemType hands back the mutable type field, which
 * starts at 22, and the adapter uses that value to pick a row layout unless setType changes it
 * first. Every other member is a flat text value with a plain getter and setter and no checks, so
 * nulls pass straight through and any parsing of counts, flags or dates is left to callers. A
 * Reply-prefixed group repeats the unprefixed user fields suffix for suffix, and TwoData carries a
 * nested list.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RewardDetailCommentData implements MultiItemEntity {

    /**
     * Field names keep their leading capitals and underscores, and accessor names are chosen
     * separately. Renaming a field changes the name that anything reading fields reflectively will
     * see, even if the getter and setter stay the same.
     */
    private String ID;

    private String OrderTypeID;

    private String OrderID;

    /**
     * IsSignUp, like IsGet below, is a string rather than a boolean. A caller testing it must
     * compare against the exact text the data carries and must also handle null.
     */
    private String IsSignUp;

    private String ReplyUserID;


    private String UserID;

    private String TypeID;

    private String Commentary;

    private String Sound;

    private String IsGet;

    /**
     * CollectDate is text here, while the order list record keeps a field of the same name as a
     * long. No conversion between the two classes happens anywhere in this code.
     */
    private String CollectDate;

    /**
     * SoundTimes is stored as text, so any arithmetic on it needs parsing by the caller first.
     */
    private String SoundTimes;

    private String SexIcon;

    private String UserHeadPic;

    private String NickName;

    private String UserEmployIcon;

    private String UserEmployFrame;

    private String UserEmployFace;

    private String UserCharmVevIcon;

    private String UserTreasureLevIcon;

    private String UserVIPIcon;

    /**
     * From here down to ReplyUserVIPIcon, each field repeats an unprefixed user field with a Reply
     * prefix. When a suffix is added to one group, add it to the other to keep the two in step.
     */
    private String ReplySexIcon;

    private String ReplyUserHeadPic;

    private String ReplyNickName;

    private String ReplyUserEmployIcon;

    private String ReplyUserEmployFrame;

    private String ReplyUserEmployFace;

    private String ReplyUserCharmVevIcon;

    private String ReplyUserTreasureLevIcon;

    private String ReplyUserVIPIcon;

    private String PageView_RowNo;

    /**
     * Defaults to 22, so a freshly built instance already reports a row type. The order list
     * record starts at 21, so the two classes report different item types unless setType overrides
     * one of them.
     */
    private int type = 22;

    /**
     * rewardUserId and rewardWinUserId use camelCase, unlike the capitalised fields above, and
     * they have their own accessors.
     */
    private String rewardUserId;

    private String rewardWinUserId;

    private String SignUpID;

    /**
     * The field has the same name as its element type TwoData. The accessors below spell the type
     * out with its package.
     */
    private List<TwoData> TwoData;

    public String getSignUpID() {
        return SignUpID;
    }

    public void setSignUpID(String signUpID) {
        SignUpID = signUpID;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object. The value is null until setTwoData is called.
     */
    public List<com.elderix.project.model.data.TwoData> getTwoData() {
        return TwoData;
    }

    public void setTwoData(List<com.elderix.project.model.data.TwoData> twoData) {
        TwoData = twoData;
    }

    public String getRewardWinUserId() {
        return rewardWinUserId;
    }

    public void setRewardWinUserId(String rewardWinUserId) {
        this.rewardWinUserId = rewardWinUserId;
    }

    public String getRewardUserId() {
        return rewardUserId;
    }

    public void setRewardUserId(String rewardUserId) {
        this.rewardUserId = rewardUserId;
    }

    /**
     * getItemType and getType both read the same field. A call to setType therefore changes what
     * getItemType reports from then on.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    /**
     * There is no range check here, so any int is accepted, including one the adapter has no row
     * type for.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOrderTypeID() {
        return OrderTypeID;
    }

    public void setOrderTypeID(String orderTypeID) {
        OrderTypeID = orderTypeID;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getIsSignUp() {
        return IsSignUp;
    }

    public void setIsSignUp(String isSignUp) {
        IsSignUp = isSignUp;
    }

    public String getReplyUserID() {
        return ReplyUserID;
    }

    public void setReplyUserID(String replyUserID) {
        ReplyUserID = replyUserID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getCommentary() {
        return Commentary;
    }

    public void setCommentary(String commentary) {
        Commentary = commentary;
    }

    public String getSound() {
        return Sound;
    }

    public void setSound(String sound) {
        Sound = sound;
    }

    public String getIsGet() {
        return IsGet;
    }

    public void setIsGet(String isGet) {
        IsGet = isGet;
    }

    public String getCollectDate() {
        return CollectDate;
    }

    public void setCollectDate(String collectDate) {
        CollectDate = collectDate;
    }

    public String getSoundTimes() {
        return SoundTimes;
    }

    public void setSoundTimes(String soundTimes) {
        SoundTimes = soundTimes;
    }

    public String getSexIcon() {
        return SexIcon;
    }

    public void setSexIcon(String sexIcon) {
        SexIcon = sexIcon;
    }

    public String getUserHeadPic() {
        return UserHeadPic;
    }

    public void setUserHeadPic(String userHeadPic) {
        UserHeadPic = userHeadPic;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUserEmployIcon() {
        return UserEmployIcon;
    }

    public void setUserEmployIcon(String userEmployIcon) {
        UserEmployIcon = userEmployIcon;
    }

    public String getUserEmployFrame() {
        return UserEmployFrame;
    }

    public void setUserEmployFrame(String userEmployFrame) {
        UserEmployFrame = userEmployFrame;
    }

    public String getUserEmployFace() {
        return UserEmployFace;
    }

    public void setUserEmployFace(String userEmployFace) {
        UserEmployFace = userEmployFace;
    }

    public String getUserCharmVevIcon() {
        return UserCharmVevIcon;
    }

    public void setUserCharmVevIcon(String userCharmVevIcon) {
        UserCharmVevIcon = userCharmVevIcon;
    }

    public String getUserTreasureLevIcon() {
        return UserTreasureLevIcon;
    }

    public void setUserTreasureLevIcon(String userTreasureLevIcon) {
        UserTreasureLevIcon = userTreasureLevIcon;
    }

    public String getUserVIPIcon() {
        return UserVIPIcon;
    }

    public void setUserVIPIcon(String userVIPIcon) {
        UserVIPIcon = userVIPIcon;
    }

    public String getReplySexIcon() {
        return ReplySexIcon;
    }

    public void setReplySexIcon(String replySexIcon) {
        ReplySexIcon = replySexIcon;
    }

    public String getReplyUserHeadPic() {
        return ReplyUserHeadPic;
    }

    public void setReplyUserHeadPic(String replyUserHeadPic) {
        ReplyUserHeadPic = replyUserHeadPic;
    }

    public String getReplyNickName() {
        return ReplyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        ReplyNickName = replyNickName;
    }

    public String getReplyUserEmployIcon() {
        return ReplyUserEmployIcon;
    }

    public void setReplyUserEmployIcon(String replyUserEmployIcon) {
        ReplyUserEmployIcon = replyUserEmployIcon;
    }

    public String getReplyUserEmployFrame() {
        return ReplyUserEmployFrame;
    }

    public void setReplyUserEmployFrame(String replyUserEmployFrame) {
        ReplyUserEmployFrame = replyUserEmployFrame;
    }

    public String getReplyUserEmployFace() {
        return ReplyUserEmployFace;
    }

    public void setReplyUserEmployFace(String replyUserEmployFace) {
        ReplyUserEmployFace = replyUserEmployFace;
    }

    public String getReplyUserCharmVevIcon() {
        return ReplyUserCharmVevIcon;
    }

    public void setReplyUserCharmVevIcon(String replyUserCharmVevIcon) {
        ReplyUserCharmVevIcon = replyUserCharmVevIcon;
    }

    public String getReplyUserTreasureLevIcon() {
        return ReplyUserTreasureLevIcon;
    }

    public void setReplyUserTreasureLevIcon(String replyUserTreasureLevIcon) {
        ReplyUserTreasureLevIcon = replyUserTreasureLevIcon;
    }

    public String getReplyUserVIPIcon() {
        return ReplyUserVIPIcon;
    }

    public void setReplyUserVIPIcon(String replyUserVIPIcon) {
        ReplyUserVIPIcon = replyUserVIPIcon;
    }

    public String getPageView_RowNo() {
        return PageView_RowNo;
    }

    public void setPageView_RowNo(String pageView_RowNo) {
        PageView_RowNo = pageView_RowNo;
    }
}
