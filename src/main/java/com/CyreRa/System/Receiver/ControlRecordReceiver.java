package com.CyreRa.System.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.request.ServerRequests;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class ControlRecordReceiver extends BroadcastReceiver {

	Context context;
	
	String logTag = "sendControMessage";

	// 控制记录储存
	ControlRecordStore recordStore;

	Handler uploadHandler = new ControlRecordHandler(this);

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("cn.controlrecord")) {
			this.context = context;
			recordStore = new ControlRecordStore(context);

			ChildrenApplication app = (ChildrenApplication) context
					.getApplicationContext();
			SharedPreferences serverPreferences = context.getSharedPreferences(
					"server_address", 0);
			SharedPreferences userPreferences = context.getSharedPreferences(
					"UserInfo", 0);

			String serverLoginString = serverPreferences.getString(
					"server_login", "");
			String username = userPreferences.getString("name", "");
			String password = userPreferences.getString("pwd", "");

			if ((!serverLoginString.equals("")) && (!username.equals(""))
					&& (!password.equals(""))) {


				int recordCount = recordStore.countRecords();
				if (recordCount > 0) {
					//自检，如果有未上传记录，继续上传
					Log.i(logTag, "有记录，准备上传");
					RequestParams params = buildRecordParams();
					ServerRequests.sendControl(context, params, logTag,
							uploadHandler);

				}

			} else {
				Log.i(logTag, "不能上传，有空的数据");
			}

		}
	}

	/**
	 * 从数据库读取所有记录，并且生成参数
	 */
	final RequestParams buildRecordParams() {
		// 获取当前的所有记录
		List<Notice> list = recordStore.loadRecords();
		RequestParams params = new RequestParams();
		StringBuffer sb = new StringBuffer();
		for (Notice notice : list) {
			String id = notice.getId();
			String title = notice.getTitle();
			String content = notice.getContent();
			String time = notice.getTime();
			String sender = notice.getSender();
			String returnString = id + "|" + title + "|" + content + "|" + time
					+ "|" + sender + "\r\n";
			sb.append(returnString);
			Log.i(time, sb.toString());
		}

		String allRecord = "";
		try {
			allRecord = URLDecoder.decode(sb.toString(), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		params.put("record", allRecord);

		return params;

	}
}
