/*
 * Completion callback that AudioListAdapter.play attaches after each start; its handler takes no
 * action when a clip ends.
 */
package com.CyreRa.System.adapter;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final AudioListAdapter owner;

	PlaybackCompletionListener(AudioListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer player) {

	}
}
