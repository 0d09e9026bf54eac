package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class OrderNews {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;
    private String orderid;
    private String content;
    private String orderStatus;
    private String time;
    private String userId;

    @Generated(hash = -592075975)
    public OrderNews(Long _id, String orderid, String content, String orderStatus, String time, String userId) {
        this._id = _id;
        this.orderid = orderid;
        this.content = content;
        this.orderStatus = orderStatus;
        this.time = time;
        this.userId = userId;
    }

    @Generated(hash = -1323244969)
    public OrderNews() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getOrderid() {
        return this.orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
