/*
 * Tests the reminder screen after login. On the first open it fetches three new reminders, stores
 * them and lists them under date headers. On the second open the server has no new reminders, yet
 * the stored ones are listed the same way.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.CyreRa.System.UI.RemindMessageActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** New reminders are stored and listed under date headers. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	private List<String> listed() {
		ListView list = run.view(R.id.lv_remindmessageList);
		// Waits until the list shows three rows, then collects every text in the list in display
		// order.
		run.until("reminders listed", () -> list.getChildCount() == 3);
		return AppDriver.texts(list);
	}

	@Test
	public void newRemindersAreStoredAndListedUnderDates() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		LocalDate twoDaysAgo = LocalDate.now().minusDays(2);
		// The oldest reminder's header uses MM-dd in the current year and yyyy-MM-dd otherwise, so
		// when today is the first or second of January it carries the year.
		String older = twoDaysAgo.format(DateTimeFormatter.ofPattern(twoDaysAgo.getYear() == LocalDate.now().getYear() ? "MM-dd" : "yyyy-MM-dd"));
		// Each group is a date header, a title, an optional detail and a time; the rest-time
		// reminder has no detail line.
		List<String> all = Arrays.asList("今天", "您的孩子遭遇了不良软件!", "game.exe", "07:20", "昨天", "您的孩子遭遇了不良网站!",
				"bad.example.com", "16:05", older, "您的孩子在休息时间开机了!", "22:15");
		RemindMessageActivity first = run.start(RemindMessageActivity.class);
		run.untilToast("增加了3条记录");
		assertEquals(all, listed());
		first.finish();
		// seen reminders are not new again; the stored ones still show
		run.start(RemindMessageActivity.class);
		run.untilToast("无最新数据，请稍后再试");
		assertEquals(all, listed());
	}
}
