/*
 * Acts on the outcome of an unlock request, chosen by message.what. For 0 it writes the banner
 * text to unlockscreen.xml, reads it back through FileStore with the "unlockscreen" tag, deletes
 * the file, and then branches on getMediaPort. For 1 and 2 it only dismisses the progress dialog
 * and shows a toast.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.storage.FileStore;

class UnlockScreenHandler extends Handler {
	final MainActivity activity;

	UnlockScreenHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void handleMessage(Message message) {
		try {
			int i = message.what;
			ImageView imageview = (ImageView) activity
					.findViewById(R.id.main_lock_image);
			if (i == 0) {
				FileStore.writeFile("unlockscreen.xml",
						activity.app.getBannerTitle(), activity);
				FileStore.readFile("unlockscreen.xml", "unlockscreen",
						activity);
				FileStore.deleteStoredFile("unlockscreen.xml", activity);
				// Only "0" sets the talk record's lock state to "0" and restores lock_icon. "5"
				// calls gotoLogin, and any other value shows the 70001 toast.
				if (activity.app.getMediaPort().equals("0")) {
					activity.app.getTalkRecord().setLockState("0");
					imageview.setBackgroundResource(R.drawable.lock_icon);
					activity.progressDialog.dismiss();
					Toast.makeText(activity, "解锁成功", 0).show();
				} else if (activity.app.getMediaPort().equals("5")) {
					activity.progressDialog.dismiss();
					activity.gotoLogin();
				} else {
					activity.progressDialog.dismiss();
					Toast.makeText(activity, "解锁请求失败,请重试(70001)", 0).show();
				}
			} else if (i == 1) {
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "请求超时,请重试(70002)", 0).show();
			} else if (i == 2) {
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "无网络,请检查网络(70003)", 0).show();
			}
		} catch (Exception e) {
		}
	}
}
