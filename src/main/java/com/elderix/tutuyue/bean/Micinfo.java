/*
 * Holds one entry's user data (userid, usernmae, userpic, frame) alongside game-related values:
 * gameState, kaiPaiState, state_se, a ShaiziResult and several display flags. Only weizi,
 * usernmae, userid and select have setters. Every other field can only be read here and stays at
 * its Java default (null, 0 or false) unless it is written outside these methods.
 */
package com.elderix.tutuyue.bean;

import com.elderix.tutuyue.bean.socket.ShaiziResult;

public class Micinfo {
    /**
     * itemType has no setter, so any code that branches on it sees 0 unless the field was filled
     * from outside.
     */
    private int itemType;
    private String userpic;
    private String user_employ_frame;
    /**
     * state is a String and state_se an int; the class keeps them as separate values and never
     * derives one from the other.
     */
    private String state;
    private boolean isboss;
    private String weizi;
    private String usernmae;
    private String macsound;
    private String love_int;
    private String jiaopaiUserId;
    private int gameState;
    private String userid;
    private String jiaopaiNum;
    private int state_se;
    private boolean showYaoanim;
    private boolean addTime;
    /**
     * getShaiziResult returns this held reference, not a copy, and returns null when the field was
     * never written.
     */
    private ShaiziResult shaiziResult;
    private boolean showGameResult;
    private int kaiPaiState;
    private boolean select;
    private boolean invite;

    public int getItemType() {
        return itemType;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getUser_employ_frame() {
        return user_employ_frame;
    }

    public String getState() {
        return state;
    }

    public boolean isIsboss() {
        return isboss;
    }

    public String getWeizi() {
        return weizi;
    }

    public void setWeizi(String weizi) {
        this.weizi = weizi;
    }

    public String getUsernmae() {
        return usernmae;
    }

    public void setUsernmae(String usernmae) {
        this.usernmae = usernmae;
    }

    public String getMacsound() {
        return macsound;
    }

    public String getLove_int() {
        return love_int;
    }

    public String getJiaopaiUserId() {
        return jiaopaiUserId;
    }

    public int getGameState() {
        return gameState;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getJiaopaiNum() {
        return jiaopaiNum;
    }

    public int getState_se() {
        return state_se;
    }

    public boolean isShowYaoanim() {
        return showYaoanim;
    }

    public boolean isAddTime() {
        return addTime;
    }

    public ShaiziResult getShaiziResult() {
        return shaiziResult;
    }

    public boolean isShowGameResult() {
        return showGameResult;
    }

    public int getKaiPaiState() {
        return kaiPaiState;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isInvite() {
        return invite;
    }
}
