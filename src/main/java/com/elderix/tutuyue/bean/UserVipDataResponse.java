/*
 * Read-only holder of a user's profile strings: nickname, login id, user id, picture and several
 * fields ending in addres, plus VIP id and stop date. Nothing in the class assigns a field, so
 * each stays null unless filled reflectively.
 */
package com.elderix.tutuyue.bean;

public class UserVipDataResponse {
    private String name_nike;
    private String userloginid;
    private String userid;
    private String user_pic;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * Kept as a String, not a date type, so callers must parse it themselves.
     */
    private String user_vip_stopdate;
    /**
     * A count stored as text; turning it into a number is left to callers and fails on non-numeric
     * content.
     */
    private String user_room_top_message_number;
    private String vip_id;

    public String getVip_id() {
        return vip_id;
    }

    public String getName_nike() {
        return name_nike;
    }

    public String getUserloginid() {
        return userloginid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getUser_sex_addres() {
        return user_sex_addres;
    }

    public String getUser_vip_pic_addres() {
        return user_vip_pic_addres;
    }

    public String getUser_charm_lev_addres() {
        return user_charm_lev_addres;
    }

    public String getUser_treasure_lev_addres() {
        return user_treasure_lev_addres;
    }

    public String getUser_vip_stopdate() {
        return user_vip_stopdate;
    }

    public String getUser_room_top_message_number() {
        return user_room_top_message_number;
    }
}
