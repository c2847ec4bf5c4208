package com.CyreRa.System.UI;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.model.UserProfile;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.AppUtils;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends superActivity {

	final void openUrl(Context context, String url) {
		if (url != null) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(Html.fromHtml(url).toString());
			intent.setData(content_url);
			LoginActivity.this.startActivity(intent);
		}
	}

	// 记录器，最后向储存
	ControlRecordStore recordDb;
	// 是否记住密码
	boolean rememberPwd;
	// 获取程序用户对象，并且保存一些信息
	ChildrenApplication app;

	final void saveUser() {
		SharedPreferences sharedPreferences = getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("name", nameText.getText().toString().trim());
		editor.putString("pwd", pwdText.getText().toString().trim());
		if (rememberPwd) {
			editor.putBoolean("isRemPwd", true);
		} else {
			editor.putBoolean("isRemPwd", false);
		}
		editor.commit();
		app.setOwnerName(nameText.getText().toString().trim());
		app.setOwnerId(pwdText.getText().toString().trim());
	}

	final boolean validateInput() {
		String username = nameText.getText().toString().trim();
		String password = pwdText.getText().toString().trim();
		boolean result = true;
		if ("".equals(username)) {
			Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
			result = false;
		} else if ("".equals(password)) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
			result = false;
		} else if (!AppUtils.isValidUsername(username)) {
			Toast.makeText(this, "用户名输入不合法,请重新输入", Toast.LENGTH_SHORT).show();
			result = false;
		} else if (!("".equals(username)) && !("".equals(password))) {
			username = "";
			for (int i = 0; i < nameText.getText().toString().trim().length(); i++) {
				username += AppUtils.toLowerAscii(nameText.getText()
						.toString().trim().charAt(i));
			}

			password = "";
			for (int i = 0; i < pwdText.getText().toString().trim().length(); i++) {
				password += AppUtils.toLowerAscii(pwdText.getText().toString()
						.trim().charAt(i));
			}

			nameText.setText(username);
			pwdText.setText(password);
		}
		return result;
	}

	final void enterMain() {
		int onlineCount = app.getOnlineCount();
		if (onlineCount == 1) {
			UserProfile ch = (UserProfile) app.getDeviceList().get(0);
			app.setTalkRecord(ch);
			ServerRequests.requestServer(this, "main_time", mainTimeHandler);
		} else {
			progressDialog.dismiss();
			Intent _intent = new Intent(this, SelectDeviceActivity.class);
			startActivity(_intent);
			finish();
		}
	}

	ImageView rememberToggle;
	// 账号输入框
	TextView nameText;
	// 密码输入框
	TextView pwdText;
	// 登录按钮
	ImageButton loginButton;

	// 显示登陆进度
	ProgressDialog progressDialog;

	private TextView registerText;
	// 界面里的 没有账号
	private TextView registerLink;
	Handler devInfoHandler = new LoginDevInfoHandler(this);

	Handler permissionsHandler = new LoginPermissionsHandler(this);

	int retryCount = 1;

	private void bindViews() {

		rememberToggle = (ImageView) findViewById(R.id.show_cbox_rembpwd);
		nameText = (TextView) findViewById(R.id.username_text);
		pwdText = (TextView) findViewById(R.id.password_text);
		loginButton = (ImageButton) findViewById(R.id.tv_pwd);
		registerLink = (TextView) findViewById(R.id.register_text);
		registerText = (TextView) findViewById(R.id.register_text);

		// 绑定事件
		loginButton.setOnTouchListener(new LoginTouchListener(this));
		rememberToggle.setOnClickListener(new RememberClickListener(this));
		registerText.setOnClickListener(new RegisterClickListener(this));
	}

	// 每次显示框的显示，从缓存里读用户信息
	private void loadSavedUser() {
		SharedPreferences sharedPreferences = getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		String name = sharedPreferences.getString("name", "");
		String pwd = sharedPreferences.getString("pwd", "");
		rememberPwd = sharedPreferences.getBoolean("isRemPwd", false);
		if (!("".equals(name)) && !("".equals(pwd))) {
			if (rememberPwd) {
				nameText.setText(name);
				pwdText.setText(pwd);
			} else {
				nameText.setText(name);
			}
		}
		if (rememberPwd) {
			rememberToggle.setBackgroundResource(R.drawable.bg_button_pwd_on);
		} else {
			rememberToggle.setBackgroundResource(R.drawable.bg_button_pwd_off);
		}
	}

	/**
	 * 注册界面
	 */
	public void intent_registered(View v) {
		// 记录注册点击事件
		Notice note = new Notice(app.getOwnerName(),
				app.getLastMessage(),
				"20031",
				"0",
				String.valueOf(System.currentTimeMillis()));
		recordDb.insertRecord(note);
		MobclickAgent.onEvent(this, "20031", "0");

		Intent intent = new Intent(this, RegisteredActivity.class);
		startActivity(intent);

	}

	private Handler mainTimeHandler = new LoginMainTimeHandler(this);

	private Handler updateHandler = new UpdateHandler(this);

	Handler loginHandler = new LoginReplyHandler(this);

	Handler activitiesHandler = new LoginActivitiesHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		app = (ChildrenApplication) this.getApplication();
		recordDb = new ControlRecordStore(this);

		Notice note = new Notice(app.getOwnerName(), app.getLastMessage(),
				"6023", "0",
				String.valueOf(System.currentTimeMillis()));
		recordDb.insertRecord(note);
		MobclickAgent.onEvent(this, "6023");

		int loginState = app.loginState;
		if(loginState==0){
			loginState=1;
		}else{
			loginState=0;
		}
		app.onCreate();

		RelativeLayout layout = (RelativeLayout) this
				.findViewById(R.id.login_page);
		Bitmap bitPic = AppUtils.decodeRawBitmap(this,
				R.drawable.loginpage_background);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(bitPic);
		layout.setBackgroundDrawable(bitmapDrawable);
		try {
			Bundle bundle = getIntent().getExtras();
			String str = bundle.getString("error");
			if (str.equals("1")) {
				Toast.makeText(this, "账号或密码错误,请重新登录(20002)", Toast.LENGTH_SHORT)
						.show();

			} else if (str.equals("2")) {
				app.setLoginState(0);
			} else if (str.equals("3")) {
				Toast.makeText(this, "账号或密码错误,请重新登录(20003)", Toast.LENGTH_SHORT)
						.show();
			} else if (str.equals("4")) {

				Toast.makeText(this, "账号或密码错误,请重新登录(20001)", Toast.LENGTH_SHORT)
						.show();
			}

		} catch (Exception ex) {

		}
		if (loginState == 0) {
			ServerRequests.requestServer(this, "update", updateHandler);
		} else {
			app.setLoginState(0);
		}

		bindViews();
		loadSavedUser();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (MainActivity.instance != null) {
				MainActivity.instance.finish();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确定要退出吗?");
			builder.setTitle("提示");
			builder.setPositiveButton("确定", new LoginExitListener(this));
			builder.setNegativeButton("取消", new ExitCancelListener(this));
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 友盟
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		this.loadSavedUser();
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
