/*
 * Tests the options menu entries for feedback and about. Each menu use checks the item's title
 * before clicking it. Feedback from a logged-in user reaches the server's log with account, type
 * and phone. Before login, each local check refuses in turn, then the login gate refuses, and
 * nothing reaches the server. The about screen shows the version and closes on back.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.CyreRa.System.UI.AboutActivity;
import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.OpinionActivity;
import com.CyreRa.System.UI.SplashActivity;
import com.CyreRa.System.UI.Load.LoadOne;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 19 and 20: feedback and about, from the options menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	private void menu(int item, String title) {
		Activity screen = run.current();
		// Checking the title first makes a wrong item id fail on the title, not silently open
		// another screen.
		assertEquals(title, shadowOf(screen).getOptionsMenu().findItem(item).getTitle().toString());
		shadowOf(screen).clickMenuItem(item);
		run.step(10);
	}

	private void feedback(String text, String phone) {
		run.type(R.id.suggestion_comment, text);
		run.type(R.id.backphone_input, phone);
		run.click(R.id.os_feedback_submit);
	}

	@Test
	public void aLoggedInUserSendsAFault() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		// After the first login the current screen is the LoadOne guide, so its options menu is
		// the one used.
		run.until(LoadOne.class);
		menu(R.id.menuOpinion, "意见反馈");
		OpinionActivity opinion = run.until(OpinionActivity.class);
		// The second option is logged as type=1, as the assertion on the log line below requires.
		run.click(R.id.q1_option2);
		feedback("屏幕锁不上", "13812345678");
		run.untilToast("反馈成功");
		assertTrue(opinion.isFinishing());
		// Only the start and end of the newest log line are compared, so whatever the server
		// writes between the phone and the colon is not checked.
		String sent = run.server.log().get(run.server.log().size() - 1);
		assertTrue(sent, sent.startsWith("feedback account=parent01 type=1 phone=13812345678 "));
		assertTrue(sent, sent.endsWith(": 屏幕锁不上"));
	}

	@Test
	public void feedbackChecksAndTheLoginGate() throws Exception {
		run.withServer();
		run.notFirstRun();
		run.start(SplashActivity.class);
		run.until(LoginActivity.class);
		menu(R.id.menuOpinion, "意见反馈");
		run.until(OpinionActivity.class);
		// Text that is only spaces counts as empty.
		feedback("  ", "");
		run.untilToast("请输入反馈意见");
		// The checks run in order: the text, spaces in the phone number, the phone number's form,
		// then login. Each row is built to fail at exactly one of them, and an empty phone number
		// passes the phone checks.
		feedback("很好用", "138 1234 5678");
		run.untilToast("手机号码不得有空格!");
		feedback("很好用", "12345678901");
		run.untilToast("请输入正确的手机号码!");
		feedback("很好用", "");
		run.untilToast("请登陆后进行反馈");
		// None of the refused submissions reached the server.
		assertTrue(run.server.log().isEmpty());
	}

	@Test
	public void aboutShowsTheVersionAndBackCloses() {
		run.start(LoginActivity.class);
		menu(R.id.menuAbout, "关于");
		AboutActivity about = run.until(AboutActivity.class);
		assertTrue(AppDriver.texts(about.getWindow().getDecorView()).contains("版本 1.0"));
		// onKeyDown is called directly on the about screen instead of going through key dispatch.
		about.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run.step(10);
		assertTrue(about.isFinishing());
	}
}
