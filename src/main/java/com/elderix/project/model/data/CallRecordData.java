/*
 * Holds one call-history entry: two parallel groups of profile fields, one for the calling user
 * (send_ prefix) and one for the receiving user, plus timing, price and settlement values. No
 * field is computed from another, and each value is returned exactly as it was set. Until set,
 * strings stay null while numbers and flags stay 0 or false. The class is a MultiItemEntity row
 * with fixed view type 13 and is Serializable. Because no serialVersionUID is declared, Java
 * derives one from the class shape, so adding or removing a field stops older serialized copies
 * from loading.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 通话记录
 */
public class CallRecordData implements MultiItemEntity, Serializable {

    /**
     * 电话主键
     */
    private String call_one_id;

    /**
     * 语音通话显示时间
     */
    private int sound_call_time;

    /**
     * 语音通话结束时间
     */
    private long sound_call_time_stop;

    /**
     * Independent of getItemType, which returns 13 whatever this holds, so setting type never
     * changes the row's view type.
     */
    private int type;

    /**
     * 用户ID
     */
    private String userid_see;

    /**
     * 通话记录的用户ID
     */
    private String see_userid;

    /**
     * 通话开始时间
     */
    private long call_time_start;

    /**
     * 通话结束时间
     */
    private long call_time_stop;

    /**
     * 通话总时长
     */
    private long call_time;

    /**
     * 单价
     */
    private String call_pric;

    /**
     * 总计
     */
    private String pric_number;

    /**
     * 通话状态
     */
    private boolean call_state;

    /**
     * Separate from call_state: each flag has its own setter, neither updates the other, and both
     * start false.
     */
    private boolean call_state_load;

    /**
     * 用户赚钱或花费多少金额
     */
    private String money_settlement;

    /**
     * Starts false and is read through isGrate_bit, following the is- prefix used for every
     * boolean here.
     */
    private boolean grate_bit;

    /**
     * 接收通话用户 性别地址
     */
    private String accpet_user_sex_addres;

    /**
     * 接收通话用户 认证icon
     */
    private String accpet_user_employ_icon;

    /**
     * 接收通话用户 认证icon框
     */
    private String accpet_user_employ_frame;

    /**
     * 接收通话用户 魅力等级
     */
    private String accpet_user_charm_lev_addres;

    /**
     * 接收通话用户 财富等级
     */
    private String accpet_user_treasure_lev_addres;

    /**
     * 接收通话用户 是否在线
     */
    private boolean accept_user_service_state;

    /**
     * 接收通话用户 昵称
     */
    private String accpet_name_nike;

    /**
     * 接收通话用户 vip 地址
     */
    private String accpet_user_vip_pic_addres;

    /**
     * 接收通话用户 头像
     */
    private String user_pic;

    /**
     * 在线经验
     */
    private String online_exp;

    /**
     * 用户在线状态
     */
    private int user_login_state;

    /**
     * 创建时间 时间戳
     */
    private long createtime_number;

    /**
     * 时间
     */
    private String createtime;

    /**
     * 发送通话用户 是否在线
     */
    private boolean send_user_service_state;

    /**
     * 发送通话用户 昵称
     */
    private String send_name_nike;

    /**
     * 发送通话用户 头像
     */
    private String send_user_pic;

    /**
     * 发送通话用户 vip 地址
     */
    private String send_user_vip_pic_addres;

    /**
     * 发送通话用户 性别地址
     */
    private String send_user_sex_addres;

    /**
     * 发送通话用户 认证icon
     */
    private String send_user_employ_icon;

    /**
     * 发送通话用户 认证icon框
     */
    private String send_user_employ_frame;

    /**
     * 发送通话用户 魅力等级
     */
    private String send_user_charm_lev_addres;

    /**
     * 发送通话用户 财富等级
     */
    private String send_user_treasure_lev_addres;

    /**
     * 发送通话用户 在线经验
     */
    private String send_online_exp;

