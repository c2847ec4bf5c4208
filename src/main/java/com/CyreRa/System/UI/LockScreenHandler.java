/*
 * Acts on the outcome of a lock-screen request, chosen by message.what. For 0 it writes
 * app.getBannerTitle() to lockscreen.xml, reads it back through FileStore with the "lockscreen"
 * tag, deletes the file, and then branches on getMediaServer. Values 0, 1 and 2 each save a Notice
 * to recordStore, send a MobclickAgent event with id "20041", and dismiss progressDialog. Each
 * then ends with a toast or gotoLogin.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.storage.FileStore;
import com.umeng.analytics.MobclickAgent;

class LockScreenHandler extends Handler {
	final MainActivity activity;

	LockScreenHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void handleMessage(Message message) {
		try {
			int i = message.what;
			ImageView imageview = (ImageView) activity
					.findViewById(R.id.main_lock_image);
			if (i == 0) {
				FileStore.writeFile("lockscreen.xml",
						activity.app.getBannerTitle(), activity);
				FileStore.readFile("lockscreen.xml", "lockscreen", activity);
				FileStore.deleteStoredFile("lockscreen.xml", activity);
				// The fourth Notice field is the same getMediaServer value that the branch below
				// tests. The fifth is the current time in milliseconds as a decimal string.
				Notice notice = new Notice(activity.app.getOwnerName(),
						activity.app.getLastMessage(), "20041",
						activity.app.getMediaServer(),
						(new StringBuilder(String.valueOf(System
								.currentTimeMillis()))).toString());
				activity.recordStore.insertRecord(notice);
		
				MobclickAgent.onEvent(activity, "20041",
						activity.app.getMediaServer());
				
				// Only "0" sets the talk record's lock state to "1" and shows big_lock_icon. A
				// null value would throw at this equals and reach the catch, which shows the same
				// 70001 toast as the last branch.
				if (activity.app.getMediaServer().equals("0")) {
					activity.app.getTalkRecord().setLockState("1");
					imageview.setBackgroundResource(R.drawable.big_lock_icon);
					activity.progressDialog.dismiss();
					Toast.makeText(activity, "锁屏成功", 0).show();
				} else if (activity.app.getMediaServer().equals("5")) {
					activity.progressDialog.dismiss();
					activity.gotoLogin();
				} else {
					activity.progressDialog.dismiss();
					Toast.makeText(activity, "锁屏请求失败，请重试(70001)", 0).show();
				}
			} else if (i == 1) {
				// Here the server-code slot of the Notice and of the event holds the fixed "9"
				// instead of getMediaServer.
				Notice notice = new Notice(activity.app.getOwnerName(),
						activity.app.getLastMessage(), "20041", "9",
						(new StringBuilder(String.valueOf(System
								.currentTimeMillis()))).toString());
			
				MobclickAgent.onEvent(activity, "20041", "9");
				
				activity.recordStore.insertRecord(notice);
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "请求失败,请重试(70002)", 0).show();
			} else if (i == 2) {
				Notice notice = new Notice(activity.app.getOwnerName(),
						activity.app.getLastMessage(), "20041", "20",
						(new StringBuilder(String.valueOf(System
								.currentTimeMillis()))).toString());
				activity.recordStore.insertRecord(notice);

				MobclickAgent.onEvent(activity, "20041", "20");
				
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "无网络,请检查网络连接(70003)",
						0).show();
			}
		} catch (Exception e) {
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "锁屏请求失败，请重试(70001)", 0).show();
		}
	}
}
