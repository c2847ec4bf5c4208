/*
 * Handles the reply to a sync of recent activities. Message 0 reads the reply through a temporary
 * file and branches on the result code in activity.app. It reloads the recent list and reports the
 * new-item count, shows that there is no new data, or sends the user to login. Messages 1 and 2
 * report sync or network failure with fixed codes.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

/**
 * 同步活动之后的数据处理
 */
class SyncActivitiesHandler extends Handler {

	final MainActivity activity;

	SyncActivitiesHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				// The write, read under "main_activities" and delete must run in this order so
				// that the result and new count are in place before they are checked.
				FileStore.writeFile("activities.xml", activity.app
						.getBannerTitle(), activity);
				FileStore.readFile("activities.xml", "main_activities",
						activity);
				FileStore.deleteStoredFile("activities.xml", activity);
				if (activity.app.getActivitiesResult().equals("0")) {// 刷新成功
					// 更新显示列表
					activity.loadRecentListFromCache();
					// The cap is written back into the app with setNewCount. For example, a count
					// of 80 is stored as "50", so the toast reads 50.
					int countnum = Integer.parseInt(activity.app
							.getNewCount());
					if (countnum > 50) {// 超过50按50处理
						activity.app.setNewCount("50");
					}
					Toast.makeText(activity,
							"新增了" + activity.app.getNewCount() + "数据",
							Toast.LENGTH_SHORT).show();

				} else if (activity.app.getActivitiesResult().equals("11")) {// 无最新数据
					Toast.makeText(activity, "无最新数据", Toast.LENGTH_SHORT)
							.show();
				} else if (activity.app.getActivitiesResult().equals("5")) {// 跳转登录
					activity.gotoLogin();
				} else {
					Toast.makeText(activity, "您发送的指令未能生效,请重试(50002)",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 1:
				Toast.makeText(activity, "数据未能同步,请重试(50003)",
						Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(activity, "无,请查看网络连接(50001)",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			Toast.makeText(activity, "您发送的指令未能生效,请重试(50002)",
					Toast.LENGTH_SHORT).show();
		}
	}

}
