/*
 * Read-only record of one posted item: its author's id, nick, picture and badge images, its media
 * (sound, video and pictures), text, price and counters. No setter or constructor assigns any
 * field. The counters for comments, praises and looks arrive as strings. Scale, mp3_len,
 * name_color, bool_praise and create_time are primitive numbers, so absent values read as zero
 * rather than null, and callers cannot tell "missing" from a real zero.
 */
package com.elderix.project.model.data;

public class DynamicData {
    private String order_id;
    private String skill_vod_sound;
    private String user_all_id;
    private String user_nick;
    private String user_pic;
    private String video_pic;
    private String skill_video;
    private String skill_pic;
    /**
     * A double that reads 0.0 when never set; its unit is not fixed by this class.
     */
    private double scale;
    /**
     * An int length that reads 0 when absent; its unit is not fixed here.
     */
    private int mp3_len;
    private String skill_body;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * Held as an int code rather than a colour string.
     */
    private int name_color;
    private String sum_comment;
    private String praise_number;
    private String look_number;
    /**
     * A flag held as an int rather than a boolean, so callers compare its numeric value.
     */
    private int bool_praise;
    /**
     * A long, so values beyond the int range fit; it reads 0 when absent.
     */
    private long create_time;
    private String audi_state;
    private String skill_price;
    private String skill_base_exp;
    private String skill_id;

    public String getOrder_id() {
        return order_id;
    }

    public String getSkill_vod_sound() {
        return skill_vod_sound;
    }

    public String getUser_all_id() {
        return user_all_id;
    }

    public String getUser_nick() {
        return user_nick;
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

    public String getSkill_pic() {
        return skill_pic;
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

    public String getSum_comment() {
        return sum_comment;
    }

    public String getPraise_number() {
        return praise_number;
    }

    public String getLook_number() {
        return look_number;
    }

    public int getBool_praise() {
        return bool_praise;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getAudi_state() {
        return audi_state;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public String getSkill_base_exp() {
        return skill_base_exp;
    }

    public String getSkill_id() {
        return skill_id;
    }
}
