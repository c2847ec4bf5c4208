/*
 * Touch listener that always returns false, so it never consumes an event and the view's normal
 * handling continues.
 */
package com.CyreRa.System.UI;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {
	final MediaTalkActivity onwer;

	NoopTouchListener(MediaTalkActivity mediatalkactivity) {
		onwer = mediatalkactivity;
	}

	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}
}
