/*
 * Read-only record of one user: id, signature sound, nickname, picture, login id, age and sex. No
 * setter exists, so values can only be placed from outside by reflection.
 */
package com.elderix.project.model.data;

public class EncounterData {
    private String userid;
    private String user_Sig_sound;
    private String name_nick;
    private String user_pic;
    private String userloginid;
    private String user_age;
    /**
     * A boolean, so an absent value reads as false, while user_age is kept as a string.
     */
    private boolean user_sex;

    public String getUserid() {
        return userid;
    }

    public String getUser_Sig_sound() {
        return user_Sig_sound;
    }

    public String getName_nick() {
        return name_nick;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getUserloginid() {
        return userloginid;
    }

    public String getUser_age() {
        return user_age;
    }

    public boolean isUser_sex() {
        return user_sex;
    }
}
