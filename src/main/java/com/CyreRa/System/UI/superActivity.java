/*
 * Base activity that supplies a shared options menu. Picking the opinion or about item starts
 * OpinionActivity or AboutActivity, so subclasses get both entries without their own menu code.
 */
package com.CyreRa.System.UI;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.CyreRa.System.R;

public class superActivity  extends Activity {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu,menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuOpinion:
			Intent opinionIntent = new Intent();
			opinionIntent.setClass(this, OpinionActivity .class);
			startActivity(opinionIntent);
			return true;
		case R.id.menuAbout:
			Intent aboutIntent = new Intent();
			aboutIntent.setClass(this, AboutActivity .class);
			startActivity(aboutIntent);
			return true;
		}
		// Items that match neither case still return true, which reports them as handled and keeps
		// them from reaching the parent class.
		return true;
	}

}
