/*
 * Holds the profile of a user met through a call or match: login id, user id, sound picture, name,
 * age, sex, sound label and signature.
 */
package com.elderix.tutuyue.bean;

public class CallManInfo {
    private String userloginid;
    private String userid;
    private String sound_pic;
    private String username;
    private String user_age;
    /**
     * Sex is stored as a String, not a boolean, so callers compare its text.
     */
    private String sex_bool;
    private String sound_lable_id;
    private String sound_sy_sing;

    public String getUserloginid() {
        return userloginid;
    }

    public String getUserid() {
        return userid;
    }

    public String getSound_pic() {
        return sound_pic;
    }

    public String getUsername() {
        return username;
    }

    public String getUser_age() {
        return user_age;
    }

    public String getSex_bool() {
        return sex_bool;
    }

    public String getSound_lable_id() {
        return sound_lable_id;
    }

    public String getSound_sy_sing() {
        return sound_sy_sing;
    }
}
