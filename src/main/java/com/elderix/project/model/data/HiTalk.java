/*
 * Read-only pair of a message body and a user id.
 */
package com.elderix.project.model.data;

public class HiTalk {
    private String message_body;
    private String userid;

    public String getMessage_body() {
        return message_body;
    }

    public String getUserid() {
        return userid;
    }
}
