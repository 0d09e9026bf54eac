/*
 * Holds one post and its author's display data: body text, picture, video and audio addresses,
 * comment and praise counts, a praise state, price, experience and creation time. With Gson,
 * userId is read from a differently named JSON key through @SerializedName, and every other field
 * maps by its own name. The class is Serializable and reports fixed view type 14 to a multi-type
 * adapter.
 */
package com.elderix.project.model.data;

import com.google.gson.annotations.SerializedName;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DynamicDetailData implements MultiItemEntity, Serializable {

    /**
     * The audio length is an int, and this class does not fix its unit.
     */
    private int mp3_len;
    private String user_pic;
    /**
     * Comment and praise counts are strings, so a local increment needs parsing and formatting
     * back, e.g. "9" becomes "10".
     */
    private String sum_comment;
    private String name_nick;
    /**
     * An int colour, unlike CharmData's String send_name_color.
     */
    private int name_color;
    /**
     * It starts as an empty string rather than null, so getAudi_state returns non-null until
     * something sets null.
     */
    private String audi_state = "";
    /**
     * Gson reads the JSON key user_all_id into userId, so renaming the field keeps the mapping,
     * but changing the annotation value breaks it.
     */
    @SerializedName("user_all_id")
    private String userId;

    private String skill_id;//动态id
    private String order_id;//订单id
    //动态相关
    private String skill_body;
    private String praise_number;//点赞数量
    /**
     * This is an int rather than a boolean, and the code values are not defined here, so compare
     * against what the server sends.
     */
    private int bool_praise;//点赞状态
    /**
     * The ratio is 0.0 when never set, and dividing by it then yields Infinity or NaN, so guard
     * zero before using it in a calculation.
     */
    private double scale;// 图片比例
    private String user_vip_pic_addres;//角标
    private String skill_video;//视频
    private String skill_pic;
    private String video_pic;
    private String user_sex_addres;
    private String skill_vod_sound;//声音地址
    private String user_charm_lev_addres;//等级
    private String user_treasure_lev_addres;
    private String skill_base_exp;//经验值
    private String skill_price;//价格
    /**
     * A numeric timestamp, whose unit is not stated in this class.
     */
    private long create_time;

    public String getSkill_video() {
        return skill_video;
    }

    public void setSkill_video(String skill_video) {
        this.skill_video = skill_video;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSkill_vod_sound() {
        return skill_vod_sound;
    }

    public void setSkill_vod_sound(String skill_vod_sound) {
        this.skill_vod_sound = skill_vod_sound;
    }

    public String getName_nick() {
        return name_nick;
    }

    public void setName_nick(String name_nick) {
        this.name_nick = name_nick;
    }

    public int getMp3_len() {
        return mp3_len;
    }

    public void setMp3_len(int mp3_len) {
        this.mp3_len = mp3_len;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public String getSkill_pic() {
        return skill_pic;
    }

    public void setSkill_pic(String skill_pic) {
        this.skill_pic = skill_pic;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getSkill_body() {
        return skill_body;
    }

    public void setSkill_body(String skill_body) {
        this.skill_body = skill_body;
    }

    public String getUser_sex_addres() {
        return user_sex_addres;
    }

    public void setUser_sex_addres(String user_sex_addres) {
        this.user_sex_addres = user_sex_addres;
    }

    public String getUser_vip_pic_addres() {
        return user_vip_pic_addres;
    }

    public void setUser_vip_pic_addres(String user_vip_pic_addres) {
        this.user_vip_pic_addres = user_vip_pic_addres;
    }

    public String getUser_charm_lev_addres() {
        return user_charm_lev_addres;
    }

    public void setUser_charm_lev_addres(String user_charm_lev_addres) {
        this.user_charm_lev_addres = user_charm_lev_addres;
    }

    public String getUser_treasure_lev_addres() {
        return user_treasure_lev_addres;
    }

    public void setUser_treasure_lev_addres(String user_treasure_lev_addres) {
        this.user_treasure_lev_addres = user_treasure_lev_addres;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public void setSkill_price(String skill_price) {
        this.skill_price = skill_price;
    }

    /**
     * This accessor pair is named skill_exp but reads and writes skill_base_exp, so Gson still
     * uses the key skill_base_exp while bean-style tools see a property named skill_exp.
     */
    public String getSkill_exp() {
        return skill_base_exp;
    }

    public void setSkill_exp(String skill_base_exp) {
        this.skill_base_exp = skill_base_exp;
    }

    public int getName_color() {
        return name_color;
    }

    public void setName_color(int name_color) {
        this.name_color = name_color;
    }

    public String getSum_comment() {
        return sum_comment;
    }

    public void setSum_comment(String sum_comment) {
        this.sum_comment = sum_comment;
    }

    public String getPraise_number() {
        return praise_number;
    }

    public void setPraise_number(String praise_number) {
        this.praise_number = praise_number;
    }

    public int getBool_praise() {
        return bool_praise;
    }

    public void setBool_praise(int bool_praise) {
        this.bool_praise = bool_praise;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getAudi_state() {
        return audi_state;
    }

    public void setAudi_state(String audi_state) {
        this.audi_state = audi_state;
    }

    /**
     * Fixed view type 14, distinct from 13 in CallRecordData and 11 in CharmData.
     */
    @Override
    public int getItemType() {
        return 14;
    }
}
