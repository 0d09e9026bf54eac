package com.elderix.tutuyue.utils.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * MediaPlayer behind AudioPlayer: setAudioUrl loads a url and plays it once prepared; while it
 * plays the listener gets the time left ("mm:ss") with position and duration in ms every second,
 * and onComplete when the audio ends.
 */
public class AudioEngine {

    private static final long PROGRESS_INTERVAL = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private AudioPlayerListener listener;
    private String audioUrl;
    private boolean prepared;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                int position = player.getCurrentPosition();
                int duration = player.getDuration();
                if (listener != null) {
                    listener.onProgress(audioUrl, formatLeft(duration - position), position, duration);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public void init(Context context, AudioPlayerListener listener) {
        this.listener = listener;
    }

    public void setAudioUrl(String url) {
        clear();
        audioUrl = url;
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            play();
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            if (listener != null) {
                listener.onComplete();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            clear();
            if (listener != null) {
                listener.onComplete();
            }
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            clear();
            // Posted, so that it reaches the listener the caller sets after this call.
            handler.post(() -> {
                if (listener != null) {
                    listener.onComplete();
                }
            });
        }
    }

    public void play() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }

    public void pauseAudio() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        handler.removeCallbacks(progressTask);
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void seekTo(int position) {
        if (player != null && prepared) {
            player.seekTo(position);
        }
    }

    /**
     * Stops and releases the player; a new setAudioUrl is needed to play again.
     */
    public void clear() {
        handler.removeCallbacks(progressTask);
        prepared = false;
        audioUrl = null;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private static String formatLeft(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface AudioPlayerListener {

        void onComplete();

        /**
         * @param url      the audio playing
         * @param time     time left, "mm:ss"
         * @param position position in ms
         * @param duration duration in ms
         */
        void onProgress(String url, String time, int position, int duration);
    }
}
