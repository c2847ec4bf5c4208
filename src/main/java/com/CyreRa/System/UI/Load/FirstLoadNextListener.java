/*
 * Click handler for First_Load's skip image. It opens LoginActivity and finishes the guide
 * activity, so Back does not lead back to it.
 */
package com.CyreRa.System.UI.Load;

import android.content.Intent;
import android.view.View;

import com.CyreRa.System.UI.LoginActivity;

class FirstLoadNextListener implements
android.view.View.OnClickListener{
	final com.CyreRa.System.UI.Load.First_Load activity;

	FirstLoadNextListener(First_Load mainactivity) {
		
		activity = mainactivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
