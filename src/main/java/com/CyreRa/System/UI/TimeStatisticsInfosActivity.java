/*
 * Takes its title from the "titleTime" extra and sends a request with an empty name, whose reply
 * goes to TimeStatisticsInfosHandler, while a loading dialog shows. The back key and the message
 * click handler both finish the activity. Pause and resume are reported to MobclickAgent.
 */
package com.CyreRa.System.UI;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.request.ServerRequests;
import com.umeng.analytics.MobclickAgent;

/**
 * Shows the time statistics list for the period passed in "titleTime".
 */
public class TimeStatisticsInfosActivity extends Activity {
	private ListView listView;
	private String timeTitle;
	private TextView titleView;
	ChildrenApplication app = null;
	ProgressDialog progressDialog;

	/**
	 * Built during construction on the main thread, so replies run there only after onCreate
	 * returns and the dialog exists.
	 */
	private Handler dataHandler = new TimeStatisticsInfosHandler(
			TimeStatisticsInfosActivity.this);

	final void setupViews() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timestatistics_detaileds);
		// Callers must put "titleTime" in the intent; without any extras, getExtras returns null
		// and the next line throws.
		Bundle bundle = getIntent().getExtras();
		timeTitle = bundle.getString("titleTime");
		app = (ChildrenApplication) this.getApplication();
		titleView = (TextView) this
				.findViewById(R.id.timestatistics_detaileds_title);
		listView = (ListView) this.findViewById(R.id.timestatistics_listview);
		titleView.setText(timeTitle);
		// An empty request name is passed as is, and the handler receives whatever the request
		// layer returns for it.
		ServerRequests.requestServer(this, "", dataHandler);
		progressDialog = ProgressDialog.show(TimeStatisticsInfosActivity.this,
				null, "正在加载,请稍候");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the superclass still gets the key afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Public with a single View parameter, so it fits the signature of a layout onClick handler;
	 * it only finishes.
	 */
	public void timestatistics_message_click(View v) {
		this.finish();
	}

}
