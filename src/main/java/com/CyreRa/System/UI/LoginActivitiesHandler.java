/*
 * Handles the activities reply for LoginActivity. For what 0 or 1 it parses the reply into app and
 * then finishes the login screen. It opens LoadOne when AppUtils reports a first login for the
 * current owner name, and MainActivity otherwise. What 2 and any exception dismiss the dialog with
 * the no-network toast 50001.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.UI.Load.LoadOne;
import com.CyreRa.System.storage.AppUtils;
import com.CyreRa.System.storage.FileStore;

/**
 * 填装返回值
 */
class LoginActivitiesHandler extends Handler {

	final LoginActivity activity;

	LoginActivitiesHandler(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
			// What 1 takes the same path as 0, so the reply is parsed and the next screen opens in
			// both cases.
			case 1: {
				FileStore.writeFile("activities.xml", activity.app
						.getBannerTitle(), activity);
				FileStore.readFile("activities.xml", "main_activities",
						activity);
				FileStore.deleteStoredFile("activities.xml", activity);
				AppUtils au = new AppUtils();
				if (au.checkFirstLogin(activity, activity.app.getOwnerName())) {// 第一次登陆跳转至设置界面
					activity.progressDialog.dismiss();
					Intent intent = new Intent(activity, LoadOne.class);
					activity.startActivity(intent);
					activity.finish();
				} else {
					activity.progressDialog.dismiss();
					Intent intent = new Intent(activity, MainActivity.class);
					activity.startActivity(intent);
					activity.finish();
				}
				break;
			}
			case 2:
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "无网络，请查看网络连接(50001)",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "无网络，请查看网络连接(50001)",
					Toast.LENGTH_SHORT).show();
		}
	}
}
