/*
 * Time-setting screen built from scrollable pages. On create it logs event "6029" to the local
 * record store and to MobclickAgent, measures the screen and wires the buttons and scroll layout.
 * It then sends "timesetting_read" to readHandler while a cancelable progress dialog shows. Submit
 * shows another progress dialog and sends "timesetting_write0" to writeHandler, while cancel and
 * back just finish. Replies go to handler classes built with this activity, which can reach its
 * package-visible fields.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.CyreRa.System.R;
import com.CyreRa.System.DIY.OnProgressListener;
import com.CyreRa.System.DIY.ScrollLayout;
import com.CyreRa.System.adapter.ToggleGridAdapter;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.request.ServerRequests;
import com.umeng.analytics.MobclickAgent;

public class TimeSettingActivity extends superActivity implements
		View.OnClickListener {

	private ScrollLayout scrollLayout;
	private ImageView cancelButton;
	private ImageView backButton;
	ImageView submitButton;
	private LinearLayout timeLayout;
	/**
	 * Screen size in pixels, set in onCreate before initViews; both are 0 until then.
	 */
	int screenWidth;
	int screenHeight;
	ToggleGridAdapter hourAdapter;
	ToggleGridAdapter minuteAdapter;
	GridView hourGrid;
	GridView minuteGrid;
	ImageView indicatorImage;
	private OnProgressListener scrollListener;
	ControlRecordStore statisticsSender;
	ProgressDialog progressDialog;
	String hourValue;
	String minuteValue;
	ChildrenApplication app;
	int pageIndex = 0;
	/**
	 * All three handlers are built during construction on the main thread, so they exist before
	 * onCreate sends requests to them.
	 */
	private Handler readHandler = new TimeSettingReadHandler(this);
	private Handler writeHandler = new TimeSettingWriteHandler(this);
	Handler handler = new TimeSettingWriteFinishHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timesettings);
		app = (ChildrenApplication) this.getApplication();
		// The store is created before the notice below is inserted into it.
		statisticsSender = new ControlRecordStore(this);

		Notice notice = new Notice(app.getOwnerName(), app.getLastMessage(),
				"6029", "0", System.currentTimeMillis() + "");

		statisticsSender.insertRecord(notice);
		MobclickAgent.onEvent(this, "6029", "0");
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		initViews();
		// readHandler runs on the main thread, so its reply can only arrive after onCreate
		// returns, by which time the progress dialog exists.
		ServerRequests.requestServer(this, "timesetting_read", readHandler);
		progressDialog = ProgressDialog.show(TimeSettingActivity.this, null,
				"正在加载,请稍候");
		// Cancelable, so back closes the loading dialog without stopping the request.
		progressDialog.setCancelable(true);

	}

	private void initViews() {
		submitButton = (ImageView) this.findViewById(R.id.timesetting_submit);
		cancelButton = (ImageView) this.findViewById(R.id.timesetting_cancel);
		backButton = (ImageView) this.findViewById(R.id.back_button4);
		timeLayout = (LinearLayout) this.findViewById(R.id.time_setting_layout);

		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		scrollLayout = ((ScrollLayout) findViewById(R.id.ScrollLayout));
		indicatorImage = ((ImageView) findViewById(R.id.iv_indicator));
		hourGrid = (GridView) findViewById(R.id.gridview_hour);
		minuteGrid = (GridView) findViewById(R.id.gridview_minute);

		// TimeSettingModeListener receives the layout's scroll-to-screen events and is given this
		// activity.
		scrollListener = new TimeSettingModeListener(this);

		scrollLayout.setOnScrollToScreen(scrollListener);
		// The layout starts on page 0, matching the initial pageIndex.
		scrollLayout.setDefaultScreen(0);
	}

	@Override
	public void onClick(View view) {
		int i = view.getId();
		if (i == R.id.timesetting_submit) {
			// The progress dialog shows first, and the write request's reply then goes to
			// writeHandler.
			progressDialog = ProgressDialog.show(TimeSettingActivity.this,
					null, "正在提交设置,请稍候");
			ServerRequests.requestServer(this, "timesetting_write0",
					writeHandler);
		} else if (i == R.id.timesetting_cancel) {
			// Cancel and back both close the screen without sending anything.
			finish();
		} else if (i == R.id.back_button4) {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are reported in pairs so MobclickAgent can track the session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
