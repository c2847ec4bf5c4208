/*
 * Runs a press-to-talk chat screen: a press on the hint label records an audio clip, releasing
 * over the cancel bubble discards it, and releasing elsewhere turns it into a voice message. Typed
 * text can also be sent as a message. Each new message is appended to the messages list behind the
 * list adapter and also posted as what=3 to SharedState.handler. onCreate writes records through
 * SendMediaDao and ControlRecordStore, builds the views before the adapter, then posts the polling
 * runnables and starts a SendQueueThread. onDestroy removes the runnables, starts a
 * RecordFileThread and releases the adapter.
 */
package com.CyreRa.System.UI;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.adapter.AudioListAdapter;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.database.MediaTalkStore;
import com.CyreRa.System.database.SendMediaDao;
import com.CyreRa.System.model.AudioRecorder;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.model.PlaybackState;
import com.CyreRa.System.storage.SharedState;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MediaTalkActivity extends Activity implements View.OnClickListener {
	/**
	 * Static, so it is replaced on every onCreate and shared with code outside this instance.
	 */
	public static SendMediaDao talkService;
	public static ListView recordList;
	public static AudioListAdapter adapter;
	static int maxRecordSeconds = 60;
	private static long lastPlayTime = 0L;
	/**
	 * Length of the current clip in seconds; this class only reads it, truncating it to int both
	 * for the one-second check and for the label.
	 */
	static float recordedSeconds = 0.0F;

	/**
	 * Holds one of stateIdle, stateRecording or stateSending: set to recording on a press and to
	 * sending on a release.
	 */
	static int recordState = 0;
	static int stateIdle = 0;
	static int stateRecording = 1;
	private static int stateSending = 2;

	private static float playVolume = 0.0F;

	/**
	 * A fresh list is made in each onCreate; onKeyDown casts every entry to PlaybackState, so only
	 * that type may be stored here.
	 */
	public static List messageList = null;
	public static boolean isActive = true;

	private long recordStartTime;
	ChildrenApplication app;
	private Thread receiveThread;
	MediaTalkStore talkSession;
	ControlRecordStore talkSender;

	private Button sendButton;
	TextView hintView;// 按住 说话的提示标签
	private EditText inputEdit;
	RelativeLayout talkLayout;
	private PlaybackState currentMessage;

	LinearLayout layoutTop;
	LinearLayout layoutRecording;

	LinearLayout layoutCancel;
	private ImageView micIcon;// 说话的图片
	private ImageView waveIcon;// 声波的图片
	AudioRecorder audioRecorder;

	View recordingView;
	private LinearLayout voiceBubble;// 取消发送的区域
	ImageView voiceButton;// 语音按钮
	private ImageView volumeIcon;// 音量大小
	/**
	 * Backs the list adapter; text and voice messages are both appended here, in send order.
	 */
	List<PlaybackState> messages = new ArrayList<PlaybackState>();
	private List pendingMessages = new ArrayList();
	/**
	 * Set when a clip is dropped for being shorter than one second.
	 */
	boolean cancelled = false;
	/**
	 * onTouchEvent ignores every gesture while this is false, and it starts false.
	 */
	boolean touchEnabled = false;// 是否允许手机触摸的属性
	/**
	 * A press acts only in state 1 and a release only in state 2, so a release with no recording
	 * in progress does nothing.
	 */
	private int state = 1; // 1 normal; 2 recording
	Handler uiHandler = new Handler();
	private Thread recordThread = null;
	private Thread playThread = null;

	private boolean finishing = false;

	/**
	 * Cleared by both exit paths before finish().
	 */
	boolean keepRunning = true;

	/**
	 * Truncates the level to int and picks one of seven icons in steps of two: 3.9 becomes 3 and
	 * shares the 2–3 icon, and values of 12 or more, or -1 or less, fall through to the last icon.
	 */
	void updateVolumeIcon(double level) {
		switch ((int) level) {
		case 0:
		case 1:
			volumeIcon.setImageResource(2130837512);
			return;
		case 2:
		case 3:
			volumeIcon.setImageResource(2130837513);
			return;
		case 4:
		case 5:
			volumeIcon.setImageResource(2130837514);
			return;
		case 6:
		case 7:
			volumeIcon.setImageResource(2130837515);
			return;
		case 8:
		case 9:
			volumeIcon.setImageResource(2130837516);
			return;
		case 10:
		case 11:
			volumeIcon.setImageResource(2130837517);
			return;
		}
			volumeIcon.setImageResource(2130837518);
			return;
	}

	/**
	 * Walks dirPath recursively and deletes files whose path ends with suffix; a path ending in
	 * ".amr" matches ".amr". Subdirectories whose path contains "/." are skipped. Any exception
	 * ends the whole walk silently. This includes listFiles returning null or a suffix longer than
	 * a path, so files not yet visited stay.
	 */
	public static void deleteFilesBySuffix(String dirPath,
			String suffix) {
		try {
			File[] files = new File(dirPath).listFiles();
			int i = 0;
			while (i < files.length) {
				File file = files[i];
				if (file.isFile()) {
					if (file.getPath()
							.substring(file.getPath().length()
									- suffix.length())
							.equals(suffix))
						file.delete();
				} else if ((file.isDirectory())
						&& (file.getPath().indexOf("/.") == -1))
					deleteFilesBySuffix(file.getPath(), suffix);
				i++;
			}
			return;
		} catch (Exception ignored) {
		}
	}

	private void startRecorder(final String fileName) {
		// Records into the given file name and schedules the first amplitude update 300 ms later;
		// stopRecorder removes that callback.
		audioRecorder.startRecording(fileName);
		uiHandler.postDelayed(playRunnable, 300L);
	}

	private void sendTextMessage() {
		String message = inputEdit.getText().toString();

		// Empty input sends nothing and leaves the field as it is.
		if (message.length() > 0) {
			// The title is the send time in milliseconds, the cover a readable timestamp, and the
			// url carries the untrimmed text itself.
			PlaybackState msg = new PlaybackState();
			msg.setTitle(String.valueOf(System.currentTimeMillis()));
			msg.setCover(currentTimeText());
			msg.setEnabled(false);

			msg.setUrl(message);
			messages.add(msg);
			// 发送最新消息列表到可视界面

			Message uiMessage = SharedState.handler.obtainMessage();
			uiMessage.what = 3;
			uiMessage.obj = msg;
			SharedState.handler.sendMessage(uiMessage);
			// Scrolls to the last row so the new message is shown.
			recordList.setSelection(recordList.getCount() - 1);// 滑到最后

			RequestParams params = new RequestParams();
			params.put("text", message.trim());

			// Cleared only after the message is queued, so the text is still available above.
			inputEdit.setText("");
		}
	}

	private String currentTimeText() {
		// Builds an unpadded "year-month-day hour:minute" string; get(1) and get(5) are YEAR and
		// DAY_OF_MONTH, and MONTH is zero-based, hence the +1. For example, 9:05 is written as
		// "9:5".
		Calendar calendar = Calendar.getInstance();
		String year = String.valueOf(calendar.get(1));
		String month = String.valueOf(1 + calendar.get(Calendar.MONTH));
		String day = String.valueOf(calendar.get(5));
		String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
		String minute = String.valueOf(calendar.get(Calendar.MINUTE));

		return year + "-" + month + "-" + day + " " + hour + ":" + minute;
	}

	final void stopRecorder() {
		// Both pending callbacks are removed before the recorder stops, so no amplitude update or
		// timed stop runs after it; the icon is reset to the same image as levels 0–1.
		uiHandler.removeCallbacks(stopRecorderRunnable);
		uiHandler.removeCallbacks(playRunnable);
		audioRecorder.stopRecording();
		volumeIcon.setImageResource(2130837512);
	}

	public int fileSize(String path) throws IOException {
		File file = new File(path);
		// Uses available() on a freshly opened stream as the byte count; try-with-resources closes
		// the stream, and a missing file throws.
		try (FileInputStream in = new FileInputStream(file)) {
			return in.available();
		}
	}

	// 初始化需要的视图
	public void initViews() {
		// Must run after setContentView, and before initAdapter, which uses recordList.
		recordList = (ListView) findViewById(R.id.media_talk_voice_list);
		sendButton = (Button) findViewById(R.id.talkSendButton);// 发送按钮
		hintView = (TextView) findViewById(R.id.talkBottomHintMessage);// 按住
																		// 说话的提示标签
		sendButton.setOnClickListener(this);
		talkLayout = (RelativeLayout) findViewById(R.id.talkMessageButtonArea);
		voiceButton = (ImageView) findViewById(R.id.talkMessageButtonIcon);
		volumeIcon = (ImageView) findViewById(R.id.media_record_volume_icon);
		recordingView = findViewById(R.id.media_talk_recording);
		micIcon = (ImageView) findViewById(R.id.media_record_voice_icon);
		waveIcon = (ImageView) findViewById(R.id.media_record_voice_wave);
		voiceBubble = (LinearLayout) findViewById(R.id.media_record_voice_bubble);
		layoutRecording = (LinearLayout) findViewById(R.id.media_record_voice_text_layout);
		layoutTop = (LinearLayout) findViewById(R.id.media_record_message_text_layout);
		layoutCancel = (LinearLayout) findViewById(R.id.media_cancel_record_hint_layout);
		audioRecorder = new AudioRecorder();
		inputEdit = (EditText) findViewById(R.id.talkMessageInput);
		voiceButton.setOnClickListener(new VoiceRecordToggleListener(this));
		hintView.setOnTouchListener(new NoopTouchListener(this));
	}

	public void initAdapter() {
		// adapter and recordList are static, so each new activity replaces those of the previous
		// one.
		adapter = new AudioListAdapter(this, messages);
		recordList.setAdapter(adapter);

	}

	public void media_talk_return(View view) {
		// Same exit steps as the back key: stop the loops, stop adapter playback, reset
		// lastPlayTime, then finish.
		keepRunning = false;
		finishing = true;
		adapter.stop();
		lastPlayTime = 0L;
		finish();
	}

	public void onClick(View view) {
		switch (view.getId()) {
		default:
			return;
		case R.id.talkSendButton:
			sendTextMessage();
			return;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is KEYCODE_BACK; messageList must already be set by onCreate, or the loop
		// throws.
		if (keyCode == 4) {
			keepRunning = false;

			for (int i = 0; i < MediaTalkActivity.messageList.size(); i++) {
				Log.i("rightList", i + "  "
						+ ((PlaybackState) MediaTalkActivity.messageList.get(i)).getUrl());
			}
			finishing = true;

			adapter.stop();
			lastPlayTime = 0L;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 定义发送语音功能中录音件的工作流程
	 */

	public boolean onTouchEvent(MotionEvent event) {
		// Handles touches anywhere on the screen. A press below and right of the hint label's
		// top-left corner, measured in window coordinates, starts a recording. A release inside
		// the cancel bubble's rectangle deletes the clip. Any other release goes to
		// stopRecordingAndSend.
		boolean mValue = false;
		if (touchEnabled) {
			// 语音消息按钮的视区
			int[] talkLayoutLocation = new int[2];
			hintView.getLocationInWindow(talkLayoutLocation);
			int talkLayoutY = talkLayoutLocation[1];
			int talkLayoutX = talkLayoutLocation[0];

			// 取消区域的视区
			int[] voiceBubbleLocation = new int[2];
			voiceBubble.getLocationInWindow(voiceBubbleLocation);
			int voiceBubbleY = voiceBubbleLocation[1];
			int voiceBubbleX = voiceBubbleLocation[0];
			// 按下
			if (event.getAction() == MotionEvent.ACTION_DOWN
					&& this.state == 1) {
				// 没有语音SD card时提示
				if (!Environment.getExternalStorageDirectory().exists()) {
					Toast.makeText(this, "No SDCard", Toast.LENGTH_LONG).show();
					return mValue;
				}
				if (event.getY() > talkLayoutY && event.getX() > talkLayoutX) {
					hintView.setBackgroundResource(2130837749);// 正在说话背景
					recordingView.setVisibility(View.VISIBLE);// 显示正在说话
					layoutTop.setVisibility(View.VISIBLE);
					layoutRecording.setVisibility(View.GONE);
					layoutCancel.setVisibility(View.GONE);
					uiHandler.postDelayed(new ShowRecordingPanelTask(this), 300L);
					micIcon.setVisibility(View.VISIBLE);// 显示正在说话图片
					voiceBubble.setVisibility(View.GONE);
					// The file name is the press time in milliseconds plus ".amr", for example
					// 1700000000000.amr; it is stored in app and read back for recording, deleting
					// and the message url.
					recordStartTime = System.currentTimeMillis();
					app.setRemindLink(recordStartTime + ".amr");
					recordState = stateRecording;
					startRecorder(app.getRemindLink());
					// The timer thread starts only after the recorder, and state moves to 2 last,
					// so a later release is handled.
					startRecordTimer();
					this.state = 2;
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& this.state == 2) {
				recordState = stateSending;
				hintView.setBackgroundResource(2130837748);
				// 取消发送语音的底部图标的范围
				if ((event.getY() >= voiceBubbleY)
						&& (event.getY() <= voiceBubbleY
								+ this.voiceBubble.getHeight())
						&& (event.getX() >= voiceBubbleX)
						&& (event.getX() <= voiceBubbleX
								+ this.voiceBubble.getWidth())) {
					// Cancel path: stop the recorder first, then delete the clip at the external
					// storage root plus the stored name, if it exists.
					recordingView.setVisibility(View.GONE);
					micIcon.setVisibility(View.VISIBLE);// 显示正在说话图片
					voiceBubble.setVisibility(View.GONE);
					stopRecorder();
					this.state = 1;
					File recordFile = new File(Environment
							.getExternalStorageDirectory()
							+ "/"
							+ app.getRemindLink());
					if (recordFile.exists())
						recordFile.delete();
				} else if (stopRecordingAndSend())// 不在取消区域时发送录音，成功则直接返回
					return mValue;
			}
			// Runs for every action, including moves: above the hint label the cancel bubble is
			// shown, and it changes background and animates the wave when the finger is inside it;
			// below the label the mic icon comes back.
			if (event.getY() < talkLayoutY) {
				Animation LtoR = AnimationUtils.loadAnimation(this,
						2130968576);
				Animation RtoL = AnimationUtils.loadAnimation(this,
						2130968577);

				micIcon.setVisibility(View.GONE);// 隐藏显示正在说话图片
				voiceBubble.setVisibility(View.VISIBLE);
				voiceBubble.setBackgroundResource(2130837750);
				// 判断是否在取消的区域
				if ((event.getY() >= voiceBubbleY)
						&& (event.getY() <= voiceBubbleY + this.voiceBubble
								.getHeight())
						&& (event.getX() >= voiceBubbleX)
						&& (event.getX() <= voiceBubbleX + this.voiceBubble
								.getWidth())) {
					voiceBubble.setBackgroundResource(2130837751);
					waveIcon.startAnimation(LtoR);
					waveIcon.startAnimation(RtoL);
				}
			} else {
				micIcon.setVisibility(View.VISIBLE);// 显示正在说话图片
				voiceBubble.setVisibility(View.GONE);
				voiceBubble.setBackgroundResource(0);
			}
		}
		// Returns the default result, except on the early returns above, which give false.
		mValue = super.onTouchEvent(event);
		return mValue;
	}

	/**
	 * 结束录音：时长不足一秒时提示取消，否则将录音加入消息列表
	 */
	public boolean stopRecordingAndSend() {
		// Recording is stopped and state reset before the length check, so even a dropped clip
		// leaves the recorder idle.
		layoutRecording.setVisibility(View.GONE);
		stopRecorder();
		state = 1;
		// Truncation means 0.9 s counts as 0 and is cancelled, while 1.0 s is kept; the cancel
		// panel is hidden 500 ms later by HideRecordPanelTask.
		if ((int) recordedSeconds < 1) {
			this.cancelled = true;
			
			layoutTop.setVisibility(View.GONE);
			layoutRecording.setVisibility(View.GONE);
			layoutCancel.setVisibility(View.VISIBLE);

			uiHandler.postDelayed(new HideRecordPanelTask(this), 500L);
			return false;
		}

		// The url is the recorded file name, not a full path; the label holds whole seconds
		// followed by a quote mark, so 7.6 s shows as 7".
		currentMessage = new PlaybackState();
		currentMessage.setTitle(String.valueOf(System.currentTimeMillis()));
		currentMessage.setCover(currentTimeText());
		currentMessage.setPlaying(true);
		currentMessage.setEnabled(false);
		currentMessage.setLyrics((int) recordedSeconds + "\"");

		currentMessage.setUrl(app.getRemindLink());

		messages.add(currentMessage);
		Message uiMessage = SharedState.handler.obtainMessage();
		uiMessage.what = 3;
		uiMessage.obj = currentMessage;
		SharedState.handler.sendMessage(uiMessage);

		recordingView.setVisibility(View.GONE);
		return true;

	}

	void startRecordTimer() {
		// A new timer thread is created on every press; no reference to an earlier one is kept
		// beyond this field.
		recordThread  = new Thread(startRunnable);
		recordThread.start();
	}

	/**
	 * loadHandler posts loadRunnable and tickRunnable in onCreate and removes them in onDestroy;
	 * each handler and task gets this activity.
	 */
	Handler loadHandler = new MediaTalkHandler(this);
	Handler sendHandler = new MediaMessageUploadHandler(this);
	Handler mediaSendHandler = new MediaMessageSendHandler(this);
	Handler volumeHandler = new MessagePollHandler(this);
	Handler playHandler = new TextMessageResultHandler(this);
	private Runnable stopRecorderRunnable = new StopRecorderTask(this);
	Runnable playRunnable = new AmplitudeUpdateTask(this);
	private Runnable startRunnable = new RecordTimerTask(this);

	private Runnable loadRunnable = new MessagePollTask(this);
	private Runnable tickRunnable = new MediaTalkSyncTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(2130903042);
		// 设置界面为当前有效状态
		isActive = true;
		// app must be set before the records below, which read the owner name and last message
		// from it.
		app = (ChildrenApplication) getApplication();

		talkSender = new ControlRecordStore(this);
		talkService = new SendMediaDao(this);
		// 此处为记录在线记录的功能逻辑源码
		talkService.updateRecords(app.getOwnerName(), app.getLastMessage());

		// 此处为记录消息中心记录的功能逻辑源码
		Notice notice = new Notice(app.getOwnerName(),
				app.getLastMessage(), "6027", "0",
				System.currentTimeMillis() + "");
		talkSender.insertRecord(notice);
		MobclickAgent.onEvent(this, "6027", "0");

		// messageList and talkSession are created per activity, so a new screen starts with an
		// empty shared list.
		messageList = new ArrayList();
		talkSession = new MediaTalkStore(this, app.getOwnerName());
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Views come before the adapter, and both come before the pollers, which run only after
		// onCreate returns because they are posted with zero delay.
		this.initViews();
		this.initAdapter();
		loadHandler.postDelayed(loadRunnable, 0L);
		loadHandler.postDelayed(tickRunnable, 0L);
		// The background send thread starts last, once the views and lists it may use exist.
		receiveThread = new SendQueueThread(this);
		receiveThread.start();

	}

	@Override
	protected void onDestroy() {
		// The posted tasks are removed first, so none runs after destruction begins.
		loadHandler.removeCallbacks(loadRunnable);
		loadHandler.removeCallbacks(tickRunnable);
		new RecordFileThread(this).start();
		((AudioListAdapter) ((ListView) findViewById(R.id.media_talk_voice_list)).getAdapter()).release();
		super.onDestroy();
	}
}
