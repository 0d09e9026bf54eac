/*
 * Read-only entry of a user name, an order type, an int gold count, a gift experience string and a
 * picture, filled from outside since it has no setters.
 */
package com.elderix.project.model.data;

public class WallData {
    private String username;
    private String typeorder;
    private int goldNumber;
    private String gift_exp;
    private String user_pic;

    public String getUsername() {
        return username;
    }

    public String getTypeorder() {
        return typeorder;
    }

    public int getGoldNumber() {
        return goldNumber;
    }

    public String getGift_exp() {
        return gift_exp;
    }

    public String getUser_pic() {
        return user_pic;
    }
}
