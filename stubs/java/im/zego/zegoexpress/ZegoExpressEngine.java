// Stand-in for ZEGO Express SDK 1.x: im.zego.zegoexpress.ZegoExpressEngine (no media server: publishes and plays nothing, carries no audio).
package im.zego.zegoexpress;

import android.app.Application;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoUser;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;

    private boolean microphoneMuted;

    public static synchronized ZegoExpressEngine getEngine() {
        // Makes one when none exists; ZEGO Express's getEngine gives null until createEngine.
        if (engine == null) {
            engine = new ZegoExpressEngine();
        }
        return engine;
    }

    public static synchronized ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv,
                                                              ZegoScenario scenario, Application application,
                                                              IZegoEventHandler eventHandler) {
        // Every argument is ignored, so the event handler never gets a callback, unlike ZEGO
        // Express.
        engine = new ZegoExpressEngine();
        return engine;
    }

    public static synchronized void destroyEngine(IZegoDestroyCompletionCallback callback) {
        engine = null;
        if (callback != null) {
            callback.onDestroyCompletion();
        }
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public void muteSpeaker(boolean mute) {
    }

    public void loginRoom(String roomID, ZegoUser user) {
    }

    public void logoutRoom(String roomID) {
    }

    public void startPublishingStream(String streamID) {
    }

    public void startSoundLevelMonitor() {
    }

    public void startPlayingStream(String streamID) {
    }

    public void stopPlayingStream(String streamID) {
    }
}
