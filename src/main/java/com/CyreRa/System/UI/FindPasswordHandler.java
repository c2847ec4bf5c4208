/*
 * Handles the find-password reply by message code and sets the activity's isChecked flag. The flag
 * is true only when code 0 leaves user alias "0", after the success page opens. Codes 1 and 2 show
 * their own toasts and clear the flag. Other codes do nothing.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class FindPasswordHandler extends Handler {

	FindPasswordHandler(FindPasswordActivity findPasswordActivity) {
		activity = findPasswordActivity;
	}

	@Override
	public void handleMessage(Message message) {
		try {

			if (message.what == 0) {
				// The banner-title string is written to findpassword.xml, read back under the
				// "findpassword" key and deleted before the alias is checked.
				FileStore.writeFile(
						"findpassword.xml",
						activity.app.getBannerTitle(),
						activity);
				FileStore.readFile("findpassword.xml",
						"findpassword", activity);
				FileStore.deleteStoredFile("findpassword.xml",
						activity);

				if (activity.app.getUserAlias().equals("0")) {
					activity.openSuccessPage();
					activity.isChecked = true;
				} else {
					Toast.makeText(activity, "数据异常，请重新加载10001",
							Toast.LENGTH_SHORT).show();
					activity.isChecked = false;
				}

			} else if (message.what == 1) {
				Toast.makeText(activity, "网络异常，请查看网络连接(10002)",
						Toast.LENGTH_SHORT).show();
				activity.isChecked = false;

			} else if (message.what == 2) {
				Toast.makeText(activity, "无网络，请检查网络连接(10003)",
						Toast.LENGTH_SHORT).show();
				activity.isChecked = false;
			}

		} catch (Exception e) {
			// Any exception above, including a null alias, shows the same toast as a bad result
			// and clears the flag.
			Toast.makeText(activity, "数据异常，请重新加载10001",
					Toast.LENGTH_SHORT).show();
			activity.isChecked = false;
		}
	}

	final FindPasswordActivity activity;
}
