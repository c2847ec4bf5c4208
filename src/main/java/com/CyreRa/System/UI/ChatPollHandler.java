/*
 * Polls the server's reply for new parent–child chat messages and shows the pending count on the
 * main screen's voice badge. On a successful reply it stores any returned media messages, counts
 * the stored ones for the current owner and device, and styles the badge from that count. All
 * state is read from and written to the owning MainActivity and its app object.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.CyreRa.System.R;
import com.CyreRa.System.storage.FileStore;

/**
 * 亲子消息轮询
 */
class ChatPollHandler extends Handler {

	final MainActivity activity;
	
	ChatPollHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}
	@Override
	public void handleMessage(Message msg) {

		try {

			// Only what == 0 carries a reply to process; any other value is logged as the server
			// not responding.
			if (msg.what == 0) {
				// The reply text is written to a temporary file, read back under the
				// "load_message" tag and then deleted, so the write must come before the read; the
				// result checks below read values from activity.app.
				FileStore.writeFile("load_message.xml", activity.app
						.getBannerTitle(), activity);
				FileStore.readFile("load_message.xml", "load_message",
						activity);
				FileStore.deleteStoredFile("load_message.xml", activity);

				if (activity.app.getLoadMessageResult().equals("0")) {// 更新成功

					Log.i("MainActivity","后台亲子对话轮询了");
					
					// A message count of "0" skips saving, but the stored total is still counted
					// below, so earlier unread messages keep the badge showing.
					if (!activity.app.getMessageCount().equals("0")) {
						Log.i("MainActivity", "后台亲子对话轮询了,消息一共有" + activity.app.getMessageCount() + "条");
						// 初始消息载入
						activity.mediaTalkStore.saveMediaTalks(activity.app.getOwnerName(),
								activity.app.getTalkRecord().getDeviceId(), activity.app.getMediaList());
					} else {
						Log.i("MainActivity", "后台亲子对话轮询了,没有消息");
					}

					// 控制显示消息

					int count = activity.mediaTalkStore.countMediaTalks(
							activity.app.getOwnerName(), activity.app
									.getTalkRecord().getDeviceId());
					// A count of 0 leaves the badge as it was. For 73 the badge shows "50" on
					// ellipse_1, and for 7 it shows "7" on y_ellipse_1.
					if (count > 0) {
						activity.voiceTipText.setVisibility(View.VISIBLE);
						if (count > 50) {
							activity.voiceTipText.setText("50");
						} else {
							activity.voiceTipText.setText(count + "");
						}
						if (count >= 10) {
							activity.voiceTipText
									.setBackgroundResource(R.drawable.ellipse_1);
						} else {
							activity.voiceTipText
									.setBackgroundResource(R.drawable.y_ellipse_1);
						}
					}

				} else {
					Log.i("MainActivity", "后台亲子对话轮询了,报错,错误result=" + activity.app.getLoadMessageResult());
				}
			} else {
				Log.i("MainActivity", "后台亲子对话轮询了,但是服务器无响应");
			}

		} catch (Exception e) {

		}

	}

}
