/*
 * Caches one audio row's views, plus the enabled flag of the layout it was inflated for.
 */
package com.CyreRa.System.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class AudioItemHolder {
	public TextView titleText;
	public TextView infoText;
	public TextView timeText;
	public boolean visible = true;
	public ProgressBar progressBar;
	public ImageView iconView;
}
