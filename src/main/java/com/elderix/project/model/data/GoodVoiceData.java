/*
 * Read-only entry with a user picture, name, activity and group ids, and a gift_price string. That
 * string is parsed on every comparison, so the entries can be sorted in descending order by that
 * value.
 */
package com.elderix.project.model.data;

public class GoodVoiceData implements Comparable<GoodVoiceData> {
    private String user_pic;
    private String activity_id;
    private String username;
    private String gift_price;
    private String group_id;

    public String getUser_pic() {
        return user_pic;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getUsername() {
        return username;
    }

    public String getGift_price() {
        return gift_price;
    }

    public String getGroup_id() {
        return group_id;
    }

    /** Higher gift_price (the votes gathered) first. */
    @Override
    public int compareTo(GoodVoiceData other) {
        // Passing other first reverses the natural order. For example, this=5.0 and other=3.0
        // gives compare(3.0, 5.0), which is negative, so 5.0 sorts first. A null gift_price throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        return Double.compare(Double.parseDouble(other.gift_price), Double.parseDouble(gift_price));
    }
}
