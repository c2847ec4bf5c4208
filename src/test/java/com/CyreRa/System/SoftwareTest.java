/*
 * Logs in, opens the software ranking screen and checks that it lists four programs in rank order,
 * with each row read as rank, program name and time used.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.CyreRa.System.UI.SoftwareSortedActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The software ranking of the selected PC. */
@RunWith(RobolectricTestRunner.class)
public class SoftwareTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	@Test
	public void programsAreRankedWithTheirTime() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		run.start(SoftwareSortedActivity.class);
		ListView list = run.view(R.id.ListView01);
		// Rows appear only after the reply arrives, so the check waits for four. The twelve texts
		// are four rank, program and time triples, ordered from the longest use down.
		run.until("ranking", () -> list.getChildCount() == 4);
		assertEquals(Arrays.asList("1", "chrome.exe", "2小时5分", "2", "winword.exe", "1小时0分", "3", "mspaint.exe",
				"0小时30分", "4", "notepad.exe", "0小时10分"), AppDriver.texts(list));
	}
}
