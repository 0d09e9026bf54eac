/*
 * Holds a user's real-name record as a plain bean. It adds getUserIdNumberExt, which returns the
 * stored ID number with its middle part masked, while getUser_id_number still returns the number
 * in full.
 */
package com.elderix.project.model.data;

import com.blankj.utilcode.util.ObjectUtils;

public class RealNameData {

    private int userid;
    private String user_id_number, user_true_name, user_id_number_front, user_id_number_reverse, exp;
    /**
     * Two separate fields: this boolean and the int audi_Authentication, each with its own
     * accessors, and neither is derived from the other.
     */
    private boolean user_Authentication;
    private int audi_Authentication;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUser_id_number() {
        return user_id_number;
    }

    // Masks characters 6..13 of the ID number with asterisks.
    public String getUserIdNumberExt() {
        // isNotEmpty is checked first, so length() is never called on null; a null or empty
        // number, or one of 14 characters or fewer, is returned unchanged. Example:
        // "123456789012345678" keeps indices 0 to 5, gets eight asterisks for indices 6 to 13,
        // then keeps index 14 onward, giving "123456********5678", which is still 18 characters.
        if (ObjectUtils.isNotEmpty(user_id_number) && user_id_number.length() > 14) {
            return user_id_number.substring(0, 6)
                    + "********"
                    + user_id_number.substring(14);
        }
        return user_id_number;
    }

    public void setUser_id_number(String user_id_number) {
        this.user_id_number = user_id_number;
    }

    public String getUser_true_name() {
        return user_true_name;
    }

    public void setUser_true_name(String user_true_name) {
        this.user_true_name = user_true_name;
    }

    public String getUser_id_number_front() {
        return user_id_number_front;
    }

    public void setUser_id_number_front(String user_id_number_front) {
        this.user_id_number_front = user_id_number_front;
    }

    public String getUser_id_number_reverse() {
        return user_id_number_reverse;
    }

    public void setUser_id_number_reverse(String user_id_number_reverse) {
        this.user_id_number_reverse = user_id_number_reverse;
    }

    public boolean isUser_Authentication() {
        return user_Authentication;
    }

    public void setUser_Authentication(boolean user_Authentication) {
        this.user_Authentication = user_Authentication;
    }

    public int getAudi_Authentication() {
        return audi_Authentication;
    }

    public void setAudi_Authentication(int audi_Authentication) {
        this.audi_Authentication = audi_Authentication;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

}
