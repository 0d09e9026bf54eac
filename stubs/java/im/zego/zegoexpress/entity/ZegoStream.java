// Stand-in for ZEGO Express SDK 1.x: im.zego.zegoexpress.entity.ZegoStream.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public String streamID;
}
