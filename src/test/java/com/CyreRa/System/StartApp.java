package com.CyreRa.System;

import android.app.Activity;
import android.app.Dialog;

import com.CyreRa.System.UI.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host (Robolectric) from the launcher against the running stand-in server
 * and prints each screen it reaches with the texts on it. Run by the README's start command;
 * -Daccount=... -Dpassword=... start it with a remembered account.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() {
		AppDriver run = new AppDriver();
		if (!System.getProperty("account", "").isEmpty()) {
			run.remember(System.getProperty("account"), System.getProperty("password", ""));
		}
		run.start(SplashActivity.class);
		Activity shown = null;
		Dialog dialog = null;
		String toast = null;
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			run.step(50);
			if (run.current() != shown) {
				shown = run.current();
				System.out.println("screen: " + run.describe());
			}
			if (AppDriver.dialog() != dialog && AppDriver.dialog().isShowing()) {
				dialog = AppDriver.dialog();
				System.out.println("dialog: " + AppDriver.texts(dialog.getWindow().getDecorView()));
			}
			if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
				toast = ShadowToast.getTextOfLatestToast();
				System.out.println("toast: " + toast);
			}
		}
		for (int i = 0; i < run.external.size(); i++) System.out.println("opened outside the app: " + run.external.get(i));
	}
}
