/*
 * Holds seven values, six strings and one int, each exposed through a plain getter and setter that
 * stores or returns the field with no checks or conversion.
 */
package com.elderix.tutuyue.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding, removing or
 * retyping a field makes previously serialized instances fail to deserialize.
 */
public class SoundBean implements Serializable {
    private String user_name;
    private String user_pic;
    /**
     * A primitive int, so it reads 0 until set, while each String field reads null.
     */
    private int type;
    private String user_id;
    private String skill_id;
    private String skill_base_id;
    private String user_sound;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getSkill_base_id() {
        return skill_base_id;
    }

    public void setSkill_base_id(String skill_base_id) {
        this.skill_base_id = skill_base_id;
    }

    public String getUser_sound() {
        return user_sound;
    }

    public void setUser_sound(String user_sound) {
        this.user_sound = user_sound;
    }
}
