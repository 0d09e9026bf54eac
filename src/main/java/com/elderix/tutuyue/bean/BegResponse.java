package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class BegResponse {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;
    private String price_number;
    private String gfit_pic;
    private String gift_name;
    private String gift_money;
    private String number;
    private String gift_id;
    private String gift_effects;
    private String gift_iocn;

    @Generated(hash = 1887807518)
    public BegResponse(Long _id, String price_number, String gfit_pic, String gift_name, String gift_money, String number, String gift_id, String gift_effects, String gift_iocn) {
        this._id = _id;
        this.price_number = price_number;
        this.gfit_pic = gfit_pic;
        this.gift_name = gift_name;
        this.gift_money = gift_money;
        this.number = number;
        this.gift_id = gift_id;
        this.gift_effects = gift_effects;
        this.gift_iocn = gift_iocn;
    }

    @Generated(hash = -935295905)
    public BegResponse() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getPrice_number() {
        return this.price_number;
    }

    public void setPrice_number(String price_number) {
        this.price_number = price_number;
    }

    public String getGfit_pic() {
        return this.gfit_pic;
    }

    public void setGfit_pic(String gfit_pic) {
        this.gfit_pic = gfit_pic;
    }

    public String getGift_name() {
        return this.gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_money() {
        return this.gift_money;
    }

    public void setGift_money(String gift_money) {
        this.gift_money = gift_money;
    }

    public void setGift_money(int gift_money) {
        this.gift_money = String.valueOf(gift_money);
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGift_id() {
        return this.gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_effects() {
        return this.gift_effects;
    }

    public void setGift_effects(String gift_effects) {
        this.gift_effects = gift_effects;
    }

    public String getGift_iocn() {
        return this.gift_iocn;
    }

    public void setGift_iocn(String gift_iocn) {
        this.gift_iocn = gift_iocn;
    }
}
