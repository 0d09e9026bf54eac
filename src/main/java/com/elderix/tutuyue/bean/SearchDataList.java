package com.elderix.tutuyue.bean;

import java.util.List;

public class SearchDataList {
    private List<SearchGood> skillList;
    private List<SearUser> userList;
    private List<SearchLive> roomJson;

    public List<SearchGood> getSkillList() {
        return skillList;
    }

    public List<SearUser> getUserList() {
        return userList;
    }

    public List<SearchLive> getRoomJson() {
        return roomJson;
    }
}
