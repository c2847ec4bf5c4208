/*
 * Tests the main screen shown after login: PC uptime and status, lock icon, latest activity,
 * badges, and the sliding drawer whose list pulls in only newer activities. Other tests follow the
 * update offer, the buttons to the other screens, switching PCs, and the exit confirmation. The
 * screen is also restored with no data, and the 70-second PC-list poll reacts when the server
 * unbinds a PC or the password changes. The helpers fake touch and key input, move the Robolectric
 * clock forward, and read private fields of the current activity by reflection.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.CyreRa.System.DIY.MyListView;
import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.MainActivity;
import com.CyreRa.System.UI.MediaTalkActivity;
import com.CyreRa.System.UI.RemindMessageActivity;
import com.CyreRa.System.UI.SelectDeviceActivity;
import com.CyreRa.System.UI.SetttingActivity;
import com.CyreRa.System.UI.SoftwareSortedActivity;
import com.CyreRa.System.UI.TimeSettingActivity;
import com.CyreRa.System.UI.TimeStatisticsActivity;
import com.CyreRa.System.UI.WebstatisticActivity;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.storage.AppUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Each test gets a new driver instance, and tearDown stops it after every test.
	 */
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	private String text(int id) {
		return ((TextView) run.view(id)).getText().toString();
	}

	/**
	 * Sends DOWN at fromY, ten MOVE events 20 ms apart, and UP at 250 ms, with x fixed at 100. For
	 * 20 to 500 the moves land at 68, 116, … 500, in steps of 48. When fromY equals toY this
	 * becomes a 250 ms tap, which is how the drawer handle is opened.
	 */
	private void swipe(View v, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 100, toY, 0));
		// Moves the clock on so the handlers queued by the gesture run before the test checks
		// anything.
		run.step(10);
	}

	/**
	 * Lets the clock run in small steps until the next PC-list poll (every 70 s) brings this screen.
	 * Small steps: each reply is handled before the next poll starts, as the polls never coincide.
	 */
	private void pollUntil(Class<? extends Activity> cls) {
		// 1600 steps of 50 ms give up to 80 s, one full 70 s poll period plus some margin; until()
		// then waits out the switch or fails.
		for (int i = 0; i < 1600 && !cls.isInstance(run.current()); i++) {
			run.step(50);
		}
		run.until(cls);
	}

	private void back() {
		// Only a key-down is sent, which is enough for the screen to react to back.
		run.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run.step(10);
	}

	@Test
	public void showsThePcAndAPullLoadsOnlyNewActivities() throws Exception {
		run.withServer();
		run.logInToMain("parent01", "pass0101");
		assertEquals("今日电脑已开机:1小时5分钟", text(R.id.main_time_text));
		assertEquals("电脑在线", text(R.id.main_status_text));
		assertEquals(R.drawable.lock_icon, shadowOf(run.view(R.id.main_lock_image).getBackground()).getCreatedFromResId());
		assertEquals("最近使用:", text(R.id.item_main_label_tv));
		assertEquals("notepad.exe", text(R.id.item_note_tv));
		// The badges are filled in later than the rest of the screen, so the test waits until both
		// are visible before reading their counts.
		run.until("badges", () -> run.view(R.id.main_voice_tip_text).getVisibility() == View.VISIBLE
				&& run.view(R.id.main_remind_message_message_count_text).getVisibility() == View.VISIBLE);
		assertEquals("3", text(R.id.main_remind_message_message_count_text));
		assertEquals("1", text(R.id.main_voice_tip_text));

		SlidingDrawer drawer = run.view(R.id.drawer);
		View handle = drawer.getHandle();
		// A tap 10 pixels below the top of the handle opens the drawer.
		swipe(drawer, handle.getTop() + 10, handle.getTop() + 10);
		run.until("drawer open", drawer::isOpened);
		MyListView list = run.view(R.id.main_shouye_connection_list);
		// the pull-to-refresh header, then the activities older than the one shown on top
		assertEquals(1 + 7, list.getCount());
		// A pull from y=20 to y=500 starts a refresh; the server has nothing newer, so nothing is
		// added.
		swipe(list, 20, 500);
		run.untilToast("无最新数据");

		// One activity is added for the PC on the server, so the next pull reports exactly one new
		// item, shows it on top and grows the list from 1+7 to 1+8.
		run.server.addActivity("PC0001A", "1", "calc.exe");
		swipe(list, 20, 500);
		run.untilToast("新增了1数据");
		assertEquals("calc.exe", text(R.id.item_note_tv));
		assertEquals(1 + 8, list.getCount());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void updateOfferButtonsChangePcAndExit() throws Exception {
		run.withServer("client|1.1|1.0|http://localhost:26888/System-1.1.apk|快速锁屏#修正错误");
		MainActivity main = run.logInToMain("parent01", "pass0101");
		AlertDialog offer = (AlertDialog) run.untilDialog("快速锁屏\n修正错误");
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run.step(10);
		// This is the first external intent in this test, so index 0 is the download.
		assertEquals(Uri.parse("http://localhost:26888/System-1.1.apk"), run.external.get(0).getData());

		int[] buttons = {R.id.main_time_statistics_image_button, R.id.main_time_setting_image_button,
				R.id.main_software_classify_image_button, R.id.main_page_statistics_image_button};
		Class<? extends Activity>[] screens = new Class[] {TimeStatisticsActivity.class, TimeSettingActivity.class, SoftwareSortedActivity.class,
				WebstatisticActivity.class};
		// buttons and screens are matched by index, so the two arrays have to stay the same length
		// and order; each screen is finished again to get back to the main screen.
		for (int i = 0; i < buttons.length; i++) {
			run.press(buttons[i]);
			run.until(screens[i]).finish();
			run.until(MainActivity.class);
		}
		String[] controls = {"提醒", "语音", "设置"};
		Class<? extends Activity>[] opened = new Class[] {RemindMessageActivity.class, MediaTalkActivity.class, SetttingActivity.class};
		for (int i = 0; i < controls.length; i++) {
			// These entries are found by their visible text, not by id.
			run.clickText(controls[i]);
			run.until(opened[i]).finish();
			run.until(MainActivity.class);
		}

		run.clickText("切换电脑");
		run.until(SelectDeviceActivity.class);
		// Switching PCs finishes the main screen instead of leaving it behind the picker.
		assertTrue(main.isFinishing());
		ListView pcs = run.view(R.id.sd_devicelist);
		// The picker loads its list asynchronously; this account has one PC, so the test waits for
		// exactly one row.
		run.until("PC listed", () -> pcs.getAdapter() != null && pcs.getAdapter().getCount() == 1);
		pcs.performItemClick(pcs.getAdapter().getView(0, null, pcs), 0, 0);
		MainActivity again = run.until(MainActivity.class);
		back();
		AlertDialog ask = (AlertDialog) run.untilDialog("确定要退出吗?");
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run.step(10);
		// The negative answer leaves the screen open, so a second back brings the same question up
		// again.
		assertTrue(!again.isFinishing());
		back();
		ask = (AlertDialog) run.untilDialog("确定要退出吗?");
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run.step(10);
		assertTrue(again.isFinishing());
	}

	@Test
	public void restoredWithoutItsDataTheScreenSaysSoAndTheDrawerStillWorks() {
		// The system brings the main screen back after the app's process was ended: no PC, no list.
		run.start(MainActivity.class);
		run.step(10);
		// With no PC data the status text shows the data-error message and the label shows the
		// empty text, instead of the screen failing.
		assertEquals("数据错误，请重新加载", text(R.id.main_status_text));
		assertEquals("暂无数据", text(R.id.item_main_label_tv));
		SlidingDrawer drawer = run.view(R.id.drawer);
		swipe(drawer, drawer.getHandle().getTop() + 10, drawer.getHandle().getTop() + 10);
		run.until("drawer open", drawer::isOpened);
		// The drawer's listeners store the opening and the end of its scroll as events.
		List<String> events = new ArrayList<String>();
		for (Object event : new ControlRecordStore(run.app).loadRecords()) {
			events.add(((Notice) event).getContent());
		}
		// The stored codes are printed in the assertion message, so a failure shows every code
		// that was recorded.
		assertTrue(events.toString(), events.contains("20040") && events.contains("6035"));
	}

	@Test
	public void pcListPollSendsAnUnboundPcToThePickerAndBadCredentialsToLogin() throws Exception {
		run.withServer();
		// Records the two-PC account as having logged in before, so the login goes to the PC
		// picker and not the guide.
		new AppUtils().checkFirstLogin(run.app, "family02");
		run.logIn("family02", "pass0202");
		run.until(SelectDeviceActivity.class);
		ListView pcs = run.view(R.id.sd_devicelist);
		pcs.performItemClick(pcs.getAdapter().getView(0, null, pcs), 0, 0);
		run.until(MainActivity.class);

		// The server unbinds the PC picked above; the next poll sends the app to the picker with
		// the unbind toast, and one PC is left.
		run.server.unbind("PC0002B");
		pollUntil(SelectDeviceActivity.class);
		run.untilToast("设备已在PC上解除绑定，请重新在PC上绑定");
		ListView left = run.view(R.id.sd_devicelist);
		assertEquals(1, left.getAdapter().getCount());
		left.performItemClick(left.getAdapter().getView(0, null, left), 0, 0);
		run.until(MainActivity.class);

		// The password is changed on another phone.
		String changed = run.ask("/modifypwd?account=family02&pwd=" + AppUtils.md5Hex("pass0202") + "&newpwd="
				+ AppUtils.md5Hex("pass0303"));
		assertTrue(changed, changed.contains("<result>0</result>"));
		// That poll is refused and the app goes back to the login screen with code 20002.
		pollUntil(LoginActivity.class);
		run.untilToast("账号或密码错误,请重新登录(20002)");
	}

	/**
	 * Reads a private field of the current activity by reflection; renaming that field in the
	 * activity makes these tests fail with NoSuchFieldException.
	 */
	private Object field(String name) throws Exception {
		Field f = run.current().getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(run.current());
	}

	@Test
	public void aPcWhoseActivitiesFailToLoadIsNotOpened() throws Exception {
		run.withServer();
		new AppUtils().checkFirstLogin(run.app, "family02");
		run.logIn("family02", "pass0202");
		run.until(SelectDeviceActivity.class);
		// Stopping the driver here leaves the picker open but lets its next request go unanswered,
		// so tapping a PC ends in the timeout toast.
		run.stop();
		ListView pcs = run.view(R.id.sd_devicelist);
		pcs.performItemClick(pcs.getAdapter().getView(0, null, pcs), 0, 0);
		run.untilToast("请求超时,请重试(60001)");
		Dialog wait = (Dialog) field("progressDialog");
		// The progress dialog is shown again, so the test can check that the failure message
		// dismisses it.
		wait.show();
		// the PC's time came back, its activities find no network
		((Handler) field("activitiesHandler")).sendEmptyMessage(2);
		run.untilToast("无网络,请检查网络是否开启(60002)");
		assertFalse(wait.isShowing());
		run.step(100);
		// The failed load leaves the app on the picker; the main screen is not opened.
		assertTrue(run.current() instanceof SelectDeviceActivity);
	}
}
