/*
 * Describes one user's service skill listing: ids, price, scores, level texts, tags and profile
 * fields. The class is both Serializable and a MultiItemEntity with a fixed view type, so one
 * object can be written with Java serialization and also placed in a multi-type list. Most fields
 * have setters, so callers can build or patch an entry field by field. Numbers come in mixed
 * forms: accpet_order_number and audit_state are ints, while the price and score stay Strings.
 */
package com.elderix.tutuyue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the user_tag list and its elements; if any of them
 * is not Serializable at runtime, writing throws NotSerializableException.
 */
public class ServiceSkill implements Serializable, MultiItemEntity {
    private String user_all_id;
    private String skill_pic;
    private String skill_base_id_exp;
    /**
     * The price is text; sorting or summing prices needs parsing first, and text order differs
     * from numeric order ("100" sorts before "20").
     */
    private String skill_price;
    private String user_score;
    /**
     * An int that is 0 when never filled, so a missing count and a real count of zero look the
     * same.
     */
    private int accpet_order_number;
    private String skill_lev_exp;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * Has no setter and is false unless filled by reflection.
     */
    private boolean start_bit;
    private String self_introduce;
    private String user_Sig_sound;
    /**
     * skill_id, skill_base_id and skillId are three separate fields; setting one leaves the others
     * unchanged, so code must read the same one it wrote.
     */
    private String skill_id;
    private String skill_base_id;
    private String skillId;
    private String name_nike;
    private String user_pic;
    /**
     * Read-only int, 0 when never filled, so 0 cannot tell an absent state from a stored 0.
     */
    private int audit_state;
    /**
     * Holds whatever list reference was stored; the getter and setter pass that same list in and
     * out.
     */
    private List<UserTagResponse> user_tag;
    private String user_sex_addres;
    private String city_like;
    private String user_login_state_exp;
    private String skill_name;
    private String user_vip_pic_addres;
    private String user_employ_icon;
    private String user_employ_frame;

    public String getUser_all_id() {
        return user_all_id;
    }

    public void setUser_all_id(String user_all_id) {
        this.user_all_id = user_all_id;
    }

    public String getSkill_pic() {
        return skill_pic;
    }

    public String getSkill_base_id_exp() {
        return skill_base_id_exp;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public void setSkill_price(String skill_price) {
        this.skill_price = skill_price;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public int getAccpet_order_number() {
        return accpet_order_number;
    }

    public void setAccpet_order_number(int accpet_order_number) {
        this.accpet_order_number = accpet_order_number;
    }

    public String getSkill_lev_exp() {
        return skill_lev_exp;
    }

    public void setSkill_lev_exp(String skill_lev_exp) {
        this.skill_lev_exp = skill_lev_exp;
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

    public boolean isStart_bit() {
        return start_bit;
    }

    public String getSelf_introduce() {
        return self_introduce;
    }

    public String getUser_Sig_sound() {
        return user_Sig_sound;
    }

    public void setUser_Sig_sound(String user_Sig_sound) {
        this.user_Sig_sound = user_Sig_sound;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getSkill_base_id() {
        return skill_base_id;
    }

    public void setSkill_base_id(String skill_base_id) {
        this.skill_base_id = skill_base_id;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getName_nike() {
        return name_nike;
    }

    public void setName_nike(String name_nike) {
        this.name_nike = name_nike;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public List<UserTagResponse> getUser_tag() {
        return user_tag;
    }

    /**
     * Stores the caller's list as is, so later changes the caller makes to that list show up in
     * this object.
     */
    public void setUser_tag(List<UserTagResponse> user_tag) {
        this.user_tag = user_tag;
    }

    public String getUser_sex_addres() {
        return user_sex_addres;
    }

    public void setUser_sex_addres(String user_sex_addres) {
        this.user_sex_addres = user_sex_addres;
    }

    public String getCity_like() {
        return city_like;
    }

    public void setCity_like(String city_like) {
        this.city_like = city_like;
    }

    public String getUser_login_state_exp() {
        return user_login_state_exp;
    }

    public void setUser_login_state_exp(String user_login_state_exp) {
        this.user_login_state_exp = user_login_state_exp;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    public void setUser_vip_pic_addres(String user_vip_pic_addres) {
        this.user_vip_pic_addres = user_vip_pic_addres;
    }

    public void setUser_employ_icon(String user_employ_icon) {
        this.user_employ_icon = user_employ_icon;
    }

    public void setUser_employ_frame(String user_employ_frame) {
        this.user_employ_frame = user_employ_frame;
    }

    @Override
    public int getItemType() {
        // Every instance reports the same type, so all skill entries share one layout in a
        // multi-type adapter.
        return 27;
    }
}
