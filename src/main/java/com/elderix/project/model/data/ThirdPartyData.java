/*
 * Mutable holder for five profile values: token name, sex code, nickname, portrait and channel id.
 * Each has a plain getter and setter with no checks, so null or any int passes through unchanged.
 */
package com.elderix.project.model.data;

public class ThirdPartyData {
    private String tokenName;
    /**
     * Sex is an int code and reads 0 on a new object until setSex is called.
     */
    private int sex;
    private String nickName;
    private String headPortrait;
    private String channelId;

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
