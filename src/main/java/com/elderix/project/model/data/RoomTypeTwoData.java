/*
 * Wraps a list of RoomListResponse values as one adapter entry. getItemType always returns 2,
 * which differs from the 1 reported by the room type entry.
 */
package com.elderix.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.tutuyue.bean.RoomListResponse;

import java.util.List;

public class RoomTypeTwoData implements MultiItemEntity {

    private List<RoomListResponse> mRoomListResponses;

    public List<RoomListResponse> getRoomListResponses() {
        return mRoomListResponses;
    }

    public void setRoomListResponses(List<RoomListResponse> roomListResponses) {
        mRoomListResponses = roomListResponses;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
