package com.CyreRa.System;

import static org.junit.Assert.assertTrue;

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

/** Job 1: the launcher's start, without an account and with a remembered one. */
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
		run.until(First_Load.class);
		run.start(SplashActivity.class);
		run.until(LoginActivity.class);
		assertTrue(run.app.getSharedPreferences("server_address", 0).getString("server_login", "").endsWith(":26888"));
	}

	@Test
	public void rememberedAccountLogsInToTheGuideTheMainScreenOrThePicker() throws Exception {
		run.withServer();
		run.notFirstRun();
		run.remember("parent01", "pass0101");
		run.start(SplashActivity.class);
		run.until(LoadOne.class);
		run.start(SplashActivity.class);
		run.until(MainActivity.class);
		List<String> shown = AppDriver.texts(run.current().getWindow().getDecorView());
		assertTrue(run.describe(), shown.containsAll(Arrays.asList("电脑在线", "今日电脑已开机:1小时5分钟", "notepad.exe")));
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
		run.start(SplashActivity.class);
		run.untilDialog("请求超时,请重试(10002)");
	}
}
