/*
 * Plain Handler with no overrides that only keeps the given talk activity.
 */
package com.CyreRa.System.UI;

import android.os.Handler;

class MediaTalkHandler extends Handler {

	MediaTalkHandler(MediaTalkActivity _activity) {
		activity = _activity;
	}

	final MediaTalkActivity activity;
}
