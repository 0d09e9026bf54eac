package com.elderix.tutuyue.bean;

import java.util.List;

public class MenureserveResponse {
    private int mainstart;
    private String ver_audi;
    private String privacy_protocol;
    private String user_protocol;
    private List<TypeBean> type;
    private List<AdBean> ad;
    private List<TopBean> top;
    private String chatip;
    private String chatprot;
    private String chatid;
    private String mainstartip;
    private String mainprot;
    private int gift_number;
    private int ver_basekey;
    private int ver_roombasekey;
    private String picUrl;
    private List<RoomAd> room_ad;
    private List<RoomType> room_type;
    private boolean ios;
    private boolean mandatory;
    private String downAddress;
    private String describe;

    public int getMainstart() {
        return mainstart;
    }

    public String getVer_audi() {
        return ver_audi;
    }

    public String getPrivacy_protocol() {
        return privacy_protocol;
    }

    public String getUser_protocol() {
        return user_protocol;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public List<TopBean> getTop() {
        return top;
    }

    public String getChatip() {
        return chatip;
    }

    public String getChatprot() {
        return chatprot;
    }

    public String getChatid() {
        return chatid;
    }

    public String getMainstartip() {
        return mainstartip;
    }

    public String getMainprot() {
        return mainprot;
    }

    public int getGift_number() {
        return gift_number;
    }

    public int getVer_basekey() {
        return ver_basekey;
    }

    public int getVer_roombasekey() {
        return ver_roombasekey;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public List<RoomAd> getRoom_ad() {
        return room_ad;
    }

    public List<RoomType> getRoom_type() {
        return room_type;
    }

    public boolean isIos() {
        return ios;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public String getDescribe() {
        return describe;
    }
}
