/*
 * Click handler for LoadFive's next image. It starts LoadSix, then finishes LoadFive so the guide
 * pages do not pile up on the back stack.
 */
package com.CyreRa.System.UI.Load;

import android.content.Intent;
import android.view.View;

class LoadFiveNextListener implements
android.view.View.OnClickListener{
	final com.CyreRa.System.UI.Load.LoadFive activity;

	LoadFiveNextListener(LoadFive mainactivity) {
		
		activity = mainactivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,LoadSix.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
