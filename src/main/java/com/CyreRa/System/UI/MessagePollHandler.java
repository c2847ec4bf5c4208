/*
 * Handles the reply to the periodic message poll. When what is 0, the response from getBannerTitle
 * goes through a temp XML file so FileStore.readFile can parse it. If the parsed result is "0" and
 * the count is nonzero, the media list is saved through talkSession for the owner and the current
 * device. Other results and nonzero what values are only logged, and exceptions are swallowed.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.CyreRa.System.storage.FileStore;

class MessagePollHandler extends Handler {
	final MediaTalkActivity onwer;

	MessagePollHandler(MediaTalkActivity mediatalkactivity) {
		super();
		onwer = mediatalkactivity;
	}

	public void handleMessage(Message msg) {
		// 处理message
		try {
			int i = msg.what;

			if (i == 0) {

				FileStore.writeFile("load_message.xml", onwer.app.getBannerTitle(),onwer);
				FileStore.readFile("load_message.xml", "load_message",onwer);
				FileStore.deleteStoredFile("load_message.xml",onwer);
				
				if (onwer.app.getLoadMessageResult().equals("0")) {
					Log.i("MediaTalkActivity", "后台亲子对话轮询了");
					if (!onwer.app.getMessageCount().equals("0")) {
						Log.i("MediaTalkActivity", "后台亲子对话轮询了,消息一共有" + onwer.app.getMessageCount() + "条");
						onwer.talkSession.saveMediaTalks(onwer.app.getOwnerName(),onwer.app.getTalkRecord().getDeviceId(),onwer.app.getMediaList());
					}
					else
					{
						Log.i("MediaTalkActivity", "后台亲子对话轮询了,没有消息");
					}
				}else
				{
					Log.i("MediaTalkActivity", "后台亲子对话轮询了,报错,错误result=" + onwer.app.getLoadMessageResult());
				}
               
			}else
			{
				Log.i("MediaTalkActivity", "后台亲子对话轮询了,但是服务器无响应");
			}
		} catch (Exception e) {
		}
	}
}
