/*
 * Background loop that, while keepRunning holds and isActive is set, takes talkService's next item
 * and finds the chat message whose title equals its file id. It then clears isActive and sends the
 * message. Items whose getPlaying is true go to uploadTalk with sendHandler. Other items post
 * their trimmed text to sendTextMessage with playHandler.
 */
package com.CyreRa.System.UI;

import com.CyreRa.System.model.PlaybackState;
import com.CyreRa.System.model.SendMediaItem;
import com.CyreRa.System.request.ServerRequests;
import com.loopj.android.http.RequestParams;

class SendQueueThread extends Thread {
	final MediaTalkActivity onwer;

	SendQueueThread(MediaTalkActivity mediatalkactivity) {
		super();
		onwer = mediatalkactivity;
	}

	public void run() {
		while (onwer.keepRunning) {
			if (MediaTalkActivity.isActive) {
				if (MediaTalkActivity.talkService.getNextItem() != null) {
					SendMediaItem sendItem = MediaTalkActivity.talkService
							.getNextItem();
					for (int i = 0; i < onwer.messages.size(); i++) {
						if (sendItem.getFileId().equals(
								(onwer.messages.get(i)).getTitle())) {
							//找到了要发送的那一条消息
							PlaybackState item = onwer.messages.get(i);
							//正在发送
							MediaTalkActivity.isActive = false;
							if (item.getPlaying()) {
								ServerRequests.uploadTalk(onwer,
										onwer.sendHandler, item);
							} else {
								RequestParams params = new RequestParams();
								params.put("text", item.getUrl()
										.trim());
								ServerRequests.sendTalk(onwer, params,
										"sendTextMessage",
										onwer.playHandler, item);
							}
						}
					}
				}
			}
			// The one-second sleep also runs when nothing is sent, which limits polling of the
			// queue to once per second.
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
