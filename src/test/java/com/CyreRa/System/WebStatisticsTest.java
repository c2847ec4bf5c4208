/*
 * Checks the web-statistics screen: three categories with visit counts and shares, of which
 * tapping opens one at a time to show its ranked sites. A site opens in an outside browser only
 * after a confirm. It also checks the no-data toast for a PC with no web records, and that an
 * indented reply is parsed. Tapped positions are rows as laid out, so they shift as groups open
 * and close.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.CyreRa.System.UI.WebstatisticActivity;
import com.CyreRa.System.UI.Load.LoadOne;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.Track;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Web statistics by category; a site opens in the browser after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class WebStatisticsTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	private static void tap(ListView list, int position) {
		// Clicks the row at a visible position as if tapped, passing its view and item id.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}

	private ExpandableListView shown() {
		// A short step lets the list lay out again after a tap, before its texts are read.
		run.step(10);
		return run.view(R.id.webStatisticsExpand);
	}

	@Test
	public void categoriesOpenOneAtATimeAndASiteOpensAfterAConfirm() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		run.start(WebstatisticActivity.class);
		ExpandableListView list = run.view(R.id.webStatisticsExpand);
		run.until("categories", () -> list.getChildCount() == 3);
		assertEquals(Arrays.asList("学习", "42次(45%)", "游戏", "31次(35%)", "娱乐", "18次(20%)"), AppDriver.texts(list));
		tap(list, 0);
		assertEquals(Arrays.asList("学习", "42次(45%)", "1", "learn.example.com", "30次", "2", "dict.example.org", "12次",
				"游戏", "31次(35%)", "娱乐", "18次(20%)"), AppDriver.texts(shown()));
		// With the first group open, row 3 is the 游戏 group. Tapping it closes 学习 and opens 游戏.
		tap(list, 3);
		assertEquals(Arrays.asList("学习", "42次(45%)", "游戏", "31次(35%)", "1", "games.example.net", "25次", "2",
				"puzzle.example.com", "6次", "娱乐", "18次(20%)"), AppDriver.texts(shown()));
		// Row 2 is now games.example.net, the first site under the open group.
		tap(list, 2);
		AlertDialog confirm = (AlertDialog) run.untilDialog("是否打开网页games.example.net");
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run.step(10);
		// Cancelling opens nothing outside the app.
		assertTrue(run.external.isEmpty());
		tap(list, 2);
		confirm = (AlertDialog) run.untilDialog("是否打开网页games.example.net");
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run.step(10);
		assertEquals(1, run.external.size());
		assertEquals(Intent.ACTION_VIEW, run.external.get(0).getAction());
		assertEquals("http://games.example.net", run.external.get(0).getDataString());
		tap(list, 1);
		// Row 1 is the open group, and tapping it closes it. That leaves the three names with
		// their counts, six texts in all.
		assertEquals(6, AppDriver.texts(shown()).size());
	}

	@Test
	public void aPcWithoutRecordsHasNoData() throws Exception {
		run.withServer();
		run.logIn("family02", "pass0202");
		ListView pcs = run.view(R.id.sd_devicelist);
		run.until("PCs", () -> pcs.getChildCount() == 2);
		// The second PC in the picker is expected to have no web records. For such a PC the server
		// answers result 11, and the screen shows a toast and no rows.
		tap(pcs, 1);
		run.until(LoadOne.class);
		run.start(WebstatisticActivity.class);
		run.untilToast("暂无数据");
		assertEquals(0, ((ExpandableListView) run.view(R.id.webStatisticsExpand)).getChildCount());
	}

	@Test
	public void anIndentedReplyKeepsItsResultAndSites() {
		ChildrenApplication app = (ChildrenApplication) run.app;
		run.parseIndented("webstatistics", "<record type=\"1006\" visits=\"42\" percent=\"45\" name=\"学习\">\n    <web count=\"30\">learn.example.com</web>\n  </record>");
		// The result lands in getControlServer, and the first site's host lands in the first
		// Track's getArtist.
		assertEquals("0", app.getControlServer());
		assertEquals("learn.example.com", ((Track) app.getCachedList().get(0)).getArtist());
	}
}
