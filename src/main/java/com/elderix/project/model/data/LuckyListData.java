/*
 * Read-only list entry recording a user's name, a gift name, a gift count kept as a string, and a
 * numeric creation time.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LuckyListData implements MultiItemEntity {
    private String username;
    private String gift_name;
    private String get_gift_number;
    private long createtime;

    public String getUsername() {
        return username;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGet_gift_number() {
        return get_gift_number;
    }

    public long getCreatetime() {
        return createtime;
    }

    @Override
    public int getItemType() {
        // Every entry returns the same constant view type 19, so all instances map to one view
        // type in a multi-type adapter.
        return 19;
    }
}
