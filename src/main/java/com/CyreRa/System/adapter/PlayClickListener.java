/*
 * Click handler on an audio row's info text. For .amr items whose playing flag is set, it plays
 * the URL as a path under the external storage root. Example: rec/a.amr resolves to the root path
 * followed by /rec/a.amr.
 */
package com.CyreRa.System.adapter;

import android.os.Environment;
import android.view.View;

import com.CyreRa.System.model.PlaybackState;

class PlayClickListener implements View.OnClickListener {
	final AudioListAdapter owner;
	private final PlaybackState item;

	PlayClickListener(AudioListAdapter owner, PlaybackState item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.getUrl().contains(".amr")) {
			if (item.getPlaying()) {
				String sdcard = Environment.getExternalStorageDirectory()+"/";
				owner.play(sdcard + item.getUrl());
			}
		}

	}
}
