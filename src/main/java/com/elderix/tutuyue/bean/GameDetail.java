/*
 * The outer class has no members; only its nested DaGameall carries data.
 */
package com.elderix.tutuyue.bean;

public class GameDetail {

    /**
     * One game seat: a position value, a user name and the user's picture.
     */
    public static class DaGameall {
        private String weizi;
        private String username;
        private String user_pic;

        public String getWeizi() {
            return weizi;
        }

        public String getUsername() {
            return username;
        }

        public String getUser_pic() {
            return user_pic;
        }
    }
}
