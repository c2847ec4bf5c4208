/*
 * Handles the reply to a boot-mode query on the settings screen and updates that screen to match.
 * On message 0 it writes app.getBannerTitle() to getmode.xml, parses it under the getdefmode tag
 * and deletes the file, then branches on app.getStartTime() and app.getPageSize(). Every branch
 * dismisses the activity's progressDialog, so the caller must have shown that dialog before
 * sending the request. Failure branches disable the two layouts and the two texts and hide both
 * texts.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class GetBootModeHandler extends Handler {
	final SetttingActivity activity;

	GetBootModeHandler(SetttingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// A what value other than 0, 1 or 2 matches no branch and changes nothing.
			if (msg.what == 0) {
				// 结果处理
				FileStore.writeFile("getmode.xml", this.activity.app.getBannerTitle(),
						this.activity);
				// The reply is stored to a file, parsed under the "getdefmode" tag, then deleted.
				// app is read only after this parse.
				FileStore.readFile("getmode.xml", "getdefmode", this.activity);
				FileStore.deleteStoredFile("getmode.xml", this.activity);

				// Result "0" counts as success only when the page size is 1 or 2, and each of
				// those sets its own background resource on versionText. Any other page size falls
				// through to the failure layout with code 6001.
				if (this.activity.app.getStartTime().equals("0")) {
					if (this.activity.app.getPageSize() == 1) {
						this.activity.versionText
								.setBackgroundResource(2130837652);
						this.activity.progressDialog.dismiss();
					} else if (this.activity.app.getPageSize() == 2) {
						this.activity.versionText
								.setBackgroundResource(2130837651);
						this.activity.progressDialog.dismiss();
					} else {
						// Failure layout: both layouts and both texts stop reacting to input, and
						// the two texts are hidden as well.
						this.activity.layoutTop.setEnabled(false);
						this.activity.layoutBottom.setEnabled(false);
						this.activity.titleText.setEnabled(false);
						this.activity.versionText.setEnabled(false);
						this.activity.titleText.setVisibility(View.INVISIBLE);
						this.activity.versionText.setVisibility(View.INVISIBLE);
						this.activity.progressDialog.dismiss();
						Toast.makeText(this.activity, "获取开机模式失败,请重新获取(6001)",
								Toast.LENGTH_SHORT).show();
					}
				} else if (this.activity.app.getStartTime().equals("5")) {
					// 表示检测到登录出错信息
					Intent intent = new Intent(this.activity, LoginActivity.class);
					intent.putExtra("error", "1");
					// The progress dialog is dismissed before startActivity and finish, so it is
					// closed while its window still exists.
					this.activity.progressDialog.dismiss();
					this.activity.startActivity(intent);
					this.activity.finish();
				} else {
					// Any result other than "0" or "5" uses the same failure layout but reports
					// code 6002.
					this.activity.layoutTop.setEnabled(false);
					this.activity.layoutBottom.setEnabled(false);
					this.activity.titleText.setEnabled(false);
					this.activity.versionText.setEnabled(false);
					this.activity.titleText.setVisibility(View.INVISIBLE);
					this.activity.versionText.setVisibility(View.INVISIBLE);
					this.activity.progressDialog.dismiss();
					Toast.makeText(this.activity, "获取开机模式失败,请重新获取(6002)",
							Toast.LENGTH_SHORT).show();
				}
			} else if (msg.what == 1) {
				// 超时处理
				this.activity.layoutTop.setEnabled(false);
				this.activity.layoutBottom.setEnabled(false);
				this.activity.titleText.setEnabled(false);
				this.activity.versionText.setEnabled(false);
				this.activity.titleText.setVisibility(View.INVISIBLE);
				this.activity.versionText.setVisibility(View.INVISIBLE);
				this.activity.progressDialog.dismiss();
				Toast.makeText(this.activity, "请求超时,请重试(6003)", Toast.LENGTH_SHORT)
						.show();
			} else if (msg.what == 2) {
				// 没网络
				this.activity.layoutTop.setEnabled(false);
				this.activity.layoutBottom.setEnabled(false);
				this.activity.titleText.setEnabled(false);
				this.activity.versionText.setEnabled(false);
				this.activity.titleText.setVisibility(View.INVISIBLE);
				this.activity.versionText.setVisibility(View.INVISIBLE);
				this.activity.progressDialog.dismiss();
				Toast.makeText(this.activity, "无网络,请检查网络是否开启(6004)",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// An exception from the file steps or the UI calls lands here and reports code 6002,
			// the same code as an unknown result.
			this.activity.progressDialog.dismiss();
			Toast.makeText(this.activity, "获取开机模式失败,请重新获取(6002)",
					Toast.LENGTH_SHORT).show();
		}
	}
}
