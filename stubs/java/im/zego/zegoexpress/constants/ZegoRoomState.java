// Stand-in for ZEGO Express SDK 1.x: im.zego.zegoexpress.constants.ZegoRoomState.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED, CONNECTING, CONNECTED
}
