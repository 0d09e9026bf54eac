/*
 * Read-only title and int item type. Without setters they stay null and 0 unless set reflectively.
 */
package com.elderix.project.model.data;

public class RoomTitleData {
    private String title;
    private int itemType;

    public String getTitle() {
        return title;
    }

    public int getItemType() {
        return itemType;
    }
}
