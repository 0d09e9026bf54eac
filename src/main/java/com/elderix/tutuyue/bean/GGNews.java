/*
 * Read-only news entry: body text, numeric creation time, title and title picture.
 */
package com.elderix.tutuyue.bean;

public class GGNews {
    private String body;
    private long createtime;
    private String title;
    private String title_pic;

    public String getBody() {
        return body;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_pic() {
        return title_pic;
    }
}
