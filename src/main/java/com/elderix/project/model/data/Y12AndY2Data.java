/*
 * Read-only record of a gift exchange between a sender and a receiver: each side's name and
 * picture, plus a list of shown goods. Each good is a nested ShowGoodsBean whose picture, name,
 * money and number are all strings.
 */
package com.elderix.project.model.data;

import java.util.List;

public class Y12AndY2Data {
    private String username;
    private List<ShowGoodsBean> show_goods;
    private String accept_username;
    private String user_pic;
    private String accept_user_pic;

    public String getUsername() {
        return username;
    }

    public List<ShowGoodsBean> getShow_goods() {
        return show_goods;
    }

    public String getAccept_username() {
        return accept_username;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getAccept_user_pic() {
        return accept_user_pic;
    }

    /**
     * Static nested, so it is created without an outer instance; gift_money and gift_number are
     * strings and need parsing before any arithmetic.
     */
    public static class ShowGoodsBean {
        private String gift_pic;
        private String gift_name;
        private String gift_money;
        private String gift_number;

        public String getGift_pic() {
            return gift_pic;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_money() {
            return gift_money;
        }

        public String getGift_number() {
            return gift_number;
        }
    }
}
