/*
 * Wraps a list of RoomType values as one adapter entry. getItemType always returns the constant 1,
 * and there is no setter to change it.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.tutuyue.bean.RoomType;

import java.util.List;

public class RoomTypeData implements MultiItemEntity {

    private List<RoomType> mRoomTypes;

    public List<RoomType> getRoomTypes() {
        return mRoomTypes;
    }

    public void setRoomTypes(List<RoomType> roomTypes) {
        mRoomTypes = roomTypes;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
