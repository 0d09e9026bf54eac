package com.elderix.tutuyue.bean;

import java.util.List;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class UserData {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;
    private String userid;
    private String name_nike;
    private String user_pic;
    private boolean user_sex;
    private String user_age;
    private String user_birthday;
    private boolean user_Authentication;
    private String user_interest;
    private List<UserData.DetailAdress> user_detail;
    private String user_Sig_void;
    private String user_Sig_sound;
    private String user_Signature;
    private String user_job;
    private String user_city;
    private String user_charm;
    private String user_treasure;
    private String user_lev;
    private String user_vip_lev;
    private int brow;
    private int comebrow;
    private int attention;
    private int fans;
    private String done;
    private String exp;
    private String user_sex_addres;
    private String user_employ_icon;
    private String user_employ_frame;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    private String user_vip_pic_addres;
    private int name_color;
    private boolean shiming_skill;
    private boolean bank_true_auto;
    private int audi_bank;
    private int audi_Authentication;
    private String user_true_name;
    private double user_service_charge;
    private String free_call_tel;
    private String price_sound_call;
    private Boolean user_push_bit;
    private String userloginid;
    private int user_treasure_lev_number;
    private int user_charm_lev_number;
    private String user_announcer;
    private String user_mobile_phone;
    private String sound_audi;
    private String city_like;
    private boolean user_service_state;
    private boolean user_order_state;
    private String sound_vod_sing;

    @Generated(hash = 1000113828)
    public UserData(Long _id, String userid, String name_nike, String user_pic, boolean user_sex, String user_age, String user_birthday, boolean user_Authentication, String user_interest, List<UserData.DetailAdress> user_detail, String user_Sig_void, String user_Sig_sound, String user_Signature, String user_job, String user_city, String user_charm, String user_treasure, String user_lev, String user_vip_lev, int brow, int comebrow, int attention, int fans, String done, String exp, String user_sex_addres, String user_employ_icon, String user_employ_frame, String user_charm_lev_addres, String user_treasure_lev_addres, String user_vip_pic_addres, int name_color, boolean shiming_skill, boolean bank_true_auto, int audi_bank, int audi_Authentication, String user_true_name, double user_service_charge, String free_call_tel, String price_sound_call, Boolean user_push_bit, String userloginid, int user_treasure_lev_number, int user_charm_lev_number, String user_announcer, String user_mobile_phone, String sound_audi, String city_like, boolean user_service_state, boolean user_order_state, String sound_vod_sing) {
        this._id = _id;
        this.userid = userid;
        this.name_nike = name_nike;
        this.user_pic = user_pic;
        this.user_sex = user_sex;
        this.user_age = user_age;
        this.user_birthday = user_birthday;
        this.user_Authentication = user_Authentication;
        this.user_interest = user_interest;
        this.user_detail = user_detail;
        this.user_Sig_void = user_Sig_void;
        this.user_Sig_sound = user_Sig_sound;
        this.user_Signature = user_Signature;
        this.user_job = user_job;
        this.user_city = user_city;
        this.user_charm = user_charm;
        this.user_treasure = user_treasure;
        this.user_lev = user_lev;
        this.user_vip_lev = user_vip_lev;
        this.brow = brow;
        this.comebrow = comebrow;
        this.attention = attention;
        this.fans = fans;
        this.done = done;
        this.exp = exp;
        this.user_sex_addres = user_sex_addres;
        this.user_employ_icon = user_employ_icon;
        this.user_employ_frame = user_employ_frame;
        this.user_charm_lev_addres = user_charm_lev_addres;
        this.user_treasure_lev_addres = user_treasure_lev_addres;
        this.user_vip_pic_addres = user_vip_pic_addres;
        this.name_color = name_color;
        this.shiming_skill = shiming_skill;
        this.bank_true_auto = bank_true_auto;
        this.audi_bank = audi_bank;
        this.audi_Authentication = audi_Authentication;
        this.user_true_name = user_true_name;
        this.user_service_charge = user_service_charge;
        this.free_call_tel = free_call_tel;
        this.price_sound_call = price_sound_call;
        this.user_push_bit = user_push_bit;
        this.userloginid = userloginid;
        this.user_treasure_lev_number = user_treasure_lev_number;
        this.user_charm_lev_number = user_charm_lev_number;
        this.user_announcer = user_announcer;
        this.user_mobile_phone = user_mobile_phone;
        this.sound_audi = sound_audi;
        this.city_like = city_like;
        this.user_service_state = user_service_state;
        this.user_order_state = user_order_state;
        this.sound_vod_sing = sound_vod_sing;
    }

    @Generated(hash = -758495622)
    public UserData() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName_nike() {
        return this.name_nike;
    }

    public void setName_nike(String name_nike) {
        this.name_nike = name_nike;
    }

    public String getUser_pic() {
        return this.user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public boolean getUser_sex() {
        return this.user_sex;
    }

    public void setUser_sex(boolean user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_age() {
        return this.user_age;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public String getUser_birthday() {
        return this.user_birthday;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public boolean getUser_Authentication() {
        return this.user_Authentication;
    }

    public void setUser_Authentication(boolean user_Authentication) {
        this.user_Authentication = user_Authentication;
    }

    public String getUser_interest() {
        return this.user_interest;
    }

    public void setUser_interest(String user_interest) {
        this.user_interest = user_interest;
    }

    public List<UserData.DetailAdress> getUser_detail() {
        return this.user_detail;
    }

    public void setUser_detail(List<UserData.DetailAdress> user_detail) {
        this.user_detail = user_detail;
    }

    public String getUser_Sig_void() {
        return this.user_Sig_void;
    }

    public void setUser_Sig_void(String user_Sig_void) {
        this.user_Sig_void = user_Sig_void;
    }

    public String getUser_Sig_sound() {
        return this.user_Sig_sound;
    }

    public void setUser_Sig_sound(String user_Sig_sound) {
        this.user_Sig_sound = user_Sig_sound;
    }

    public String getUser_Signature() {
        return this.user_Signature;
    }

    public void setUser_Signature(String user_Signature) {
        this.user_Signature = user_Signature;
    }

    public String getUser_job() {
        return this.user_job;
    }

    public void setUser_job(String user_job) {
        this.user_job = user_job;
    }

    public String getUser_city() {
        return this.user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_charm() {
        return this.user_charm;
    }

    public void setUser_charm(String user_charm) {
        this.user_charm = user_charm;
    }

    public String getUser_treasure() {
        return this.user_treasure;
    }

    public void setUser_treasure(String user_treasure) {
        this.user_treasure = user_treasure;
    }

    public String getUser_lev() {
        return this.user_lev;
    }

    public void setUser_lev(String user_lev) {
        this.user_lev = user_lev;
    }

    public String getUser_vip_lev() {
        return this.user_vip_lev;
    }

    public void setUser_vip_lev(String user_vip_lev) {
        this.user_vip_lev = user_vip_lev;
    }

    public int getBrow() {
        return this.brow;
    }

    public void setBrow(int brow) {
        this.brow = brow;
    }

    public int getComebrow() {
        return this.comebrow;
    }

    public void setComebrow(int comebrow) {
        this.comebrow = comebrow;
    }

    public int getAttention() {
        return this.attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getFans() {
        return this.fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getDone() {
        return this.done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public String getExp() {
        return this.exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getUser_sex_addres() {
        return this.user_sex_addres;
    }

    public void setUser_sex_addres(String user_sex_addres) {
        this.user_sex_addres = user_sex_addres;
    }

    public String getUser_employ_icon() {
        return this.user_employ_icon;
    }

    public void setUser_employ_icon(String user_employ_icon) {
        this.user_employ_icon = user_employ_icon;
    }

    public String getUser_employ_frame() {
        return this.user_employ_frame;
    }

    public void setUser_employ_frame(String user_employ_frame) {
        this.user_employ_frame = user_employ_frame;
    }

    public String getUser_charm_lev_addres() {
        return this.user_charm_lev_addres;
    }

    public void setUser_charm_lev_addres(String user_charm_lev_addres) {
        this.user_charm_lev_addres = user_charm_lev_addres;
    }

    public String getUser_treasure_lev_addres() {
        return this.user_treasure_lev_addres;
    }

    public void setUser_treasure_lev_addres(String user_treasure_lev_addres) {
        this.user_treasure_lev_addres = user_treasure_lev_addres;
    }

    public String getUser_vip_pic_addres() {
        return this.user_vip_pic_addres;
    }

    public void setUser_vip_pic_addres(String user_vip_pic_addres) {
        this.user_vip_pic_addres = user_vip_pic_addres;
    }

    public int getName_color() {
        return this.name_color;
    }

    public void setName_color(int name_color) {
        this.name_color = name_color;
    }

    public boolean getShiming_skill() {
        return this.shiming_skill;
    }

    public void setShiming_skill(boolean shiming_skill) {
        this.shiming_skill = shiming_skill;
    }

    public boolean getBank_true_auto() {
        return this.bank_true_auto;
    }

    public void setBank_true_auto(boolean bank_true_auto) {
        this.bank_true_auto = bank_true_auto;
    }

    public int getAudi_bank() {
        return this.audi_bank;
    }

    public void setAudi_bank(int audi_bank) {
        this.audi_bank = audi_bank;
    }

    public int getAudi_Authentication() {
        return this.audi_Authentication;
    }

    public void setAudi_Authentication(int audi_Authentication) {
        this.audi_Authentication = audi_Authentication;
    }

    public String getUser_true_name() {
        return this.user_true_name;
    }

    public void setUser_true_name(String user_true_name) {
        this.user_true_name = user_true_name;
    }

    public double getUser_service_charge() {
        return this.user_service_charge;
    }

    public void setUser_service_charge(double user_service_charge) {
        this.user_service_charge = user_service_charge;
    }

    public String getFree_call_tel() {
        return this.free_call_tel;
    }

    public void setFree_call_tel(String free_call_tel) {
        this.free_call_tel = free_call_tel;
    }

    public String getPrice_sound_call() {
        return this.price_sound_call;
    }

    public void setPrice_sound_call(String price_sound_call) {
        this.price_sound_call = price_sound_call;
    }

    public Boolean getUser_push_bit() {
        return this.user_push_bit;
    }

    public void setUser_push_bit(Boolean user_push_bit) {
        this.user_push_bit = user_push_bit;
    }

    public String getUserloginid() {
        return this.userloginid;
    }

    public void setUserloginid(String userloginid) {
        this.userloginid = userloginid;
    }

    public int getUser_treasure_lev_number() {
        return this.user_treasure_lev_number;
    }

    public void setUser_treasure_lev_number(int user_treasure_lev_number) {
        this.user_treasure_lev_number = user_treasure_lev_number;
    }

    public int getUser_charm_lev_number() {
        return this.user_charm_lev_number;
    }

    public void setUser_charm_lev_number(int user_charm_lev_number) {
        this.user_charm_lev_number = user_charm_lev_number;
    }

    public String getUser_announcer() {
        return this.user_announcer;
    }

    public void setUser_announcer(String user_announcer) {
        this.user_announcer = user_announcer;
    }

    public String getUser_mobile_phone() {
        return this.user_mobile_phone;
    }

    public void setUser_mobile_phone(String user_mobile_phone) {
        this.user_mobile_phone = user_mobile_phone;
    }

    public String getSound_audi() {
        return this.sound_audi;
    }

    public void setSound_audi(String sound_audi) {
        this.sound_audi = sound_audi;
    }

    public String getCity_like() {
        return this.city_like;
    }

    public void setCity_like(String city_like) {
        this.city_like = city_like;
    }

    public boolean getUser_service_state() {
        return this.user_service_state;
    }

    public void setUser_service_state(boolean user_service_state) {
        this.user_service_state = user_service_state;
    }

    public boolean getUser_order_state() {
        return this.user_order_state;
    }

    public void setUser_order_state(boolean user_order_state) {
        this.user_order_state = user_order_state;
    }

    public String getSound_vod_sing() {
        return this.sound_vod_sing;
    }

    public void setSound_vod_sing(String sound_vod_sing) {
        this.sound_vod_sing = sound_vod_sing;
    }

    public static class DetailAdress {
        private String detail_addres;

        public void setDetail_addres(String detail_addres) {
            this.detail_addres = detail_addres;
        }

        public String getDetail_addres() {
            return detail_addres;
        }
    }
}
