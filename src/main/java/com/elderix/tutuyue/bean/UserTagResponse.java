/*
 * Holds a single tag URL string, read and written through a plain getter and setter.
 */
package com.elderix.tutuyue.bean;

public class UserTagResponse {
    private String tag_url;

    public String getTag_url() {
        return tag_url;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }
}
