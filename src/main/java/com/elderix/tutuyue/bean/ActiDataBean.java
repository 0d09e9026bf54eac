package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class ActiDataBean {
    private String name;
    private String moneyall;
    private String gift_id;
    private String gift_number;
    private int group_order;
    private String gfit_pic;
    private String gift_iocn;
    private String gift_Draw_number;
    @Transient
    private String number;

    @Generated(hash = 637705543)
    public ActiDataBean(String name, String moneyall, String gift_id, String gift_number, int group_order, String gfit_pic, String gift_iocn, String gift_Draw_number) {
        this.name = name;
        this.moneyall = moneyall;
        this.gift_id = gift_id;
        this.gift_number = gift_number;
        this.group_order = group_order;
        this.gfit_pic = gfit_pic;
        this.gift_iocn = gift_iocn;
        this.gift_Draw_number = gift_Draw_number;
    }

    @Generated(hash = -1956787588)
    public ActiDataBean() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoneyall() {
        return this.moneyall;
    }

    public void setMoneyall(String moneyall) {
        this.moneyall = moneyall;
    }

    public String getGift_id() {
        return this.gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_number() {
        return this.gift_number;
    }

    public void setGift_number(String gift_number) {
        this.gift_number = gift_number;
    }

    public int getGroup_order() {
        return this.group_order;
    }

    public void setGroup_order(int group_order) {
        this.group_order = group_order;
    }

    public String getGfit_pic() {
        return this.gfit_pic;
    }

    public void setGfit_pic(String gfit_pic) {
        this.gfit_pic = gfit_pic;
    }

    public String getGift_iocn() {
        return this.gift_iocn;
    }

    public void setGift_iocn(String gift_iocn) {
        this.gift_iocn = gift_iocn;
    }

    public String getGift_Draw_number() {
        return this.gift_Draw_number;
    }

    public void setGift_Draw_number(String gift_Draw_number) {
        this.gift_Draw_number = gift_Draw_number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
