/*
 * On each done callback it starts a new LoadDataTask, because an AsyncTask instance can execute
 * only once.
 */
package com.CyreRa.System.UI;

import com.CyreRa.System.DIY.OnDoneListener;

class MainRefreshCallback implements OnDoneListener {

	MainRefreshCallback(MainActivity _activity) {
		activity = _activity;
	}

	public void onDone() {
		new LoadDataTask(this).execute(new Void[0]);
	}

	final MainActivity activity;
}
