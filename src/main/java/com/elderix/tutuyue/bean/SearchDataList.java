/*
 * Groups three search result lists, skills, users and rooms, into one item for a multi-type list.
 */
package com.elderix.tutuyue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchDataList implements MultiItemEntity {
    private List<SearchGood> skillList;
    private List<SearUser> userList;
    private List<SearchLive> roomJson;

    /**
     * Returns the stored list itself, which is null when that part of the result was never filled.
     */
    public List<SearchGood> getSkillList() {
        return skillList;
    }

    public List<SearUser> getUserList() {
        return userList;
    }

    public List<SearchLive> getRoomJson() {
        return roomJson;
    }

    @Override
    public int getItemType() {
        // All instances share this fixed type, so the whole group is shown with one layout.
        return 31;
    }
}