    /**
     * This amount is kept as text, like money_settlement, call_pric and pric_number, so parse it
     * before arithmetic or comparison, since as strings "9" sorts above "10".
     */
    private String user_get_momey;

    /**
     * The stop value is a long while sound_call_time is an int, so they have different ranges and
     * are not a matched pair of one type.
     */
    public long getSound_call_time_stop() {
        return sound_call_time_stop;
    }

    public void setSound_call_time_stop(long sound_call_time_stop) {
        this.sound_call_time_stop = sound_call_time_stop;
    }

    public int getSound_call_time() {
        return sound_call_time;
    }

    public void setSound_call_time(int sound_call_time) {
        this.sound_call_time = sound_call_time;
    }

    public String getUser_get_momey() {
        return user_get_momey;
    }

    public void setUser_get_momey(String user_get_momey) {
        this.user_get_momey = user_get_momey;
    }

    /**
     * Returns only this field, and the multi-type adapter reads getItemType instead.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The identifier is held as a String, so compare ids with equals, not ==.
     */
    public String getCall_one_id() {
        return call_one_id;
    }

    public void setCall_one_id(String call_one_id) {
        this.call_one_id = call_one_id;
    }

    /**
     * userid_see and see_userid are two distinct fields with mirrored names and the same type, so
     * swapping their accessors still compiles; check which one a screen needs.
     */
    public String getUserid_see() {
        return userid_see;
    }

    public void setUserid_see(String userid_see) {
        this.userid_see = userid_see;
    }

    public String getSee_userid() {
        return see_userid;
    }

    public void setSee_userid(String see_userid) {
        this.see_userid = see_userid;
    }

    public long getCall_time_start() {
        return call_time_start;
    }

    public void setCall_time_start(long call_time_start) {
        this.call_time_start = call_time_start;
    }

    public long getCall_time_stop() {
        return call_time_stop;
    }

    public void setCall_time_stop(long call_time_stop) {
        this.call_time_stop = call_time_stop;
    }

    /**
     * The total duration is stored on its own and not computed from call_time_start and
     * call_time_stop, so an entry built by hand needs all three set to agree.
     */
    public long getCall_time() {
        return call_time;
    }

    public void setCall_time(long call_time) {
        this.call_time = call_time;
    }

    public String getCall_pric() {
        return call_pric;
    }

    public void setCall_pric(String call_pric) {
        this.call_pric = call_pric;
    }

    /**
     * The total is its own string and is not derived from call_pric, so changing the price leaves
     * it unchanged.
     */
    public String getPric_number() {
        return pric_number;
    }

    public void setPric_number(String pric_number) {
        this.pric_number = pric_number;
    }

    public boolean isCall_state() {
        return call_state;
    }

    public void setCall_state(boolean call_state) {
        this.call_state = call_state;
    }

    public boolean isCall_state_load() {
        return call_state_load;
    }

    public void setCall_state_load(boolean call_state_load) {
        this.call_state_load = call_state_load;
    }

    public String getMoney_settlement() {
        return money_settlement;
    }

    public void setMoney_settlement(String money_settlement) {
        this.money_settlement = money_settlement;
    }

    public boolean isGrate_bit() {
        return grate_bit;
    }

    public void setGrate_bit(boolean grate_bit) {
        this.grate_bit = grate_bit;
    }

    /**
     * Its field note calls this the receiving user's avatar, though it lacks the accpet_ prefix of
     * the other receiving-user fields; the calling user's counterpart is send_user_pic.
     */
    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getAccpet_user_sex_addres() {
        return accpet_user_sex_addres;
    }

    public void setAccpet_user_sex_addres(String accpet_user_sex_addres) {
        this.accpet_user_sex_addres = accpet_user_sex_addres;
    }

    public String getAccpet_user_employ_icon() {
        return accpet_user_employ_icon;
    }

    public void setAccpet_user_employ_icon(String accpet_user_employ_icon) {
        this.accpet_user_employ_icon = accpet_user_employ_icon;
    }

