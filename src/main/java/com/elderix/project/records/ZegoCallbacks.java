package com.elderix.project.records;

import java.util.ArrayList;

import org.json.JSONObject;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;

/**
 * Events of the masked room's media engine (ZEGO Express) and of its socket login/entry, as the
 * room screen receives them.
 */
public class ZegoCallbacks {

    public interface ZegoEventListener {

        void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData);

        void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList);

        void onCapturedSoundLevelUpdate(float soundLevel);

        /**
         * Socket result: action 1 login, action 2 room entry; code "200" is success,
         * message the text to show on failure.
         */
        void onSocketResult(String code, String message, int action);

        /**
         * The user wrote a room chat message.
         */
        void onChatMessageWritten(String content);
    }

    /**
     * Engine handler that passes the room, stream and sound level events on to the listener.
     */
    public static IZegoEventHandler handlerFor(final ZegoEventListener listener) {
        return new IZegoEventHandler() {
            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
                listener.onRoomStateUpdate(roomID, state, errorCode, extendedData);
            }

            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList,
                                           JSONObject extendedData) {
                listener.onRoomStreamUpdate(roomID, updateType, streamList);
            }

            @Override
            public void onCapturedSoundLevelUpdate(float soundLevel) {
                listener.onCapturedSoundLevelUpdate(soundLevel);
            }
        };
    }
}
