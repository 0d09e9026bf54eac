/*
 * A single process-wide player that wraps one AudioEngine, remembers the last URL handed to it and
 * forwards the engine's completion and progress callbacks to one replaceable listener. Call init
 * once with any Context before playback, because it binds the engine to the application context
 * through a relay callback. After that, play, pause, seek and the state queries pass straight to
 * the engine. clear drops the listener, clears the engine and resets the URL to empty.
 */
package com.elderix.tutuyue.utils.audio;

import android.annotation.SuppressLint;
import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;

public class AudioPlayer {
    /**
     * mContext only ever holds the application context, taken in init.
     */
    @SuppressLint("StaticFieldLeak")
    private static AudioPlayer instance;
    private AudioEngine engine;
    private Context mContext;
    private String audioUrl = "";
    AudioEngine.AudioPlayerListener listener;

    public String getAudioUrl() {
        // Returns an empty string instead of null, for example after setAudioUrl(null).
        if (ObjectUtils.isEmpty(audioUrl)) {
            return "";
        }
        return audioUrl;
    }

    public static AudioPlayer getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    public void setListener(AudioEngine.AudioPlayerListener listener) {
        this.listener = listener;
    }

    public void init(Context context) {
        this.mContext = context.getApplicationContext();
        // The relay reads the listener field on every callback, so a later setListener or clear
        // takes effect without running init again, and events are dropped while the listener is
        // null.
        engine.init(mContext, new AudioEngine.AudioPlayerListener() {
            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onProgress(String url, String timeLeft, int position, int duration) {
                if (listener != null) {
                    listener.onProgress(url, timeLeft, position, duration);
                }
            }
        });
    }

    private AudioPlayer() {
        engine = new AudioEngine();
    }

    public void setAudioUrl(String audioUrl) {
        // Stored here as well as in the engine so getAudioUrl reports the last URL set.
        this.audioUrl = audioUrl;
        engine.setAudioUrl(audioUrl);
    }

    public void pauseAudio() {
        engine.pauseAudio();
    }

    public boolean isPlaying() {
        return engine.isPlaying();
    }

    public void playAudio() {
        engine.play();
    }

    public void clear() {
        getInstance().setListener(null);
        engine.clear();
        audioUrl = "";
    }

    public void seekTo(int position) {
        engine.seekTo(position);
    }

    public boolean isPrepared() {
        return engine.isPrepared();
    }

}
