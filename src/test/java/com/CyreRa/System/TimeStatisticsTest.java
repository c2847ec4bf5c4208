package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.CyreRa.System.DIY.AnimatedBarView;
import com.CyreRa.System.DIY.CircleProgressView;
import com.CyreRa.System.UI.TimeStatisticsActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: time statistics, seven day bars and three circles. */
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
		assertEquals(68, bars.getChildAt(0).getLayoutParams().width);
		for (int i = 0; i < 6; i++) {
			String day = LocalDate.now().minusDays(6 - i).format(DateTimeFormatter.ofPattern("MM-dd"));
			assertEquals(day, ((AnimatedBarView) bars.getChildAt(i)).getDisplayMode());
		}
		assertEquals("今天", ((AnimatedBarView) bars.getChildAt(6)).getDisplayMode());
		for (int id : new int[] { R.id.stat_first, R.id.stat_second, R.id.stat_third }) {
			ViewGroup row = run.view(id);
			assertEquals(1, row.getChildCount());
			assertTrue(row.getChildAt(0) instanceof CircleProgressView);
		}
	}
}
