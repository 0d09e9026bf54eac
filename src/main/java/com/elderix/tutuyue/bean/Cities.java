package com.elderix.tutuyue.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class Cities {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long _id;

    @Generated(hash = 874693772)
    public Cities(Long _id) {
        this._id = _id;
    }

    @Generated(hash = 1592898653)
    public Cities() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
