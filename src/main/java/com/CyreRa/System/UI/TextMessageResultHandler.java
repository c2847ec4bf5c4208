/*
 * Handles the reply to a text message send. When what is 0, the response from getBannerLink is
 * written to a temp XML file, parsed with FileStore and deleted. If getRemindTime then returns
 * "5", the user is sent to LoginActivity with error "1" and this activity finishes. A "0", other
 * codes, other what values and any exception change nothing here.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.model.PlaybackState;
import com.CyreRa.System.storage.FileStore;
import com.CyreRa.System.storage.SharedState;

/**接收到文本消息的结果**/
class TextMessageResultHandler extends Handler{
	final MediaTalkActivity onwer;

	TextMessageResultHandler(MediaTalkActivity mediatalkactivity) {
		super();
		onwer=mediatalkactivity;
	}

	/**
	 * Uses the same temp file name as MediaMessageSendHandler, so the two must not parse at the
	 * same time.
	 */
	public void handleMessage(Message msg) {
		try {
			int i = msg.what;
			PlaybackState item = (PlaybackState)msg.obj;
			Message nextMsg = SharedState.handler.obtainMessage();
			nextMsg.obj = item;
			if(i == 0){
				FileStore.writeFile("TextMessgaeUpload.xml", onwer.app.getBannerLink(),onwer);
				FileStore.readFile("TextMessgaeUpload.xml",
				"TextMessgaeUpload",onwer);
				FileStore.deleteStoredFile("TextMessgaeUpload.xml",onwer);
				if(!onwer.app.getRemindTime().equals("0"))
				{
					if(onwer.app.getRemindTime().equals("5")){
						Intent intent = new Intent(onwer,LoginActivity.class);
	        		    intent.putExtra("error", "1");
	        		    onwer.startActivity(intent);
	        		    onwer.finish();
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
