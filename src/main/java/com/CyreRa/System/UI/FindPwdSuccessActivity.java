package com.CyreRa.System.UI;

import android.os.Bundle;
import android.view.View;

import com.CyreRa.System.R;
import com.umeng.analytics.MobclickAgent;

/**
 * "邮件已发送" page shown after a password-recovery request. Its button closes the page, which
 * leads back to the screen below it.
 */
public class FindPwdSuccessActivity extends superActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findpwdsuccess);
		findViewById(R.id.find_pwd_success_btn).setOnClickListener(this);
	}

	public void onClick(View view) {
		finish();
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
