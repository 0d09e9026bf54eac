/*
 * Record of one user: id, picture, name, state, vote count and frame, plus a partner user id and a
 * time. The record can carry a nested list of further records of the same type. Everything except
 * that list is read-only here.
 */
package com.elderix.project.model.data;

import java.util.List;

public class MicMaskedData {
    private String user_employ_frame;
    private String get_married_time;
    private String userid;
    private String get_married_userid;
    private String userpic;
    private String usernmae;
    private String state;
    /**
     * An int, so a missing vote count reads 0.
     */
    private int vote;
    /**
     * The only field with a setter, so a caller can attach the nested list after the record has
     * been filled.
     */
    private List<MicMaskedData> marryDataList;

    public String getUserid() {
        return userid;
    }

    public String getGet_married_userid() {
        return get_married_userid;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getUsernmae() {
        return usernmae;
    }

    public String getState() {
        return state;
    }

    public int getVote() {
        return vote;
    }

    public List<MicMaskedData> getMarryDataList() {
        return marryDataList;
    }

    public void setMarryDataList(List<MicMaskedData> marryDataList) {
        this.marryDataList = marryDataList;
    }

    public String getUser_employ_frame() {
        return user_employ_frame;
    }

    public String getGet_married_time() {
        return get_married_time;
    }
}
