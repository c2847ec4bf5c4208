/*
 * Dialog button listener that opens the system Wi-Fi settings screen and then ends this app's
 * process.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WifiSettingsClickListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;

	WifiSettingsClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		// startActivity is called before System.exit(0), so the request for the settings screen is
		// made while the process is still running.
		this.activity.startActivity(wifiIntent);
		System.exit(0);
	}
}
