/*
 * Holds one skill card of the home feed: the owner's name, picture and badges, the skill's price,
 * picture, video and sound, and counters for praise, comments and views. Nearly all fields are
 * read-only; only the praise flag, praise count and comment count have setters, so a caller can
 * change those three on the shown item without building a new one.
 */
package com.elderix.tutuyue.bean;

public class IndexDataResponse {
    /**
     * The only boolean field; the similar praise flag below is an int.
     */
    private boolean start_bit;
    private String user_all_id;
    private String skill_exp;
    private String skill_base_id;
    private String skill_price;
    private String skill_pic;
    private String skill_id;
    private String skill_vod_sound;
    private String name_nick;
    private String user_pic;
    private String video_pic;
    private String skill_video;
    /**
     * Praise state as an int, not a boolean; the class attaches no meaning to its values.
     */
    private int bool_praise;
    private String order_id;
    private String praise_number;
    private String sum_comment;
    /**
     * The only double field; the class never uses it in any calculation.
     */
    private double scale;
    /**
     * Sound length held as an int next to the sound address.
     */
    private int mp3_len;
    private String skill_body;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * Name color as an int; the class does not interpret it.
     */
    private int name_color;
    private String look_number;
    /**
     * A long time value, unlike createtime strings in several other beans.
     */
    private long create_time;

    public boolean isStart_bit() {
        return start_bit;
    }

    public String getUser_all_id() {
        return user_all_id;
    }

    public String getSkill_exp() {
        return skill_exp;
    }

    public String getSkill_base_id() {
        return skill_base_id;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public String getSkill_pic() {
        return skill_pic;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public String getSkill_vod_sound() {
        return skill_vod_sound;
    }

    public String getName_nick() {
        return name_nick;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public String getSkill_video() {
        return skill_video;
    }

    public int getBool_praise() {
        return bool_praise;
    }

    /**
     * Changes the praise flag in place on the existing object.
     */
    public void setBool_praise(int bool_praise) {
        this.bool_praise = bool_praise;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPraise_number() {
        return praise_number;
    }

    /**
     * The count is text, so a caller must parse it, change it and write it back as a String.
     */
    public void setPraise_number(String praise_number) {
        this.praise_number = praise_number;
    }

    public String getSum_comment() {
        return sum_comment;
    }

    /**
     * Also text; update it the same way as the praise count.
     */
    public void setSum_comment(String sum_comment) {
        this.sum_comment = sum_comment;
    }

    public double getScale() {
        return scale;
    }

    public int getMp3_len() {
        return mp3_len;
    }

    public String getSkill_body() {
        return skill_body;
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

    public int getName_color() {
        return name_color;
    }

    public String getLook_number() {
        return look_number;
    }

    public long getCreate_time() {
        return create_time;
    }
}
