/*
 * Handles the reply to an update check on the login screen. Message 0 reads the reply through a
 * temporary file. When the check succeeds and an update is flagged, it shows a dialog that cannot
 * be cancelled, offering to update now or later. Other outcomes show toasts with codes 40001 to
 * 40003.
 */
package com.CyreRa.System.UI;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.storage.FileStore;

/**
 * 处理更新的handler
 */
class UpdateHandler extends Handler {

	final LoginActivity activity;

	UpdateHandler(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0: {
				FileStore.writeFile("update.xml", activity.app.getBannerTitle(),
						activity);
				FileStore.readFile("update.xml", "update", activity);
				FileStore.deleteStoredFile("update.xml", activity);
				// A value of "0" from getTalkContent means the check succeeded, and remindTitle
				// "1" means an update is available. With any other remindTitle value, nothing is
				// shown.
				if (activity.app.getTalkContent().equals("0")) {// 返回0表示成功
					if (activity.app.remindTitle.equals("1")) {// 如果有更新,则提示更新
						// The update notes use '#' as a line separator, so "fixes#speedups" is
						// shown on two lines.
						String updateInfo = activity.app.getTalkTime()
								.replace('#', '\n');
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle(R.string.updateReminderTitle);
						builder.setMessage(updateInfo);
						builder
								.setPositiveButton(
										R.string.buttonStartUpdate,
										new UpdateConfirmListener(this));

						builder
								.setNegativeButton(
										R.string.buttonNotStartUpdate,
										new UpdateLaterListener(this));

						builder.create();
						// With cancelling turned off, the back key cannot dismiss the dialog, so
						// the user must choose one of the two buttons.
						builder.setCancelable(false);

						// Skipping the dialog when the activity is finishing prevents it from
						// being attached to a closing window.
						if (!(activity.isFinishing()))
							builder.show();
					}
				} else {
					Toast.makeText(activity, "获取更新返回异常，请重试(40001)",
							Toast.LENGTH_SHORT).show();
				}

				break;
			}

			case 1:
				Toast.makeText(activity, "网络异常，请查看网络连接(40002)",
						Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(activity, "无网络，请查看网络连接(40003)",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			Toast.makeText(activity, "获取更新返回异常，请重试(40001)",
					Toast.LENGTH_SHORT).show();
		}
	}
}
