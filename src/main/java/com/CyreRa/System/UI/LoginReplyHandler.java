/*
 * Handles the login reply for LoginActivity. For what 0 it parses the reply and records the result
 * as a Notice in recordDb and as an analytics event. It then either saves the user and requests
 * permissions, clears the stored name and password with a toast, or asks the user to update. What
 * 1 resends the login up to a limit. What 2 and exceptions end with a toast. Every outcome except
 * the update prompt and a resend sets retryCount back to 1.
 */
package com.CyreRa.System.UI;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.model.Notice;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.FileStore;
import com.umeng.analytics.MobclickAgent;

/**
 * 拿到登陆的返回值
 */
class LoginReplyHandler extends Handler {

	final LoginActivity activity;

	LoginReplyHandler(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		try {
			switch (msg.what) {
			case 0: {
				FileStore.writeFile("login.xml", activity.app.getBannerTitle(),
						activity);
				FileStore.readFile("login.xml", "login", activity);
				FileStore.deleteStoredFile("login.xml", activity);
				// The Notice gets the owner name, the last message, event id 20028, the server's
				// result code and the current time in milliseconds as text.
				Notice notice = new Notice(activity.app.getOwnerName(),
						activity.app.getLastMessage(), "20028", activity.app
								.getLoginResult(), System.currentTimeMillis() + "");
				activity.recordDb.insertRecord(notice);
				MobclickAgent
						.onEvent(activity, "20028", activity.app.getLoginResult());
				if (activity.app.getLoginResult().equals("0")) {// 返回0表示可以登录
					activity.retryCount = 1;
					activity.saveUser();
					ServerRequests.requestServer(activity, "permissions",
							activity.permissionsHandler);
				} else if (activity.app.getLoginResult().equals("2")) {// 返回2,用户名或密码错误
					activity.retryCount = 1;
					activity.app.setOwnerName("");
					activity.app.setOwnerId("");
					activity.progressDialog.dismiss();
					Toast.makeText(activity,
							"登录失败,用户名或密码错误(20001)",
							Toast.LENGTH_SHORT).show();
				} else if (activity.app.getLoginResult().equals("5")) {// 返回5,用户名或密码错误
					activity.retryCount = 1;
					activity.app.setOwnerName("");
					activity.app.setOwnerId("");
					activity.progressDialog.dismiss();
					Toast.makeText(activity,
							"登录失败,用户名或密码错误(20002)",
							Toast.LENGTH_SHORT).show();
				} else if (activity.app.getLoginResult().equals("23")) {// 版本过旧,提示更新
					// This branch neither dismisses the progress dialog nor resets retryCount;
					// what follows depends on the dialog buttons, and 取消 finishes the login screen
					// through DownloadCancelListener.
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder
							.setMessage("   您的绿网大师版本太老了，无法继续汇报孩子的上网情况，请更新为最新版.");
					builder.setTitle("提示");
					builder.setPositiveButton("立即更新",
							new DownloadClickListener(this));
					builder.setNegativeButton("取消",
							new DownloadCancelListener(this)).create();
					// Skips the dialog when the activity is finishing, so it is not attached to a
					// closing window.
					if (!(activity.isFinishing()))
						builder.show();
				} else {// 返回其他值出错
					activity.retryCount = 1;
					activity.app.setOwnerName("");
					activity.app.setOwnerId("");
					activity.progressDialog.dismiss();
					Toast.makeText(activity,
							"登录失败,请重新登录(20003)",
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case 1: {
				// After a reset to 1, a failure at count 1 resends with count 2 and one at count 2
				// resends with count 3. A failure at 3 is then logged with result 9 and ends the
				// attempt.
				if (activity.retryCount != 3) {
					activity.retryCount++;
					ServerRequests.requestServer(activity, "login",
							activity.loginHandler);
				} else {
					Notice notice = new Notice(activity.app.getOwnerName(),
							activity.app.getLastMessage(), "20028", "9",
							System.currentTimeMillis() + "");
					activity.recordDb.insertRecord(notice);
					MobclickAgent.onEvent(activity, "20028", "9");
					activity.progressDialog.dismiss();
					Toast.makeText(activity,
							"网络异常，请重新登录(20004)",
							Toast.LENGTH_SHORT).show();
					activity.retryCount = 1;
				}
				break;
			}
			case 2: {
				// No network is logged under the same event id with result 20 and ends the attempt
				// without a retry.
				Notice notice = new Notice(activity.app.getOwnerName(),
						activity.app.getLastMessage(), "20028", "20", System
								.currentTimeMillis()
								+ "");
				activity.recordDb.insertRecord(notice);
				MobclickAgent.onEvent(activity, "20028", "20");
				activity.progressDialog.dismiss();
				Toast
						.makeText(activity, "无网络，请检查网络连接(20005)",
								Toast.LENGTH_SHORT).show();
				activity.retryCount = 1;
				break;
			}
			default:
				break;
			}

		} catch (Exception e) {
			// Any exception, such as one from a null result code, ends like an unknown result:
			// counter reset, dialog dismissed, toast 20003.
			activity.retryCount = 1;
			activity.progressDialog.dismiss();
			Toast.makeText(activity,
					"登录失败,请重新登录(20003)",
					Toast.LENGTH_SHORT).show();
		}
	}
}
