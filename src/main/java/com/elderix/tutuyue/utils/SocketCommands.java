/*
 * Builds text commands for the chat server and passes each one, one frame per call, to the
 * sendCommand method of a socket manager singleton. Typed command beans are sent as their own
 * toString, and six of those methods first stamp a code into the bean with setCmd. Methods that
 * take plain values concatenate the frame themselves. In those frames the sender slot comes from a
 * parameter, from SharedPrefsUtils under user_ID, or from UserManager, and the receiver slot is
 * either a target id or the constant 0. Room gifts and noted gifts go over ChatSocketManager and
 * the rest over SocketManager, while loginIm wraps the NIM SDK's AuthService login. The class
 * keeps no state, so its methods need no call order.
 */
package com.elderix.tutuyue.utils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.elderix.project.data.cache.UserManager;
import com.elderix.tutuyue.bean.CallCommentBean;
import com.elderix.tutuyue.bean.CallFeeBean;
import com.elderix.tutuyue.bean.socket.BlackPersonCmd;
import com.elderix.tutuyue.bean.socket.CharmCloseCmd;
import com.elderix.tutuyue.bean.socket.ChatFeeCmd;
import com.elderix.tutuyue.bean.socket.ConcernCmd;
import com.elderix.tutuyue.bean.socket.EditInfoCmd;
import com.elderix.tutuyue.bean.socket.GetCoinCmd;
import com.elderix.tutuyue.bean.socket.GiftSendData;
import com.elderix.tutuyue.bean.socket.GonggaoCloseCmd;
import com.elderix.tutuyue.bean.socket.LoginStateCmd;
import com.elderix.tutuyue.bean.socket.LookCloseCmd;
import com.elderix.tutuyue.bean.socket.LookPersonCmd;
import com.elderix.tutuyue.bean.socket.MessageCloseCmd;
import com.elderix.tutuyue.bean.socket.PrivacyTalkCmd;
import com.elderix.tutuyue.bean.socket.RoomGiftSendData;
import com.elderix.tutuyue.bean.socket.SendGiftCmd;
import com.elderix.tutuyue.bean.socket.TrasureCloseCmd;
import com.elderix.tutuyue.bean.socket.ZanCmd;

/**
 * 拼装并通过 socket 发送各类文本指令，格式为 α|发送方-接收方|指令|内容|γ。
 */
public class SocketCommands {

