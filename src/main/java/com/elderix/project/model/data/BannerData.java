/*
 * Wraps a list of AdBean entries as one row of a multi-type list and reports fixed view type 6.
 */
package com.elderix.project.model.data;

import com.elderix.tutuyue.bean.AdBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BannerData implements MultiItemEntity {
    private List<AdBean> roomAdList;

    public List<AdBean> getRoomAdList() {
        return roomAdList;
    }

    public void setRoomAdList(List<AdBean> roomAdList) {
        this.roomAdList = roomAdList;
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