    public String getAccpet_user_employ_frame() {
        return accpet_user_employ_frame;
    }

    public void setAccpet_user_employ_frame(String accpet_user_employ_frame) {
        this.accpet_user_employ_frame = accpet_user_employ_frame;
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

    /**
     * This field is spelled accept_ while its neighbours use accpet_, and the accessor follows the
     * field, so search for both spellings when changing receiving-user fields.
     */
    public boolean isAccept_user_service_state() {
        return accept_user_service_state;
    }

    public void setAccept_user_service_state(boolean accept_user_service_state) {
        this.accept_user_service_state = accept_user_service_state;
    }

    public String getAccpet_name_nike() {
        return accpet_name_nike;
    }

    public void setAccpet_name_nike(String accpet_name_nike) {
        this.accpet_name_nike = accpet_name_nike;
    }

    public String getAccpet_user_vip_pic_addres() {
        return accpet_user_vip_pic_addres;
    }

    public void setAccpet_user_vip_pic_addres(String accpet_user_vip_pic_addres) {
        this.accpet_user_vip_pic_addres = accpet_user_vip_pic_addres;
    }

    /**
     * It has no side prefix, and its calling-user counterpart is send_online_exp.
     */
    public String getOnline_exp() {
        return online_exp;
    }

    public void setOnline_exp(String online_exp) {
        this.online_exp = online_exp;
    }

    /**
     * This is an int code, while the two service_state fields are booleans; this class does not
     * define what each int value means.
     */
    public int getUser_login_state() {
        return user_login_state;
    }

    public void setUser_login_state(int user_login_state) {
        this.user_login_state = user_login_state;
    }

    /**
     * The numeric createtime_number and the text createtime are stored independently, so setting
     * one leaves the other unchanged.
     */
    public long getCreatetime_number() {
        return createtime_number;
    }

    public void setCreatetime_number(long createtime_number) {
        this.createtime_number = createtime_number;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public boolean isSend_user_service_state() {
        return send_user_service_state;
    }

    public void setSend_user_service_state(boolean send_user_service_state) {
        this.send_user_service_state = send_user_service_state;
    }

    public String getSend_name_nike() {
        return send_name_nike;
    }

    public void setSend_name_nike(String send_name_nike) {
        this.send_name_nike = send_name_nike;
    }

    public String getSend_user_vip_pic_addres() {
        return send_user_vip_pic_addres;
    }

    public void setSend_user_vip_pic_addres(String send_user_vip_pic_addres) {
        this.send_user_vip_pic_addres = send_user_vip_pic_addres;
    }

    public String getSend_user_pic() {
        return send_user_pic;
    }

    public void setSend_user_pic(String send_user_pic) {
        this.send_user_pic = send_user_pic;
    }

    public String getSend_user_sex_addres() {
        return send_user_sex_addres;
    }

    public void setSend_user_sex_addres(String send_user_sex_addres) {
        this.send_user_sex_addres = send_user_sex_addres;
    }

    public String getSend_user_employ_icon() {
        return send_user_employ_icon;
    }

    public void setSend_user_employ_icon(String send_user_employ_icon) {
        this.send_user_employ_icon = send_user_employ_icon;
    }

    public String getSend_user_employ_frame() {
        return send_user_employ_frame;
    }

    public void setSend_user_employ_frame(String send_user_employ_frame) {
        this.send_user_employ_frame = send_user_employ_frame;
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

    /**
     * This is the last of the send_ accessors, which mirror the ten receiving-user fields one for
     * one, from online state and nickname through level icons and online experience.
     */
    public String getSend_online_exp() {
        return send_online_exp;
    }

    public void setSend_online_exp(String send_online_exp) {
        this.send_online_exp = send_online_exp;
    }

    /**
     * Every instance returns the same value, which must not collide with other entities in the
     * same adapter, such as 14 in DynamicDetailData or 11 in CharmData.
     */
    @Override
    public int getItemType() {
        return 13;
    }
}
