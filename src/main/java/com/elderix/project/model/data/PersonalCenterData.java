/*
 * Holds one user's profile data as a Serializable bean: flat scalar fields for the user, plus
 * lists of nested bean types for details, tags, relations, gifts and medals, and a live-room list
 * with an open element type. Every nested class is static and Serializable, so serializing an
 * instance carries the whole tree of lists with it. Getters and setters only read and write
 * fields. None of them validates, converts or copies anything, so a list handed to a setter or
 * returned by a getter is the same object this bean holds.
 */
package com.elderix.project.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * Until set, String and List fields are null, int fields are 0 and boolean fields are false, so a
 * caller needs a null check before iterating a list that was never filled.
 */
public class PersonalCenterData implements Serializable {

    /**
     * Each UserDetailBean entry holds a single String, so reading a value means indexing into this
     * list and calling getDetail_addres on the entry.
     */
    private List<UserDetailBean> user_detail;
    /**
     * An int, while userid below is a String; the two are separate fields with their own setters,
     * and nothing here keeps them in step.
     */
    private int userid1;
    /**
     * Every value in this declaration is held as text, including the ones read through
     * getUser_lev, getUser_charm and getPrice_sound_call, so any arithmetic or numeric comparison
     * on them needs parsing first.
     */
    private String sound_user_bit, user_Sig_void, user_Sig_sound, user_treasure,
            user_charm, user_charm_lev_addres, user_treasure_lev_addres,
            price_sound_call, attention, userid, userloginid,
            user_lev,/*用户等级*/
            user_height, user_weight, user_login_state, user_interest,/*兴趣*/
            user_job, user_constellation/*星座*/
            , user_sex_addres, user_vip_lev, name_nick, user_pic, user_vip_pic_addres, user_Signature;
    /**
     * These ints default to 0 when unset, so a 0 from getName_color, getOrder_all or getOrder_wc
     * cannot be told apart from a value that was never set.
     */
    private int name_color, order_all, order_wc, userattention;
    /**
     * Booleans default to false, so an unset flag reads the same as an explicit false.
     */
    private boolean user_Authentication/*是否实名认证*/
            ,shiming_skill,/*技能是否审核成功*/
            user_sex,/*用户性别*/
            bank_true_auto;/*是否绑定银行卡*/

    private List<TagAllBean> tag_all;
    /**
     * The element type is left open, so readers get Object elements and must cast them; for
     * serialization to succeed, the elements must still be Serializable at runtime.
     */
    private List<?> live_room;
    private List<UserRelationsBean> user_relations;
    private List<UserGiftBean> user_gift;
    private List<UserMedalBean> user_medal;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this bean.
     */
    public List<UserRelationsBean> getUser_relations() {
        return user_relations;
    }

    /**
     * Stores the given reference as is; passing null makes later getUser_relations calls return
     * null.
     */
    public void setUser_relations(List<UserRelationsBean> user_relations) {
        this.user_relations = user_relations;
    }

    public String getSound_user_bit() {
        return sound_user_bit;
    }

    public void setSound_user_bit(String sound_user_bit) {
        this.sound_user_bit = sound_user_bit;
    }

    /**
     * Returns the String id; getUserid1 returns the separate int field, and the two can differ
     * because each is set on its own.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserloginid() {
        return userloginid;
    }

    public void setUserloginid(String userloginid) {
        this.userloginid = userloginid;
    }

    public String getPrice_sound_call() {
        return price_sound_call;
    }

    public void setPrice_sound_call(String price_sound_call) {
        this.price_sound_call = price_sound_call;
    }

    public boolean isShiming_skill() {
        return shiming_skill;
    }

    public void setShiming_skill(boolean shiming_skill) {
        this.shiming_skill = shiming_skill;
    }

    public boolean isBank_true_auto() {
        return bank_true_auto;
    }

    public void setBank_true_auto(boolean bank_true_auto) {
        this.bank_true_auto = bank_true_auto;
    }

    public String getUser_login_state() {
        return user_login_state;
    }

    public void setUser_login_state(String user_login_state) {
        this.user_login_state = user_login_state;
    }

    public String getUser_constellation() {
        return user_constellation;
    }

    public void setUser_constellation(String user_constellation) {
        this.user_constellation = user_constellation;
    }

    public String getUser_job() {
        return user_job;
    }

    public void setUser_job(String user_job) {
        this.user_job = user_job;
    }

    /**
     * user_interest, name_nick, user_treasure, attention, order_all and order_wc have getters but
     * no setters, so on this class they can only be filled by something that writes fields
     * directly, such as Java deserialization.
     */
    public String getUser_interest() {
        return user_interest;
    }

