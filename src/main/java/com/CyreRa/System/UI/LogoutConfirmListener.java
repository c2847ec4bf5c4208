/*
 * Positive-button listener for the logout prompt. It opens LoginActivity with error "2", finishes
 * MainActivity through its static instance, stops AlarmService and finishes the settings activity.
 */
package com.CyreRa.System.UI;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final SettingTouchListener listener;

	LogoutConfirmListener(SettingTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 这里跳转到登录界面
		this.listener.activity.setResult(Activity.RESULT_OK);
		Intent intent = new Intent(this.listener.activity, LoginActivity.class);
		intent.putExtra("error", "2");
		this.listener.activity.startActivity(intent);
		// 销毁各个Activity
		MainActivity.instance.finish();
		this.listener.activity.stopService(new Intent(this.listener.activity, com.CyreRa.System.Service.AlarmService.class));
		Log.i("SettingActivity", "在SettingActivity退出登录的时候，我停止了服务");
		this.listener.activity.finish();
	}
}
