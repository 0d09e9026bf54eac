package com.elderix.project.event;

/**
 * The user picked as the one a reward is offered to.
 */
public class RewardUserEvent {

    private final String userId;
    private final String nickName;

    public RewardUserEvent(String userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
