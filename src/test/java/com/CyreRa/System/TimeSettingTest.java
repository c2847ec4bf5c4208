/*
 * Drives the allowed-hours screen: two grids of 24 cells on pages swiped sideways, saved with one
 * submit. The tests tap cells, read each cell's state from the drawable behind it, and reopen the
 * screen to see what the server kept. After a failed save the grid must go back to the last saved
 * state. A last test feeds replies with indented content straight to the parser.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.CyreRa.System.UI.TimeSettingActivity;
import com.CyreRa.System.android.ChildrenApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The two 24-hour grids of allowed hours, on two swiped pages. */
@RunWith(RobolectricTestRunner.class)
public class TimeSettingTest {
	/**
	 * Twenty-four ones, one per hour. This matches a mask of 0xFFFFFF with all hours allowed,
	 * which is the server's default for a PC.
	 */
	private static final String ALL = "111111111111111111111111";
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	private TimeSettingActivity open() {
		TimeSettingActivity screen = run.start(TimeSettingActivity.class);
		// Cells are built after the reply arrives, so opening counts as done only once both grids
		// hold 24 children.
		run.until("both grids", () -> grid(R.id.gridview_hour).getChildCount() == 24 && grid(R.id.gridview_minute).getChildCount() == 24);
		return screen;
	}

	private GridView grid(int id) {
		return run.view(id);
	}

	/** The hours a grid shows as allowed, '1' for each selected cell. */
	private String shown(int id) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < grid(id).getChildCount(); i++) {
			// A cell counts as allowed when its background was made from custom_toggle_selected.
			s.append(shadowOf(grid(id).getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.custom_toggle_selected ? '1' : '0');
		}
		return s.toString();
	}

	private void tapHour(int id, int hour) {
		grid(id).getChildAt(hour).performClick();
	}

	private void swipe(int id, float fromX, float toX) {
		View v = run.view(id);
		// Builds a drag by hand: a down at fromX, four moves a quarter of the way each, and an up
		// at toX 50 ms after the down. For example, swipe(id, 400, 100) passes 325, 250, 175 and
		// 100. The one-second step gives the page scroll time to settle.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		for (int i = 1; i <= 4; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, 100, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 100, 0));
		run.step(1000);
	}

	private static String without(int hour) {
		// Clears one hour: without(3) is three ones, then a zero, then twenty ones.
		return ALL.substring(0, hour) + "0" + ALL.substring(hour + 1);
	}

	@Test
	public void hoursToggledOnBothPagesAreSaved() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		TimeSettingActivity screen = open();
		assertEquals(ALL, shown(R.id.gridview_hour));
		assertEquals(ALL, shown(R.id.gridview_minute));
		tapHour(R.id.gridview_hour, 3);
		swipe(R.id.ScrollLayout, 400, 100);
		View pages = run.view(R.id.ScrollLayout);
		// A full-width scroll means the second page is showing, and the indicator image switches
		// along with it.
		assertEquals(pages.getWidth(), pages.getScrollX());
		assertEquals(R.drawable.time_setting02, shadowOf(run.view(R.id.iv_indicator).getBackground()).getCreatedFromResId());
		tapHour(R.id.gridview_minute, 22);
		// Hour 21 is tapped twice and ends up selected again, so only hour 22 is cleared on the
		// second grid.
		tapHour(R.id.gridview_minute, 21);
		tapHour(R.id.gridview_minute, 21);
		run.click(R.id.timesetting_submit);
		run.untilToast("上网时间设置成功");
		screen.finish();
		open();
		assertEquals(without(3), shown(R.id.gridview_hour));
		assertEquals(without(22), shown(R.id.gridview_minute));
	}

	@Test
	public void aFailedSaveRestoresTheSavedGridAndTheNextSaveSendsWhatIsShown() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		TimeSettingActivity screen = open();
		tapHour(R.id.gridview_hour, 3);
		// With the server stopped, the submit is expected to time out with code 9005.
		run.stop();
		run.click(R.id.timesetting_submit);
		run.untilToast("请求超时,请重试(9005)");
		// The failed save drops the unsent tap on hour 3 and shows the saved grid again.
		assertEquals(ALL, shown(R.id.gridview_hour));
		run.withServer();
		// So this save sends only hour 5 cleared, not hour 3 as well.
		tapHour(R.id.gridview_hour, 5);
		run.click(R.id.timesetting_submit);
		run.untilToast("上网时间设置成功");
		run.stop();
		tapHour(R.id.gridview_hour, 7);
		run.click(R.id.timesetting_submit);
		run.untilToast("请求超时,请重试(9005)");
		assertEquals("a failure goes back to what was saved", without(5), shown(R.id.gridview_hour));
		// Restarts the same server object, whose masks still hold the last good save. The reopened
		// screen therefore shows hour 5 cleared and not hour 7.
		run.server.start(StandInServer.PORT);
		screen.finish();
		open();
		assertEquals(without(5), shown(R.id.gridview_hour));
	}

	@Test
	public void indentedReadAndSaveRepliesAreRead() {
		ChildrenApplication app = (ChildrenApplication) run.app;
		run.parseIndented("timesetting_read", "<time type=\"0\">16777207</time>\n  <time type=\"1\">5</time>");
		// The result lands in getTalkServer, the type 0 hours in getPublicKey and the type 1 hours
		// in getPrivateKey.
		assertEquals("0", app.getTalkServer());
		// 16777207 is 0xFFFFF7, with bit 3 clear, and it gives without(3), so string index i is
		// bit i. Likewise type 1's 5 is binary 101, which gives 1, 0, 1 and then zeros.
		assertEquals(without(3), new String(app.getPublicKey()));
		assertEquals("101" + "0".repeat(21), new String(app.getPrivateKey()));
		run.parseIndented("timesetting_write", "");
		assertEquals("0", app.getTalkPort());
	}
}
