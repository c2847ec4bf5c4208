/*
 * Tests the login screen, reached through the splash screen after the first-run guide has been
 * marked as seen. A successful login goes to the LoadOne guide the first time and to MainActivity
 * after that. The remember-password toggle decides whether the password is filled in later. The
 * tests also check local input rules, numbered server and network errors, update offers from the
 * server's client entry, errors passed in by intent, and the register link. The last test feeds an
 * indented update reply straight to the parser.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.widget.TextView;

import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.MainActivity;
import com.CyreRa.System.UI.SplashActivity;
import com.CyreRa.System.UI.Load.LoadOne;
import com.CyreRa.System.android.ChildrenApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 5: the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	private LoginActivity openLogin() {
		// Marking the app as not on its first run makes the splash screen lead to the login
		// screen, which openLogin waits for.
		run.notFirstRun();
		run.start(SplashActivity.class);
		return run.until(LoginActivity.class);
	}

	private void logIn(String name, String pwd) {
		run.type(R.id.username_text, name);
		run.type(R.id.password_text, pwd);
		// The login is sent by pressing tv_pwd; each call types both fields again, so earlier
		// input does not carry over.
		run.press(R.id.tv_pwd);
	}

	@Test
	public void loginOpensTheAccountGuideAndRemembersThePasswordWhenAsked() throws Exception {
		run.withServer();
		openLogin();
		// The account is typed as "Parent01" but filled in later as "parent01", so it is stored in
		// lower case.
		logIn("Parent01", "pass0101");
		run.until(LoadOne.class);

		// The next login screen fills in the account only; with the toggle on, the password too.
		run.start(LoginActivity.class);
		assertEquals("parent01", text(R.id.username_text));
		// The password is left empty because the remember toggle was still off at the first login.
		assertEquals("", text(R.id.password_text));
		run.click(R.id.show_cbox_rembpwd);
		assertEquals(R.drawable.bg_button_pwd_on, shadowOf(run.view(R.id.show_cbox_rembpwd).getBackground()).getCreatedFromResId());
		logIn("parent01", "pass0101");
		// The second login for this account goes to MainActivity, not the guide.
		run.until(MainActivity.class);
		run.start(LoginActivity.class);
		assertEquals("pass0101", text(R.id.password_text));
	}

	private String text(int id) {
		return ((TextView) run.view(id)).getText().toString();
	}

	@Test
	public void inputChecksAndServerAnswersAreWordedAsTheCodeHasThem() throws Exception {
		run.withServer();
		openLogin();
		// A 19-character name is refused as invalid, just like the one-character "a" and the name
		// containing a space.
		logIn("parent01parent01par", "pass0101");
		run.untilToast("用户名输入不合法,请重新输入");
		logIn("", "pass0101");
		run.untilToast("用户名不能为空");
		logIn("a", "pass0101");
		run.untilToast("用户名输入不合法,请重新输入");
		logIn("parent01", "");
		run.untilToast("密码不能为空");
		logIn("par ent01", "pass0101");
		run.untilToast("用户名输入不合法,请重新输入");
		logIn("nobody99", "pass0101");
		// An unknown account gives code 20001 and a wrong password for a known account gives
		// 20002; both come from the server.
		run.untilToast("登录失败,用户名或密码错误(20001)");
		logIn("parent01", "wrong999");
		run.untilToast("登录失败,用户名或密码错误(20002)");
		// With the server stopped but connectivity still reporting a network, the login fails with
		// code 20004.
		run.server.stop();
		logIn("parent01", "pass0101");
		run.untilToast("网络异常，请重新登录(20004)");
		ShadowConnectivityManager net = shadowOf((ConnectivityManager) run.app.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Mobile and Wi-Fi are both marked disconnected, so the app's own network check fails
		// first and reports code 20005.
		for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
			net.setNetworkInfo(type, ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, type, 0, true, State.DISCONNECTED));
		}
		logIn("parent01", "pass0101");
		run.untilToast("无网络，请检查网络连接(20005)");
	}

	@Test
	public void aNewerClientIsOfferedOnOpenAndATooOldOneIsRefused() throws Exception {
		// The '#' in the last field becomes a line break in the offer dialog, so "快速锁屏#修正错误" is
		// shown as "快速锁屏\n修正错误".
		run.withServer("client|1.1|1.1|http://localhost:26888/System-1.1.apk|快速锁屏#修正错误");
		LoginActivity login = openLogin();
		AlertDialog update = (AlertDialog) run.untilDialog("快速锁屏\n修正错误");
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run.step(10);
		// The positive button fires a view intent for the download URL, found as the newest entry
		// in run.external.
		assertEquals("http://localhost:26888/System-1.1.apk", run.external.get(run.external.size() - 1).getDataString());
		logIn("parent01", "pass0101");
		AlertDialog old = (AlertDialog) run.untilDialog("   您的绿网大师版本太老了，无法继续汇报孩子的上网情况，请更新为最新版.");
		// The negative button of the version refusal finishes the login screen.
		old.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run.step(10);
		assertTrue(login.isFinishing());
	}

	@Test
	public void errorsHandedToTheScreenShowOnOpen() {
		// Each pair is the extra passed in and the toast it must produce: "1" gives 20002, "3"
		// gives 20003 and "4" gives 20001.
		String[][] shown = {{"1", "账号或密码错误,请重新登录(20002)"}, {"3", "账号或密码错误,请重新登录(20003)"},
				{"4", "账号或密码错误,请重新登录(20001)"}};
		for (String[] error : shown) {
			// A new login screen is started for each extra, so the toasts are checked one screen
			// at a time.
			run.start(LoginActivity.class, new Intent(run.app, LoginActivity.class).putExtra("error", error[0]));
			assertTrue(error[1], ShadowToast.showedToast(error[1]));
		}
	}

	@Test
	public void webLinkOpensItsAddressInTheBrowser() {
		run.start(LoginActivity.class);
		run.click(R.id.register_text);
		Intent browser = run.external.get(run.external.size() - 1);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The browser intent carries the str_register_url resource as its data.
		assertEquals(run.app.getString(R.string.str_register_url), browser.getDataString());
	}

	@Test
	public void anIndentedUpdateReplyIsRead() {
		ChildrenApplication app = (ChildrenApplication) run.app;
		// The update reply's elements are split by whitespace and indentation the parser has to
		// skip; the notes keep their '#' here, because the split into lines happens only in the
		// dialog.
		run.parseIndented("update", "<isupdate>1</isupdate>\n  <downurl>http://localhost:26888/System-1.1.apk</downurl>\n  <updateinfo>快速锁屏#修正错误</updateinfo>");
		assertEquals("0", app.getTalkContent());
		assertEquals("1", app.remindTitle);
		assertEquals("http://localhost:26888/System-1.1.apk", app.getTalkTitle());
		assertEquals("快速锁屏#修正错误", app.getTalkTime());
	}
}
