/*
 * Builds pipe-delimited command strings and hands them to HiChatManager for sending. Each string
 * is framed by the α| and |γ markers and carries a sender-room pair and a Unix time in seconds;
 * gifts are sent as the bean's own toString form.
 */
package com.elderix.project.chat;

import com.elderix.project.data.cache.UserManager;
import com.elderix.project.hichat.HiChatManager;
import com.elderix.tutuyue.bean.socket.RoomGiftSendData;

public class MessageSender {

    public static void sendSignal(String roomId, String content) {
        // The sender here is always the cached current user, unlike sendStatus, which takes userId
        // from the caller.
        String body = "α|" + UserManager.getInstance().getUserId() + "-"
                + roomId + "|S8|"
                + content + "-"
                + System.currentTimeMillis() / 1000
                + "|γ";
        HiChatManager.getInstance().sendCommand(body);
    }

    public static void sendGift(RoomGiftSendData data) {
        HiChatManager.getInstance().sendCommand(data.toString());
    }

    public static void sendStatus(String field, String userId, String roomId,
                                   String w8, String w9, String w0, int scene) {
        // Scene 4 sends F4; every other scene, including 0, sends S5.
        String opCode = (scene == 4 ? "F4" : "S5");
        String body = "α|" + userId + "-" + roomId + "|"
                + opCode + "|"
                + "W1β" + field
                + "-W7β" + System.currentTimeMillis() / 1000
                + "-W8β" + w8
                + "-W9β" + w9
                + "-W0β" + w0
                + "|γ";
        HiChatManager.getInstance().sendCommand(body);
    }
}
