// Stand-in for ZEGO Express SDK 1.x: im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
