package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class SysGfitBoxBean {
    private int id;
    private String typename;
    private int typeid;
    private int typeint;
    private String gift_box_int;
    private String gift_expiry_date;

    @Generated(hash = -939410263)
    public SysGfitBoxBean(int id, String typename, int typeid, int typeint, String gift_box_int, String gift_expiry_date) {
        this.id = id;
        this.typename = typename;
        this.typeid = typeid;
        this.typeint = typeint;
        this.gift_box_int = gift_box_int;
        this.gift_expiry_date = gift_expiry_date;
    }

    @Generated(hash = -716333262)
    public SysGfitBoxBean() {
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypename() {
        return this.typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getTypeid() {
        return this.typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getTypeint() {
        return this.typeint;
    }

    public void setTypeint(int typeint) {
        this.typeint = typeint;
    }

    public String getGift_box_int() {
        return this.gift_box_int;
    }

    public void setGift_box_int(String gift_box_int) {
        this.gift_box_int = gift_box_int;
    }

    public String getGift_expiry_date() {
        return this.gift_expiry_date;
    }

    public void setGift_expiry_date(String gift_expiry_date) {
        this.gift_expiry_date = gift_expiry_date;
    }
}
