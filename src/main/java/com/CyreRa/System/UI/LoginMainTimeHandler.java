/*
 * Handles the time reply for LoginActivity. For what 0 it parses the reply into app and then
 * requests main_activities with the activity's activitiesHandler. It does this whatever
 * getMainTimeResult() returns, so login moves on either way. What 1 and 2 dismiss the dialog and
 * show the 60001 or 60002 toast.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.FileStore;

/**
 * 设备时间获取成功后
 */
class LoginMainTimeHandler extends Handler {

	final LoginActivity activity;

	LoginMainTimeHandler(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		// An exception anywhere below is dropped without a toast, and the progress dialog is left
		// as it is.
		try {
			switch (msg.what) {
			case 0: {
				FileStore.writeFile("main_time.xml", activity.app
						.getBannerTitle(), activity);
				FileStore
						.readFile("main_time.xml", "main_time", activity);
				FileStore.deleteStoredFile("main_time.xml", activity);
				if (activity.app.getMainTimeResult().equals("0")) {// 返回0表示成功
					// 获得活动信息
					ServerRequests.requestServer(activity,
							"main_activities", activity.activitiesHandler);
				} else {// 返回其他值出错
					// 获得活动信息
					ServerRequests.requestServer(activity,
							"main_activities", activity.activitiesHandler);
				}
				break;
			}
			case 1:
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "获取数据超时,请重新登录(60001)",
						Toast.LENGTH_SHORT).show();
				break;
			case 2:
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "无网络，请查看网络连接(60002)",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}

		} catch (Exception e) {
		}

	}
}
