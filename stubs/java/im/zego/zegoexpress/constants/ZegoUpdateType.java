// Stand-in for ZEGO Express SDK 1.x: im.zego.zegoexpress.constants.ZegoUpdateType.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD(0), DELETE(1);

    private final int value;

    ZegoUpdateType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
