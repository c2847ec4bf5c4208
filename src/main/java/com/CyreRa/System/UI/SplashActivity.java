/*
 * Startup screen. onCreate sets the splash background, saves device info and fades the splash
 * layout in over 2000 ms. It also creates a ServerAddressThread but does not start it. The later
 * steps are not called from onCreate; the listener and handler objects that receive this activity
 * can reach them. checkNetwork() starts the thread only when connected. checkLogin() chooses
 * between auto-login, the guide screen and the login screen based on the "UserInfo" preferences.
 * enterMainScreen() requests main_time for a single online device, or opens SelectDeviceActivity
 * otherwise.
 */
package com.CyreRa.System.UI;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.CyreRa.System.R;
import com.CyreRa.System.UI.Load.First_Load;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.UserProfile;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SplashActivity extends superActivity {
	ChildrenApplication app;
	SharedPreferences prefs;
	private String savedName, savedPassword;
	private String notice = null;
	private LinearLayout splashLayout;
	Thread loadThread;
	Bitmap background;

	Handler networkCheckHandler = new SplashHandler(this);

	Handler permissionsHandler = new SplashPermissionsHandler(this);
	int retryCount = 1;
    /** 
     * 处理登录请求的返回结果 
     *  
     */
	Handler loginHandler = new SplashLoginHandler(this);
	int startCount = 1;

	Handler serverAddressHandler = new ServerAddressHandler(this);

	Handler activitiesHandler = new SplashActivitiesHandler(this);

	Handler devInfoHandler = new SplashDataHandler(this);
    /** 
     * 处理 main_time 请求的返回结果 
     *  
     */
	private Handler mainTimeHandler = new SplashMainTimeHandler(this);
	
	Handler navigationHandler=new SplashNavigationHandler(this);
    /** 
     * 初始化界面，设置动画效果 
     *  
     */
	private void initSplashView() {
		// Mode 0 is Context.MODE_PRIVATE. The same preferences are read later by checkLogin().
		prefs = getSharedPreferences("UserInfo", 0);
		splashLayout = (LinearLayout) findViewById(R.id.ll_splash);
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(2000);
		splashLayout.startAnimation(animation);
		// The full-screen flag is applied after the content view is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		animation.setAnimationListener(new SplashAnimationListener(this));
	}
	/** 
	 * 在浏览器中打开链接 
	 *  
	 */
	final void openInBrowser(Context context, String url) {
		if (url != null) {
			Intent viewIntent = new Intent("android.intent.action.VIEW");
			// HTML entities are decoded before parsing, e.g. "a?x=1&amp;y=2" becomes "a?x=1&y=2".
			// A null url opens nothing.
			viewIntent
					.setData(Uri.parse(Html.fromHtml(url).toString()));
			viewIntent.setPackage("com.google.android.browser");
			viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
			ComponentName comp = new ComponentName("com.android.browser",
					"com.android.browser.BrowserActivity");
			// The explicit component decides which activity opens, not the package set above;
			// where that browser activity is not installed, any browser opens the link.
			viewIntent.setComponent(comp);
			try {
				startActivity(viewIntent);
			} catch (ActivityNotFoundException e) {
				startActivity(viewIntent.setComponent(null).setPackage(null));
			}
		}
	}
	/** 
	 * 显示提示对话框，Activity 正在结束时不显示 
	 *  
	 */
	final void showMessageDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle("提示");

		builder.setNegativeButton("确定", new FinishClickListener(
				SplashActivity.this)).create();
		if (!SplashActivity.this.isFinishing()) {
			builder.show();
		}
	}
    /** 
     * 检查网络是否连接，已连接则启动加载线程，否则弹出提示 
     *  
     */
	final void checkNetwork() {
		// With no network, the dialog's button goes to WifiSettingsClickListener and the thread
		// stays unstarted. A Thread can be started only once, so a second call after it started
		// throws IllegalThreadStateException.
		if (!AppUtils.isNetworkConnected(this)) {
			final AlertDialog.Builder alertNetwork = new AlertDialog.Builder(this);
			alertNetwork.setTitle("提示");
			alertNetwork.setMessage("无网络访问，请查看网络是否连接");
			alertNetwork.setNegativeButton("确定",
					new WifiSettingsClickListener(this)).create().show();
		} else {
			loadThread.start();
		}
	}
    /** 
     * 显示提示对话框，Activity 正在结束时不显示 
     *  
     */
	final void showErrorDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setNegativeButton("确定", new SplashExitClickListener(this))
				.create();
		if (!this.isFinishing()) {
			builder.show();
		}
	}
    /** 
     * 检查记住密码状态,根据状态选择向服务器发送登录请求或进入登陆界面, 
     * 如果首次登陆,进入新手导读界面  
     *  
     */
	final void checkLogin() {
		// With the remember flag set, login is attempted only when both saved values are
		// non-empty; otherwise the login screen opens. Without the flag the saved values are still
		// read, because enterMainScreen() uses them later.
		if (prefs.getBoolean("isRemPwd", false)) {
			savedName = prefs.getString("name", "");
			savedPassword = prefs.getString("pwd", "");
			if (!"".equals(savedName) && !"".equals(savedPassword)) {
				app.setOwnerName(savedName);
				app.setOwnerId(savedPassword);
				ServerRequests.requestServer(this, "login", loginHandler);
			} else {
				startActivity(new Intent(SplashActivity.this,
						LoginActivity.class));
				finish();
			}
		} else {
			savedName = prefs.getString("name", "");
			savedPassword = prefs.getString("pwd", "");
			// A new AppUtils instance is made just to call checkFirstRun. When it returns true,
			// First_Load opens instead of the login screen.
			if (new AppUtils().checkFirstRun(this)) {
				startActivity(new Intent(SplashActivity.this,
						First_Load.class));
				finish();
			} else {
				startActivity(new Intent(SplashActivity.this,
						LoginActivity.class));
				finish();
			}
		}
	}
    /** 
     * 只有一个设备时直接请求主界面数据，否则进入选择设备界面 
     *  
     */
	final void enterMainScreen() {
		// The saved name and password are written back first, since checkLogin() sets them on the
		// application only on the remember path.
		app.setOwnerName(savedName);
		app.setOwnerId(savedPassword);
		// An online count of exactly 1 takes the first device, cast to UserProfile, so the device
		// list must hold at least one element. Counts of 0 or 2 and above go to device selection.
		if (app.getOnlineCount() == 1) {
			UserProfile mProfile = (UserProfile) app.getDeviceList().get(0);
			app.setTalkRecord(mProfile);
			ServerRequests.requestServer(this, "main_time",
					mainTimeHandler);
		} else {
			Intent in = new Intent(SplashActivity.this,
					SelectDeviceActivity.class);
			startActivity(in);
			finish();
		}
	}
    /** 
     * 验证当前位于栈顶的activity是否为splashActivity 
     *  
     */
	final boolean isSplashTopActivity() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// The code expects at least one task to be returned, since element 0 is read at once. The
		// top activity is matched by its fully qualified class name.
		List runningTaskInfos = manager.getRunningTasks(1);
		String cmpNameTemp = ((ActivityManager.RunningTaskInfo) runningTaskInfos
				.get(0)).topActivity.getClassName();
		if (cmpNameTemp
				.equals("com.CyreRa.System.UI.SplashActivity")) {
			return true;
		}
		return false;
	}

	@Override
	public void onAttachedToWindow() {
		Window window = getWindow();
		// The window type is set before the superclass attaches the window.
		window.setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
		super.onAttachedToWindow();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		LinearLayout splashRootLayout = (LinearLayout) findViewById(R.id.ll_splash);
		Bitmap splashBitmap = AppUtils.decodeRawBitmap( // 设置启动界面背景图片
				this, R.drawable.bg_splash);
		background = splashBitmap;
		BitmapDrawable splashDrawable = new BitmapDrawable(splashBitmap);
		splashRootLayout.setBackgroundDrawable(splashDrawable);
		AppUtils.saveDeviceInfo(this);
		app = (ChildrenApplication) getApplication();
		initSplashView();
		// The thread is only created here; checkNetwork() starts it.
		loadThread = new ServerAddressThread(this); // 创建加载线程，网络检查通过后启动
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Uses the event's key code rather than the parameter; both carry the same value. Back
		// finishes, and the event is still passed on.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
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
