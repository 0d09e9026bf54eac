/*
 * Lazily creates one shared SoundManager whose SoundPlayer plays named effects. Only the first
 * caller's context is used.
 */
package com.elderix.tutuyue.utils;

import android.content.Context;

public class SoundManager {

	private static SoundManager instance = null;

	private SoundPlayer soundPlayer;


	public SoundManager(Context context) {
		soundPlayer = new SoundPlayer(context);

	}

	public static SoundManager getInstance(Context context) {
		if (instance == null) {
			instance = new SoundManager(context);
		}
		return instance;
	}


	/**
	 * 骰子音效
	 */
	public void playDiceSound() {

		// Plays the clip registered under "shaizi" once, since a loop of 0 means no repeat.
		soundPlayer.playSound("shaizi", 0);
	}

}
