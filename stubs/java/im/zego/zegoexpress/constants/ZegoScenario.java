// Stand-in for ZEGO Express SDK 1.x: im.zego.zegoexpress.constants.ZegoScenario.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL
}
