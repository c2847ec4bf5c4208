package com.CyreRa.System.UI;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.CyreRa.System.R;

public class superActivity  extends Activity {

	@Override
	public boolean onCreateOptionsMenu(Menu paramMenu) {
		super.onCreateOptionsMenu(paramMenu);
		getMenuInflater().inflate(R.menu.menu,paramMenu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuOpinion:
			Intent menuIntent1 = new Intent();
			menuIntent1.setClass(this, OpinionActivity .class);
			startActivity(menuIntent1);
			return true;
		case R.id.menuAbout:
			Intent menuIntent2 = new Intent();
			menuIntent2.setClass(this, AboutActivity .class);
			startActivity(menuIntent2);
			return true;
		}
		return true;
	}

}
