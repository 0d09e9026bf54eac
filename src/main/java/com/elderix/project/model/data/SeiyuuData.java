/*
 * Read-only profile of twelve fields with getters only and no constructor. Every value stays null,
 * false or 0 until the object is filled reflectively.
 */
package com.elderix.project.model.data;

public class SeiyuuData {
    private String userid;
    private String sound_sy_sing;
    private String username;
    private String sound_pic;
    private String user_age;
    private boolean user_sex;
    private String price_sound_call;
    private String online_exp;
    private String sound_gx_sing;
    private int sound_len_mp3;
    private String lab_text;
    private String user_lab_text;

    public String getUserid() {
        return userid;
    }

    public String getSound_sy_sing() {
        return sound_sy_sing;
    }

    public String getUsername() {
        return username;
    }

    public String getSound_pic() {
        return sound_pic;
    }

    public String getUser_age() {
        return user_age;
    }

    /**
     * Primitive boolean, so a missing value reads as false rather than as absent.
     */
    public boolean isUser_sex() {
        return user_sex;
    }

    /**
     * The price comes back as raw text, with no numeric parsing or checking here.
     */
    public String getPrice_sound_call() {
        return price_sound_call;
    }

    public String getOnline_exp() {
        return online_exp;
    }

    public String getSound_gx_sing() {
        return sound_gx_sing;
    }

    /**
     * Primitive int, so an absent length reads as 0 and looks the same as a real zero.
     */
    public int getSound_len_mp3() {
        return sound_len_mp3;
    }

    public String getLab_text() {
        return lab_text;
    }

    public String getUser_lab_text() {
        return user_lab_text;
    }
}
