/*
 * Tests the PC picker for the account with two PCs. openPicker logs in on the login screen and
 * waits for the picker. The tests check each row's name and icon, a refresh that replaces the
 * adapter, and that tapping a row opens the main screen with that PC's device id in the app.
 * Without the server, a refresh times out and the back choice returns to login.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.MainActivity;
import com.CyreRa.System.UI.SelectDeviceActivity;
import com.CyreRa.System.UI.SplashActivity;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.storage.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking one of the account's PCs. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	/** Logs in on the login screen with the two-PC account, as a user who has seen the guide. */
	private SelectDeviceActivity openPicker() throws Exception {
		run.withServer();
		// Marks the app as past its first run, so the splash screen leads to the login screen.
		run.notFirstRun();
		new AppUtils().checkFirstLogin(run.app, "family02");
		run.start(SplashActivity.class);
		run.until(LoginActivity.class);
		run.type(R.id.username_text, "family02");
		run.type(R.id.password_text, "pass0202");
		run.press(R.id.tv_pwd);
		return run.until(SelectDeviceActivity.class);
	}

	private String row(ListView list, int i, int resId) {
		// getView with a null convertView builds a new row on each call, so reading one row never
		// changes another.
		View row = list.getAdapter().getView(i, null, list);
		assertEquals(resId, shadowOf(row.findViewById(R.id.icon_category_image).getBackground()).getCreatedFromResId());
		return ((TextView) row.findViewById(R.id.icon_column_name)).getText().toString();
	}

	@Test
	public void listsThePcsRefreshesAndOpensTheTappedOne() throws Exception {
		openPicker();
		ListView list = run.view(R.id.sd_devicelist);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("客厅电脑", row(list, 0, R.drawable.ic_female));
		assertEquals("书房电脑", row(list, 1, R.drawable.ic_unlabel));
		// The empty-list image stays hidden while there are rows.
		assertEquals(View.GONE, run.view(R.id.iv_empty).getVisibility());

		ListAdapter before = list.getAdapter();
		run.click(R.id.selectback);
		// A refresh installs a new adapter, so the test waits for a different adapter object and
		// for the progress dialog to close before counting again.
		run.until("list fetched again", () -> list.getAdapter() != before && !AppDriver.dialog().isShowing());
		assertEquals(2, list.getAdapter().getCount());

		// The second row, at index 1, is the PC with device id PC0003C.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		run.until(MainActivity.class);
		assertEquals("PC0003C", ((ChildrenApplication) run.app).getTalkRecord().getDeviceId());
	}

	@Test
	public void refreshWithoutTheServerTimesOutAndBackReturnsToLogin() throws Exception {
		SelectDeviceActivity picker = openPicker();
		run.server.stop();
		run.click(R.id.selectback);
		// With the server stopped the refresh ends in the timeout toast with code 30002, and the
		// picker stays open.
		run.untilToast("请求超时,请重试(30002)");
		run.clickText("返回");
		run.until(LoginActivity.class);
		// Going back finishes the picker instead of keeping it under the login screen.
		assertEquals(true, picker.isFinishing());
	}
}
