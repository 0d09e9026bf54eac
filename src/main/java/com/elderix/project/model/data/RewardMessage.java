package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class RewardMessage implements MultiItemEntity {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;
    private String send_user_pic;
    private String send_username;
    private long time;
    private String order_info;
    private String title;
    private String order_id;
    private String userId;

    @Generated(hash = -1686459706)
    public RewardMessage(Long _id, String send_user_pic, String send_username, long time, String order_info, String title, String order_id, String userId) {
        this._id = _id;
        this.send_user_pic = send_user_pic;
        this.send_username = send_username;
        this.time = time;
        this.order_info = order_info;
        this.title = title;
        this.order_id = order_id;
        this.userId = userId;
    }

    @Generated(hash = -772316143)
    public RewardMessage() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getSend_user_pic() {
        return this.send_user_pic;
    }

    public void setSend_user_pic(String send_user_pic) {
        this.send_user_pic = send_user_pic;
    }

    public String getSend_username() {
        return this.send_username;
    }

    public void setSend_username(String send_username) {
        this.send_username = send_username;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getOrder_info() {
        return this.order_info;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int getItemType() {
        return 25;
    }
}
