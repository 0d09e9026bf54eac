/*
 * Holds one relation record between a sending user and an accepting user, for one row of a
 * multi-type list. It carries the relation's intimacy values and group label. For each side it
 * also carries a matching set of profile fields: id, name, picture, age, sex flag and several icon
 * addresses. Every member is a plain field with a get/set or is/set pair and no checks, so
 * whatever a setter stores is read back unchanged. getItemType reports a fixed type so the list
 * adapter can pick this row's layout.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HaremRelationsData implements MultiItemEntity {

    /**
     * Leaves every String field null, both booleans false and createtime 0 until a setter runs; no
     * field is required.
     */
    public HaremRelationsData() {
    }

    /**
     * Id of the sending side; the send_ fields further down form its profile group.
     */
    private String send_userid;
    /**
     * Id of the accepting side, grouped with the accpet_ profile fields below;
     * accept_user_Signature at the end sits in the same group.
     */
    private String accpet_userid;
    /**
     * The intimacy values are all Strings, intimacy_day and intimacy_number included, so nothing
     * here parses or range-checks them; code that compares or adds them must convert first and
     * cope with null or non-numeric text.
     */
    private String intimacy_icon;
    private String intimacy_day;
    private String intimacy_pic;
    private String intimacy_key_id;
    private String intimacy_number;
    /**
     * The only numeric field; it stays 0 when never set, and callers cannot tell that apart from a
     * stored 0.
     */
    private long createtime;
    /**
     * Group name and key are stored side by side with no link enforced between them, so either may
     * be null on its own.
     */
    private String group_name;
    private String group_key;
    /**
     * Primitive flag, so it reads false when never set and an unfilled record looks the same as a
     * real false.
     */
    private boolean send_user_sex;
    private String send_username;
    private String send_user_pic;
    /**
     * Age is kept as text, so an empty or null age passes through with no conversion or range
     * check.
     */
    private String send_user_age;
    private String send_user_sex_addres;
    private String send_user_charm_lev_addres;
    private String send_user_treasure_lev_addres;
    /**
     * Has no send_ prefix, and its accessors getUser_Signature and setUser_Signature keep the
     * field's capital S.
     */
    private String user_Signature;
    /**
     * Read through isAccpet_user_sex and, like send_user_sex, false until set.
     */
    private boolean accpet_user_sex;
    private String accpet_username;
    private String accpet_user_pic;
    private String accpet_user_age;
    private String accpet_user_sex_addres;
    private String accpet_user_charm_lev_addres;
    private String accpet_user_treasure_lev_addres;
    private String accept_user_Signature;

    public String getSend_userid() {
        return send_userid;
    }

    public void setSend_userid(String send_userid) {
        this.send_userid = send_userid;
    }

    public String getAccpet_userid() {
        return accpet_userid;
    }

    public void setAccpet_userid(String accpet_userid) {
        this.accpet_userid = accpet_userid;
    }

    public String getIntimacy_icon() {
        return intimacy_icon;
    }

    public void setIntimacy_icon(String intimacy_icon) {
        this.intimacy_icon = intimacy_icon;
    }

    public String getIntimacy_day() {
        return intimacy_day;
    }

    public void setIntimacy_day(String intimacy_day) {
        this.intimacy_day = intimacy_day;
    }

    public String getIntimacy_pic() {
        return intimacy_pic;
    }

    public void setIntimacy_pic(String intimacy_pic) {
        this.intimacy_pic = intimacy_pic;
    }

    public String getIntimacy_key_id() {
        return intimacy_key_id;
    }

    public void setIntimacy_key_id(String intimacy_key_id) {
        this.intimacy_key_id = intimacy_key_id;
    }

    public String getIntimacy_number() {
        return intimacy_number;
    }

    public void setIntimacy_number(String intimacy_number) {
        this.intimacy_number = intimacy_number;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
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

    public boolean isSend_user_sex() {
        return send_user_sex;
    }

    public void setSend_user_sex(boolean send_user_sex) {
        this.send_user_sex = send_user_sex;
    }

    public String getSend_username() {
        return send_username;
    }

    public void setSend_username(String send_username) {
        this.send_username = send_username;
    }

    public String getSend_user_pic() {
        return send_user_pic;
    }

    public void setSend_user_pic(String send_user_pic) {
        this.send_user_pic = send_user_pic;
    }

    public String getSend_user_age() {
        return send_user_age;
    }

    public void setSend_user_age(String send_user_age) {
        this.send_user_age = send_user_age;
    }

    public String getSend_user_sex_addres() {
        return send_user_sex_addres;
    }

    public void setSend_user_sex_addres(String send_user_sex_addres) {
        this.send_user_sex_addres = send_user_sex_addres;
    }

    public String getSend_user_charm_lev_addres() {
        return send_user_charm_lev_addres;
    }

    public void setSend_user_charm_lev_addres(String send_user_charm_lev_addres) {
        this.send_user_charm_lev_addres = send_user_charm_lev_addres;
    }

    public String getSend_user_treasure_lev_addres() {
        return send_user_treasure_lev_addres;
    }

    public void setSend_user_treasure_lev_addres(String send_user_treasure_lev_addres) {
        this.send_user_treasure_lev_addres = send_user_treasure_lev_addres;
    }

    public String getUser_Signature() {
        return user_Signature;
    }

    public void setUser_Signature(String user_Signature) {
        this.user_Signature = user_Signature;
    }

    public boolean isAccpet_user_sex() {
        return accpet_user_sex;
    }

    public void setAccpet_user_sex(boolean accpet_user_sex) {
        this.accpet_user_sex = accpet_user_sex;
    }

    public String getAccpet_username() {
        return accpet_username;
    }

    public void setAccpet_username(String accpet_username) {
        this.accpet_username = accpet_username;
    }

    public String getAccpet_user_pic() {
        return accpet_user_pic;
    }

    public void setAccpet_user_pic(String accpet_user_pic) {
        this.accpet_user_pic = accpet_user_pic;
    }

    public String getAccpet_user_age() {
        return accpet_user_age;
    }

    public void setAccpet_user_age(String accpet_user_age) {
        this.accpet_user_age = accpet_user_age;
    }

    public String getAccpet_user_sex_addres() {
        return accpet_user_sex_addres;
    }

    public void setAccpet_user_sex_addres(String accpet_user_sex_addres) {
        this.accpet_user_sex_addres = accpet_user_sex_addres;
    }

    public String getAccpet_user_charm_lev_addres() {
        return accpet_user_charm_lev_addres;
    }

    public void setAccpet_user_charm_lev_addres(String accpet_user_charm_lev_addres) {
        this.accpet_user_charm_lev_addres = accpet_user_charm_lev_addres;
    }

    public String getAccpet_user_treasure_lev_addres() {
        return accpet_user_treasure_lev_addres;
    }

    public void setAccpet_user_treasure_lev_addres(String accpet_user_treasure_lev_addres) {
        this.accpet_user_treasure_lev_addres = accpet_user_treasure_lev_addres;
    }

    public String getAccept_user_Signature() {
        return accept_user_Signature;
    }

    public void setAccept_user_Signature(String accept_user_Signature) {
        this.accept_user_Signature = accept_user_Signature;
    }

    /**
     * Returns 17 for every instance and has no setter; the other entities in this package use 16,
     * 12 and a default of 26, so the values stay distinct within a shared adapter.
     */
    @Override
    public int getItemType() {
        return 17;
    }
}
