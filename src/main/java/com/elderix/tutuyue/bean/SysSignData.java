package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class SysSignData {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;
    private String daynameshow;
    private String daynamekey;
    private String getmoney;
    private String giftid;
    private int giftnumber;
    private String Medal_id;
    private String gift_name;
    private String gift_icon;
    private String Medal_pic_addres;
    @Transient
    private boolean select;
    @Transient
    private int signType;

    @Generated(hash = 1278700670)
    public SysSignData(Long _id, String daynameshow, String daynamekey, String getmoney, String giftid, int giftnumber, String Medal_id, String gift_name, String gift_icon, String Medal_pic_addres) {
        this._id = _id;
        this.daynameshow = daynameshow;
        this.daynamekey = daynamekey;
        this.getmoney = getmoney;
        this.giftid = giftid;
        this.giftnumber = giftnumber;
        this.Medal_id = Medal_id;
        this.gift_name = gift_name;
        this.gift_icon = gift_icon;
        this.Medal_pic_addres = Medal_pic_addres;
    }

    @Generated(hash = 324588311)
    public SysSignData() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getDaynameshow() {
        return this.daynameshow;
    }

    public void setDaynameshow(String daynameshow) {
        this.daynameshow = daynameshow;
    }

    public String getDaynamekey() {
        return this.daynamekey;
    }

    public void setDaynamekey(String daynamekey) {
        this.daynamekey = daynamekey;
    }

    public String getGetmoney() {
        return this.getmoney;
    }

    public void setGetmoney(String getmoney) {
        this.getmoney = getmoney;
    }

    public String getGiftid() {
        return this.giftid;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public int getGiftnumber() {
        return this.giftnumber;
    }

    public void setGiftnumber(int giftnumber) {
        this.giftnumber = giftnumber;
    }

    public String getMedal_id() {
        return this.Medal_id;
    }

    public void setMedal_id(String Medal_id) {
        this.Medal_id = Medal_id;
    }

    public String getGift_name() {
        return this.gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_icon() {
        return this.gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public String getMedal_pic_addres() {
        return this.Medal_pic_addres;
    }

    public void setMedal_pic_addres(String Medal_pic_addres) {
        this.Medal_pic_addres = Medal_pic_addres;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }
}
