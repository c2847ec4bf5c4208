/*
 * Registration screen. register() checks the input in a fixed order. On success it converts the
 * name and password character by character and places them, with the email, on the shared
 * application object. It then sends a "register" request, and registerHandler receives the reply.
 * onCreate records a visit and wires the back image and submit button to listener classes that
 * receive this activity. The back key returns to LoginActivity, and clearSavedAccount() blanks the
 * same three application fields that register() fills.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.AppUtils;
import com.umeng.analytics.MobclickAgent;

public class RegisteredActivity extends superActivity {
	ChildrenApplication app;
	private String userName, password;
	private ImageButton submitButton;
	private ImageView backImage;
	private EditText usernameInput, passwordInput, confirmPasswordInput,
			emailInput;
	ControlRecordStore statistics;
	ProgressDialog progressDialog;
    /** 
     * 处理注册请求的返回结果。 
     *  
     */
	private Handler registerHandler = new RegisterHandler(this);
    /** 
     * 注册时，检查用户名密码框输入内容是否合法，通过后逐字符转换用户名和密码，发送注册请求。 
     *  
     */
	final void register() {
		// All four fields are trimmed before checking, so "  abcdef  " counts as six characters
		// and passes the length rule.
		userName = usernameInput.getText().toString().trim();
		password = passwordInput.getText().toString().trim();
		String passwordAgain = confirmPasswordInput.getText().toString()
				.trim();
		String email = emailInput.getText().toString().trim();
		// Only the first failing check shows a toast, and nothing is sent. For example, the name
		// "abc12" stops at the length rule, so the character rule is never reached for it.
		if (userName.equals("")) {
			Toast.makeText(RegisteredActivity.this, "注册失败，请输入用户名",
					Toast.LENGTH_SHORT).show();
		} else if (userName.length() < 6) {
			Toast.makeText(RegisteredActivity.this, "用户名长度不能小于6位",
					Toast.LENGTH_SHORT).show();

		} else if (password.equals("")) {
			Toast.makeText(RegisteredActivity.this, "注册失败，请输入密码",
					Toast.LENGTH_SHORT).show();
		} else if (password.length() < 6) {
			Toast.makeText(RegisteredActivity.this, "密码长度不能小于6位",
					Toast.LENGTH_SHORT).show();

		} else if (!password.equals(passwordAgain)) {
			Toast.makeText(RegisteredActivity.this, "两次密码输入不相同",
					Toast.LENGTH_SHORT).show();
		} else if (!AppUtils.isValidUsername(userName)) {
			Toast.makeText(RegisteredActivity.this, "用户名只能为数字或字符",
					Toast.LENGTH_SHORT).show();
		} else if (email.equals("")) {
			Toast.makeText(RegisteredActivity.this, "注册失败，请输入邮箱",
					Toast.LENGTH_SHORT).show();
		} else if (!(email.equals("") || AppUtils.isValidEmail(email))) {
			Toast.makeText(RegisteredActivity.this, "邮箱输入不符合规范",
					Toast.LENGTH_SHORT).show();
		} else {
			progressDialog = ProgressDialog.show(RegisteredActivity.this, null,
					"正在注册,请稍候");
			// Back can dismiss the dialog; no cancel listener is set, so dismissing it only hides
			// the dialog.
			progressDialog.setCancelable(true);
			String name = "";
			// Each character is passed through AppUtils.toLowerAscii and appended to a new string.
			// The userName and password fields keep the text as typed, and only the converted
			// copies are stored on the application object.
			for (int i = 0; i < userName.length(); i++) {
				name = name + AppUtils.toLowerAscii(userName.charAt(i));
			}
			String spw = "";
			for (int j = 0; j < password.length(); j++) {
				spw = spw + AppUtils.toLowerAscii(password.charAt(j));
			}
			// requestServer receives no user data as arguments, so these three values are placed
			// on the application object before the call.
			app.setOwnerName(name);
			app.setOwnerId(spw);
			app.setTalkId(email);
			ServerRequests.requestServer(this, "register", registerHandler);
		}
	}
    /** 
     * 清空当前账号、密码和邮箱。 
     *  
     */
	final void clearSavedAccount() {
		app.setOwnerName("");
		app.setOwnerId("");
		app.setTalkId("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuce);
		app = (ChildrenApplication) getApplication();
		statistics = new ControlRecordStore(RegisteredActivity.this);
		// Each visit is stored as a Notice with event code 6034 and the current time in
		// milliseconds as text. The same code is then sent to MobclickAgent.
		Notice mTmpNotice = new Notice(app.getOwnerName(),
				app.getLastMessage(), "6034", "0",
				System.currentTimeMillis() + "");
		statistics.insertRecord(mTmpNotice);
		MobclickAgent.onEvent(RegisteredActivity.this, "6034", "0");
		usernameInput = (EditText) findViewById(R.id.et_usernameinput);
		passwordInput = (EditText) findViewById(R.id.et_passwordinput);
		confirmPasswordInput = (EditText) findViewById(R.id.et_passwordagain);
		emailInput = (EditText) findViewById(R.id.et_emailinput);
		backImage = (ImageView) findViewById(R.id.zhuceback);
		submitButton = (ImageButton) findViewById(R.id.bn_registered_submit);
		backImage.setOnClickListener(new RegisterBackListener(this));
		submitButton.setOnClickListener(new RegisterSubmitListener(this));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens LoginActivity and finishes this screen, but the event is still passed on to
		// the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(RegisteredActivity.this,
					LoginActivity.class));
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
}
