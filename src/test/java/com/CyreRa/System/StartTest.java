/*
 * Launches the splash screen under different stored states and checks where it ends up: the
 * first-run guide, the login screen, the LoadOne screen, the main screen or the PC picker. It also
 * checks the toasts and dialogs for bad credentials, no server and a too-old client. Each test
 * that needs the server starts it itself, and teardown calls stop on the driver.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.MainActivity;
import com.CyreRa.System.UI.SelectDeviceActivity;
import com.CyreRa.System.UI.SplashActivity;
import com.CyreRa.System.UI.Load.First_Load;
import com.CyreRa.System.UI.Load.LoadOne;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's start, without an account and with a remembered one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	@Test
	public void firstRunOpensTheGuideAndALaterRunTheLogin() throws Exception {
		run.withServer();
		run.start(SplashActivity.class);
		// The first launch stops at the guide and the second reaches login, so the first-run flag
		// is kept between launches.
		run.until(First_Load.class);
		run.start(SplashActivity.class);
		run.until(LoginActivity.class);
		// The login address comes from the server's /getserver reply. That reply echoes the host
		// the request came to, with its port, 26888.
		assertTrue(run.app.getSharedPreferences("server_address", 0).getString("server_login", "").endsWith(":26888"));
	}

	@Test
	public void rememberedAccountLogsInToTheGuideTheMainScreenOrThePicker() throws Exception {
		run.withServer();
		run.notFirstRun();
		run.remember("parent01", "pass0101");
		run.start(SplashActivity.class);
		// With a remembered account the first launch stops at LoadOne, and only the next launch
		// reaches the main screen.
		run.until(LoadOne.class);
		run.start(SplashActivity.class);
		run.until(MainActivity.class);
		List<String> shown = AppDriver.texts(run.current().getWindow().getDecorView());
		assertTrue(run.describe(), shown.containsAll(Arrays.asList("电脑在线", "今日电脑已开机:1小时5分钟", "notepad.exe")));
		// The test expects family02 to have two PCs, so the launch shows the picker with both
		// names instead of the main screen.
		run.remember("family02", "pass0202");
		run.start(SplashActivity.class);
		run.until(SelectDeviceActivity.class);
		shown = AppDriver.texts(run.current().getWindow().getDecorView());
		assertTrue(run.describe(), shown.containsAll(Arrays.asList("客厅电脑", "书房电脑")));
	}

	@Test
	public void wrongRememberedPasswordOrAccountReturnsToLoginWithTheMessage() throws Exception {
		run.withServer();
		run.notFirstRun();
		// The server answers result 5 for a wrong password and 2 for an unknown account. The
		// toasts expected below carry codes 20002 and 20001 for these two cases.
		run.remember("parent01", "wrong01");
		run.start(SplashActivity.class);
		run.until(LoginActivity.class);
		run.untilToast("账号或密码错误,请重新登录(20002)");
		run.remember("nobody01", "pass0101");
		run.start(SplashActivity.class);
		run.until(LoginActivity.class);
		run.untilToast("账号或密码错误,请重新登录(20001)");
	}

	@Test
	public void noServerGivesTheErrorDialog() {
		// No withServer call here, so nothing listens and the request is expected to time out into
		// a dialog with code 10002.
		run.start(SplashActivity.class);
		run.untilDialog("请求超时,请重试(10002)");
	}

	@Test
	public void tooOldClientsUpdateLinkOpensInAnotherBrowserWithoutTheStockOne() throws Exception {
		// With this client line, 1.1 is both the newest version and the oldest one still let in,
		// so the server answers a login from any lower version with result 23.
		run.withServer("client|1.1|1.1|http://localhost:26888/System-1.1.apk|快速锁屏");
		// With checkActivities(true), an intent that no activity resolves fails. A browser
		// activity with a VIEW filter for http links is therefore registered first, and it is the
		// only one that can open the link.
		shadowOf(run.app).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addCategory(Intent.CATEGORY_BROWSABLE);
		web.addDataScheme("http");
		shadowOf(run.app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(run.app.getPackageManager()).addIntentFilterForActivity(browser, web);
		run.notFirstRun();
		run.remember("parent01", "pass0101");
		run.start(SplashActivity.class);
		AlertDialog old = (AlertDialog) run.untilDialog("   您的绿网大师版本太老了，无法继续汇报孩子的上网情况，请更新为最新版.");
		// The positive button should hand the update address to that browser. The test expects a
		// fixed address, which differs from the download address in the client line.
		old.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run.step(10);
		assertEquals("http://update.example:8012/client.apk", run.external.get(run.external.size() - 1).getDataString());
	}
}
