package com.CyreRa.System.UI;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.CyreRa.System.R;
import com.umeng.analytics.MobclickAgent;

/**
 * "关于" screen, opened from the options menu of every superActivity screen. It only shows the
 * app version; the back key closes it.
 */
public class AboutActivity extends superActivity {

	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		versionText = (TextView) findViewById(R.id.about_version);
		versionText.setText(getString(R.string.version_nameshow));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
