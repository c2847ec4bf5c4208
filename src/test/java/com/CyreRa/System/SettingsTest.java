/*
 * Tests the settings screen, reached from the main screen after logging in and passing the guide.
 * Toggling PC voice and boot mode changes the icons and shows a toast, and a second settings
 * screen shows the same states and toggles them back. The password and email rows open their
 * screens. Logging out asks first, then finishes both the settings and main screens. The last test
 * feeds indented settings replies straight to the parser.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.MainActivity;
import com.CyreRa.System.UI.ModifyPwdActivity;
import com.CyreRa.System.UI.ModifyemailActivity;
import com.CyreRa.System.UI.SetttingActivity;
import com.CyreRa.System.UI.Load.LoadOne;
import com.CyreRa.System.android.ChildrenApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen, opened from the main screen after a remembered login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	private SetttingActivity openSettings() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		run.until(LoadOne.class);
		// The guide's main button leads from LoadOne to the main screen.
		run.click(R.id.loadone_main);
		run.until(MainActivity.class);
		run.clickText("设置");
		SetttingActivity settings = run.until(SetttingActivity.class);
		// The screen loads its states from the server behind a progress dialog, so the checks wait
		// for that dialog to close.
		run.until("states shown", () -> !settings.isFinishing() && !AppDriver.dialog().isShowing());
		return settings;
	}

	private int shown(int id) {
		return shadowOf(run.view(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void voiceAndModeToggleAndLogOutReturnsToLogin() throws Exception {
		SetttingActivity settings = openSettings();
		// The starting states from the server are voice on and the son mode icon.
		assertEquals(R.drawable.setting_pcvoice_on, shown(R.id.tv_moreset_title));
		assertEquals(R.drawable.mode_son, shown(R.id.tv_versiontext));

		run.click(R.id.rl_moresettingtop);
		run.untilToast("强制PC播放语音功能已关闭");
		assertEquals(R.drawable.setting_pcvoice_off, shown(R.id.tv_moreset_title));
		run.click(R.id.rl_moresettingbottom);
		run.untilToast("开机模式已成功设置为‘家长模式’");
		assertEquals(R.drawable.mode_parent, shown(R.id.tv_versiontext));

		// The server kept both: a new settings screen shows them and toggles back.
		settings.finish();
		run.clickText("设置");
		// The first screen was finished, so the wait is for a different settings instance that has
		// also finished loading.
		run.until("second settings", () -> run.current() != settings && run.current() instanceof SetttingActivity && !AppDriver.dialog().isShowing());
		SetttingActivity again = (SetttingActivity) run.current();
		assertEquals(R.drawable.setting_pcvoice_off, shown(R.id.tv_moreset_title));
		assertEquals(R.drawable.mode_parent, shown(R.id.tv_versiontext));
		run.click(R.id.rl_moresettingtop);
		run.untilToast("强制PC播放语音功能已开启");
		run.click(R.id.rl_moresettingbottom);
		run.untilToast("开机模式已成功设置为‘儿童模式’");

		// The two other rows open their screens; log out asks first.
		run.press(R.id.tv_moreset_itemone);
		run.until(ModifyPwdActivity.class).finish();
		run.press(R.id.tv_moreset_itemtwo);
		run.until(ModifyemailActivity.class).finish();
		// The main screen instance is saved before logging out, so the test can check afterwards
		// that it was finished.
		MainActivity main = MainActivity.instance;
		run.press(R.id.tv_moreset_itemthree);
		AlertDialog ask = (AlertDialog) run.untilDialog("确定要退出至登陆界面吗?");
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run.step(10);
		// The negative answer keeps the settings screen open.
		assertTrue(run.current() instanceof SetttingActivity);
		run.press(R.id.tv_moreset_itemthree);
		ask = (AlertDialog) run.untilDialog("确定要退出至登陆界面吗?");
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run.until(LoginActivity.class);
		assertTrue(main.isFinishing());
		// Logging out finishes both the main screen and the second settings screen.
		assertTrue(again.isFinishing());
	}

	@Test
	public void indentedVoiceModeAndSaveRepliesAreRead() {
		ChildrenApplication app = (ChildrenApplication) run.app;
		// A voice value of 1 sets getPageIndex to 1, and getEndTime reads "0" after parsing.
		run.parseIndented("getvoicesetting", "<voice>1</voice>");
		assertEquals("0", app.getEndTime());
		assertEquals(1, app.getPageIndex());
		// A mode value of 2 sets getPageSize to 2, and getStartTime reads "0".
		run.parseIndented("getdefmode", "<pcmode>2</pcmode>");
		assertEquals("0", app.getStartTime());
		assertEquals(2, app.getPageSize());
		// Even an empty body leaves getTalkSound at "0".
		run.parseIndented("setpcvoice", "");
		assertEquals("0", app.getTalkSound());
	}
}
