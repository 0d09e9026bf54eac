package com.elderix.tutuyue.bean;

import java.util.List;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class Gift {
    private List<GiftValueBean> gift_value;
    private String gift_type_name;

    @Generated(hash = 276960106)
    public Gift(List<GiftValueBean> gift_value, String gift_type_name) {
        this.gift_value = gift_value;
        this.gift_type_name = gift_type_name;
    }

    @Generated(hash = -2075249101)
    public Gift() {
    }

    public List<GiftValueBean> getGift_value() {
        return this.gift_value;
    }

    public void setGift_value(List<GiftValueBean> gift_value) {
        this.gift_value = gift_value;
    }

    public String getGift_type_name() {
        return this.gift_type_name;
    }

    public void setGift_type_name(String gift_type_name) {
        this.gift_type_name = gift_type_name;
    }

    public static class GiftValueBean {
        private String id;
        private String gfit_pic;
        private String gift_name;
        private String gift_id;
        private String gift_money;
        private String gift_iocn;
        private String gift_effects;
        private int draw_probability_one;
        private int base_number;
        private int draw_multiple_two;
        private String gift_describe;
        private String price_number;
        private String gift_Draw_number;

        public String getId() {
            return id;
        }

        public String getGfit_pic() {
            return gfit_pic;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_money() {
            return gift_money;
        }

        public String getGift_iocn() {
            return gift_iocn;
        }

        public String getGift_effects() {
            return gift_effects;
        }

        public int getDraw_probability_one() {
            return draw_probability_one;
        }

        public int getBase_number() {
            return base_number;
        }

        public int getDraw_multiple_two() {
            return draw_multiple_two;
        }

        public String getGift_describe() {
            return gift_describe;
        }

        public String getPrice_number() {
            return price_number;
        }

        public void setPrice_number(String price_number) {
            this.price_number = price_number;
        }

        public String getGift_Draw_number() {
            return gift_Draw_number;
        }
    }
}
