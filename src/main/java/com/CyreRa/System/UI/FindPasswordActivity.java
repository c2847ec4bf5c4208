package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;
import com.umeng.analytics.MobclickAgent;

public class FindPasswordActivity extends superActivity {

	boolean isChecked = false;

	EditText accountInput;
	ChildrenApplication app;

	private Handler handler = new FindPasswordHandler(this);

	public void openSuccessPage() {

		Intent intent = new Intent(this, FindPwdSuccessActivity.class);
		startActivity(intent);
	}

	public void notify_success(View v) {
		openSuccessPage();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd);
		app = (ChildrenApplication) getApplication();
		accountInput = (EditText) findViewById(R.id.find_acc);
		accountInput.setOnClickListener(new ClearHintClickListener(this));
	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	// 友盟
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void pwd_return(View v) {
		finish();
	}
}
