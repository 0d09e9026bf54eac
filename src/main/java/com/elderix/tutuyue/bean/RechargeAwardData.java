/*
 * Holds one award payload: a money value kept as a String, plus five lists. One list holds gift id
 * and count pairs, and four hold goods id and day pairs, each typed by its own nested class. No
 * constructor or setter assigns any field, so every field stays null unless filled by reflection.
 * The getters hand back the stored lists themselves, not copies, so a caller that changes a
 * returned list changes this object.
 */
package com.elderix.tutuyue.bean;

import java.util.List;

public class RechargeAwardData {
    /**
     * Kept as text; a caller needing a number must parse it and deal with a value that does not
     * parse.
     */
    private String jb_money;
    private List<GiftAllBean> gift_all;
    private List<GoosTxRoomBean> goos_tx_room;
    private List<GoosPicXgBean> goos_pic_xg;
    private List<GoosVipIdBean> goos_vip_id;
    private List<GoosLoginIdBean> goos_login_id;

    public String getJb_money() {
        return jb_money;
    }

    public List<GiftAllBean> getGift_all() {
        return gift_all;
    }

    public List<GoosTxRoomBean> getGoos_tx_room() {
        return goos_tx_room;
    }

    public List<GoosPicXgBean> getGoos_pic_xg() {
        return goos_pic_xg;
    }

    public List<GoosVipIdBean> getGoos_vip_id() {
        return goos_vip_id;
    }

    public List<GoosLoginIdBean> getGoos_login_id() {
        return goos_login_id;
    }

    /**
     * One gift entry: an id and a count, both held as Strings.
     */
    public static class GiftAllBean {
        private String gift_id;
        /**
         * A count held as a String, so "3" and "03" stay different texts until a caller parses
         * them.
         */
        private String gift_number;

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_number() {
            return gift_number;
        }
    }

    /**
     * This class and the three below have identical goods_id and goods_day fields but are separate
     * types, so a list of one cannot stand in for another, and code handling all four has to be
     * written per type.
     */
    public static class GoosTxRoomBean {
        private String goods_id;
        private String goods_day;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_day() {
            return goods_day;
        }
    }

    public static class GoosPicXgBean {
        private String goods_id;
        private String goods_day;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_day() {
            return goods_day;
        }
    }

    public static class GoosVipIdBean {
        private String goods_id;
        private String goods_day;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_day() {
            return goods_day;
        }
    }

    public static class GoosLoginIdBean {
        private String goods_id;
        private String goods_day;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_day() {
            return goods_day;
        }
    }
}
