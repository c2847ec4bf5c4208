/*
 * Tests the e-mail change screen against the local server: the current address shows, a valid new
 * address is saved and read back after the screen is reopened, and empty or malformed addresses
 * are refused without a change. It also parses an indented getemail reply. Each test begins once a
 * remembered login has reached the account guide's first page, and tearDown stops the server.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.CyreRa.System.UI.ModifyemailActivity;
import com.CyreRa.System.UI.Load.LoadOne;
import com.CyreRa.System.android.ChildrenApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the e-mail. The screen is opened directly once a remembered login through the
 * splash screen has put the account in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailTest {
	private final AppDriver run = new AppDriver();

	@Before
	public void logIn() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		run.until(LoadOne.class);
	}

	@After
	public void tearDown() {
		run.stop();
	}

	private String current() {
		// The screen shows a dialog while it loads. Once the latest dialog stops showing, the
		// address field holds the server's value.
		run.until("e-mail loaded", () -> !AppDriver.dialog().isShowing());
		return run.<TextView>view(R.id.show_email).getText().toString();
	}

	@Test
	public void showsTheCurrentEmailAndSavesANewOne() {
		run.start(ModifyemailActivity.class);
		assertEquals("parent01@example.com", current());
		run.type(R.id.newemail, "mum.home@example.org");
		run.click(R.id.submitemail);
		run.untilToast("邮箱修改成功");
		assertEquals("mum.home@example.org", current());

		// The server kept it: the screen opened again reads it back from the login answer.
		run.current().finish();
		run.start(ModifyemailActivity.class);
		assertEquals("mum.home@example.org", current());
	}

	@Test
	public void anEmptyOrMalformedEmailIsRefused() {
		run.start(ModifyemailActivity.class);
		current();
		run.click(R.id.submitemail);
		run.untilToast("新邮箱不能为空");
		run.type(R.id.newemail, "mum.home@example");
		run.click(R.id.submitemail);
		run.untilToast("邮箱输入不符合规范");
		// Reopening reads the address from the server again, which shows that neither refused
		// input was saved.
		run.current().finish();
		run.start(ModifyemailActivity.class);
		assertEquals("parent01@example.com", current());
	}

	@Test
	public void anIndentedEmailReplyIsRead() {
		ChildrenApplication app = (ChildrenApplication) run.app;
		run.parseIndented("getemail", "<email>parent01@example.com</email>");
		// For this reply type, result 0 goes to cacheKey and the email element's text to
		// lastSyncTime.
		assertEquals("0", app.cacheKey);
		assertEquals("parent01@example.com", app.lastSyncTime);
	}
}
