/*
 * Click handler for LoadThree's next image. It starts LoadFour, then finishes LoadThree so that
 * this page is not left under the next one.
 */
package com.CyreRa.System.UI.Load;

import android.content.Intent;
import android.view.View;

class LoadThreeNextListener implements
android.view.View.OnClickListener{
	final com.CyreRa.System.UI.Load.LoadThree activity;

	LoadThreeNextListener(LoadThree mainactivity) {
		
		activity = mainactivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,LoadFour.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
