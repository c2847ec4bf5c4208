/*
 * Handles the reply to a voice upload. When what is 0, the response from getBannerContent is
 * parsed through a temp XML file, as in the other handlers. A "0" from getRemindMode then posts
 * the recorded file, with account and device fields, to sendMediaMessage. A "5" returns the user
 * to LoginActivity. When what is 1 or 2, notices with codes "9" and "20" are recorded. Any
 * exception posts what 2 with the same item to SharedState.handler.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.model.Notice;
import com.CyreRa.System.model.PlaybackState;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.FileStore;
import com.CyreRa.System.storage.SharedState;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

class MediaMessageUploadHandler extends Handler {
	final MediaTalkActivity onwer;

	MediaMessageUploadHandler(MediaTalkActivity mediatalkactivity) {
		onwer = mediatalkactivity;
	}

	public void handleMessage(Message msg) {
		// A failure at any step marks the item as failed, as a failed request does.
		try {
			int i = msg.what;
			PlaybackState item = (PlaybackState)msg.obj;
			Message nextMsg = SharedState.handler.obtainMessage();
			nextMsg.obj = item;
			if(i == 0){
				FileStore.writeFile("TalkMessgaeUpload.xml", onwer.app.getBannerContent(),onwer);
				FileStore.readFile("TalkMessgaeUpload.xml",
				"TalkMessgaeUpload",onwer);
				FileStore.deleteStoredFile("TalkMessgaeUpload.xml",onwer);
				if(onwer.app.getRemindMode().equals("0"))
				{
					// The item's url is a path relative to the external storage root, so a url of
					// "a/b.amr" resolves to that file under the root.
					String source = android.os.Environment.getExternalStorageDirectory() + "/" + item.getUrl();
					int fileSize = onwer.fileSize(source);
					// If the size is zero or negative, no request is sent, so mediaSendHandler
					// never receives a reply for this item.
					if(fileSize > 0){
						RequestParams params = new RequestParams();
						params.put("account",onwer.app.getOwnerName());                    				
            			params.put("pwd",onwer.app.getOwnerId());
            			params.put("fileid",onwer.app.configBean.getId());
            			params.put("fileType","1");
            			// fileLen is sent as the decimal text of the size that fileSize returned.
            			params.put("fileLen", Integer.toString(fileSize));
            			params.put("srcDevID",onwer.app.getLastMessage());
            			params.put("dstDevID",onwer.app.getTalkRecord().getDeviceId());
            			File file = new File(source);
            			params.put("voiceName", file);
            			// The reply is delivered to mediaSendHandler, not back to this handler.
            			ServerRequests.sendTalk(onwer, params, "sendMediaMessage",onwer.mediaSendHandler,item);
					}
				}else if(onwer.app.getRemindMode().equals("5")){
					Intent intent = new Intent(onwer,LoginActivity.class);
	        		// Passes error "1" to the login screen and finishes this activity so it is
	        		// removed from the back stack.
	        		intent.putExtra("error", "1");
	        		onwer.startActivity(intent);
	        		onwer.finish();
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
			SharedState.handler.sendMessage(SharedState.handler.obtainMessage(2, msg.obj));
		}
	}
}
