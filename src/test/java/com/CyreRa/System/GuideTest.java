/*
 * Drives the first-run guide, a three-page ViewFlipper, with synthetic swipes and the skip image.
 * It checks that the page index follows the swipe direction and that swiping past the last page,
 * or skipping, opens login.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.Load.First_Load;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-run guide's three pages. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
	private final AppDriver run = new AppDriver();

	/**
	 * Sends a down, a midpoint move and an up at y 300 within 40 ms. A leftward swipe (400 to 100)
	 * advances a page, and a rightward swipe goes back.
	 */
	private void swipe(First_Load guide, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
		run.step(10);
	}

	@Test
	public void swipingPastTheLastPageOpensLogin() {
		First_Load guide = run.start(First_Load.class);
		ViewFlipper pages = run.view(R.id.flipper);
		assertEquals(3, pages.getChildCount());
		swipe(guide, 400, 100);
		assertEquals(1, pages.getDisplayedChild());
		swipe(guide, 100, 400);
		assertEquals(0, pages.getDisplayedChild());
		swipe(guide, 400, 100);
		swipe(guide, 400, 100);
		assertEquals(2, pages.getDisplayedChild());
		// Another leftward swipe on the last page finishes the guide and starts login instead of
		// returning to page 0.
		swipe(guide, 400, 100);
		run.until(LoginActivity.class);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void skipOpensLogin() {
		run.start(First_Load.class);
		run.click(R.id.nextload_image);
		run.until(LoginActivity.class);
	}
}
