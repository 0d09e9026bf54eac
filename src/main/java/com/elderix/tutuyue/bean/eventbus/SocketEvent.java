/*
 * Carries one socket-related event: an integer eventId plus connection and session details (chat
 * host and port, room, user, token) and status text, all held as strings with plain accessors. It
 * also holds a MsgBean and a nested NewsBean, and NewsBean can fill itself from a delimited
 * message string through splitData. splitData breaks the text into pieces on "-", splits each
 * piece into a code and a value on "β", and sends the value to the setter that the code selects.
 * Both SocketEvent and NewsBean implement Serializable, so any field added to either must be
 * serializable or transient for the object to stay serializable.
 */
package com.elderix.tutuyue.bean.eventbus;

import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.utils.CommonUtils;

import java.io.Serializable;

public class SocketEvent implements Serializable {
    private int eventId;
    private String cmId;
    private String userName;
    private String statusCode;
    private String msg;
    private String chatIp;
    /**
     * chatPort is kept as a String, so a caller that needs a number must parse it and deal with
     * non-numeric text.
     */
    private String chatPort;
    private String roomId;
    private String useId;
    private String token;
    private String typeInfo;//上下麦
    private String gameType;//游戏类型
    private String topCount;//房间排行版人数

    public String getGameType() {
        return gameType;
    }
    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(String typeInfo) {
        this.typeInfo = typeInfo;
    }

