/*
 * Swaps the login button's background on press and release. On release it validates the input and
 * shows a cancellable progress dialog. It then stores the trimmed name and password in app as
 * owner name and owner id, and sends the login request to loginHandler.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;

import com.CyreRa.System.R;
import com.CyreRa.System.request.ServerRequests;

/**
 * 登录按钮的触摸事件,抬起时校验输入并发起登录
 */
class LoginTouchListener implements View.OnTouchListener {

	final LoginActivity activity;

	LoginTouchListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.loginButton
					.setBackgroundResource(R.drawable.pwd_show_down);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.loginButton
					.setBackgroundResource(R.drawable.pwd_show_up);
			if (!activity.validateInput())
				return false;
			activity.progressDialog = ProgressDialog.show(activity, null,
					"正在登录,请稍候");
			activity.progressDialog.setCancelable(true);
			activity.app.setOwnerName(activity.nameText.getText().toString()
					.trim());
			activity.app.setOwnerId(activity.pwdText.getText().toString()
					.trim());
			ServerRequests.requestServer(activity, "login",
					activity.loginHandler);

		}
		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs.
		return false;
	}
}
