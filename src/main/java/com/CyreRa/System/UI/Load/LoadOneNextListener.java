/*
 * Next handler for LoadOne. It starts LoadTwo and finishes LoadOne, so LoadOne is not left behind
 * the new page.
 */
package com.CyreRa.System.UI.Load;

import android.content.Intent;
import android.view.View;

class LoadOneNextListener implements
android.view.View.OnClickListener{
	final com.CyreRa.System.UI.Load.LoadOne activity;

	LoadOneNextListener(LoadOne mainactivity) {
		
		activity = mainactivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,LoadTwo.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
