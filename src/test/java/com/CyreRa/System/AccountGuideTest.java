/*
 * Walks the account guide shown after a first login against the local server: either six next taps
 * or one skip tap on the first page must lead to the main screen. Each test starts the server
 * itself, and tearDown stops it even when a test fails partway.
 */
package com.CyreRa.System;

import com.CyreRa.System.UI.MainActivity;
import com.CyreRa.System.UI.Load.LoadFive;
import com.CyreRa.System.UI.Load.LoadFour;
import com.CyreRa.System.UI.Load.LoadOne;
import com.CyreRa.System.UI.Load.LoadSix;
import com.CyreRa.System.UI.Load.LoadThree;
import com.CyreRa.System.UI.Load.LoadTwo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account guide shown on an account's first login. */
@RunWith(RobolectricTestRunner.class)
public class AccountGuideTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	@Test
	public void nextThroughTheSixPagesThenFinishOpensTheMainScreen() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		// Each until steps the app until that page is in front, or fails after ten seconds, so the
		// next click never lands on the previous page.
		run.until(LoadOne.class);
		run.click(R.id.loadone_next);
		run.until(LoadTwo.class);
		run.click(R.id.loadtwo_next);
		run.until(LoadThree.class);
		run.click(R.id.loadthree_next);
		run.until(LoadFour.class);
		run.click(R.id.loadfour_next);
		run.until(LoadFive.class);
		run.click(R.id.loadfive_next);
		run.until(LoadSix.class);
		run.click(R.id.loadsix_next);
		run.until(MainActivity.class);
	}

	@Test
	public void skipOnTheFirstPageOpensTheMainScreen() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		run.until(LoadOne.class);
		run.click(R.id.loadone_main);
		run.until(MainActivity.class);
	}
}
