package com.elderix.tutuyue.bean;

public class MenureserveResponse {
    private int mainstart;
    private String ver_audi;
    private String privacy_protocol;
    private String user_protocol;
    private String type;
    private String ad;
    private String top;
    private String chatip;
    private String chatprot;
    private String chatid;
    private String mainstartip;
    private String mainprot;
    private int gift_number;
    private int ver_basekey;
    private int ver_roombasekey;
    private String picUrl;
    private String room_ad;
    private String room_type;
    private String ios;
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

    public String getType() {
        return type;
    }

    public String getAd() {
        return ad;
    }

    public String getTop() {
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

    public String getRoom_ad() {
        return room_ad;
    }

    public String getRoom_type() {
        return room_type;
    }

    public String isIos() {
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
