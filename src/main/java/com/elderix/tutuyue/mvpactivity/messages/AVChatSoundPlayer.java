/*
 * Plays call sounds through a one-slot SoundPool on the ring stream, and only while the ringer
 * mode is normal. Loading is asynchronous: play() asks SoundPool to load a raw resource, and the
 * load-complete listener starts playback once the sample is ready. While a sound is active, a
 * broadcast receiver watches ringer mode changes and calls playType again with the stored
 * currentType. stop() releases the stream, the sample and the receiver, and every new play calls
 * it first, so only one sound is ever held.
 */
package com.elderix.tutuyue.mvpactivity.messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.widget.AppContextHolder;

public class AVChatSoundPlayer {
    /**
     * Captured once when the singleton is built and used for loading sounds and for registering
     * the receiver.
     */
    private Context context = AppContextHolder.getContext();
    private AudioManager audioManager;
    private SoundPool soundPool;
    private RingerModeReceiver ringerModeReceiver;
    private SoundType currentType;
    private boolean receiverRegistered = false;
    /**
     * Zero means no stream is playing; the value comes from SoundPool.play in the load listener.
     */
    private int streamId;
    /**
     * Zero means no sample is loaded; stop() resets it, so a load that finishes after stop() is
     * not played.
     */
    private int soundId;
    private boolean loop;
    /**
     * Stays -1 until the pool is first created, and the receiver ignores broadcasts while it is
     * -1.
     */
    private int lastRingerMode = -1;
    private static AVChatSoundPlayer instance;

    public static AVChatSoundPlayer getInstance() {
        if (instance == null) {
            synchronized (AVChatSoundPlayer.class) {
                if (instance == null) {
                    instance = new AVChatSoundPlayer();
                }
            }
        }
        return instance;
    }

    public enum SoundType {
        CONNECTING,
        NO_RESPONSE,
        PEER_BUSY,
        PEER_REJECT,
        RING
    }

    /**
     * PEER_REJECT, NO_RESPONSE and PEER_BUSY play once, while CONNECTING and RING loop.
     * currentType is stored before playback so the ringer receiver can replay the same sound
     * later.
     */
    public synchronized void playType(SoundType soundType) {
        Logger.debug("AVChatSoundPlayer", "play type->" + soundType.name());
        int resId = 0;
        currentType = soundType;
        switch (soundType) {
            case PEER_REJECT:
                resId = R.raw.avchat_peer_reject;
                loop = false;
                break;
            case NO_RESPONSE:
                resId = R.raw.avchat_no_response;
                loop = false;
                break;
            case PEER_BUSY:
                resId = R.raw.avchat_peer_busy;
                loop = false;
                break;
            case CONNECTING:
                loop = true;
                resId = R.raw.avchat_connecting;
                break;
            case RING:
                loop = true;
                resId = R.raw.avchat_ring;
                break;
        }

        if (resId != 0) {
            play(resId);
        }
    }


    /**
     * If nothing is playing, both ids are 0 and the receiver is not registered, so the call
     * changes nothing.
     */
    public void stop() {
        Logger.debug("AVChatSoundPlayer", "stop");
        if (soundPool != null) {
            if (streamId != 0) {
                soundPool.stop(streamId);
                streamId = 0;
            }

            if (soundId != 0) {
                soundPool.unload(soundId);
                soundId = 0;
            }
        }

        if (receiverRegistered) {
            setRingerListening(false);
        }
    }


    /**
     * In silent or vibrate mode no sample is loaded, but prepareSoundPool has already registered
     * the receiver, so switching back to normal mode replays the sound.
     */
    private void play(int resId) {
        prepareSoundPool();
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            soundId = soundPool.load(context, resId, 1);
        }
    }

    private void prepareSoundPool() {
        // Releases the previous stream and sample and unregisters the receiver, so the
        // registration below is never doubled.
        stop();
        if (soundPool == null) {
            // The pool holds one stream at a time on the ring stream, with quality 0.
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            soundPool.setOnLoadCompleteListener(loadCompleteListener);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            lastRingerMode = audioManager.getRingerMode();
        }

        setRingerListening(true);
    }

    /**
     * Plays only if stop() has not cleared soundId, the load succeeded (status 0) and the ringer
     * is still normal. A loop value of -1 repeats the sound forever and 0 plays it once; the ring
     * stream's current volume index is passed for both channels.
     */
    SoundPool.OnLoadCompleteListener loadCompleteListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            if (soundId != 0
                    && status == 0
                    && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                int current = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                streamId = soundPool.play(soundId, current, current, 1, loop ? -1 : 0, 1);
            }
        }
    };

    /**
     * Callers must keep the calls paired, because unregistering a receiver that is not registered
     * throws; stop() checks receiverRegistered for this reason.
     */
    private void setRingerListening(boolean register) {
        if (ringerModeReceiver == null) {
            ringerModeReceiver = new RingerModeReceiver();
        }

        if (register) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
            context.registerReceiver(ringerModeReceiver, filter);
        } else {
            context.unregisterReceiver(ringerModeReceiver);
            receiverRegistered = false;
        }
    }

    // replays the current sound when the ringer mode changes
    private class RingerModeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only when the mode differs from the last one seen. It records the new mode
            // first, and playType then stops the old sound, re-registers this receiver and reloads
            // the sound if the new mode is normal.
            if (lastRingerMode != -1 && lastRingerMode != audioManager.getRingerMode() && intent
                    .getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                lastRingerMode = audioManager.getRingerMode();
                playType(currentType);
            }
        }
    }
}
