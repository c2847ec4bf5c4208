package com.CyreRa.System.UI;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.util.FileStore;

/**
 * 处理更新的handler
 */
class UpdateHandler extends Handler {

	final LoginActivity activity;

	UpdateHandler(LoginActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0: {
				FileStore.writeFile("update.xml", activity.app.getResponseXml(),
						activity);
				FileStore.readFile("update.xml", "update", activity);
				FileStore.deleteStoredFile("update.xml", activity);
				if (activity.app.getUpdateResult().equals("0")) {// 返回0表示成功
					if (activity.app.updateFlag.equals("1")) {// 如果有更新,则提示更新
						String updateInfo = activity.app.getUpdateInfo()
								.replace('#', '\n');
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle(R.string.str_new_version_found);
						builder.setMessage(updateInfo);
						builder
								.setPositiveButton(
										R.string.str_update_now_btn,
										new UpdateConfirmListener(this));

						builder
								.setNegativeButton(
										R.string.str_update_later_btn,
										new UpdateCancelListener2(this));

						builder.create();
						builder.setCancelable(false);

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
		}
	}
}
