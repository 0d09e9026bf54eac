package com.elderix.tutuyue.bean.baseKey;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class GiftExpBean {
    private String draw_number;
    private String draw_Exp;

    @Generated(hash = 1761723917)
    public GiftExpBean(String draw_number, String draw_Exp) {
        this.draw_number = draw_number;
        this.draw_Exp = draw_Exp;
    }

    @Generated(hash = -1625796857)
    public GiftExpBean() {
    }

    public String getDraw_number() {
        return this.draw_number;
    }

    public void setDraw_number(String draw_number) {
        this.draw_number = draw_number;
    }

    public String getDraw_Exp() {
        return this.draw_Exp;
    }

    public void setDraw_Exp(String draw_Exp) {
        this.draw_Exp = draw_Exp;
    }
}
