/*
 * Click handler for LoadFour's next image. It starts LoadFive, then finishes LoadFour so that this
 * page is not left under the next one.
 */
package com.CyreRa.System.UI.Load;

import android.content.Intent;
import android.view.View;

class LoadFourNextListener implements
android.view.View.OnClickListener{
	final com.CyreRa.System.UI.Load.LoadFour activity;

	LoadFourNextListener(LoadFour mainactivity) {
		
		activity = mainactivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,LoadFive.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