  /**
   * setCmd has to run before toString, because toString produces the string that is sent. Any code
   * the caller set earlier is replaced with G1.
   */
  public static void followPerson(ConcernCmd cmd) {
    cmd.setCmd("G1");
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  /**
   * This uses the same ConcernCmd type as followPerson, and only the stamped code differs (G2
   * instead of G1).
   */
  public static void unfollowPerson(ConcernCmd cmd) {
    cmd.setCmd("G2");
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  /**
   * This stamps G3 on the LookPersonCmd and sends its toString over SocketManager.
   */
  public static void lookPerson(LookPersonCmd cmd) {
    cmd.setCmd("G3");
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  /**
   * Block and unblock share BlackPersonCmd. Blocking stamps G4 and unblocking stamps G6, while G5
   * belongs to likePerson on a ZanCmd.
   */
  public static void blockPerson(BlackPersonCmd cmd) {
    cmd.setCmd("G4");
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  public static void unblockPerson(BlackPersonCmd cmd) {
    cmd.setCmd("G6");
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  public static void likePerson(ZanCmd cmd) {
    cmd.setCmd("G5");
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  /**
   * From here to sendEditInfo nothing is set on the bean, so the string sent is exactly its
   * toString, whatever code it already carries.
   */
  public static void sendLoginState(LoginStateCmd cmd) {
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  public static void sendChatFee(ChatFeeCmd cmd) {
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  public static void sendMessageClose(MessageCloseCmd cmd) {
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  public static void sendCharmClose(CharmCloseCmd cmd) {
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  public static void sendTreasureClose(TrasureCloseCmd cmd) {
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  public static void sendAnnouncementClose(GonggaoCloseCmd cmd) {
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  public static void sendLookClose(LookCloseCmd cmd) {
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  public static void sendGiftCmd(SendGiftCmd cmd) {
    SocketManager.getInstance()
        .sendCommand(cmd.toString());
  }

  public static void sendPrivacyTalk(PrivacyTalkCmd data) {
    SocketManager.getInstance()
        .sendCommand(data.toString());
  }

  public static void sendEditInfo(EditInfoCmd data) {
    SocketManager.getInstance()
        .sendCommand(data.toString());
  }

  /**
   * Of the bean senders, only this one reads the value sendCommand returns. Null is taken as "not
   * connected" and shows a short toast, any other value is ignored, and no retry is made here.
   */
  public static void sendGift(GiftSendData data) {
    Object result = SocketManager.getInstance()
        .sendCommand(data.toString());
    if (result == null) { // 未连接
      com.blankj.utilcode.util.ToastUtils.showShort("聊天服务器已断开，正在重连中...");
    }
  }

  public static void sendRoomGift(RoomGiftSendData data) {
    // Room gifts and gifts with a note go out through ChatSocketManager, not SocketManager. They depend
    // on that connection instead of the one every other method uses.
    ChatSocketManager.getInstance().sendCommand(data.toString());
  }

  public static void sendGiftWithNote(String note, String senderId, String receiverId, String uid, String giftId,
      String giftCount, int chatType) {

    // chatType 4 selects F4. Every other value, including 0 or a negative number, selects S5.
    String gCmd = chatType == 4
        ? "F4"
        : "S5";

    // Every hand-built command uses the frame α|sender-receiver|code|body|γ. Inside the body, '-'
    // separates fields and β separates a W key from its value. An argument holding '|', '-', 'β'
    // or 'γ' therefore shifts the fields the receiving side splits on, and a null argument is
    // concatenated as the text "null". In this method the sender-receiver slot holds senderId and
    // receiverId, and the note travels in the body as W1. W8, W9 and W0 carry uid, giftId and
    // giftCount, the keys GiftSendData uses. W7 is whole epoch seconds:
    // currentTimeMillis()/1000 truncates, so 12999 ms gives 12.
    String cmd = "\u03b1|"
        + senderId + "-"
        + receiverId + "|"
        + gCmd
        + "|" + "W1\u03b2" + note + "-"
        + "W7\u03b2" + System.currentTimeMillis() / 1000 + "-"
        + "W8\u03b2" + uid + "-"
        + "W9\u03b2" + giftId + "-"
        + "W0\u03b2" + giftCount
        + "|\u03b3";
    // Unlike sendGift, this method does not check what sendCommand returns.
    ChatSocketManager.getInstance().sendCommand(cmd);
  }

  public static void noOp(String myId) {
  }

  public static void noOpCoin(GetCoinCmd getCoinCmd) {

  }

  /**
   * The sender is the myId parameter and the receiver slot is the literal "0". value is written in
   * decimal, so sendLongValue("7", 3) sends α|7-0|X16|3|γ. A negative value keeps its leading '-',
   * which is also the field separator.
   */
  public static void sendLongValue(String myId, long value) {
    String cmd = "\u03b1|"
        + myId + "-" + "0" + "|"
        + "X16"
        + "|" + value
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * orderId alone forms the body. With userId 5, targetId 9 and orderId 42 the frame is
   * α|5-9|X1|42|γ, and unlike X4 or X5 there is no self-target check.
   */
  public static void sendStatusUpdate(String userId, String targetId, String orderId) {
    String cmd = "\u03b1|"
        + userId + "-" + targetId + "|"
        + "X1"
        + "|" + orderId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The int literal 0 is concatenated as the character 0, so this receiver slot renders the same
   * as methods that write "0" as a string.
   */
  public static void sendPropertyUpdate(String userId, String dynamicId) {
    String cmd = "\u03b1|"
        + userId + "-" + 0 + "|"
        + "X2"
        + "|" + dynamicId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * A command to oneself is dropped: when userId equals targetId, nothing is sent and the caller
   * is not told. userId must be non-null because equals is called on it. A null targetId just
   * fails the test, and the frame then carries the text null.
   */
  public static void sendRelationChange(String userId, String targetId, String type) {
    if (!userId.equals(targetId)) {
      String cmd = "\u03b1|"
          + userId + "-" + targetId + "|"
          + "X4"
          + "|" + type
          + "|\u03b3";
      SocketManager.getInstance().sendCommand(cmd);
    }
  }

  /**
   * The body is always the digit 1 and only userId varies, for example α|5-0|X8|1|γ.
   */
  public static void sendFlagOn(String userId) {
    String cmd = "\u03b1|"
        + userId + "-" + 0 + "|"
        + "X8"
        + "|" + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendPairUpdate(String userId, String targetId, String orderId, String totalPrice) {
    // Same self-target guard as sendRelationChange. The body joins orderId and totalPrice with
    // '-', giving two fields.
    if (!userId.equals(targetId)) {
      // With orderId 42 and totalPrice 9.90 the body is 42-9.90.
      String cmd = "\u03b1|"
          + userId + "-" + targetId + "|"
          + "X5"
          + "|" + orderId + "-" + totalPrice
          + "|\u03b3";
      SocketManager.getInstance().sendCommand(cmd);
    }
  }

  public static void sendCountUpdate(String userId, String targetId, String orderId, int accept) {
    // No self-target check here, unlike the reversed variant; equal ids are still sent. The body
    // is orderId-accept.
    String cmd = "\u03b1|"
        + userId + "-" + targetId + "|"
        + "X9"
        + "|" + orderId + "-" + accept
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * This has the same guard as sendRelationChange, and the body is orderId alone, under X13.
   */
  public static void sendRelationUpdate(String userId, String targetId, String orderId) {
    if (!userId.equals(targetId)) {
      String cmd = "\u03b1|"
          + userId + "-"
          + targetId + "|"
          + "X13"
          + "|" + orderId +
          "|\u03b3";
      SocketManager.getInstance().sendCommand(cmd);
    }
  }

  /**
   * Sender and receiver are swapped relative to the parameter names. targetId fills the sender
   * slot and userId the receiver slot, so userId 5 and targetId 9 give a frame beginning
   * α|9-5|X14|. The self-target guard is unaffected by the swap.
   */
  public static void sendCountUpdateReversed(String userId, String targetId, String orderId, int accept) {
    if (!userId.equals(targetId)) {
      String cmd = "\u03b1|"
          + targetId
          + "-"
          + userId + "|"
          + "X14"
          + "|" + orderId + "-" + accept
          + "|\u03b3";
      SocketManager.getInstance().sendCommand(cmd);
    }
  }

  public static void sendMessageEvent(String myId, String orderId, String money) {
    // The body is orderId followed by money. Any '-' inside money adds fields on the receiving
    // side.
    String cmd = "\u03b1|"
        + myId + "-" + 0
        + "|" + "M88" + "|" + orderId + "-"
        + money + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The receiver slot is 0, and the body is orderId then vipId, joined by '-'.
   */
  public static void sendPairReport(String myId, String orderId, String vipId) {
    String cmd = "\u03b1|"
        + myId
        + "-"
        + 0 + "|"
        + "X3"
        + "|"
        + orderId
        + "-" + vipId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The body's first field is the fixed text 6666, followed by msgId, so a msgId of 12 gives the
   * body 6666-12.
   */
  public static void sendMessageReport(String myId, String msgId) {
    String cmd = "\u03b1|"
        + myId + "-" + 0 +
        "|" + "M66"
        + "|" + "6666" + "-" + msgId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * targetId does not go in the receiver slot, which stays 0. It travels as the whole body
   * instead.
   */
  public static void sendReadReport(String myId, String targetId) {
    String cmd = "\u03b1|"
        + myId + "-" + 0 + "|" + "R1"
        + "|" + targetId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * This starts the login on the AuthService taken from NIMClient and returns that same future.
   * The caller can still abort it, but receives results only through the wrapper set below.
   */
  public static AbortableFuture<LoginInfo> loginIm(LoginInfo info, RequestCallback<LoginInfo> callback) {
    AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class)
        .login(info);
    // The wrapper forwards onFailed and onException unchanged. Only the success path is filtered
    // and preceded by the noOp call.
    future.setCallback(new RequestCallback<LoginInfo>() {
      @Override
      public void onSuccess(LoginInfo param) {
        handleLogin(param);
      }

      public void handleLogin(LoginInfo param) {
        // The caller's onSuccess runs only when both ObjectUtils.isNotEmpty checks pass. If either fails, the
        // caller receives no call at all for this login, neither success nor failure. noOp is
        // always invoked with the account before the caller is told.
        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(param)
            && com.blankj.utilcode.util.ObjectUtils.isNotEmpty(param.getAccount())) {
          SocketCommands.noOp(param.getAccount());
          callback.onSuccess(param);
        }
      }

      @Override
      public void onFailed(int code) {
        callback.onFailed(code);
      }

      @Override
      public void onException(Throwable exception) {
        callback.onException(exception);
      }
    });
    return future;
  }

  /**
   * amount is sent exactly as given, so "10.5" with myId 7 produces α|7-0|X17|10.5|γ.
   */
  public static void sendStatusReport(String myId, String amount) {
    String cmd = "\u03b1|" + myId + "-"
        + 0
        + "|"
        + "X17"
        + "|"
        + amount
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendReport(String myId, String reportedUserId, String reportId, String content, String imageUrl) {
    // When ObjectUtils.isEmpty(imageUrl) holds, the body has two fields, reportId-content.
    // Otherwise imageUrl is appended as a third field, so the field count the server sees depends
    // on this check.
    String cmd = com.blankj.utilcode.util.ObjectUtils.isEmpty(imageUrl)
        ? "\u03b1|" + myId + "-"
        + reportedUserId + "|"
        + "J2"
        + "|"
        + reportId + "-" + content +
        "|\u03b3"
        : "\u03b1|" + myId + "-"
        + reportedUserId + "|"
        + "J2"
        + "|"
        + reportId + "-" + content + "-" + imageUrl +
        "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The receiver slot is 0, and the body is type then dynamicId, joined by '-'.
   */
  public static void sendDeviceEvent(String myId, String type, String dynamicId) {
    String cmd = "\u03b1|" + myId + "-"
        + 0
        + "|"
        + "DE1"
        + "|"
        + type + "-" + dynamicId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * isOpen maps to 1 or 0 and is followed by the current time in whole seconds. So true at 5000 ms
   * yields the body 1-5.
   */
  public static void sendGuardFlag(String myId, boolean isOpen) {
    String cmd = "\u03b1|" + myId + "-"
        + 0
        + "|"
        + "G0"
        + "|"
        + (isOpen
        ? 1
        : 0) + "-" + System.currentTimeMillis() / 1000
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * This has the same layout as sendGuardFlag under code G12, so the two commands differ only in
   * their code.
   */
  public static void sendGuardFlag12(String myId, boolean isGuard) {
    String cmd = "\u03b1|" + myId + "-"
        + 0
        + "|"
        + "G12"
        + "|"
        + (isGuard
        ? 1
        : 0) + "-" + System.currentTimeMillis() / 1000
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * From here the sender id is read from SharedPrefsUtils under user_ID instead of coming from a
   * parameter. The userId parameter therefore becomes the body, not the sender.
   */
  public static void sendAccountAction28(String userId) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "A28"
        + "|"
        + userId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The body is fixed at 1, and the only input is the stored user_ID. A37, S10 and several L codes
   * below repeat this template.
   */
  public static void sendAccountAction36() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "A36"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendAccountAction37() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "A37"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendSettingAction10() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "S10"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * G20 writes the flag and seconds like G0 and G12, but its sender comes from SharedPrefsUtils
   * rather than a myId parameter.
   */
  public static void sendGuardFlag20(boolean newCheckedState) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "G20"
        + "|"
        + (newCheckedState
        ? 1
        : 0)
        + "-"
        + System.currentTimeMillis() / 1000
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendLiveAction4() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L4"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The userId parameter is the body, and the stored user_ID is the sender.
   */
  public static void sendLiveAction3(String userId) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L3"
        + "|"
        + userId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendLiveAction7() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L7"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void logout() {
    // 发送一个退出登录信息
    String userId = UserManager.getInstance().getUserId();
    String content = "\u03b1|" + userId + "-" + 0
        + "|" + "DU2" + "|"
        + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(content);
  }

  /**
   * numberId is sent unchanged as the whole body under L6.
   */
  public static void sendLiveAction6(String numberId) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L6"
        + "|"
        + numberId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * L16, L18 and L19 all take a frameId body and differ only in code. Calling the wrong one still
   * sends a well-formed frame, but under a different code.
   */
  public static void sendLiveAction16(String frameId) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L16"
        + "|"
        + frameId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * L8, L9 and L10 all take a carId body, with the stored user_ID as sender and 0 as receiver, and
   * differ only in code.
   */
  public static void sendLiveAction8(String carId) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L8"
        + "|"
        + carId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * L17, L11, L22 and L20 share this template: the stored user_ID as sender, 0 as receiver, and
   * the constant body 1.
   */
  public static void sendLiveAction17() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L17"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendLiveAction11() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L11"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendLiveAction22() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L22"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendLiveAction18(String frameId) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L18"
        + "|"
        + frameId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendLiveAction19(String frameId) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L19"
        + "|"
        + frameId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendLiveAction20() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L20"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendLiveAction9(String carId) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L9"
        + "|"
        + carId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendLiveAction10(String carId) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "L10"
        + "|"
        + carId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendChatPair(String targetId, String packetName, String coinCount) {
    // The body is four fields in fixed order: constant 2, packetName, constant 1, coinCount.
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + targetId
        + "|"
        + "E0"
        + "|"
        + "2" + "-" + packetName + "-" + "1" + "-" + coinCount
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * E1 names targetId as receiver, and redPacketId is the whole body. E3 below instead sends to 0.
   */
  public static void sendChatEvent(String targetId, String redPacketId) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + targetId
        + "|"
        + "E1"
        + "|"
        + redPacketId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendStatusEvent(String myId, String targetId, String uid, String redPacketDesc, String redPacketId) {
    // The body is four β-keyed fields: W7 whole seconds, W8 uid, W23 redPacketDesc and W24
    // redPacketId, joined by '-'.
    String cmd = "\u03b1|"
        + myId + "-"
        + targetId + "|"
        + "S1"
        + "|"
        + "W7\u03b2" + System.currentTimeMillis() / 1000 + "-"
        + "W8\u03b2" + uid + "-"
        + "W23\u03b2" + redPacketDesc + "-"
        + "W24\u03b2" + redPacketId
        + "|\u03b3";

    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The receiver slot is 0 here, so only redPacketId in the body identifies what the command
   * concerns.
   */
  public static void sendEvent3(String redPacketId) {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "E3"
        + "|"
        + redPacketId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent7() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "E7"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The code sent is X91, while sendEvent91Mark sends M91. The method names alone do not tell them
   * apart.
   */
  public static void sendEvent91() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "X91"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * R4 and R5 use the same constant-body template and differ only in code.
   */
  public static void sendReport4() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "R4"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendReport5() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "R5"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent88(String orderId, String money) {
    // orderId and money are joined by '-'. A '-' inside either value adds a field.
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "X88"
        + "|"
        + orderId + "-" + money
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent60() {
    String cmd = "\u03b1|"
        + SharedPrefsUtils.getString("user_ID", "")
        + "-"
        + 0
        + "|"
        + "M60"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * accepted is written in decimal, so any int is sent as is. A negative value brings a leading
   * '-' into the body.
   */
  public static void sendEvent38(int accepted) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-" + 0
        + "|" + "M38" + "|"
        + accepted + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * guardNum is the whole body under G21. This differs from sendEvent21Pair, which sends X21, and
   * from sendEvent21Zero, which sends P21.
   */
  public static void sendEvent21(int guardNum) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-" + 0
        + "|" + "G21" + "|"
        + guardNum + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The bean is turned into JSON by the Gson instance from GsonUtils.createGson(). That JSON text
   * becomes the body with no change to any '-', '|' or γ inside its string values.
   */
  public static void sendCallFee(CallFeeBean fee) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-" + 0
        + "|" + "M76" + "|"
        + GsonUtils.createGson().toJson(fee) + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendCallEvent79(String targetUserId) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-" + 0
        + "|" + "M79" + "|" + targetUserId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * isCalling maps to 1 or 0 as the whole body under M80.
   */
  public static void sendCallEvent80(boolean isCalling) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-" + 0
        + "|" + "M80"
        + "|" + (isCalling ? 1 : 0) + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * This uses the same JSON-body template as sendCallFee, but under M77 with a CallCommentBean.
   */
  public static void sendCallComment(CallCommentBean comment) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-" + 0
        + "|" + "M77" + "|"
        + GsonUtils.createGson().toJson(comment) + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * settingsJson is placed in the body unchanged. This method does not serialize or parse it.
   */
  public static void sendCallEvent78(String settingsJson) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-" + 0
        + "|" + "M78"
        + "|" + settingsJson + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendPresenceEvent(String orderId) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-" + 0
        + "|" + "P1" + "|"
        + orderId + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent71() {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-"
        + 0 + "|" + "M71"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * This sends M91 with a UserManager sender, whereas sendEvent91 sends X91 with the stored
   * user_ID.
   */
  public static void sendEvent91Mark() {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-"
        + 0 + "|" + "M91"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent92() {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-"
        + 0 + "|" + "M92"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent90() {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-"
        + 0 + "|" + "M90"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent93(String roleId) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-"
        + 0 + "|"
        + "M93" + "|" + roleId + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * Z12 and Z11 write the receiver as the string "0" and Z10 writes the int 0. Both render as the
   * same character.
   */
  public static void sendZoneEvent12() {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-"
        + "0" + "|" + "Z12"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * showType is an int and is written in decimal as the whole body.
   */
  public static void sendZoneEvent11(int showType) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-"
        + "0" + "|" + "Z11"
        + "|" + showType + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendZoneEvent10(int showType) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-"
        + 0 + "|" + "Z10"
        + "|" + showType + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The code sent is P10, and matchId is the whole body.
   */
  public static void sendZoneEvent10Text(String matchId) {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-" + "0"
        + "|" + "P10"
        + "|" + matchId + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendPresenceEvent12() {
    String userId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + userId + "-" + "0"
        + "|" + "P12"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendPresenceEvent11(String targetId, int accepted) {
    // This one addresses targetId directly in the receiver slot. The body carries only accepted in
    // decimal.
    String myId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + myId + "-"
        + targetId + "|" + "P11"
        + "|" + accepted + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent100() {
    String myId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + myId
        + "-" + 0 + "|"
        + "M100"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * This delegates to sendLoveText with a fixed text, so both methods produce a Love1 frame
   * addressed to targetId.
   */
  public static void sendLoveMessage(String targetId) {
    sendLoveText(targetId, "我喜欢你");
  }

  /**
   * content is concatenated unchanged, with targetId in the receiver slot.
   */
  public static void sendLoveText(String targetId, String content) {
    String myId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + myId + "-"
        + targetId + "|" + "Love1"
        + "|" + content + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * liked is an int written in decimal under Love2, with targetId as receiver.
   */
  public static void sendLoveCount(String targetId, int liked) {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + targetId + "|" + "Love2"
        + "|" + liked + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * targetUserId travels in the body, while the receiver slot stays "0".
   */
  public static void sendLove8(String targetUserId) {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + "0" + "|" + "Love8"
        + "|" + targetUserId + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * applyId is the body and targetId the receiver, under Love6.
   */
  public static void sendLove6(String targetId, String applyId) {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + targetId + "|" + "Love6"
        + "|" + applyId + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * type is an int written in decimal, and targetId is the receiver, under Love7.
   */
  public static void sendLove7(String targetId, int type) {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + targetId + "|" + "Love7"
        + "|" + type + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The constant body 1 goes to targetId as receiver, unlike Love11, which goes to 0.
   */
  public static void sendLove10(String targetId) {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + targetId + "|" + "Love10"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendLove11() {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|" + "Love11"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent104() {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|" + "M104"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent105(String userId) {
    boolean isVersionChanged = Navigator.isVersionChanged();
    // 两个版本号不同时直接发送，相同时只在 isVersionChanged 为 false 时发送
    if ("1127".equals("1120")) {
      if (!isVersionChanged) {
        String thisUserId = UserManager.getInstance().getUserId();
        String cmd = "\u03b1|" + thisUserId + "-"
            + 0
            + "|"
            + "M105"
            + "|"
            + userId
            + "|\u03b3";
        SocketManager.getInstance().sendCommand(cmd);
      }
    } else {
      // The two literals compared above are different strings, so equals returns false and this
      // branch runs. It sends M105 without consulting isVersionChanged.
      String thisUserId = UserManager.getInstance().getUserId();
      String cmd = "\u03b1|" + thisUserId + "-"
          + 0
          + "|"
          + "M105"
          + "|"
          + userId
          + "|\u03b3";
      SocketManager.getInstance().sendCommand(cmd);
    }
  }

  /**
   * giftId is the whole body under M108, and the receiver slot is 0.
   */
  public static void sendEvent108(String giftId) {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|" + "M108"
        + "|" + giftId + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent107() {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|" + "M107"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * type is sent as given as the whole body under X20.
   */
  public static void sendEvent20(String type) {
    String myId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + myId + "-" + 0
        + "|" + "X20"
        + "|" + type + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent23(String orderId, int signUp) {
    String myId = UserManager.getInstance().getUserId();
    // The receiver slot stays 0, and orderId travels in the body ahead of signUp.
    String cmd = "\u03b1|" + myId + "-" + 0
        + "|" + "X23"
        + "|" + orderId + "-" + signUp + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent21Pair(String applicantId, String orderId) {
    // thisUserId from UserManager fills the sender slot. The applicantId parameter goes into the
    // body after orderId, and need not equal thisUserId.
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|" + "X21"
        + "|" + orderId + "-" + applicantId + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * The body is the constant 0, whereas most constant-body commands here send 1.
   */
  public static void sendEvent21Zero() {
    String myId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + myId + "-" + 0
        + "|" + "P21"
        + "|" + 0 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * paid is an int written in decimal as the body under P22.
   */
  public static void sendEvent22(int paid) {
    String myId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + myId + "-" + 0
        + "|" + "P22"
        + "|" + paid + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent23Pair(String bottleId, String content) {
    // The sender comes from UserManager, while both parameters, bottleId then content, go into the
    // body.
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|" + "P23"
        + "|" + bottleId + "-" + content + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent20Triple(int contentType, String content, int state)
  {
    String myId = UserManager.getInstance().getUserId();
    // The body is contentType-content-state, with both ints written in decimal.
    String cmd = "\u03b1|" + myId + "-" + 0
        + "|" + "P20"
        + "|" + contentType + "-" + content + "-" + state + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendReport20(String signId, String makeUp) {
    // The sender comes from UserManager. The signId parameter is only a body field ahead of
    // makeUp.
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|"
        + "R20"
        + "|"
        + signId + "-" + makeUp
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendReport21() {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|"
        + thisUserId
        + "-"
        + 0
        + "|"
        + "R21"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * taskId is the whole body under R22, and the receiver slot is 0.
   */
  public static void sendReport22(String taskId) {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|" + "R22"
        + "|" + taskId + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent20Checked(String showType) {
    boolean isVersionChanged = Navigator.isVersionChanged();
    // 两个版本号不同时直接发送，相同时 isVersionChanged 为 true 则提示失败
    if ("1127".equals("1120")) {
      if (!isVersionChanged) {
        String thisUserId = UserManager.getInstance().getUserId();
        String cmd = "\u03b1|" + thisUserId + "-"
            + 0 + "|" + "S20"
            + "|" + showType + "|\u03b3";
        SocketManager.getInstance().sendCommand(cmd);
      } else {
        com.blankj.utilcode.util.ToastUtils.showShort("获取失败");
      }
    } else {
      // As in sendEvent105, the compared literals differ, so this branch runs. It sends S20
      // without consulting isVersionChanged.
      String thisUserId = UserManager.getInstance().getUserId();
      String cmd = "\u03b1|" + thisUserId + "-"
          + 0 + "|" + "S20"
          + "|" + showType + "|\u03b3";
      SocketManager.getInstance().sendCommand(cmd);
    }
  }

  /**
   * targetId goes in the body rather than the receiver slot, which stays 0.
   */
  public static void sendHostEvent21(String targetId) {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|" + "H21"
        + "|" + targetId + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * targetId is the receiver and flag the decimal body, under M114.
   */
  public static void sendEvent114(String targetId, int flag) {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + targetId + "|" + "M114"
        + "|" + flag + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent118() {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + "0" + "|" + "M118"
        + "|" + 1 + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent117() {
    String myId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|"
        + myId
        + "-"
        + 0
        + "|"
        + "M117"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * showType is a String here, unlike the int showType taken by the Z10 and Z11 senders.
   */
  public static void sendEvent21Text(String showType) {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|" + "S21"
        + "|" + showType + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent120(int enabled, String password) {
    // enabled precedes password in the body. A password containing '-' yields extra fields.
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|"
        + "M120" + "|"
        + enabled + "-" + password
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * roomId is the whole body under M127, with the receiver written as "0".
   */
  public static void sendEvent127(String roomId) {
    String myId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + myId + "-" + "0"
        + "|" + "M127"
        + "|" + roomId + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendLove12() {
    String myId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|"
        + myId
        + "-"
        + 0
        + "|"
        + "Love12"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * DU1 here and DU2 in logout share the same constant-body template and differ only in code.
   */
  public static void sendEvent1() {
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|" + thisUserId + "-"
        + 0 + "|" + "DU1" +
        "|" + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  public static void sendEvent128() {
    String myId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|"
        + myId
        + "-"
        + 0
        + "|"
        + "M128"
        + "|"
        + 1
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }

  /**
   * @param videoId 视频id
   */
  public static void sendEvent5(String videoId) {
    // videoId is the whole body under V5, and the sender comes from UserManager with receiver 0.
    String thisUserId = UserManager.getInstance().getUserId();
    String cmd = "\u03b1|"
        + thisUserId
        + "-"
        + 0
        + "|"
        + "V5"
        + "|"
        + videoId
        + "|\u03b3";
    SocketManager.getInstance().sendCommand(cmd);
  }
}
