/*
 * Handles the reply to a boot-mode change sent from the settings screen. On message 0 it writes
 * app.getBannerTitle() to setmode.xml, parses it under the setdefmode tag and deletes the file,
 * then checks app.getTalkSound(). On success it flips app's page size between 1 and 2 and sets the
 * matching versionText background. Every branch dismisses progressDialog and then either shows a
 * toast or switches to LoginActivity.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class SetBootModeHandler extends Handler {
	final SetttingActivity activity;

	SetBootModeHandler(SetttingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if (msg.what == 0) {
				// 结果处理
				FileStore.writeFile("setmode.xml", this.activity.app.getBannerTitle(),
						this.activity);
				FileStore.readFile("setmode.xml", "setdefmode", this.activity);
				FileStore.deleteStoredFile("setmode.xml", this.activity);

				// Example: page size 1 becomes 2 with resource 2130837651, the same background
				// GetBootModeHandler sets for size 2, so both handlers show the same thing for a
				// given page size.
				if (this.activity.app.getTalkSound().equals("0")) {
					if (this.activity.app.getPageSize() == 1) {
						this.activity.versionText
								.setBackgroundResource(2130837651);
						this.activity.app.setPageSize(2);
						this.activity.progressDialog.dismiss();
						Toast.makeText(this.activity, "开机模式已成功设置为‘家长模式’",
								Toast.LENGTH_SHORT).show();
					} else if (this.activity.app.getPageSize() == 2) {
						this.activity.versionText
								.setBackgroundResource(2130837652);
						this.activity.app.setPageSize(1);
						this.activity.progressDialog.dismiss();
						Toast.makeText(this.activity, "开机模式已成功设置为‘儿童模式’",
								Toast.LENGTH_SHORT).show();
					} else {
						this.activity.progressDialog.dismiss();
						Toast.makeText(this.activity, "开机模式设置失败,请重新设置",
								Toast.LENGTH_SHORT).show();
					}
				} else if (this.activity.app.getTalkSound().equals("5")) {
					// 表示检测到登录出错信息
					Intent intent = new Intent(this.activity, LoginActivity.class);
					// Result "5" opens LoginActivity with error "1" and ends the settings
					// activity.
					intent.putExtra("error", "1");
					this.activity.progressDialog.dismiss();
					this.activity.startActivity(intent);
					this.activity.finish();
				} else {
					// Any other result, like any exception, reports code 7001. A success with a
					// page size other than 1 or 2 shows a failure toast with no code.
					this.activity.progressDialog.dismiss();
					Toast.makeText(this.activity, "开机模式设置失败,请重试(7001)",
							Toast.LENGTH_SHORT).show();
				}
			} else if (msg.what == 1) {
				// 超时处理
				this.activity.progressDialog.dismiss();
				Toast.makeText(this.activity, "请求超时,请重试(7002)", Toast.LENGTH_SHORT)
						.show();
			} else if (msg.what == 2) {
				// 没网络
				this.activity.progressDialog.dismiss();
				Toast.makeText(this.activity, "无网络,请检查网络是否开启(7003)",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			this.activity.progressDialog.dismiss();
			Toast.makeText(this.activity, "开机模式设置失败,请重试(7001)",
					Toast.LENGTH_SHORT).show();
		}
	}
}
