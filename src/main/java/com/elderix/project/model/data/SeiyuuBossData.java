/*
 * Read-only record of seven string fields, among them an id, name, picture, age and city. With no
 * setters or constructor, each getter returns null until the object is filled reflectively.
 */
package com.elderix.project.model.data;

public class SeiyuuBossData {
    private String sound_pic;
    private String username;
    private String user_age;
    private String sex_bool;
    private String sound_gx_sing;
    private String like_city;
    private String userid;

    public String getSound_pic() {
        return sound_pic;
    }

    public String getUsername() {
        return username;
    }

    public String getUser_age() {
        return user_age;
    }

    /**
     * Kept as a String, unlike the boolean user_sex in SeiyuuData, so any parsing happens in the
     * caller.
     */
    public String getSex_bool() {
        return sex_bool;
    }

    public String getSound_gx_sing() {
        return sound_gx_sing;
    }

    public String getLike_city() {
        return like_city;
    }

    public String getUserid() {
        return userid;
    }
}
