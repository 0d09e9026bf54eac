/*
 * Holds a user's skill listing as text values and converts it into a ServiceSkill through
 * toServiceSkill. Most members are plain fields with getters and setters. Two getters derive
 * values instead: getSkill_label splits a comma-joined string into tag objects, and
 * getUser_login_state_ex turns a numeric state code into a display label. toServiceSkill reads
 * every value through these getters, so it copies the parsed tags and the label rather than the
 * raw strings.
 */
package com.elderix.project.model.data;

import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.bean.UserTagResponse;

import java.util.ArrayList;
import java.util.List;

public class SkillData {
    private String SexIcon;

    /**
     * An int that stays 0 until set. toServiceSkill passes it to setAccpet_order_number.
     */
    private int skill_number;

    public int getSkill_number() {
        return skill_number;
    }

    public void setSkill_number(int skill_number) {
        this.skill_number = skill_number;
    }

    private String grade_sum;

    private String skill_lev;

    //所有的用户ID
    private String user_all_id;

    public String getUser_all_id() {
        return user_all_id;
    }

    public void setUser_all_id(String user_all_id) {
        this.user_all_id = user_all_id;
    }

    private String skill_base_id;

    public String getSkill_base_id() {
        return skill_base_id;
    }

    public void setSkill_base_id(String skill_base_id) {
        this.skill_base_id = skill_base_id;
    }

