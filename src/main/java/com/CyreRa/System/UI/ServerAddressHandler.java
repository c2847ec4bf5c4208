/*
 * Handles the reply to the splash screen's server-address request. On message 0 it parses the
 * reply through a temporary server_address_back.xml under the server_Address tag, stores three
 * addresses in the server_address preferences and moves on to checkLogin. Message 1 retries the
 * same request a limited number of times, and message 2 reports no network.
 */
package com.CyreRa.System.UI;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.FileStore;

class ServerAddressHandler extends Handler {
	final SplashActivity activity;

	ServerAddressHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if (msg.what == 0) {
				// 结果处理
				FileStore.writeFile("server_address_back.xml", this.activity.app
						.getBannerTitle(), this.activity);
				FileStore.readFile("server_address_back.xml", "server_Address",
						this.activity);
				FileStore.deleteStoredFile("server_address_back.xml",
						this.activity);

				if (this.activity.app.getServerAddressResult().equals("0")) {
					// startCount is reset to 1 on success, so a later timeout gets the full number
					// of retries.
					this.activity.startCount = 1;
					// 保存
					SharedPreferences share = this.activity
							.getSharedPreferences("server_address",
									Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = share.edit();
					editor.putString("server_login", this.activity.app.getNickname());
					editor.putString("server_regist", this.activity.app.getRegisterServer());
					editor.putString("server_file", this.activity.app.getAvatarUrl());
					// commit writes synchronously, so the three values are already stored when
					// checkLogin runs.
					editor.commit();
					// 进入登录检测
					this.activity.checkLogin();
				} else {
					this.activity.showErrorDialog("数据未能同步，请重新运行(10001)");
				}
			} else if (msg.what == 1) {
				// Retry example: with startCount at 1, the first timeout raises it to 2 and
				// retries, and the second raises it to 3 and retries. The third timeout shows
				// error 10002.
				if (this.activity.startCount != 3) {
					// 重试
					this.activity.startCount++;
					ServerRequests.requestServer(this.activity,
							"server_address", this.activity.serverAddressHandler);
				} else {
					this.activity.showMessageDialog("请求超时,请重试(10002)");
				}
			} else if (msg.what == 2) {
				this.activity.showMessageDialog("无网络,请检查网络是否开启");
			}
		} catch (Exception e) {
			this.activity.showErrorDialog("数据未能同步，请重新运行(10001)");
		}
	}
}
