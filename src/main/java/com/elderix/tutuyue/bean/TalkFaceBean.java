package com.elderix.tutuyue.bean;

import java.util.List;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class TalkFaceBean {
    private List<GiftValueBean> gift_value;

    @Generated(hash = 568848602)
    public TalkFaceBean(List<GiftValueBean> gift_value) {
        this.gift_value = gift_value;
    }

    @Generated(hash = -193752235)
    public TalkFaceBean() {
    }

    public List<GiftValueBean> getGift_value() {
        return this.gift_value;
    }

    public void setGift_value(List<GiftValueBean> gift_value) {
        this.gift_value = gift_value;
    }

    public static class GiftValueBean {
        private String group_values_two;
        private String group_values;
        private String id;

        public String getGroup_values() {
            return group_values;
        }

        public String getId() {
            return id;
        }

        public String getGroup_values_two() {
            return group_values_two;
        }
    }
}
