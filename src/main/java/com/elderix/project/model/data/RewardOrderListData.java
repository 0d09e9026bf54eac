/*
 * Carries one reward order row for a multi-type list adapter and implements Serializable, so the
 * whole object can be written out and read back through Java serialization. getItemType returns
 * the type field, which starts at 21. Because that field is not transient, a serialized copy keeps
 * whatever value setType last stored. Every other member is a plain field declared next to its
 * getter and setter, with no validation. Counts and money amounts are text while CollectDate is a
 * long, and the Win-prefixed fields repeat the unprefixed user fields for a second user.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class RewardOrderListData implements MultiItemEntity, Serializable {

    /**
     * TotalSignUpNumber is text, like SignUpNumber and CommentsNumber. Callers must parse it and
     * cope with null or non-numeric values before doing any arithmetic.
     */
    private String TotalSignUpNumber;

    public String getTotalSignUpNumber() {
        return TotalSignUpNumber;
    }

    public void setTotalSignUpNumber(String totalSignUpNumber) {
        TotalSignUpNumber = totalSignUpNumber;
    }

    /**
     * Stored and returned unchanged; nothing in this class builds it from NickName or any other
     * field.
     */
    private String HintNickName;

    public String getHintNickName() {
        return HintNickName;
    }

    public void setHintNickName(String hintNickName) {
        HintNickName = hintNickName;
    }

    /**
     * A single string, even though the name is plural. Any splitting into separate pictures
     * happens outside this class.
     */
    private String SignUpUserHeadPics;

    public String getSignUpUserHeadPics() {
        return SignUpUserHeadPics;
    }

    public void setSignUpUserHeadPics(String signUpUserHeadPics) {
        SignUpUserHeadPics = signUpUserHeadPics;
    }

    private String SoundTimes;

    public String getSoundTimes() {
        return SoundTimes;
    }

    public void setSoundTimes(String soundTimes) {
        SoundTimes = soundTimes;
    }

    private String CommentsNumber;

    public String getCommentsNumber() {
        return CommentsNumber;
    }

    public void setCommentsNumber(String commentsNumber) {
        CommentsNumber = commentsNumber;
    }

    /**
     * Starts at 21, so rows built without calling setType report type 21. It is an ordinary
     * instance field, so Java serialization includes it along with the data fields.
     */
    private int type = 21;

    public int getType() {
        return type;
    }

    /**
     * Accepts any int with no check against known row types. getItemType returns whatever is
     * stored here.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * IsSignUp is a string, so callers must compare it by text and handle null.
     */
    private String IsSignUp;

    private String UserVIPIcon;

    public String getIsSignUp() {
        return IsSignUp;
    }

    public void setIsSignUp(String isSignUp) {
        IsSignUp = isSignUp;
    }

    public String getUserVIPIcon() {
        return UserVIPIcon;
    }

    public void setUserVIPIcon(String userVIPIcon) {
        UserVIPIcon = userVIPIcon;
    }

    /**
     * From here on, each field sits directly above its setter and getter. The setters take
     * parameters named exactly like the field, so the this. prefix is what makes the assignment
     * reach the field instead of the parameter.
     */
    private String ID;
    public void setID(String ID){
        this.ID = ID;
    }
    public String getID(){
        return this.ID;
    }

    private String OrderID;
    public void setOrderID(String OrderID){
        this.OrderID = OrderID;
    }
    public String getOrderID(){
        return this.OrderID;
    }

    private String OrderTypeID;
    public void setOrderTypeID(String OrderTypeID){
        this.OrderTypeID = OrderTypeID;
    }
    public String getOrderTypeID(){
        return this.OrderTypeID;
    }

    private String UserID;
    public void setUserID(String UserID){
        this.UserID = UserID;
    }
    public String getUserID(){
        return this.UserID;
    }

    private String Sex;
    public void setSex(String Sex){
        this.Sex = Sex;
    }
    public String getSex(){
        return this.Sex;
    }

    private String SkillID;
    public void setSkillID(String SkillID){
        this.SkillID = SkillID;
    }
    public String getSkillID(){
        return this.SkillID;
    }

    private String SkillLevel;
    public void setSkillLevel(String SkillLevel){
        this.SkillLevel = SkillLevel;
    }
    public String getSkillLevel(){
        return this.SkillLevel;
    }

    /**
     * GoldNumber, like GiftNumber below, is text rather than a number, so callers must parse it
     * before doing arithmetic.
     */
    private String GoldNumber;
    public void setGoldNumber(String GoldNumber){
        this.GoldNumber = GoldNumber;
    }
    public String getGoldNumber(){
        return this.GoldNumber;
    }

    private String GiftID;
    public void setGiftID(String GiftID){
        this.GiftID = GiftID;
    }
    public String getGiftID(){
        return this.GiftID;
    }

    private String GiftNumber;
    public void setGiftNumber(String GiftNumber){
        this.GiftNumber = GiftNumber;
    }
    public String getGiftNumber(){
        return this.GiftNumber;
    }

    private String SignUpType;
    public void setSignUpType(String SignUpType){
        this.SignUpType = SignUpType;
    }
    public String getSignUpType(){
        return this.SignUpType;
    }

    /**
     * ContentText, Video, Picture and Sounds are each a single string. How one of them would hold
     * several items is not decided in this class.
     */
    private String ContentText;
    public void setContentText(String ContentText){
        this.ContentText = ContentText;
    }
    public String getContentText(){
        return this.ContentText;
    }

    private String Video;
    public void setVideo(String Video){
        this.Video = Video;
    }
    public String getVideo(){
        return this.Video;
    }

    private String Picture;
    public void setPicture(String Picture){
        this.Picture = Picture;
    }
    public String getPicture(){
        return this.Picture;
    }

    private String Sounds;
    public void setSounds(String Sounds){
        this.Sounds = Sounds;
    }
    public String getSounds(){
        return this.Sounds;
    }

    /**
     * WinUserID stays null until set, so callers must check for null before using it.
     */
    private String WinUserID;
    public void setWinUserID(String WinUserID){
        this.WinUserID = WinUserID;
    }
    public String getWinUserID(){
        return this.WinUserID;
    }

    private String SignUpNumber;
    public void setSignUpNumber(String SignUpNumber){
        this.SignUpNumber = SignUpNumber;
    }
    public String getSignUpNumber(){
        return this.SignUpNumber;
    }

    /**
     * Status is compared as text, so a status code must match its exact string form.
     */
    private String Status;
    public void setStatus(String Status){
        this.Status = Status;
    }
    public String getStatus(){
        return this.Status;
    }

    /**
     * CollectDate is a primitive long, so it reads 0 rather than null when never set. Callers
     * cannot tell a missing value apart from an actual 0.
     */
    private long CollectDate;
    public void setCollectDate(long CollectDate){
        this.CollectDate = CollectDate;
    }
    public long getCollectDate(){
        return this.CollectDate;
    }

    private String UserGoodNumber;
    public void setUserGoodNumber(String UserGoodNumber){
        this.UserGoodNumber = UserGoodNumber;
    }
    public String getUserGoodNumber(){
        return this.UserGoodNumber;
    }

    private String SexIcon;
    public void setSexIcon(String SexIcon){
        this.SexIcon = SexIcon;
    }
    public String getSexIcon(){
        return this.SexIcon;
    }

    private String UserHeadPic;
    public void setUserHeadPic(String UserHeadPic){
        this.UserHeadPic = UserHeadPic;
    }
    public String getUserHeadPic(){
        return this.UserHeadPic;
    }

    private String NickName;
    public void setNickName(String NickName){
        this.NickName = NickName;
    }
    public String getNickName(){
        return this.NickName;
    }

    private String UserEmployIcon;
    public void setUserEmployIcon(String UserEmployIcon){
        this.UserEmployIcon = UserEmployIcon;
    }
    public String getUserEmployIcon(){
        return this.UserEmployIcon;
    }

    private String UserEmployFrame;
    public void setUserEmployFrame(String UserEmployFrame){
        this.UserEmployFrame = UserEmployFrame;
    }
    public String getUserEmployFrame(){
        return this.UserEmployFrame;
    }

    private String UserEmployFace;
    public void setUserEmployFace(String UserEmployFace){
        this.UserEmployFace = UserEmployFace;
    }
    public String getUserEmployFace(){
        return this.UserEmployFace;
    }

    private String UserCharmVevIcon;
    public void setUserCharmVevIcon(String UserCharmVevIcon){
        this.UserCharmVevIcon = UserCharmVevIcon;
    }
    public String getUserCharmVevIcon(){
        return this.UserCharmVevIcon;
    }

    private String UserTreasureLevIcon;
    public void setUserTreasureLevIcon(String UserTreasureLevIcon){
        this.UserTreasureLevIcon = UserTreasureLevIcon;
    }
    public String getUserTreasureLevIcon(){
        return this.UserTreasureLevIcon;
    }

    private String GiftIcon;
    public void setGiftIcon(String GiftIcon){
        this.GiftIcon = GiftIcon;
    }
    public String getGiftIcon(){
        return this.GiftIcon;
    }

    /**
     * GiftMoney and TotalGiftMoney are both strings stored as given. TotalGiftMoney is not derived
     * here from GiftMoney and GiftNumber.
     */
    private String GiftMoney;
    public void setGiftMoney(String GiftMoney){
        this.GiftMoney = GiftMoney;
    }
    public String getGiftMoney(){
        return this.GiftMoney;
    }

    private String GiftName;
    public void setGiftName(String GiftName){
        this.GiftName = GiftName;
    }
    public String getGiftName(){
        return this.GiftName;
    }

    private String SkillName;
    public void setSkillName(String SkillName){
        this.SkillName = SkillName;
    }
    public String getSkillName(){
        return this.SkillName;
    }

    /**
     * Kept as text like the other fields; nothing in this class parses or orders by it.
     */
    private String PageView_RowNo;
    public void setPageView_RowNo(String PageView_RowNo){
        this.PageView_RowNo = PageView_RowNo;
    }
    public String getPageView_RowNo(){
        return this.PageView_RowNo;
    }

    private String TotalGiftMoney;
    public void setTotalGiftMoney(String TotalGiftMoney){
        this.TotalGiftMoney = TotalGiftMoney;
    }
    public String getTotalGiftMoney(){
        return this.TotalGiftMoney;
    }

    /**
     * From here through WinUserVIPIcon, each field mirrors an unprefixed user field with a Win
     * prefix. UserGoodNumber is the one user field with no Win counterpart.
     */
    private String WinSexIcon;
    public void setWinSexIcon(String WinSexIcon){
        this.WinSexIcon = WinSexIcon;
    }
    public String getWinSexIcon(){
        return this.WinSexIcon;
    }

    private String WinUserHeadPic;
    public void setWinUserHeadPic(String WinUserHeadPic){
        this.WinUserHeadPic = WinUserHeadPic;
    }
    public String getWinUserHeadPic(){
        return this.WinUserHeadPic;
    }

    private String WinNickName;
    public void setWinNickName(String WinNickName){
        this.WinNickName = WinNickName;
    }
    public String getWinNickName(){
        return this.WinNickName;
    }

    private String WinUserEmployIcon;
    public void setWinUserEmployIcon(String WinUserEmployIcon){
        this.WinUserEmployIcon = WinUserEmployIcon;
    }
    public String getWinUserEmployIcon(){
        return this.WinUserEmployIcon;
    }

    private String WinUserEmployFrame;
    public void setWinUserEmployFrame(String WinUserEmployFrame){
        this.WinUserEmployFrame = WinUserEmployFrame;
    }
    public String getWinUserEmployFrame(){
        return this.WinUserEmployFrame;
    }

    private String WinUserEmployFace;
    public void setWinUserEmployFace(String WinUserEmployFace){
        this.WinUserEmployFace = WinUserEmployFace;
    }
    public String getWinUserEmployFace(){
        return this.WinUserEmployFace;
    }

    private String WinUserCharmVevIcon;
    public void setWinUserCharmVevIcon(String WinUserCharmVevIcon){
        this.WinUserCharmVevIcon = WinUserCharmVevIcon;
    }
    public String getWinUserCharmVevIcon(){
        return this.WinUserCharmVevIcon;
    }

    private String WinUserTreasureLevIcon;
    public void setWinUserTreasureLevIcon(String WinUserTreasureLevIcon){
        this.WinUserTreasureLevIcon = WinUserTreasureLevIcon;
    }
    public String getWinUserTreasureLevIcon(){
        return this.WinUserTreasureLevIcon;
    }

    private String WinUserVIPIcon;
    public void setWinUserVIPIcon(String WinUserVIPIcon){
        this.WinUserVIPIcon = WinUserVIPIcon;
    }
    public String getWinUserVIPIcon(){
        return this.WinUserVIPIcon;
    }

    /**
     * Reads the same field as getType. This is the method the adapter interface calls to get the
     * row type.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
