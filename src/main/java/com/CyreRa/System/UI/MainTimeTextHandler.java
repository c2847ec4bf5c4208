/*
 * Takes the reply to a time request, reads its result through a temporary file and, when the
 * result is "0", writes the formatted value to the main screen's time text. Any other result or
 * message code leaves the text unchanged.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.storage.AppUtils;
import com.CyreRa.System.storage.FileStore;

/**
 * 获取时间后更新主界面的时间文本
 */
class MainTimeTextHandler extends Handler {

	final MainActivity activity;

	MainTimeTextHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		try {

			if (msg.what == 0) {
				// The reply is written to the file, read under the "main_time" tag and then
				// deleted, so that activity.app holds the result checked below.
				FileStore.writeFile("main_time.xml", activity.app
						.getBannerTitle(), activity);
				FileStore
						.readFile("main_time.xml", "main_time", activity);
				FileStore.deleteStoredFile("main_time.xml", activity);

				if (activity.app.getMainTimeResult().equals("0")) {// 返回0表示成功
					// The value from getPlayState is formatted by AppUtils.formatUptime before it
					// is shown.
					String des = AppUtils.formatUptime(activity.app
							.getPlayState());
					activity.timeText.setText(des);
				}
			}

		} catch (Exception e) {

		}

	}
}
