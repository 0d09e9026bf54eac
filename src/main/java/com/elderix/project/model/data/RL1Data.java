/*
 * Holds a relation summary with four top-level string fields and a list of DataBean entries, each
 * carrying a user id, picture and name. There are only getters and no setters or constructor, so
 * every field stays null unless filled reflectively.
 */
package com.elderix.project.model.data;

import java.util.List;

public class RL1Data {
    private String user_relat_showbg;
    private List<RL1Data.DataBean> data;
    private String user_rele_icon;
    private String user_relat_lev;
    private String user_alllove;

    public String getUser_relat_showbg() {
        return user_relat_showbg;
    }

    /**
     * Returns the stored list reference itself, or null when nothing filled it.
     */
    public List<RL1Data.DataBean> getData() {
        return data;
    }

    public String getUser_rele_icon() {
        return user_rele_icon;
    }

    public String getUser_relat_lev() {
        return user_relat_lev;
    }

    public String getUser_alllove() {
        return user_alllove;
    }

    public static class DataBean {
        private String userid;
        private String user_pic;
        private String username;

        public String getUserid() {
            return userid;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getUsername() {
            return username;
        }
    }
}
