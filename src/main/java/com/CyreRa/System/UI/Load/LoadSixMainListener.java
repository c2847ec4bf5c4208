/*
 * Final click handler of the guide. It starts MainActivity and finishes LoadSix, so pressing Back
 * in MainActivity does not reopen this last guide page.
 */
package com.CyreRa.System.UI.Load;

import android.content.Intent;
import android.view.View;

import com.CyreRa.System.UI.MainActivity;

class LoadSixMainListener implements
android.view.View.OnClickListener{
	final com.CyreRa.System.UI.Load.LoadSix activity;

	LoadSixMainListener(LoadSix mainactivity) {
		
		activity = mainactivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
