/*
 * Caches one usage row's views as that row's tag, plus the UsageAdapter that created it.
 */
package com.CyreRa.System.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class UsageHolder {
	final UsageAdapter adapter;
	TextView titleText;
	TextView infoText;
	TextView extraText;
	ImageView iconView;
	UsageHolder(UsageAdapter adapter) {
		this.adapter = adapter;
	}
}
