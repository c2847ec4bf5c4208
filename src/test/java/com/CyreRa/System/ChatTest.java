/*
 * Runs the chat screen end to end with AppDriver: it logs in as an account with one PC, opens chat
 * from the main screen, sends text and voice to the local server, plays a voice row, and resends
 * after a network failure. It also checks that short and cancelled recordings are dropped, and
 * that indented upload replies are parsed. setUp points FileStore at Robolectric's external
 * storage and collects every MediaPlayer created; tearDown restores the path and stops the server.
 * Voice steps write the recording file themselves and hold in real time because the recording
 * timer runs on its own thread.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.CyreRa.System.UI.MainActivity;
import com.CyreRa.System.UI.MediaTalkActivity;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.storage.FileStore;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/** Chat with the PC, text and voice, from the main screen's voice control. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	/**
	 * The test writes these bytes as the recording, and the server must receive exactly these
	 * bytes in the voice upload.
	 */
	private static final byte[] AMR = {'#', '!', 'A', 'M', 'R', '\n', 0x3c, 0x48, 0x77};
	private final AppDriver run = new AppDriver();
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	/**
	 * baseDir is static, so its value is kept here and put back in tearDown; otherwise later tests
	 * in the same JVM would see the test path.
	 */
	private final String fileStoreDir = FileStore.baseDir;

	/** A phone with its SD card mounted; the host's external storage stands for /sdcard. */
	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Environment.getExternalStorageDirectory().mkdirs();
		FileStore.baseDir = Environment.getExternalStorageDirectory() + "/CyreRa/";
		// Collects each created player so the playback check can take the newest one.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		run.withServer();
	}

	@After
	public void tearDown() {
		run.stop();
		FileStore.baseDir = fileStoreDir;
	}

	@Test
	public void textAndVoiceGoToThePcItsMessagesShowAndAFailedOneIsResent() throws Exception {
		openChat();
		// Waits for the PC's message to arrive from the server so the list has rows before
		// anything is sent.
		run.until("the PC's message", () -> row("妈妈，我的作业写完了") != null);

		run.type(R.id.talkMessageInput, "早点睡觉");
		run.click(R.id.talkSendButton);
		run.until("text sent", () -> sent(row("早点睡觉")));
		// sent() holds messages in arrival order: index 0 is this text, 1 the voice and 2 the
		// resend.
		StandInServer.Sent text = run.server.sent().get(0);
		assertEquals("早点睡觉", text.text);
		assertEquals("PC0001A", text.to);

		// Toggles between text and voice input; the second click before the resend switches back
		// to text.
		run.click(R.id.talkMessageButtonIcon);
		View hint = run.view(R.id.talkBottomHintMessage);
		touch(MotionEvent.ACTION_DOWN, hint, 0);
		// The file sits at the app's remind link under external storage, and the upload sends
		// whatever bytes are there.
		File recording = recordingFile();
		Files.write(recording.toPath(), AMR);  // what the phone's recorder writes
		// The finger is held long enough not to count as too short, unlike the immediate release
		// in the other test.
		hold(1300);
		touch(MotionEvent.ACTION_UP, hint, 0);
		run.until("voice sent", () -> sent(lastRow()));
		StandInServer.Sent voice = run.server.sent().get(1);
		assertArrayEquals(AMR, voice.voice);
		assertEquals("PC0001A", voice.to);

		DataSource clip = DataSource.toDataSource(recording.getPath());
		// Registers a 1000 ms clip with no preparation delay for that path, so the shadow player
		// can prepare and start it.
		ShadowMediaPlayer.addMediaInfo(clip, new ShadowMediaPlayer.MediaInfo(1000, 0));
		lastRow().findViewById(R.id.audio_info_text).performClick();
		// The newest player is the one that tapping the row created.
		MediaPlayer player = players.get(players.size() - 1);
		assertEquals(clip, shadowOf(player).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

		// Marking every network disconnected makes the next send fail and show the failed icon on
		// its row.
		network(NetworkInfo.State.DISCONNECTED);
		run.click(R.id.talkMessageButtonIcon);
		run.type(R.id.talkMessageInput, "吃饭了");
		run.click(R.id.talkSendButton);
		run.until("send failed", () -> row("吃饭了").findViewById(R.id.audio_send_failed).getVisibility() == View.VISIBLE);
		network(NetworkInfo.State.CONNECTED);
		// Tapping the failed icon asks whether to resend, and the positive button resends the
		// text.
		row("吃饭了").findViewById(R.id.audio_send_failed).performClick();
		((AlertDialog) run.untilDialog("发送失败，是否重发?")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run.until("resent", () -> sent(row("吃饭了")));
		assertEquals("吃饭了", run.server.sent().get(2).text);
	}

	@Test
	public void aTooShortOrCancelledRecordingIsNotSent() throws Exception {
		openChat();
		run.until("the PC's message", () -> row("妈妈，我的作业写完了") != null);
		run.click(R.id.talkMessageButtonIcon);
		View hint = run.view(R.id.talkBottomHintMessage);
		int rows = ((ListView) run.view(R.id.media_talk_voice_list)).getCount();

		// Pressing and releasing at once shows the too-short hint, which is gone after 600 ms of
		// stepping.
		touch(MotionEvent.ACTION_DOWN, hint, 0);
		touch(MotionEvent.ACTION_UP, hint, 0);
		assertTrue(AppDriver.texts(run.current().getWindow().getDecorView()).contains("录音时间太短"));
		hold(600);
		assertFalse(AppDriver.texts(run.current().getWindow().getDecorView()).contains("录音时间太短"));

		touch(MotionEvent.ACTION_DOWN, hint, 0);
		File recording = recordingFile();
		Files.write(recording.toPath(), AMR);
		hold(1300);
		// Moving up by the hint's height takes the finger off the control, which shows the cancel
		// bubble.
		touch(MotionEvent.ACTION_MOVE, hint, -hint.getHeight());
		run.step(50);
		View cancel = run.view(R.id.media_record_voice_bubble);
		assertTrue(AppDriver.texts(cancel).contains("松开手指，取消发送"));
		// Moving onto the bubble and releasing there cancels the recording, and the file is
		// deleted.
		touch(MotionEvent.ACTION_MOVE, cancel, 0);
		touch(MotionEvent.ACTION_UP, cancel, 0);
		assertFalse(recording.exists());

		// Steps another 2.5 s so a late send would show: the row count and the server's list must
		// stay unchanged.
		hold(2500);
		assertEquals(rows, ((ListView) run.view(R.id.media_talk_voice_list)).getCount());
		assertTrue(run.server.sent().isEmpty());
	}

	/** Logs in as parent01 (one PC) through the app and taps the main screen's voice control. */
	private void openChat() {
		run.logIn("parent01", "pass0101");
		run.click(R.id.loadone_main);
		run.until(MainActivity.class);
		run.clickText("语音");
		run.until(MediaTalkActivity.class);
	}

	private File recordingFile() {
		return new File(Environment.getExternalStorageDirectory(), ((ChildrenApplication) run.app).getRemindLink());
	}

	/** The chat row showing this text, or null. */
	private View row(String text) {
		ListView list = run.view(R.id.media_talk_voice_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
		}
		return null;
	}

	private View lastRow() {
		ListView list = run.view(R.id.media_talk_voice_list);
		return list.getChildAt(list.getChildCount() - 1);
	}

	/** An outgoing bubble that shows neither sending nor failed. */
	private static boolean sent(View row) {
		// A row counts as sent only when both the progress bar and the failed icon are GONE; a
		// null row counts as not sent, so until keeps stepping.
		return row != null && row.findViewById(R.id.audio_progress_bar).getVisibility() == View.GONE
				&& row.findViewById(R.id.audio_send_failed).getVisibility() == View.GONE;
	}

	private void network(NetworkInfo.State state) {
		// "connectivity" is the ConnectivityManager service name; every network's state is set so
		// the app sees one status whichever network it checks.
		ConnectivityManager cm = (ConnectivityManager) run.app.getSystemService("connectivity");
		for (NetworkInfo n : cm.getAllNetworkInfo()) shadowOf(n).setConnectionStatus(state);
	}

	/** A finger on the middle of the view, dy pixels lower. */
	private void touch(int action, View at, int dy) {
		int[] xy = new int[2];
		at.getLocationInWindow(xy);
		long now = SystemClock.uptimeMillis();
		// Window coordinates of the view's centre, shifted by dy, are dispatched to the activity
		// so its own touch routing picks the target view.
		run.current().dispatchTouchEvent(MotionEvent.obtain(now, now, action, xy[0] + at.getWidth() / 2, xy[1] + at.getHeight() / 2 + dy, 0));
		run.step(10);
	}

	/** Keeps the finger down this long in real time (the recording timer is a thread). */
	private void hold(int ms) {
		// Real time rather than looper time, because the recording timer is a thread; each step
		// also advances the main looper by 50 ms.
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) run.step(50);
	}

	@Test
	public void indentedUploadRepliesAreRead() {
		ChildrenApplication app = (ChildrenApplication) run.app;
		// For this type, the reply's result 0 lands in remindMode and the ServerIP attribute in
		// configBean's host, even with each element on its own indented line.
		run.parseIndented("TalkMessgaeUpload", "<fileid id=\"F1\"/>\n  <ServerIP ip=\"127.0.0.1\"/>\n  <port port=\"26888\"/>");
		assertEquals("0", app.getRemindMode());
		assertEquals("127.0.0.1", app.configBean.getHost());
		// An empty body still carries result 0, which this reply type stores in remindTime.
		run.parseIndented("TextMessgaeUpload", "");
		assertEquals("0", app.getRemindTime());
	}
}
