/*
 * Carries one room's listing data as fifteen String fields, all read through getters. Only the
 * password field can change after the object exists; the rest are never assigned in this class and
 * stay null unless filled by reflection.
 */
package com.elderix.tutuyue.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the JVM derives the id from the class shape; adding or
 * removing a field makes earlier serialized copies unreadable.
 */
public class RoomListResponse implements Serializable {
    private String room_pic;
    private String room_type;
    private String room_name;
    private String send_name_nike;
    private String root_service_number_id;
    /**
     * The only field with a setter, so code can overwrite it after load; getRoom_passwrod then
     * returns the new value.
     */
    private String room_passwrod;
    private String room_compere;
    private String room_id;
    private String room_sdk_id;
    private String service_ip;
    /**
     * Kept as text like service_ip; any numeric use needs parsing by the caller.
     */
    private String service_prot;
    private String service_id;
    private String room_type_sub;
    private String room_notice;
    private String send_user_pic;

    public String getRoom_pic() {
        return room_pic;
    }

    public String getRoom_type() {
        return room_type;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getSend_name_nike() {
        return send_name_nike;
    }

    public String getRoot_service_number_id() {
        return root_service_number_id;
    }

    public String getRoom_passwrod() {
        return room_passwrod;
    }

    /**
     * Replaces the stored value outright; passing null clears it.
     */
    public void setRoom_passwrod(String room_passwrod) {
        this.room_passwrod = room_passwrod;
    }

    public String getRoom_compere() {
        return room_compere;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_sdk_id() {
        return room_sdk_id;
    }

    public String getService_ip() {
        return service_ip;
    }

    public String getService_prot() {
        return service_prot;
    }

    public String getService_id() {
        return service_id;
    }

    public String getRoom_type_sub() {
        return room_type_sub;
    }

    public String getRoom_notice() {
        return room_notice;
    }

    public String getSend_user_pic() {
        return send_user_pic;
    }
}
