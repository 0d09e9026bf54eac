package com.elderix.tutuyue.bean;

import android.os.Parcel;
import android.os.Parcelable;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class TypeBean implements Parcelable {
    @Id(autoincrement = true)
    @Property(nameInDb = "_id")
    private Long id;
    private String group_key;
    private String group_values;
    private String group_values_one;
    private String group_values_two;
    private int type_id;
    @Transient
    private int audit_state;
    @Transient
    private boolean checked;

    @Generated(hash = -2141965186)
    public TypeBean(Long id, String group_key, String group_values, String group_values_one, String group_values_two, int type_id) {
        this.id = id;
        this.group_key = group_key;
        this.group_values = group_values;
        this.group_values_one = group_values_one;
        this.group_values_two = group_values_two;
        this.type_id = type_id;
    }

    @Generated(hash = -1096561259)
    public TypeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroup_key() {
        return this.group_key;
    }

    public void setGroup_key(String group_key) {
        this.group_key = group_key;
    }

    public String getGroup_values() {
        return this.group_values;
    }

    public void setGroup_values(String group_values) {
        this.group_values = group_values;
    }

    public String getGroup_values_one() {
        return this.group_values_one;
    }

    public void setGroup_values_one(String group_values_one) {
        this.group_values_one = group_values_one;
    }

    public String getGroup_values_two() {
        return this.group_values_two;
    }

    public void setGroup_values_two(String group_values_two) {
        this.group_values_two = group_values_two;
    }

    public int getType_id() {
        return this.type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    protected TypeBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        group_key = in.readString();
        group_values = in.readString();
        group_values_one = in.readString();
        group_values_two = in.readString();
        type_id = in.readInt();
        audit_state = in.readInt();
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(group_key);
        dest.writeString(group_values);
        dest.writeString(group_values_one);
        dest.writeString(group_values_two);
        dest.writeInt(type_id);
        dest.writeInt(audit_state);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {
        @Override
        public TypeBean createFromParcel(Parcel in) {
            return new TypeBean(in);
        }

        @Override
        public TypeBean[] newArray(int size) {
            return new TypeBean[size];
        }
    };
}
