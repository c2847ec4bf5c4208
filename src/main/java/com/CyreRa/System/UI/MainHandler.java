/*
 * Handler tied to the main activity that adds no message handling, so the messages it receives
 * fall to the base Handler.
 */
package com.CyreRa.System.UI;

import android.os.Handler;

class MainHandler extends Handler {

	final MainActivity activity;
	
	MainHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}
}
