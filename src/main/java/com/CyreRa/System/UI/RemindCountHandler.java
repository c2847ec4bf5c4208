/*
 * Turns the reply to an unread-reminder request into the main screen's reminder badge. On message
 * 0 with result "0", it parses the reminder count from activity.app and shows it on the badge.
 * Counts above 50 are shown as 50, and counts of 10 or more get a different background.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.CyreRa.System.R;
import com.CyreRa.System.storage.FileStore;

/**
 * 未读提醒总数
 */
class RemindCountHandler extends Handler {

	final MainActivity activity;

	RemindCountHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		try {
			switch (msg.what) {
			case 0: {// 获取成功
				FileStore.writeFile("remindcount.xml", activity.app
						.getBannerTitle(), activity);
				FileStore.readFile("remindcount.xml", "remindcount",
						activity);
				FileStore.deleteStoredFile("remindcount.xml", activity);
				if (activity.app.getRemindResult().equals("0")) {// 成功
					// A count of "0" or an empty string leaves the badge untouched. A non-numeric
					// value makes parseInt throw, and the catch below then leaves the badge
					// unchanged.
					if (!activity.app.getLastRemind().equals("0")
							&& !activity.app.getLastRemind().equals("")) {
						int countnum = Integer.parseInt(activity.app.getLastRemind());
						activity.remindBadge.setVisibility(View.VISIBLE);
						// The raw string is shown as it is up to 50. For example, "120" shows as
						// "50" on ellipse_1, while "3" shows as "3" on y_ellipse_1.
						if (countnum > 50) {
							activity.remindBadge.setText("50");
						} else {
							activity.remindBadge.setText(activity.app.getLastRemind());
						}
						if (countnum >= 10) {
							activity.remindBadge
									.setBackgroundResource(R.drawable.ellipse_1);
						} else {
							activity.remindBadge
									.setBackgroundResource(R.drawable.y_ellipse_1);
						}
					}
				}
			}

			break;
			default:
				break;
			}

		} catch (Exception e) {
		}

	}

}
