/*
 * Checks the time-statistics screen on a 480x800 display. It covers the seven animated day bars
 * labelled with dates and today, the drawn size and positions of the four-hour bar, and one circle
 * view in each of three rows. Drawing is read by rendering a view into a bitmap of its own size
 * and inspecting the recorded canvas calls. A last test feeds an indented reply to the parser.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.CyreRa.System.DIY.AnimatedBarView;
import com.CyreRa.System.DIY.CircleProgressView;
import com.CyreRa.System.UI.TimeStatisticsActivity;
import com.CyreRa.System.android.ChildrenApplication;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/** Time statistics, seven day bars and three circles. */
@RunWith(RobolectricTestRunner.class)
public class TimeStatisticsTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	@Test
	public void sevenDayBarsAndThreeCircles() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		TimeStatisticsActivity screen = run.start(TimeStatisticsActivity.class);
		ViewGroup bars = run.view(R.id.acc_modes);
		run.until("day bars", () -> bars.getChildCount() == 7);
		// the screen is one the code sizes its bars for (480x800)
		assertEquals(480, screen.s.widthPixels);
		assertEquals(800, screen.s.heightPixels);
		// At this screen size each bar view is 68 px wide.
		assertEquals(68, bars.getChildAt(0).getLayoutParams().width);
		for (int i = 0; i < 6; i++) {
			// Bar i, for i from 0 to 5, is dated 6 - i days back, so the first is six days ago and
			// the sixth is yesterday. The seventh is labelled today.
			String day = LocalDate.now().minusDays(6 - i).format(DateTimeFormatter.ofPattern("MM-dd"));
			assertEquals(day, ((AnimatedBarView) bars.getChildAt(i)).getDisplayMode());
		}
		assertEquals("今天", ((AnimatedBarView) bars.getChildAt(6)).getDisplayMode());
		// the day with 4 hours grows to 34 steps of 1.5 px; its bar, value and day label fall inside its view
		View fourHours = bars.getChildAt(4);
		// The bars animate, so the check waits until a frame draws both texts, the value and the
		// day label, and then reads that frame.
		run.until("bar grown", () -> drawn(fourHours).getTextHistoryCount() == 2);
		ShadowCanvas canvas = drawn(fourHours);
		ShadowCanvas.RectPaintHistoryEvent bar = canvas.getLastDrawnRect();
		// 34 steps of 1.5 px give 51 px, with half a pixel allowed either way.
		assertEquals(51, bar.bottom - bar.top, 0.5);
		assertTrue("bar inside its view", bar.top >= 0 && bar.bottom <= fourHours.getHeight());
		assertEquals("4", canvas.getDrawnTextEvent(0).text);
		assertTrue("value inside its view", canvas.getDrawnTextEvent(0).y > 0);
		// Child 4 is dated 6 - 4 = 2 days back.
		assertEquals(LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("MM-dd")), canvas.getDrawnTextEvent(1).text);
		assertTrue("day label inside its view", canvas.getDrawnTextEvent(1).y <= fourHours.getHeight());
		for (int id : new int[] { R.id.stat_first, R.id.stat_second, R.id.stat_third }) {
			ViewGroup row = run.view(id);
			assertEquals(1, row.getChildCount());
			assertTrue(row.getChildAt(0) instanceof CircleProgressView);
		}
	}

	/** What the view draws in one frame of its own size. */
	private static ShadowCanvas drawn(View v) {
		// A fresh canvas is made on each call, so its history holds only this one draw of the view
		// at its current size.
		Canvas canvas = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
		v.draw(canvas);
		return shadowOf(canvas);
	}

	@Test
	public void anIndentedReplyKeepsItsResult() {
		// The result from the empty reply lands in getUserAlias.
		run.parseIndented("timestatistics", "");
		assertEquals("0", ((ChildrenApplication) run.app).getUserAlias());
	}
}
