/*
 * Passes a room list response to one listener, together with its room type and an integer offset.
 */
package com.elderix.project.callback;

import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.RoomType;

public interface RoomListCallback {

    void onRoomListResult(RoomType roomType, RoomListResponse roomListResponse,int offset);
}
