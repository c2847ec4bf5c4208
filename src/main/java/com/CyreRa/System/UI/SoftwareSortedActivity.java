/*
 * Software sorting screen. onCreate records a visit with code 6032, shows a cancelable loading
 * dialog and sends a "software_sorted" request whose reply goes to sortedHandler, which receives
 * this activity. The back key and the layout's usesort_click both close the screen.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.request.ServerRequests;
import com.umeng.analytics.MobclickAgent;

public class SoftwareSortedActivity extends superActivity {
	ChildrenApplication app;
	ControlRecordStore statistics;
	ProgressDialog progressDialog;
    /** 
     * 处理软件排序请求的返回结果。 
     *  
     */
	private Handler sortedHandler = new SoftwareSortedHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.software_sorted);
		app = (ChildrenApplication) getApplication();
		statistics = new ControlRecordStore(SoftwareSortedActivity.this);
		Notice mTmpNotice = new Notice(app.getOwnerName(),
				app.getLastMessage(), "6032", "0",
				System.currentTimeMillis() + "");
		statistics.insertRecord(mTmpNotice);
		MobclickAgent.onEvent(SoftwareSortedActivity.this, "6032", "0");
		progressDialog = ProgressDialog.show(SoftwareSortedActivity.this, null,
				"正在加载，请稍后");
		// The user can dismiss the dialog with back while the request is still pending.
		progressDialog.setCancelable(true);
		ServerRequests.requestServer(this, "software_sorted", sortedHandler);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes and still passes the key to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Click handler bound from the layout; it closes the screen.
	 */
	public void usesort_click(View v) {
		finish();
	}
}