    //技能ID
    private String skill_id;

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    //技能名称
    private String skill_name;

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }

    //技能价格
    private String skill_price;

    public String getSkill_price() {
        return skill_price;
    }

    public void setSkill_price(String skill_price) {
        this.skill_price = skill_price;
    }

    //用户头像
    private String userpic;

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getSkill_lev() {
        return skill_lev;
    }

    public void setSkill_lev(String skill_lev) {
        this.skill_lev = skill_lev;
    }

    public String getGrade_sum() {
        return grade_sum;
    }

    public void setGrade_sum(String grade_sum) {
        this.grade_sum = grade_sum;
    }

    /**
     * skill_label has no getter that returns the raw string. Its getter returns parsed tags
     * instead, so the comma-joined text is only ever supplied through setSkill_label.
     */
    private String skill_label;
    private String NickName;
    private String UserEmployIcon;
    private String UserEmployFrame;
    private String self_introduce;
    private String UserEmployFace;
    private String UserCharmVevIcon;
    private String UserVIPIcon;
    private String UserTreasureLevIcon;
    private String city_like;
    private String user_Sig_sound;
    private String user_login_state;


    // skill_label is a comma-separated list of tag URLs
    public List<UserTagResponse> getSkill_label() {
        // A null label becomes an empty array, so the check below returns null without calling
        // split on null. For example, null gives null, "" splits into one empty piece and also
        // gives null, and "a,b" gives two tags with urls a and b.
        String[] labels = skill_label == null ? new String[0] : skill_label.split(",");
        // Only the first piece is tested. ",a" returns null even though a follows it, while "a,,b"
        // keeps the empty middle piece as a tag with an empty url. Trailing empty pieces, as in
        // "a,b,", are dropped by String.split before this check.
        if (labels.length <= 0 || labels[0].length() <= 0) {
            return null;
        } else {
            // A new list is built on every call, so editing the returned list leaves skill_label
            // unchanged.
            List<UserTagResponse> userTagResponses = new ArrayList<>();
            for (String label : labels) {
                UserTagResponse userTagResponse = new UserTagResponse();
                userTagResponse.setTag_url(label);
                userTagResponses.add(userTagResponse);
            }
            return userTagResponses;
        }


    }

    public void setSkill_label(String skill_label) {
        this.skill_label = skill_label;
    }

    public String getSexIcon() {
        return SexIcon;
    }

    public void setSexIcon(String sexIcon) {
        SexIcon = sexIcon;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUserEmployIcon() {
        return UserEmployIcon;
    }

    public void setUserEmployIcon(String userEmployIcon) {
        UserEmployIcon = userEmployIcon;
    }

    public String getUserEmployFrame() {
        return UserEmployFrame;
    }

    public void setUserEmployFrame(String userEmployFrame) {
        UserEmployFrame = userEmployFrame;
    }

    public String getSelf_introduce() {
        return self_introduce;
    }

    public void setSelf_introduce(String self_introduce) {
        this.self_introduce = self_introduce;
    }

    public String getUserEmployFace() {
        return UserEmployFace;
    }

    public void setUserEmployFace(String userEmployFace) {
        UserEmployFace = userEmployFace;
    }

    public String getUserCharmVevIcon() {
        return UserCharmVevIcon;
    }

    public void setUserCharmVevIcon(String userCharmVevIcon) {
        UserCharmVevIcon = userCharmVevIcon;
    }

    public String getUserVIPIcon() {
        return UserVIPIcon;
    }

    public void setUserVIPIcon(String userVIPIcon) {
        UserVIPIcon = userVIPIcon;
    }

    public String getUserTreasureLevIcon() {
        return UserTreasureLevIcon;
    }

    public void setUserTreasureLevIcon(String userTreasureLevIcon) {
        UserTreasureLevIcon = userTreasureLevIcon;
    }

    public String getCity_like() {
        return city_like;
    }

    public void setCity_like(String city_like) {
        this.city_like = city_like;
    }

    public String getUser_Sig_sound() {
        return user_Sig_sound;
    }

    public void setUser_Sig_sound(String user_Sig_sound) {
        this.user_Sig_sound = user_Sig_sound;
    }

    public String getUser_login_state() {
        return user_login_state;
    }

    public String getUser_login_state_ex() {
        // null is turned into an empty string first, because a switch on a null String throws
        // NullPointerException.
        String loginState = user_login_state == null ? "" : user_login_state;
        // Codes 1, 6, 7, 8 and 9 map to Chinese labels meaning online, invisible, offline, busy
        // and do not disturb. Any other code, including a null state, yields an empty string.
        switch (loginState) {
            case "1":
                return "在线";
            case "6":
                return "隐身";
            case "7":
                return "离线";
            case "8":
                return "忙碌";
            case "9":
                return "勿扰";
            default:
                return "";
        }
    }

    public void setUser_login_state(String user_login_state) {
        this.user_login_state = user_login_state;
    }

    public ServiceSkill toServiceSkill() {
        // Builds a fresh ServiceSkill on each call without changing this object. Later setter
        // calls on this object do not reach the returned ServiceSkill.
        ServiceSkill serviceSkill = new ServiceSkill();
        serviceSkill.setUser_all_id(getUser_all_id());
        serviceSkill.setSkill_id(getSkill_id());//技能ID
        serviceSkill.setSkill_name(getSkill_name());//技能名称
        serviceSkill.setSkill_price(getSkill_price());//技能价格
        serviceSkill.setName_nike(getNickName());//昵称
        serviceSkill.setUser_vip_pic_addres(getUserVIPIcon());//vip等级
        serviceSkill.setUser_sex_addres(getSexIcon());//性别
        serviceSkill.setUser_pic(getUserpic());//头像
        serviceSkill.setUser_employ_icon(getUserEmployIcon());
        serviceSkill.setUser_employ_frame(getUserEmployFrame());
        serviceSkill.setUser_charm_lev_addres(getUserCharmVevIcon());//魅力
        serviceSkill.setUser_treasure_lev_addres(getUserTreasureLevIcon());//财富
        serviceSkill.setSkill_lev_exp(getSkill_lev());//技能等级
        // Passes the display label from getUser_login_state_ex rather than the raw code. An
        // unknown or null state arrives as an empty string.
        serviceSkill.setUser_login_state_exp(getUser_login_state_ex());//用户在线状态
        serviceSkill.setCity_like(getCity_like());//归属城市
        serviceSkill.setUser_Sig_sound(getUser_Sig_sound());
        serviceSkill.setAccpet_order_number(getSkill_number());//接单数

        serviceSkill.setUser_score(getGrade_sum());//评分
        serviceSkill.setSkill_base_id(getSkill_base_id());//技能ID
        // skill_id is written twice, once through setSkill_id above and again through setSkillId
        // here.
        serviceSkill.setSkillId(getSkill_id());//技能ID
        // Receives null when the label is null, empty or starts with a comma, following the rules
        // in getSkill_label.
        serviceSkill.setUser_tag(getSkill_label());//技能标签


        return serviceSkill;
    }

}
