/*
 * Covers the daily upload of usage events. Login starts AlarmService, which schedules a repeating
 * alarm; firing the alarm sends the stored events to the server in batches and empties the store.
 * Logout stops the service, and a failed upload puts the events back. The store is counted through
 * ControlRecordStore, and what the server received is read from its log lines.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.CyreRa.System.Receiver.ControlRecordReceiver;
import com.CyreRa.System.Service.AlarmService;
import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.SetttingActivity;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.storage.TimeUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The daily upload of the usage events that the screens store. */
@RunWith(RobolectricTestRunner.class)
public class UsageUploadTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	private void openMain() throws Exception {
		run.withServer();
		run.logInToMain("parent01", "pass0101");
	}

	private int stored() {
		// Counts the events still waiting in the app's store.
		return new ControlRecordStore(run.app).countRecords();
	}

	@Test
	public void theAlarmSetAtLoginUploadsEveryEventAndLogoutStopsIt() throws Exception {
		openMain();
		Intent started = shadowOf(run.app).getNextStartedService();
		assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());
		// The service is created by hand from the intent that login started, and creating it is
		// what schedules the alarm.
		Robolectric.buildService(AlarmService.class, started).create();
		ScheduledAlarm alarm = shadowOf((AlarmManager) run.app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// The alarm is due at the next 10:30 and repeats every day.
		assertEquals(TimeUtil.getNextDayMillis(" 10:30"), alarm.getTriggerAtMs());
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

		// Each lock-icon tap stores two events more; with the log-in's they fill more than one batch of eight.
		for (int i = 0; i < 5; i++) {
			run.click(R.id.main_lock_image);
			AppDriver.dialog().findViewById(R.id.dialog_lock_no).performClick();
		}
		int events = stored();
		// More than eight events, so the upload needs at least two batches.
		assertTrue(events > 8);
		alarm.operation.send();
		// The server writes one log line per non-empty record line. The count therefore matches
		// only once every event has arrived and the store is empty.
		run.until("all uploaded", () -> stored() == 0 && run.server.log().size() == events);
		List<String> lines = run.server.log();
		assertTrue(lines.get(0), lines.get(0).startsWith("controlrecord parent01|"));
		// Each line names the account and carries one of the two event codes the test looks for.
		assertTrue(lines.get(0), lines.get(0).contains("|20032|0|") || lines.get(0).contains("|6025|0|"));

		run.clickText("设置");
		run.until(SetttingActivity.class);
		View logout = run.view(R.id.tv_moreset_itemthree);
		long t = SystemClock.uptimeMillis();
		// The logout row gets a raw down and up at (5, 5) rather than a click.
		logout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		logout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		((AlertDialog) run.untilDialog("确定要退出至登陆界面吗?")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run.until(LoginActivity.class);
		// Logging out must stop the service that holds the alarm.
		assertEquals(AlarmService.class.getName(), shadowOf(run.app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void anUploadThatFailsKeepsTheEvents() throws Exception {
		openMain();
		int events = stored();
		run.server.stop();
		// Calls the receiver directly with the upload action while the server is down.
		new ControlRecordReceiver().onReceive(run.app, new Intent("cn.controlrecord"));
		// Right after the call, one batch of up to eight is out of the store. For example, with 10
		// events 2 remain, and with 5 none remain.
		assertEquals(Math.max(0, events - 8), stored());
		// Once the failed request returns, the batch is put back and the count is whole again.
		run.until("kept", () -> stored() == events);
	}
}
