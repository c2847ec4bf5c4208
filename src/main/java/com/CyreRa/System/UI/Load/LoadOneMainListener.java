/*
 * Skip handler for LoadOne. It jumps straight to MainActivity, bypassing LoadTwo through LoadSix,
 * and finishes LoadOne so Back does not reopen the guide.
 */
package com.CyreRa.System.UI.Load;

import android.content.Intent;
import android.view.View;

import com.CyreRa.System.UI.MainActivity;

class LoadOneMainListener implements
android.view.View.OnClickListener{
	final com.CyreRa.System.UI.Load.LoadOne activity;

	LoadOneMainListener(LoadOne mainactivity) {
		
		activity = mainactivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
