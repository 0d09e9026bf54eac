package com.elderix.project.event;

/**
 * Welfare state from the main socket: code "0" means none, otherwise imgUrl is its picture.
 */
public class NewWelfareEvent {

    private final String code;
    private final String imgUrl;

    public NewWelfareEvent(String code, String imgUrl) {
        this.code = code;
        this.imgUrl = imgUrl;
    }

    public String getCode() {
        return code;
    }
}