    public String getName_nick() {
        return name_nick;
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

    public int getUserid1() {
        return userid1;
    }

    public void setUserid1(int userid1) {
        this.userid1 = userid1;
    }

    public String getUser_lev() {
        return user_lev;
    }

    public void setUser_lev(String user_lev) {
        this.user_lev = user_lev;
    }

    public String getUser_charm() {
        return user_charm;
    }

    public void setUser_charm(String user_charm) {
        this.user_charm = user_charm;
    }

    public String getUser_treasure() {
        return user_treasure;
    }

    public String getUser_Sig_sound() {
        return user_Sig_sound;
    }

    public void setUser_Sig_sound(String user_Sig_sound) {
        this.user_Sig_sound = user_Sig_sound;
    }

    public String getUser_Signature() {
        return user_Signature;
    }

    public void setUser_Signature(String user_Signature) {
        this.user_Signature = user_Signature;
    }

    public String getUser_Sig_void() {
        return user_Sig_void;
    }

    public void setUser_Sig_void(String user_Sig_void) {
        this.user_Sig_void = user_Sig_void;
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

    public String getAttention() {
        return attention;
    }


    public int getOrder_wc() {
        return order_wc;
    }


    public int getOrder_all() {
        return order_all;
    }


    /**
     * Same reference behaviour as getUser_relations: null until setUser_detail is called.
     */
    public List<UserDetailBean> getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(List<UserDetailBean> user_detail) {
        this.user_detail = user_detail;
    }


    public List<TagAllBean> getTag_all() {
        return tag_all;
    }

    public void setTag_all(List<TagAllBean> tag_all) {
        this.tag_all = tag_all;
    }

    /**
     * The List<?> type lets callers read elements as Object, but it lets them add only null.
     */
    public List<?> getLive_room() {
        return live_room;
    }

    /**
     * Accepts a list of any element type; nothing here checks what the elements are.
     */
    public void setLive_room(List<?> live_room) {
        this.live_room = live_room;
    }

    public List<UserGiftBean> getUser_gift() {
        return user_gift;
    }

    public void setUser_gift(List<UserGiftBean> user_gift) {
        this.user_gift = user_gift;
    }

    public List<UserMedalBean> getUser_medal() {
        return user_medal;
    }

    public void setUser_medal(List<UserMedalBean> user_medal) {
        this.user_medal = user_medal;
    }

    /**
     * One relation entry holding two user ids. The send_ and accpet_ fields mirror each other,
     * with each side having an id, a name, a picture, an age, a boolean sex and a sex_addres
     * string. The intimacy_ and group_ fields belong to the entry as a whole.
     */
    public static class UserRelationsBean implements Serializable {

        private String send_userid;
        private String accpet_userid;
        private String send_user_pic;
        private String intimacy_icon;
        private String send_user_age;
        private String intimacy_day;
        /**
         * Sex is kept twice per side, as this boolean and as the matching sex_addres String, and
         * each setter changes one without touching the other.
         */
        private boolean accpet_user_sex;
        private String intimacy_pic;
        private String intimacy_key_id;
        private String accpet_user_age;
        private String intimacy_number;
        private boolean send_user_sex;
        private String group_name;
        private String send_username;
        private String group_key;
        private String accpet_username;
        private String accpet_user_pic;
        private String send_user_sex_addres;
        private String accpet_user_sex_addres;

        public boolean isSend_user_sex() {
            return send_user_sex;
        }

        public void setSend_user_sex(boolean send_user_sex) {
            this.send_user_sex = send_user_sex;
        }

        public boolean isAccpet_user_sex() {
            return accpet_user_sex;
        }

        public void setAccpet_user_sex(boolean accpet_user_sex) {
            this.accpet_user_sex = accpet_user_sex;
        }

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

        /**
         * Ages are Strings on both sides, so comparing them as text would put "9" after "10".
         */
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
    }


    /**
     * Each medal entry carries an int userid, unlike the outer class, whose userid is a String, so
     * matching a medal against the outer userid needs a type conversion.
     */
    public static class UserMedalBean implements Serializable {

        private int userid;
        private String xu_id, group_name;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getXu_id() {
            return xu_id;
        }

        public void setXu_id(String xu_id) {
            this.xu_id = xu_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }
    }

    /**
     * One gift entry: money and count as ints that read 0 when unset, and three Strings that read
     * null when unset.
     */
    public static class UserGiftBean implements Serializable {

        private int gift_money, gift_number;
        private String gift_name, gfit_pic, gift_iocn;

        public int getGift_number() {
            return gift_number;
        }

        /**
         * Stores any int, zero or negative included; no range check is made here.
         */
        public void setGift_number(int gift_number) {
            this.gift_number = gift_number;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_iocn() {
            return gift_iocn;
        }

        public void setGift_iocn(String gift_iocn) {
            this.gift_iocn = gift_iocn;
        }

        public String getGfit_pic() {
            return gfit_pic;
        }

        public void setGfit_pic(String gfit_pic) {
            this.gfit_pic = gfit_pic;

        }

        public int getGift_money() {
            return gift_money;
        }

        public void setGift_money(int gift_money) {
            this.gift_money = gift_money;
        }
    }


    /**
     * One tag entry: a name and a url as Strings, plus an int count that reads 0 when unset.
     */
    public static class TagAllBean implements Serializable {
        private String tag_url, tag_name;
        private int tag_number;

        public String getTag_url() {
            return tag_url;
        }

        public void setTag_url(String tag_url) {
            this.tag_url = tag_url;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public int getTag_number() {
            return tag_number;
        }

        /**
         * Stores the count as given, with no range check.
         */
        public void setTag_number(int tag_number) {
            this.tag_number = tag_number;
        }
    }

    /**
     * Wraps a single String, so each entry in user_detail holds exactly one value.
     */
    public static class UserDetailBean implements Serializable {
        private String detail_addres;

        public String getDetail_addres() {
            return detail_addres;
        }

        public void setDetail_addres(String detail_addres) {
            this.detail_addres = detail_addres;
        }
    }


}
