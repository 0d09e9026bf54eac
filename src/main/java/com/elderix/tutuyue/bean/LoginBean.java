package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class LoginBean {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;

    @Generated(hash = 1307984243)
    public LoginBean(Long _id) {
        this._id = _id;
    }

    @Generated(hash = -1184809797)
    public LoginBean() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
