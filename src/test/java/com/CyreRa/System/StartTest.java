package com.CyreRa.System;

import static org.junit.Assert.assertTrue;

import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.SplashActivity;
import com.CyreRa.System.UI.Load.First_Load;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher's start without an account. */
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
	public void noServerGivesTheErrorDialog() {
		run.start(SplashActivity.class);
		run.untilDialog("请求超时,请重试(10002)");
	}
}
