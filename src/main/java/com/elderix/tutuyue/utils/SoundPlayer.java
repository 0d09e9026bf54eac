/*
 * Loads a fixed set of raw audio clips into a SoundPool at construction and plays them by name.
 * initSounds maps each name to the sample id returned by load. playSound looks that id up and
 * scales playback to the current music-stream volume.
 */
package com.elderix.tutuyue.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.elderix.tutuyue.R;

import java.util.HashMap;

public final class SoundPlayer {
	private Context context = null;
	HashMap<String,Integer> soundIds = null;
	SoundPool soundPool = null;

	public SoundPlayer(Context con) {
		context = con;
		initSounds();
	}

	@SuppressLint("UseSparseArrays")
	public void initSounds() {
		soundPool = new SoundPool(0, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap<String, Integer>();
        // load returns at once and decodes in the background, so a sound played right after
        // construction may not be ready yet.
        soundIds.put("right", soundPool.load(context, R.raw.scanok, 1));
        soundIds.put("wrong", soundPool.load(context, R.raw.scanrequired, 1));
        soundIds.put("error", soundPool.load(context, R.raw.error, 1));
        soundIds.put("qrcode", soundPool.load(context, R.raw.beep, 1));
        soundIds.put("shaizi", soundPool.load(context, R.raw.shaizi, 1));
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {

			}
		});
	}

	public void playSound(String sound, int loop) {

		AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Ratio of current to maximum stream volume, e.g. 6 of 15 gives 0.4 for both channels.
		float volume = streamVolumeCurrent / streamVolumeMax;
		// Plays at priority 1, with the given loop count and normal rate 1.0.
		soundPool.play((soundIds.get(sound)), volume, volume, 1, loop, 1.0f);
	}
}