    /**
     * newsBean and msgBean are declared among the accessors but are ordinary fields. Both are null
     * until their setters run.
     */
    private NewsBean newsBean;
    private MsgBean msgBean;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCmId() {
        return cmId;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getChatIp() {
        return chatIp;
    }

    public void setChatIp(String chatIp) {
        this.chatIp = chatIp;
    }

    public String getChatPort() {
        return chatPort;
    }

    public void setChatPort(String chatPort) {
        this.chatPort = chatPort;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUseId() {
        return useId;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public NewsBean getNewsBean() {
        return newsBean;
    }

    public void setNewsBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    public MsgBean getMsgBean() {
        return msgBean;
    }

    public void setMsgBean(MsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public String getTopCount() {
        return topCount;
    }

    public void setTopCount(String topCount) {
        this.topCount = topCount;
    }

    /**
     * Starts empty and is filled by splitData or by the setters directly. splitData only sets
     * fields whose code appears in the data, so reusing one instance for several messages can mix
     * old and new values.
     */
    public static class NewsBean implements Serializable {
        private String sendCmd;
        private String sendUserId;
        public String getSendCmd() {
            return sendCmd;
        }
        public void setSendCmd(String sendCmd) {
            this.sendCmd = sendCmd;
        }
        public String getSendUserId() {
            return sendUserId;
        }
        public void setSendUserId(String sendUserId) {
            this.sendUserId = sendUserId;
        }
        /*
         * W1-W6 消息内容
         * W7 禮物時間
         * W8 用戶ID
         * W9 禮物ID
         * W0 禮物數量
         * W12 禮物稱號URL
         * W13 頭像URL
         * W14 頭像框URL
         * W15 禮物字段
         * W16 是否是红名用戶
         * W17 接受禮物用戶名
         * W22 结果
         * W23 红包描述
         * W24 红包ID
         * */
        private String cmd;
        private String content;
        private String uid;
        private String time;
        private String giftCount;
        private String nickName;
        private String giftId;//礼物Id
        private String headUrl;
        /**
         * sex and vipLevel are not filled by splitData; only their setters change them.
         */
        private String sex;
        private String vipLevel;//Vip等级
        private String honourableUrl;//礼物称号
        private String headFrameUrl;//礼物头像框
        private String isRedName;
        private String otherTip;//其他赠送送礼物人的文字
        private String recName;
        private String result;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getHonourableUrl() {
            return honourableUrl;
        }

        public void setHonourableUrl(String honourableUrl) {
            this.honourableUrl = honourableUrl;
        }

        public String getHeadFrameUrl() {
            return headFrameUrl;
        }

        public void setHeadFrameUrl(String headFrameUrl) {
            this.headFrameUrl = headFrameUrl;
        }

        public String getIsRedName() {
            return isRedName;
        }

        public void setIsRedName(String isRedName) {
            this.isRedName = isRedName;
        }

        public String getOtherTip() {
            return otherTip;
        }

        public void setOtherTip(String otherTip) {
            this.otherTip = otherTip;
        }

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getRecName() {
            return recName;
        }

        public void setRecName(String recName) {
            this.recName = recName;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getRedPacDesc() {
            return redPacDesc;
        }

        public void setRedPacDesc(String redPacDesc) {
            this.redPacDesc = redPacDesc;
        }

        public String getRedPacID() {
            return redPacID;
        }

        public void setRedPacID(String redPacID) {
            this.redPacID = redPacID;
        }

        private String redPacDesc;

        private String redPacID;

        /**
         * shaiziCount is not among the codes splitData handles, so only setShaiziCount changes it.
         */
        private String shaiziCount;

        public String getShaiziCount() {
            return shaiziCount;
        }

        public void setShaiziCount(String shaiziCount) {
            this.shaiziCount = shaiziCount;
        }

        /**
         * Only an exact "W1" counts. A null cmd returns false, and so do "W2" to "W6" and "W9",
         * which splitData also stores in cmd.
         */
        public boolean isContentExt() {
            return getCmd() != null && (getCmd().equals("W1"));
        }

        /**
         * data must not be null, because split is called on it directly. Example: "W8β7-W9β3-W0β2"
         * splits into three pieces, which pass "7" to setUid, store "W9" in cmd with "3" passed to
         * setGiftId, and pass "2" to setGiftCount. A piece whose code matches no branch is
         * skipped, and a code with no value after "β" leaves its field unchanged.
         */
        public void splitData(String data) {
            // split takes a regular expression, but "-" and "β" have no special meaning outside a
            // character class, so each one splits on the literal character. String.split also
            // drops trailing empty pieces.
            String[] strArray = data.split("-");
            for (String str : strArray) {
                String[] ss = str.split("β");
                // ss[0] is the code and ss[1], when present, is the value. Anything after a second
                // "β" in the same piece is ignored.
                String cmd = ss[0];
                if ("W8".equals(cmd)) {
                    if (ss.length > 1) {
                        setUid(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W9".equals(cmd)) {
                    // cmd is set here and also in the W1 to W6 branch. When several of these codes
                    // appear, the last one in the data decides cmd.
                    setCmd(cmd);
                    if (ss.length > 1) {
                        setGiftId(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W7".equals(cmd)) {
                    if (ss.length > 1) {
                        setTime(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W0".equals(cmd)) {
                    if (ss.length > 1) {
                        setGiftCount(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W12".equals(cmd)) {
                    if (ss.length > 1) {
                        setHonourableUrl(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W13".equals(cmd)) {
                    if (ss.length > 1) {
                        setHeadUrl(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W14".equals(cmd)) {
                    if (ss.length > 1) {
                        setHeadFrameUrl(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W15".equals(cmd)) {
                    if (ss.length > 1) {
                        setOtherTip(CommonUtils.nullToEmpty(ss[1]));
                        // The value is split on commas, and when there are at least two parts the
                        // first becomes nickName. For example, "W15βnick,3" gives otherTip
                        // "nick,3" and nickName "nick", while "W15βnick" sets only otherTip. This
                        // split works on the raw ss[1], not on the nullToEmpty result.
                        String[] vips = ss[1].split(",");
                        if (vips.length > 1) {
                            setNickName(vips[0]);
                        }
                    }
                } else if ("W16".equals(cmd)) {
                    if (ss.length > 1) {
                        setIsRedName(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W17".equals(cmd)) {
                    if (ss.length > 1) {
                        setRecName(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W22".equals(cmd)) {
                    if (ss.length > 1) {
                        setResult(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W23".equals(cmd)) {
                    if (ss.length > 1) {
                        setRedPacDesc(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W24".equals(cmd)) {
                    if (ss.length > 1) {
                        setRedPacID(CommonUtils.nullToEmpty(ss[1]));
                    }
                } else if ("W1".equals(cmd) || "W2".equals(cmd) || "W3".equals(cmd) || "W4".equals(cmd) || "W5".equals(cmd) || "W6".equals(cmd)) {
                    setCmd(cmd);
                    // The value is restored only after both splits, because a raw "-" or "β" in it
                    // would have cut the piece early. For example, "W1βaηbεc" gives content
                    // "a-bβc". None of the five replacements produces a character that a later one
                    // looks for, so their order does not matter.
                    if (ss.length > 1) {
                        // restore the separator characters that were escaped for transport
                        setContent(ss[1].replace("δ", "α").
                            replace("ε", "β").replace("ζ", "|").
                            replace("η", "-").replace("θ", "γ"));
                    }
                }
            }
        }
    }
}
