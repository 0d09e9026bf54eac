package com.elderix.tutuyue.bean;

import java.util.List;

public class UserVipAllResponse {
    private List<PlatinumVipBean> platinum_vip;
    private List<DiamondVipBean> diamond_vip;
    private List<KingVipBean> king_vip;

    public List<PlatinumVipBean> getPlatinum_vip() {
        return platinum_vip;
    }

    public List<DiamondVipBean> getDiamond_vip() {
        return diamond_vip;
    }

    public List<KingVipBean> getKing_vip() {
        return king_vip;
    }

    public static class PlatinumVipBean {
        private int id;
        private String group_values;
        private String group_values_one;
        private String group_order;

        public int getId() {
            return id;
        }

        public String getGroup_values() {
            return group_values;
        }

        public String getGroup_values_one() {
            return group_values_one;
        }

        public String getGroup_order() {
            return group_order;
        }
    }

    public static class DiamondVipBean {
        private int id;
        private String group_values;
        private String group_values_one;
        private String group_order;

        public int getId() {
            return id;
        }

        public String getGroup_values() {
            return group_values;
        }

        public String getGroup_values_one() {
            return group_values_one;
        }

        public String getGroup_order() {
            return group_order;
        }
    }

    public static class KingVipBean {
        private int id;
        private String group_values;
        private String group_values_one;
        private String group_order;

        public int getId() {
            return id;
        }

        public String getGroup_values() {
            return group_values;
        }

        public String getGroup_values_one() {
            return group_values_one;
        }

        public String getGroup_order() {
            return group_order;
        }
    }
}
