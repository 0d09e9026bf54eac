/*
 * Turns app events into single-line socket commands and hands each one to the ChatSocketManager
 * singleton the moment it is built; no buffering or retry happens here. Every method fills the
 * same frame: a sender id, a segment after it that is "0" unless the caller supplies one, a
 * command code, and arguments joined with '-', with booleans mapped to digits. Most methods take
 * the sender id from UserManager, a few read the stored "user_ID" preference instead, and
 * reportM66 uses the id it is given. The only mutable state is lastCallTime, which throttles
 * switchMicPosition, while reportE5 and reportE6 block the caller before sending.
 */
package com.elderix.tutuyue.utils;

import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.project.data.cache.UserManager;
import com.vilyever.socketclient.helper.SocketPacket;

/**
 * Builds protocol lines of the form "α|userId-channel|command|args|γ" and sends them through the chat socket.
 */
public class CommandSender {

    /**
     * Time of the last accepted mic switch in epoch milliseconds; it starts at 0, so the first
     * switchMicPosition call in a process always passes the check, and it is shared by all callers
     * regardless of which index they ask for.
     */
    private static long lastCallTime;


    public static void reportStartup() {

        // A fixed argument "1" fills the argument slot when a command has nothing to carry, as in
        // the many no-argument reports below.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A2|1|γ";

        // The SocketPacket returned by sendCommand is discarded here and in every method except
        // reportS7.
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportA3(String roomId) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A3|" + roomId + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportA4(String roomId) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A4|" + roomId + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    /**
     * 切换麦位，5秒内只允许一次
     */

    public static void switchMicPosition(int index) {
        // The gap must be strictly greater than 5000 ms: with lastCallTime at 10000 a call at
        // 15000 is refused and one at 15001 is sent.
        if (System.currentTimeMillis() - lastCallTime > 5 * 1000) {
            // Only an accepted call moves the timestamp, so refused calls do not extend the
            // waiting period.
            lastCallTime = System.currentTimeMillis();
            // The argument pairs the requested index with the current user id, so the id appears
            // both as sender and inside the arguments, e.g. "3-<userId>" for index 3.
            String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A7|" + index + "-" + UserManager.getInstance().getUserId() + "|γ";
            ChatSocketManager.getInstance().sendCommand(cmd);
        } else {
            // A refused call sends nothing and leaves lastCallTime unchanged.
            ToastUtils.showShort("请勿频繁切换麦位，剩余时间5s");
        }
    }


    public static void reportA10() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A10|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportA19() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A19|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportA20() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A20|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportA17(String msg) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A17|" + msg + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportA34() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A34|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportA22(String yuerId, String roomId) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A22|" + yuerId + "-" + roomId + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    /**
     * Generic sender: the caller chooses the command code as well as the numeric status, so a typo
     * in what produces an unknown command rather than a compile error.
     */
    public static void reportStatus(String what, int status) {

        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|" + what + "|" + status + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportA24(String id1, boolean flag) {

        // The boolean is inverted on the wire: flag true sends "-0", false sends "-1", so id "42"
        // with true gives "A24|42-0".
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A24|" + id1 + "-" + (flag ? "0" : "1") + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportA21(String p) {

        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A21|" + p + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportA25(String id, boolean isGlce) {
        // Same inverted mapping as reportA24: isGlce true yields "0", false yields "1".
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A25|" + id + "-" + (isGlce ? "0" : "1") + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportA13(String id) {
        // The suffix "-5" is fixed and not taken from the caller, so A13 always carries "<id>-5".
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A13|" + id + "-5|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportA15(String id) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A15|" + id + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportA33() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A33|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportM43() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|M43|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    /**
     * M66, sent with the given user id instead of the current user's
     */
    public static void reportM66(String id, String gip_id) {
        // The argument always starts with the fixed "6666-" before gip_id, and UserManager is not
        // consulted at all.
        String cmd = "α|" + id + "-0|M66|6666-" + gip_id + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportA41(int index, boolean yu) {
        // The index is sent one-based: index 0 becomes "1", so callers pass a zero-based position;
        // yu true sends "1", false sends "0", e.g. index 2 with yu false gives "A41|3-0".
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A41|" + (index + 1) + "-" + (yu ? 1 : 0) + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportA43() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|A43|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportE0(int type, String money, String pid, String count) {
        // The four values are concatenated verbatim with '-' between them, so a '-' or '|' inside
        // money, pid or count reaches the line unchanged and shifts the field boundaries the
        // receiver sees.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|E0|" + type + "-" + money + "-" + pid + "-" + count + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportE5(String money) {
        // SystemClock.sleep blocks the calling thread for 600 ms and ignores interrupts, so E5
        // leaves no sooner than 600 ms after the call and the caller waits that long.
        SystemClock.sleep(600);
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|E5|" + money + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportE1(String way) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|E1|" + way + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportE6(String money) {
        // Same 600 ms blocking pause as reportE5 before E6 is sent.
        SystemClock.sleep(600);
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|E6|" + money + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportS5(String userIndex, String userName, String userFileName) {
        // Arguments are key/value pairs using β between key and value and '-' between pairs; W7 is
        // the current time in whole seconds, because integer division drops the milliseconds, e.g.
        // 1234567 ms becomes 1234.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|S5|W7β" + (System.currentTimeMillis() / 1000) + "-W8β" + userIndex +
                "-W23β" + userName + "-W24β" + userFileName + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportE3(String type) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|E3|" + type + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN1(String content, boolean pause, boolean stop) {
        // Both flags become 1 or 0 after the content, e.g. pause true and stop false send
        // "<content>-1-0".
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N1|" + content + "-" + (pause ? 1 : 0) + "-" + (stop ? 1 : 0) + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN3(String content, boolean start) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N3|" + content + "-" + (start ? 1 : 0) + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    /**
     * type 1 sends N20, any other value sends G40
     */

    public static void reportN20OrG40(int type) {
        String cmd;
        // Only the exact value 1 selects N20; 0, 2 or a negative value all fall through to G40,
        // and both branches send the fixed argument "1".
        if (type == 1){
            cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N20|1|γ";

        }else {
            cmd = "α|" + UserManager.getInstance().getUserId() + "-0|G40|1|γ";

        }

        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN22(String index, String controlId, String gift, String giftId) {

        // Unlike most commands, the segment after the user id is the caller's index instead of
        // "0", and the arguments are controlId, gift and giftId in that order.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-" + index + "|N22|" + controlId + "-" + gift + "-" + giftId + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN4(boolean start) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N4|" + (start ? 1 : 0) + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN14(String index) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N14|" + index + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN0(boolean yue) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N0|" + (yue ? 1 : 0) + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN5(boolean yue) {
        // The flag is inverted: yue false sends "1" and true sends "0", the opposite of reportN0
        // just above.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N5|" + (!yue ? 1 : 0) + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN66(boolean yue) {
        // Same inverted mapping as reportN5.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N66|" + (!yue ? 1 : 0) + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN6(String i1, String i2, String mIsAgree) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N6|" + i1 + "-" + i2 + "-" + mIsAgree + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN77() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N77|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN7(boolean isJj) {
        // The channel is appended as the int 0, producing the same "-0" text as the other methods;
        // isJj true sends "2" and false sends "1", never "0".
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-" + 0 + "|N7|" + (isJj ? 2 : 1) + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN15() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-" + 0 + "|N15|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportN30(String signle, String id) {

        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N30|" + signle + "-" + id + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportN32(String signle, String id, String e) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N32|" + signle + "-" + id + "-" + e + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN8() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N8|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN9() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N9|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN10(boolean isKj) {
        // isKj true sends "1", false sends "0".
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N10|" + (isKj ? 1 : 0) + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportN11(boolean isKp) {
        // isKp true sends "1", false sends "0".
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|N11|" + (isKp ? 1 : 0) + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportBX66(String value) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|BX66|" + value + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportTime() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|Time|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static SocketPacket reportS7() {
        // The sender id comes from the stored "user_ID" preference, defaulting to "" when absent,
        // rather than UserManager; this is also the only method that returns the packet from
        // sendCommand, letting the caller keep or inspect what was sent.
        String cmd = "α|" + SharedPrefsUtils.getString("user_ID", "") + "-0|S7|" + (System.currentTimeMillis() / 1000) + "|γ";
        return ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportS8(String id, String name) {
        // The id goes in the segment after the sender, and the arguments are name followed by the
        // current time in whole seconds.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-" + id + "|S8|" + name + "-" + (System.currentTimeMillis() / 1000) + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportM60() {
        // Reads the sender id from the "user_ID" preference, like reportS7, instead of from
        // UserManager.
        String cmd = "α|" + SharedPrefsUtils.getString("user_ID", "") + "-" + 0 + "|M60|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportM67() {
        // Same preference-based sender id as reportM60.
        String cmd = "α|" + SharedPrefsUtils.getString("user_ID", "") + "-" + 0 + "|M67|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportM64(String chatId) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|M64|" + chatId + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportM103() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|M103|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportA14(String isRz) {
        // isRz is passed through as text, so the caller decides its exact form; the sender id
        // comes from the "user_ID" preference.
        String cmd = "α|" + SharedPrefsUtils.getString("user_ID", "") + "-0|A14|" + isRz + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportA18() {
        // Preference-based sender id, like reportA14.
        String cmd = "α|" + SharedPrefsUtils.getString("user_ID", "") + "-0|A18|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportH20() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|H20|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportG30() {
        // The fixed argument here is "2", not the "1" used by the other no-argument reports.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|G30|2|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportG33(int id) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|G33|" + id + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportG34(int num) {
        // The int is written in decimal with no range check, so zero or a negative value is sent
        // as given.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|G34|" + num + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportG35(int isOpen) {
        // isOpen is an int and sent as is, so any value, not only 0 or 1, reaches the line.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|G35|" + isOpen + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportG36(String rt_id) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|G36|" + rt_id + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportG37(String rt_id) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|G37|" + rt_id + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportG32(String control_id) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|G32|" + control_id + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportM126() {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|M126|1|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportM129(String control_id) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|M129|" + control_id + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    public static void reportM131(String control_id) {
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|M131|" + control_id + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportM133(String id, int status) {
        // Like reportS8, the id fills the segment after the sender id, and only the status is in
        // the argument slot.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-" + id + "|M133|" + status + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    public static void reportV1() {

        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|V1|1|γ";

        ChatSocketManager.getInstance().sendCommand(cmd);
    }


    /**
     * Sends pindex before time in the argument list
     */
    public static void reportV3(int time, int pindex, int typeid) {
        // With time 30, pindex 2 and typeid 1 the arguments read "2-30-1", since typeid comes
        // last.
        String cmd = "α|" + UserManager.getInstance().getUserId() + "-0|V3|" + pindex + "-" + time + "-" + typeid + "|γ";
        ChatSocketManager.getInstance().sendCommand(cmd);
    }

    /**
     * The room entry (S8) was accepted: asks the room who is in it (A19), as the other rooms do
     * after entry.
     */
    public static void notifyRoomJoined() {
        // Sends exactly the same A19 line as reportA19, with argument "1" and the UserManager id,
        // and adds no state or checks of its own.
        reportA19();
    }
}
