/*
 * Caches one alert row's views so AlertAdapter can refill a recycled row from its tag without new
 * lookups, and keeps the adapter that created it.
 */
package com.CyreRa.System.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AlertHolder {
	final AlertAdapter adapter;
	public LinearLayout rightBubble;
	public LinearLayout leftBubble;
	public RelativeLayout rowContainer;
	public ImageView iconView;
	public TextView titleText;
	public TextView contentText;
	public TextView warnText;
	public TextView timeText;
	public TextView dateText;
	
	AlertHolder(AlertAdapter adapter){
		this.adapter = adapter;
	}
}
