/*
 * Handles the login reply during startup. Message 0 writes the text from app.getBannerTitle() to
 * login.xml, parses it, deletes the file and branches on the login result. Result "0" requests
 * permissions and "23" offers an update dialog. Every other result clears the stored owner name
 * and id, opens LoginActivity with an error code and finishes the splash. Timeouts resend login
 * through loginHandler until retryCount reaches 3. Any exception also lands on LoginActivity with
 * error "3".
 */
package com.CyreRa.System.UI;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.FileStore;

class SplashLoginHandler extends Handler {
	final SplashActivity activity;

	SplashLoginHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// msg.what is 0 for a reply, 1 for a timeout and 2 for no network.
			if (msg.what == 0) {
				// 结果处理
				FileStore.writeFile("login.xml", this.activity.app.getBannerTitle(),
						this.activity);
				FileStore.readFile("login.xml", "login", this.activity);
				FileStore.deleteStoredFile("login.xml", this.activity);
				// Success resets retryCount to 1 and asks for permissions. The permissions reply
				// goes to permissionsHandler.
				if (this.activity.app.getLoginResult().equals("0")) {
					// 登录成功后请求权限
					this.activity.retryCount = 1;
					ServerRequests.requestServer(this.activity, "permissions",
							this.activity.permissionsHandler);
				} else if (this.activity.app.getLoginResult().equals("2")) {
					this.activity.retryCount = 1;
					this.activity.app.setOwnerName("");
					this.activity.app.setOwnerId("");
					Intent intent = new Intent(this.activity, LoginActivity.class);
					// LoginActivity receives error "4" for result "2", "1" for result "5", and "3"
					// for any unlisted result or a thrown exception.
					intent.putExtra("error", "4");
					this.activity.startActivity(intent);
					this.activity.finish();
				} else if (this.activity.app.getLoginResult().equals("5")) {
					this.activity.retryCount = 1;
					this.activity.app.setOwnerName("");
					this.activity.app.setOwnerId("");
					Intent intent = new Intent(this.activity, LoginActivity.class);
					intent.putExtra("error", "1");
					this.activity.startActivity(intent);
					this.activity.finish();
				} else if (this.activity.app.getLoginResult().equals("23")) {
					// 绿网大师版本过老
					AlertDialog.Builder builder = new AlertDialog.Builder(
							this.activity);
					// Result "23" leaves retryCount, owner name and owner id unchanged and does
					// not finish the splash. Both button listeners receive this handler.
					builder
							.setMessage("   您的绿网大师版本太老了，无法继续汇报孩子的上网情况，请更新为最新版.");
					builder.setTitle("提示");
					builder.setPositiveButton("立即更新",
							new UpdateClickListener(this));
					builder
							.setNegativeButton("取消", new UpdateCancelListener(this))
							.create();
					// Skipped while the splash is finishing, so no dialog is attached to a closing
					// activity.
					if (!this.activity.isFinishing()) {
						builder.show();
					}
				} else {
					this.activity.retryCount = 1;
					this.activity.app.setOwnerName("");
					this.activity.app.setOwnerId("");
					Intent intent = new Intent(this.activity, LoginActivity.class);
					intent.putExtra("error", "3");
					this.activity.startActivity(intent);
					this.activity.finish();
				}
			} else if (msg.what == 1) {
				// retryCount starts at 1, so a timeout resends twice (1→2, 2→3). That makes three
				// attempts in all before the message is shown.
				if (this.activity.retryCount != 3) {
					this.activity.retryCount++;
					ServerRequests.requestServer(this.activity, "login",
							this.activity.loginHandler);
				} else {
					this.activity.showMessageDialog("请求超时，请重试(20004)");
				}
			} else if (msg.what == 2) {
				this.activity.showMessageDialog("无网络,请检查网络是否开启");
			}
		} catch (Exception e) {
			// Unlike the result branches, this path neither resets retryCount nor clears the owner
			// name and id.
			Intent intent = new Intent(this.activity, LoginActivity.class);
			intent.putExtra("error", "3");
			this.activity.startActivity(intent);
			this.activity.finish();
		}
	}
}
