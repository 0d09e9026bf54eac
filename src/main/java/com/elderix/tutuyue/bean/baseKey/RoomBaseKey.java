/*
 * Groups the room-related lookup lists in one holder. Three lists hold model data types and four
 * hold beans from this package, and two of those beans, RoomSkillBean and RoomStateBean, are
 * nested here. Each setter stores the given List reference and each getter returns it unchanged,
 * so every list is null until set and is shared with whoever supplied it. The two nested beans
 * share the same id, group_name, group_key and group_values shape, and each value is kept as the
 * raw string it was given.
 */
package com.elderix.tutuyue.bean.baseKey;

import com.elderix.project.model.data.MvpShopData;
import com.elderix.project.model.data.RoomPicMaskData;
import com.elderix.project.model.data.RoomSubTypeData;

import java.util.List;

public class RoomBaseKey {
    private List<MvpShopData> mvp_shop;
    private List<RoomPicMaskData> room_pic_mask;
    private List<RoomSubTypeData> room_sub_type;
    private List<RoomTypeBean> room_type;
    private List<RoomStateBean> room_state;
    private List<RoomPicBean> room_pic;
    private List<RoomSkillBean> room_skill;

    public List<MvpShopData> getMvp_shop() {
        return mvp_shop;
    }

    public void setMvp_shop(List<MvpShopData> mvp_shop) {
        this.mvp_shop = mvp_shop;
    }

    public List<RoomPicMaskData> getRoom_pic_mask() {
        return room_pic_mask;
    }

    public void setRoom_pic_mask(List<RoomPicMaskData> room_pic_mask) {
        this.room_pic_mask = room_pic_mask;
    }

    public List<RoomSubTypeData> getRoom_sub_type() {
        return room_sub_type;
    }

    public void setRoom_sub_type(List<RoomSubTypeData> room_sub_type) {
        this.room_sub_type = room_sub_type;
    }

    public List<RoomTypeBean> getRoom_type() {
        return room_type;
    }

    public void setRoom_type(List<RoomTypeBean> room_type) {
        this.room_type = room_type;
    }

    public List<RoomStateBean> getRoom_state() {
        return room_state;
    }

    public void setRoom_state(List<RoomStateBean> room_state) {
        this.room_state = room_state;
    }

    public List<RoomPicBean> getRoom_pic() {
        return room_pic;
    }

    public void setRoom_pic(List<RoomPicBean> room_pic) {
        this.room_pic = room_pic;
    }

    public List<RoomSkillBean> getRoom_skill() {
        return room_skill;
    }

    public void setRoom_skill(List<RoomSkillBean> room_skill) {
        this.room_skill = room_skill;
    }

    /**
     * 房间技能标签
     * **/
    public static class RoomSkillBean {
        /**
         * _id is a package-private long, separate from the int id below. It has no getter or
         * setter, so only code in this package can read or write it.
         */
        long _id;
        /**
         * id is a primitive int, so an id that was never set reads as 0, not null. The three
         * String fields read as null until set.
         */
        private int id;
        private String group_name;
        private String group_key;
        private String group_values;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getGroup_key() {
            return group_key;
        }

        public void setGroup_key(String group_key) {
            this.group_key = group_key;
        }

        public String getGroup_values() {
            return group_values;
        }

        public void setGroup_values(String group_values) {
            this.group_values = group_values;
        }
    }
    /**
     * 房间状态
     * **/
    public static class RoomStateBean {
        /**
         * Has the same four fields and accessors as RoomSkillBean, without the extra _id. An unset
         * id reads as 0 and the unset strings read as null.
         */
        private int id;
        private String group_name;
        private String group_key;
        private String group_values;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getGroup_key() {
            return group_key;
        }

        public void setGroup_key(String group_key) {
            this.group_key = group_key;
        }

        public String getGroup_values() {
            return group_values;
        }

        public void setGroup_values(String group_values) {
            this.group_values = group_values;
        }
    }

}
