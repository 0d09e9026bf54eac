package com.elderix.project.event;

/**
 * Room socket V1 answer (chip game info), "-" separated: code, max chips per side, entry flag
 * ("1" shows the entry), chip picture url (the rest of the text). Only code is set when the
 * answer has no more fields.
 */
public class V1Event {

    private String code = "";
    private int max;
    private String actionFlag = "";
    private String picUrl = "";

    public V1Event(String msg) {
        String[] parts = msg == null ? new String[0] : msg.split("-", 4);
        if (parts.length > 0) {
            code = parts[0];
        }
        if (parts.length > 1) {
            try {
                max = Integer.parseInt(parts[1]);
            } catch (NumberFormatException ignored) {
                max = 0;
            }
        }
        if (parts.length > 2) {
            actionFlag = parts[2];
        }
        if (parts.length > 3) {
            picUrl = parts[3];
        }
    }

    public String getCode() {
        return code;
    }

    public int getMax() {
        return max;
    }

    public String getActionFlag() {
        return actionFlag;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
