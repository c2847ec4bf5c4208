/*
 * Handles the reply to the software ranking request. On message 0 it parses the reply through a
 * temporary usesorted.xml under the usesorted tag. When app.getSortedResult() is "0", it fills the
 * ranking list with a new SoftwareRankAdapter over app.getSortedList(). Other results and messages
 * 1 and 2 dismiss progressDialog and then show a toast, with codes 8001 to 8003, or send the user
 * to login.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.Toast;

import com.CyreRa.System.adapter.SoftwareRankAdapter;
import com.CyreRa.System.storage.FileStore;

class SoftwareSortedHandler extends Handler {
	final SoftwareSortedActivity activity;

	SoftwareSortedHandler(SoftwareSortedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if (msg.what == 0) {
				// 结果处理
				FileStore.writeFile("usesorted.xml", this.activity.app.getBannerTitle(),
						this.activity);
				FileStore.readFile("usesorted.xml", "usesorted", this.activity);
				FileStore.deleteStoredFile("usesorted.xml", this.activity);
				if (this.activity.app.getSortedResult().equals("0")) {
					// A new adapter is set on each success, so the list shows only the latest
					// rows.
					ListView listview = (ListView) this.activity
							.findViewById(2131034278);
					listview
							.setAdapter(new SoftwareRankAdapter(this.activity,
									this.activity.app.getSortedList()));
					this.activity.progressDialog.dismiss();
				} else if (this.activity.app.getSortedResult().equals("5")) {
					// 表示检测到登录出错信息
					Intent intent = new Intent(this.activity, LoginActivity.class);
					intent.putExtra("error", "1");
					this.activity.progressDialog.dismiss();
					this.activity.startActivity(intent);
					this.activity.finish();
				} else if (this.activity.app.getSortedResult().equals("11")
						|| this.activity.app.getSortedResult().equals("19")) {
					// 里面没有数据
					this.activity.progressDialog.dismiss();
					Toast.makeText(this.activity, "暂无数据", Toast.LENGTH_SHORT)
							.show();
				} else {
					this.activity.progressDialog.dismiss();
					Toast.makeText(this.activity, "数据异常，请重新加载(8001)",
							Toast.LENGTH_SHORT).show();
				}
			} else if (msg.what == 1) {
				// 超时处理
				this.activity.progressDialog.dismiss();
				Toast.makeText(this.activity, "请求超时,请重试(8002)", Toast.LENGTH_SHORT)
						.show();
			} else if (msg.what == 2) {
				// 没网络
				this.activity.progressDialog.dismiss();
				Toast.makeText(this.activity, "无网络,请检查网络是否开启(8003)",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// Exceptions report the same code 8001 as an unknown result.
			this.activity.progressDialog.dismiss();
			Toast.makeText(this.activity, "数据异常，请重新加载(8001)",
					Toast.LENGTH_SHORT).show();
		}
	}
}
