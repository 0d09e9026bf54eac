/*
 * Read-only holder of one int and a list of DaGameAllBean entries. Nothing here assigns the
 * fields: there is no constructor body and no setter. They stay 0 or null unless something writes
 * the private fields directly, such as a reflection-based parser.
 */
package com.elderix.tutuyue.bean.socket;

public class GameResult {
    private int chenng_beishu;
    private java.util.List<DaGameAllBean> da_game_all;

    public int getChenng_beishu() {
        return chenng_beishu;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it is null when never filled.
     */
    public java.util.List<DaGameAllBean> getDa_game_all() {
        return da_game_all;
    }

    /**
     * One entry of that list: three ints and ten Strings, readable only through getters; its one
     * to five fields match ShaiziResult's.
     */
    public static class DaGameAllBean {
        private int state_pi;
        private int state_ok;
        private int state_kai;
        private String jieguo;
        private String user_pic;
        private String username;
        private String userloginid;
        private String userid;
        private String one;
        private String two;
        private String three;
        private String four;
        private String five;

        public int getState_pi() {
            return state_pi;
        }

        public int getState_ok() {
            return state_ok;
        }

        public int getState_kai() {
            return state_kai;
        }

        public String getJieguo() {
            return jieguo;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getUsername() {
            return username;
        }

        public String getUserloginid() {
            return userloginid;
        }

        public String getUserid() {
            return userid;
        }

        public String getOne() {
            return one;
        }

        public String getTwo() {
            return two;
        }

        public String getThree() {
            return three;
        }

        public String getFour() {
            return four;
        }

        public String getFive() {
            return five;
        }
    }
}
