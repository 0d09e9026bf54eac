// Stand-in for ZEGO Express SDK 1.x: im.zego.zegoexpress.entity.ZegoUser.
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;

    public ZegoUser(String userID) {
        this.userID = userID;
    }
}
