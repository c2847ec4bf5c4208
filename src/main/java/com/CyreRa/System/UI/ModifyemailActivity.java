/*
 * Shows and changes the bound email address. onCreate opens a progress dialog and sends a "login"
 * request answered by EmailQueryHandler. submitEmail validates the trimmed input, stores it with
 * app.setChatRoomId, opens a second dialog and sends "useremailmodify", answered by
 * ModifyEmailHandler.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.AppUtils;
import com.umeng.analytics.MobclickAgent;

public class ModifyemailActivity extends superActivity {
	EditText emailInput;
	ChildrenApplication app;
	Button saveButton;//确认修改按钮
	private Button cancelButton;//取消返回按钮
	TextView currentEmailView;//当前绑定邮箱
	ProgressDialog progressDialog;
	
	private Handler queryHandler = new EmailQueryHandler(this);
	private Handler submitHandler = new ModifyEmailHandler(this);
	
	final void submitEmail() {
		String email = emailInput.getText().toString().trim();
		// An all-space entry is empty after trimming and gets the empty-field message.
		if (email.equals("")) {
	        Toast.makeText(this, "新邮箱不能为空", Toast.LENGTH_SHORT).show();
	    } else if (!(email.equals("")) && (!AppUtils.isValidEmail(email))) {
	        Toast.makeText(this, "邮箱输入不符合规范", Toast.LENGTH_SHORT).show();
	    } else {
	    	progressDialog = ProgressDialog.show(this, null,
					"正在提交修改，请稍后");
	        // The address is stored in app before the request is sent.
	        app.setChatRoomId(email);
	        ServerRequests.requestServer(this, "useremailmodify", submitHandler);
	    }
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903066);
		emailInput = (EditText) findViewById(R.id.newemail);
		saveButton = (Button) findViewById(R.id.submitemail);
		cancelButton = (Button) findViewById(R.id.cancelemail);
		currentEmailView = (TextView) findViewById(R.id.show_email);
		app = (ChildrenApplication)getApplication();
		// The lookup starts as soon as the views are found; the dialog stays open until a handler
		// closes it.
		progressDialog = ProgressDialog.show(this, null,
		"正在查询，请稍后");
		ServerRequests.requestServer(this, "login", queryHandler);
		saveButton.setOnClickListener(new ModifyEmailSubmitListener(this));
		cancelButton.setOnClickListener(new ModifyEmailCloseListener(this));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			finish();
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

	public void select_backl_click(View view) {
		finish();
	}
}
