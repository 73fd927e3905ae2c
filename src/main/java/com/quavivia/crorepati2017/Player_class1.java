/*
 * Plays one raw sound at a time: play releases the current MediaPlayer, creates one for the
 * resource and starts it, and pause halts it.
 */
package com.quavivia.crorepati2017;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class Player_class1 {
	MediaPlayer mp = new MediaPlayer();
	public void play(Context con, int rd)
	{
		mp.reset();
		mp.setAudioStreamType( AudioManager.STREAM_MUSIC);
		mp.release();
		mp = MediaPlayer.create(con, rd);
	    mp.start();
	    mp.setVolume(1.0f, 1.0f);
	}
	public void pause()
	{
		if (mp != null) {
			mp.pause();
		}
	}
}
