/*
 * Wraps the single user id returned after registration, null unless filled by reflection.
 */
package com.elderix.tutuyue.bean;

public class RegisterResponse {
    private String userid;

    public String getUserid() {
        return userid;
    }
}
