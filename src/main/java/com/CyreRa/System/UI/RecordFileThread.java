/*
 * Background thread that calls deleteFilesBySuffix on the external storage root with suffix "amr",
 * keeping the file work off the UI thread.
 */
package com.CyreRa.System.UI;

import android.os.Environment;

class RecordFileThread extends Thread{
	final MediaTalkActivity onwer;

	RecordFileThread(MediaTalkActivity mediatalkactivity) {
		super();
		onwer=mediatalkactivity;
	}

	public void run() {
		MediaTalkActivity.deleteFilesBySuffix(android.os.Environment.getExternalStorageDirectory()+"/", "amr");
	}
}
