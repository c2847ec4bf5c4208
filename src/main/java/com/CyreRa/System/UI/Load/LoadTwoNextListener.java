/*
 * Click handler for LoadTwo's next image. It starts LoadThree and finishes LoadTwo, so it is not
 * left behind the next page.
 */
package com.CyreRa.System.UI.Load;

import android.content.Intent;
import android.view.View;

class LoadTwoNextListener implements
android.view.View.OnClickListener{
	final com.CyreRa.System.UI.Load.LoadTwo activity;

	LoadTwoNextListener(LoadTwo mainactivity) {
		
		activity = mainactivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,LoadThree.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
