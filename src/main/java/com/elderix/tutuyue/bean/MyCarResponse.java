/*
 * Holds one owned item: have_base_id, a frame picture URL and name, a day string and two flags,
 * selected and checked. The two flags and the frame URL and name have setters; have_base_id and
 * day are read-only here.
 */
package com.elderix.tutuyue.bean;

public class MyCarResponse {
    private String have_base_id;
    /**
     * selected and checked are separate fields, so setting one never changes the other.
     */
    private boolean selected;
    private String frameUrl;
    private String frameName;
    private String day;
    private boolean checked;

    public String getHave_base_id() {
        return have_base_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public String getFrameName() {
        return frameName;
    }

    public void setFrameName(String frameName) {
        this.frameName = frameName;
    }

    public String getDay() {
        return day;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
