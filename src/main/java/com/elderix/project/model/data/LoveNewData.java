/*
 * Holds one intimacy record that links userid to accpet_userid, plus a set of user_ profile fields
 * and a group label, for one row of a multi-type list. Every field is a plain private value with
 * accessors and no validation. getItemType fixes the row type. The booleans user_sex,
 * intimacy_bool and read_bit each have both an is- and a get- getter, and the two return the same
 * field.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LoveNewData implements MultiItemEntity {
    /**
     * Record id kept as a String; no id or count in this class is ever parsed.
     */
    private String id;
    private String userid;
    private String accpet_userid;
    /**
     * Primitive flag, so a record that never had setRead_bit called reads false.
     */
    private boolean read_bit;
    private String intimacy_sayexp;
    private String intimacy_number;
    private String intimacy_key_id;
    private String intimacy_day;
    /**
     * A third user id besides userid and accpet_userid; nothing here requires it to equal either
     * of them.
     */
    private String ok_userid;
    /**
     * Defaults to false; isIntimacy_bool and getIntimacy_bool both read it.
     */
    private boolean intimacy_bool;
    private String intimacy_icon;
    private String intimacy_pic;
    /**
     * The only long field; 0 when unset.
     */
    private long createtime;
    /**
     * Stored next to userid with no link between the two checked here.
     */
    private String userloginid;
    private boolean user_sex;
    private String user_nick;
    private String user_pic;
    private String user_vip_pic_addres;
    /**
     * Stored as an int with no range check; 0 when unset.
     */
    private int name_color;
    private String user_sex_addres;
    private String user_employ_icon;
    private String user_employ_frame;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * group_name and group_key are independent Strings, and either can be null.
     */
    private String group_name;
    private String group_key;
    /**
     * message_love and gift_love start at 0, and no method here adds to them, so any total must be
     * set from outside.
     */
    private int message_love;
    private int gift_love;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAccpet_userid() {
        return accpet_userid;
    }

    public void setAccpet_userid(String accpet_userid) {
        this.accpet_userid = accpet_userid;
    }

    public boolean isRead_bit() {
        return read_bit;
    }

    public void setRead_bit(boolean read_bit) {
        this.read_bit = read_bit;
    }

    public String getIntimacy_sayexp() {
        return intimacy_sayexp;
    }

    public void setIntimacy_sayexp(String intimacy_sayexp) {
        this.intimacy_sayexp = intimacy_sayexp;
    }

    public String getIntimacy_number() {
        return intimacy_number;
    }

    public void setIntimacy_number(String intimacy_number) {
        this.intimacy_number = intimacy_number;
    }

    public String getIntimacy_key_id() {
        return intimacy_key_id;
    }

    public void setIntimacy_key_id(String intimacy_key_id) {
        this.intimacy_key_id = intimacy_key_id;
    }

    public String getIntimacy_day() {
        return intimacy_day;
    }

    public void setIntimacy_day(String intimacy_day) {
        this.intimacy_day = intimacy_day;
    }

    public String getOk_userid() {
        return ok_userid;
    }

    public void setOk_userid(String ok_userid) {
        this.ok_userid = ok_userid;
    }

    public boolean isIntimacy_bool() {
        return intimacy_bool;
    }

    public void setIntimacy_bool(boolean intimacy_bool) {
        this.intimacy_bool = intimacy_bool;
    }

    public String getIntimacy_icon() {
        return intimacy_icon;
    }

    public void setIntimacy_icon(String intimacy_icon) {
        this.intimacy_icon = intimacy_icon;
    }

    public String getIntimacy_pic() {
        return intimacy_pic;
    }

    public void setIntimacy_pic(String intimacy_pic) {
        this.intimacy_pic = intimacy_pic;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getUserloginid() {
        return userloginid;
    }

    public void setUserloginid(String userloginid) {
        this.userloginid = userloginid;
    }

    public boolean isUser_sex() {
        return user_sex;
    }

    public void setUser_sex(boolean user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getUser_vip_pic_addres() {
        return user_vip_pic_addres;
    }

    public void setUser_vip_pic_addres(String user_vip_pic_addres) {
        this.user_vip_pic_addres = user_vip_pic_addres;
    }

    public int getName_color() {
        return name_color;
    }

    public void setName_color(int name_color) {
        this.name_color = name_color;
    }

    public String getUser_sex_addres() {
        return user_sex_addres;
    }

    public void setUser_sex_addres(String user_sex_addres) {
        this.user_sex_addres = user_sex_addres;
    }

    public String getUser_employ_icon() {
        return user_employ_icon;
    }

    public void setUser_employ_icon(String user_employ_icon) {
        this.user_employ_icon = user_employ_icon;
    }

    public String getUser_employ_frame() {
        return user_employ_frame;
    }

    public void setUser_employ_frame(String user_employ_frame) {
        this.user_employ_frame = user_employ_frame;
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

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_key() {
        return group_key;
    }

    public void setGroup_key(String group_key) {
        this.group_key = group_key;
    }

    /**
     * Same value as isUser_sex; setUser_sex changes what both return.
     */
    public boolean getUser_sex() {
        return user_sex;
    }


    /**
     * Reads intimacy_bool, the same value as isIntimacy_bool.
     */
    public boolean getIntimacy_bool() {
        return intimacy_bool;
    }


    /**
     * Reads read_bit, the same value as isRead_bit; setRead_bit updates what both return.
     */
    public boolean getRead_bit() {
        return read_bit;
    }

    public int getMessage_love() {
        return message_love;
    }

    public void setMessage_love(int message_love) {
        this.message_love = message_love;
    }

    public int getGift_love() {
        return gift_love;
    }

    public void setGift_love(int gift_love) {
        this.gift_love = gift_love;
    }

    /**
     * Always 16, whatever the field values, so every instance gets the same row layout.
     */
    @Override
    public int getItemType() {
        return 16;
    }
}
