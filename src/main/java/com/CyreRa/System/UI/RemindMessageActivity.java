/*
 * Reminder list screen. onCreate records a visit with code 6033, shows a loading dialog and sends
 * a "remind_message" request whose reply goes to messageHandler. loadMessages() takes the list
 * left on the application object and saves it to a RemindMessageStore keyed by owner name and
 * device id. It then reloads the stored list, shows it through an AlertAdapter and clears the
 * application's list.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.CyreRa.System.R;
import com.CyreRa.System.adapter.AlertAdapter;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.database.RemindMessageStore;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.request.ServerRequests;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RemindMessageActivity extends superActivity {
	ChildrenApplication app;
	ControlRecordStore statistics;
	private ListView messageList;
	private List messages;
	private AlertAdapter messageAdapter;
	ProgressDialog progressDialog;

	private void initViews() {
		messageList = (ListView) findViewById(R.id.lv_remindmessageList);
	}
    /** 
     * 加载本地数据和服务器返回的提醒信息 
     *  
     */
	final void loadMessages() {
		// The new ArrayList is replaced at once by the application's list. A null there skips all
		// the steps and leaves the list view as it was.
		messages = new ArrayList();
		messages = app.getMessageList();
		if (messages != null) {
			prepareMessages();
			RemindMessageStore remindMessageStore = new RemindMessageStore(
					RemindMessageActivity.this, app.getOwnerName());
			// Because the list is saved and then reloaded, the screen shows whatever the store
			// returns for this owner and device, not only the messages just received.
			remindMessageStore.saveRemindMessages(app.getOwnerName(), app
					.getTalkRecord().getDeviceId(), messages);
			messages = remindMessageStore.loadRemindMessages(
					app.getOwnerName(), app.getTalkRecord().getDeviceId());
			messageAdapter = new AlertAdapter(RemindMessageActivity.this,
					messages);
			messageList.setAdapter(messageAdapter);
			// Clearing the shared list means a second call with no new reply in between does
			// nothing.
			app.setMessageList(null);
		}
	}

	private void prepareMessages() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remindmessage);
		app = (ChildrenApplication) getApplication();
		statistics = new ControlRecordStore(RemindMessageActivity.this);
		statistics = new ControlRecordStore(RemindMessageActivity.this);
		Notice mTmpNotice = new Notice(app.getOwnerName(),
				app.getLastMessage(), "6033", "0",
				System.currentTimeMillis() + "");
		statistics.insertRecord(mTmpNotice);
		MobclickAgent.onEvent(RemindMessageActivity.this, "6033", "0");
		initViews();
		// Unlike the other screens, this dialog is not made cancelable here.
		progressDialog = ProgressDialog.show(RemindMessageActivity.this, null,
				"正在加载,请稍候");
		// messageHandler is a field initializer, so it already exists when this request is sent.
		ServerRequests.requestServer(this, "remind_message", messageHandler);
	}
    /** 
     * 处理提醒信息请求的返回结果。 
     *  
     */
	private Handler messageHandler = new RemindMessageHandler(this);

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Click handler bound from the layout; it simply closes the screen.
	 */
	public void remind_message_click(View v) {
		finish();
	}
}
