package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class ActiMoneyData {
    private String group_name;
    private String one_acti;
    private String one_acti_money;
    private String two_acti;
    private String two_acti_money;
    private String three_acti;
    private String three_acti_money;

    @Generated(hash = -423950066)
    public ActiMoneyData(String group_name, String one_acti, String one_acti_money, String two_acti, String two_acti_money, String three_acti, String three_acti_money) {
        this.group_name = group_name;
        this.one_acti = one_acti;
        this.one_acti_money = one_acti_money;
        this.two_acti = two_acti;
        this.two_acti_money = two_acti_money;
        this.three_acti = three_acti;
        this.three_acti_money = three_acti_money;
    }

    @Generated(hash = -1370800010)
    public ActiMoneyData() {
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getOne_acti() {
        return this.one_acti;
    }

    public void setOne_acti(String one_acti) {
        this.one_acti = one_acti;
    }

    public String getOne_acti_money() {
        return this.one_acti_money;
    }

    public void setOne_acti_money(String one_acti_money) {
        this.one_acti_money = one_acti_money;
    }

    public String getTwo_acti() {
        return this.two_acti;
    }

    public void setTwo_acti(String two_acti) {
        this.two_acti = two_acti;
    }

    public String getTwo_acti_money() {
        return this.two_acti_money;
    }

    public void setTwo_acti_money(String two_acti_money) {
        this.two_acti_money = two_acti_money;
    }

    public String getThree_acti() {
        return this.three_acti;
    }

    public void setThree_acti(String three_acti) {
        this.three_acti = three_acti;
    }

    public String getThree_acti_money() {
        return this.three_acti_money;
    }

    public void setThree_acti_money(String three_acti_money) {
        this.three_acti_money = three_acti_money;
    }
}
