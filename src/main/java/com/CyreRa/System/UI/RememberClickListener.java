/*
 * Switches the login screen's remember-password option on each click. It logs event "20029"
 * locally and to analytics, then flips the activity's rememberPwd flag and the toggle's background
 * image to match.
 */
package com.CyreRa.System.UI;

import android.view.View;

import com.CyreRa.System.R;
import com.CyreRa.System.model.Notice;
import com.umeng.analytics.MobclickAgent;

/**
 * 记住密码开关
 */
class RememberClickListener implements android.view.View.OnClickListener {
	final LoginActivity activity;

	RememberClickListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		Notice notice = new Notice(activity.app.getOwnerName(),
				activity.app.getLastMessage(), "20029", "0", System
						.currentTimeMillis()
						+ "");
		activity.recordDb.insertRecord(notice);
		MobclickAgent.onEvent(activity, "20029", "0");

		// The background is changed together with the flag, so the image always shows the state
		// that the next login will read.
		if (activity.rememberPwd) {
			activity.rememberToggle
					.setBackgroundResource(R.drawable.bg_button_pwd_off);
			activity.rememberPwd = false;
		} else {
			activity.rememberToggle
					.setBackgroundResource(R.drawable.bg_button_pwd_on);
			activity.rememberPwd = true;
		}
	}

}
