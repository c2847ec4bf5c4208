/*
 * Handles the server's reply to a send request for one PlaybackState. When what is 0, the response
 * text from getBannerLink is written to a temp XML file, parsed through FileStore.readFile and
 * then deleted. A "0" from getRemindTime then records a Notice with event "20042" and the remind
 * mode. When what is 1 or 2, the same event is recorded with codes "9" and "20". Exceptions are
 * swallowed.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.model.Notice;
import com.CyreRa.System.model.PlaybackState;
import com.CyreRa.System.storage.FileStore;
import com.umeng.analytics.MobclickAgent;

/**处理语音消息发送的结果**/
class MediaMessageSendHandler extends Handler{
	final MediaTalkActivity onwer;

	MediaMessageSendHandler(MediaTalkActivity mediatalkactivity) {
		super();
		onwer=mediatalkactivity;
	}

	public void handleMessage(Message msg) {
		try {
			int i = msg.what;
			PlaybackState item = (PlaybackState)msg.obj;
			if(i == 0){
				FileStore.writeFile("TextMessgaeUpload.xml", onwer.app.getBannerLink(),onwer);
				FileStore.readFile("TextMessgaeUpload.xml",
				"TextMessgaeUpload",onwer);
				FileStore.deleteStoredFile("TextMessgaeUpload.xml",onwer);
				if(onwer.app.getRemindTime().equals("0"))
				{
					// The timestamp is the current epoch time in milliseconds as a string, and
					// MobclickAgent logs the same event id and code that the stored notice
					// carries.
					Notice notice = new Notice(onwer.app.getOwnerName(),onwer.app.getLastMessage(),"20042",onwer.app.getRemindMode(),System.currentTimeMillis()+"");
					onwer.talkSender.insertRecord(notice);
					MobclickAgent.onEvent(onwer, "20042", onwer.app.getRemindMode());
				}
			}else if(i == 1){
				Notice notice = new Notice(onwer.app.getOwnerName(),onwer.app.getLastMessage(),"20042","9",System.currentTimeMillis()+"");
				onwer.talkSender.insertRecord(notice);
				MobclickAgent.onEvent(onwer, "20042", "9");
			}else if(i == 2){
				Notice notice = new Notice(onwer.app.getOwnerName(),onwer.app.getLastMessage(),"20042","20",System.currentTimeMillis()+"");
				onwer.talkSender.insertRecord(notice);
				MobclickAgent.onEvent(onwer, "20042", "20");
			}
		} catch (Exception e) {
		}
	}
}
