/*
 * Tests locking and unlocking the PC from the main screen, with each test run through its own
 * AppDriver and a test server. A lock or unlock is checked three ways: the toast, the lock image's
 * drawable, and the lock flag the server returns to a separate /devinfo query. The tests also
 * cover a zero-hour refusal, a cancel that sends nothing, and a request that fails once the server
 * has stopped. The last test skips the UI: it writes an indented unlock reply to a file on an
 * emulated card and reads it back.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.widget.TimePicker;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.storage.AppUtils;
import com.CyreRa.System.storage.FileStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Locking the PC's screen for some hours from the main screen, and unlocking it. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
	/**
	 * JUnit makes a new instance for each test method, so every test gets a fresh driver and no
	 * state is carried between tests.
	 */
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		// Runs after every test, including failed ones, so a server or clock left running by one
		// test cannot reach the next.
		run.stop();
	}

	private void openMain() throws Exception {
		// The server has to be up before logging in, because the login itself is answered by it.
		run.withServer();
		run.logInToMain("parent01", "pass0101");
	}

	private int lockIcon() {
		// Returns the resource id the background drawable was inflated from, which the tests
		// compare with lock_icon (unlocked) and big_lock_icon (locked).
		return shadowOf(run.view(R.id.main_lock_image).getBackground()).getCreatedFromResId();
	}

	/** The PC's lock state as the server reports it to another phone of the account. */
	private String serverLock() throws Exception {
		// Sends the same account and md5 password hash the app uses, so the reply describes the
		// same PCs the app sees.
		String pcs = run.ask("/devinfo?account=parent01&pwd=" + AppUtils.md5Hex("pass0101"));
		// Returns the single character after the first ` lock="`: the +7 skips those seven
		// characters, so `lock="1"` gives "1". Only the first PC in the reply is read, and only a
		// one-character value fits.
		return pcs.substring(pcs.indexOf(" lock=\"") + 7, pcs.indexOf(" lock=\"") + 8);
	}

	private Dialog lockDialog(int hours) {
		// While the PC is unlocked, tapping the image opens the hours dialog, and
		// AppDriver.dialog() is taken to be that dialog.
		run.click(R.id.main_lock_image);
		Dialog dialog = AppDriver.dialog();
		((TimePicker) dialog.findViewById(R.id.main_diy_lock_time)).setCurrentHour(hours);
		return dialog;
	}

	@Test
	public void locksForTheChosenHoursThenUnlocks() throws Exception {
		openMain();
		Dialog dialog = lockDialog(2);
		dialog.findViewById(R.id.dialog_lock_yes).performClick();
		// Waiting for the toast lets the lock request finish before the UI and server state are
		// checked.
		run.untilToast("锁屏成功");
		assertFalse(dialog.isShowing());
		assertEquals(R.drawable.big_lock_icon, lockIcon());
		assertEquals("1", serverLock());

		// Tapping the image again while the PC is locked asks for unlock confirmation instead of
		// reopening the hours dialog.
		run.click(R.id.main_lock_image);
		Dialog confirm = run.untilDialog("确定要解锁吗?");
		confirm.findViewById(R.id.dialog_unlock_yes).performClick();
		run.untilToast("解锁成功");
		assertEquals(R.drawable.lock_icon, lockIcon());
		assertEquals("0", serverLock());
	}

	@Test
	public void zeroHoursIsRefusedCancelSendsNothingAndAFailureKeepsThePcUnlocked() throws Exception {
		openMain();
		Dialog dialog = lockDialog(0);
		// Zero hours is refused in the app itself, so the dialog stays open and no request goes
		// out.
		dialog.findViewById(R.id.dialog_lock_yes).performClick();
		run.untilToast("锁屏时间不能为0");
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.dialog_lock_no).performClick();
		assertFalse(dialog.isShowing());
		// The server still reports unlocked, which shows that neither the refused confirm nor the
		// cancel sent anything.
		assertEquals("0", serverLock());

		// From here on the server cannot answer, so serverLock() can no longer be used in this
		// test.
		run.server.stop();
		lockDialog(3).findViewById(R.id.dialog_lock_yes).performClick();
		run.untilToast("请求失败,请重试(70002)");
		assertEquals(R.drawable.lock_icon, lockIcon());
		run.click(R.id.main_lock_image);
		// The hours dialog opens again instead of the unlock confirmation, which shows the app
		// still treats the PC as unlocked.
		assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("锁屏时长"));
	}

	@Test
	public void anIndentedUnlockReplyIsReadOnACardWithoutTheAppsFolder() {
		ChildrenApplication app = (ChildrenApplication) run.app;
		// baseDir is static and shared by every test, so the old value is saved here and put back
		// in the finally block.
		String base = FileStore.baseDir;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Only the card's root is created; the CyreRa folder under it is not, so writing must work
		// when that folder is missing.
		Environment.getExternalStorageDirectory().mkdirs();
		FileStore.baseDir = Environment.getExternalStorageDirectory() + "/CyreRa/";
		try {
			app.setOwnerName("parent01");
			// The reply has newlines and indentation between elements, so the reader has to skip
			// that whitespace to find the result value.
			FileStore.writeFile("unlockscreen.xml", "<pcgreenetres length=\"0\">\n  <result>0</result>\n</pcgreenetres>\n", app);
			FileStore.readFile("unlockscreen.xml", "unlockscreen", app);
			assertEquals("0", app.getMediaPort());
		} finally {
			FileStore.baseDir = base;
		}
	}
}
