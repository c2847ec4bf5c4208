/*
 * Settings screen. onCreate records a visit with code 6028 and publishes this activity through the
 * static instance. It decodes five background bitmaps with AppUtils.decodeRawBitmap for the two
 * layouts and three menu items. It attaches touch listeners to the menu items and click listeners
 * to the layouts, shows a loading dialog and sends a "pcvoiceinfo" request to voiceInfoHandler.
 * Four handlers are built, each taking this activity, for loading and saving voice settings and
 * for getting and setting boot mode; onCreate itself sends only the voice-info request.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.AppUtils;
import com.umeng.analytics.MobclickAgent;

public class SetttingActivity extends superActivity {
	ChildrenApplication app;
	TextView titleText;
	TextView versionText;
	TextView menuItemOne;
	TextView menuItemTwo;
	TextView menuItemThree;
	RelativeLayout layoutTop;
	RelativeLayout layoutBottom;
	ControlRecordStore statistics;
	ProgressDialog progressDialog;
	/**
	 * Set in onCreate so other classes can reach the settings screen; it holds the most recently
	 * created instance until that one is destroyed.
	 */
	public static SetttingActivity instance = null;
    /** 
     * 处理声音信息请求的返回结果。 
     *  
     */
	private Handler voiceInfoHandler = new VoiceSettingLoadHandler(this);

	/**
	 * These three handlers are package-private, unlike voiceInfoHandler, so other classes in this
	 * package can reach them through the activity.
	 */
	Handler voiceSetHandler = new VoiceSettingSaveHandler(this);

	Handler bootModeInfoHandler = new GetBootModeHandler(this);

	Handler bootModeSetHandler = new SetBootModeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moresettings);
		// instance is assigned before any listener or handler can run, so they can reach the
		// screen through it.
		instance = this;
		app = (ChildrenApplication) getApplication();
		statistics = new ControlRecordStore(SetttingActivity.this);
		Notice mTmpNotice = new Notice(app.getOwnerName(),
				app.getLastMessage(), "6028", "0",
				System.currentTimeMillis() + "");
		statistics.insertRecord(mTmpNotice);
		MobclickAgent.onEvent(SetttingActivity.this, "6028", "0");
		layoutTop = (RelativeLayout) findViewById(R.id.rl_moresettingtop);
		layoutBottom = (RelativeLayout) findViewById(R.id.rl_moresettingbottom);

		titleText = (TextView) findViewById(R.id.tv_moreset_title);
		versionText = (TextView) findViewById(R.id.tv_versiontext);

		menuItemOne = (TextView) findViewById(R.id.tv_moreset_itemone);
		menuItemTwo = (TextView) findViewById(R.id.tv_moreset_itemtwo);
		menuItemThree = (TextView) findViewById(R.id.tv_moreset_itemthree);

		// Each menu item gets its own SettingTouchListener bound to this activity.
		menuItemOne.setOnTouchListener(new SettingTouchListener(this));

		menuItemTwo.setOnTouchListener(new SettingTouchListener(this));

		menuItemThree.setOnTouchListener(new SettingTouchListener(this));

		// Both layouts use the same listener class, each with a separate instance.
		layoutTop.setOnClickListener(new SettingButtonClickListener(this));

		layoutBottom.setOnClickListener(new SettingButtonClickListener(this));

		// Each bitmap is decoded and wrapped in a BitmapDrawable, then set as a background.
		Bitmap moresetTopBitmap = AppUtils.decodeRawBitmap(this,
				R.drawable.moresetblank_index);
		layoutTop.setBackgroundDrawable(new BitmapDrawable(moresetTopBitmap));
		Bitmap moresetBottomBitmap = AppUtils.decodeRawBitmap(this,
				R.drawable.moresetblank_bottom);
		layoutBottom
				.setBackgroundDrawable(new BitmapDrawable(moresetBottomBitmap));
		Bitmap menuItemOneBitmap = AppUtils.decodeRawBitmap(this,
				R.drawable.more_item);
		menuItemOne.setBackgroundDrawable(new BitmapDrawable(menuItemOneBitmap));
		Bitmap menuItemTwoBitmap = AppUtils.decodeRawBitmap(this,
				R.drawable.more_info_items);
		menuItemTwo.setBackgroundDrawable(new BitmapDrawable(menuItemTwoBitmap));
		Bitmap menuItemThreeBitmap = AppUtils.decodeRawBitmap(this,
				R.drawable.more_vcode_items);
		menuItemThree
				.setBackgroundDrawable(new BitmapDrawable(menuItemThreeBitmap));
		// This dialog is not made cancelable, so it stays up until dismissed in code.
		progressDialog = ProgressDialog.show(SetttingActivity.this, null,
				"正在加载，请稍后");
		ServerRequests.requestServer(this, "pcvoiceinfo", voiceInfoHandler);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes the screen, and the event is still passed to the superclass.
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

	protected void onDestroy() {
		super.onDestroy();
		// instance is cleared only if it still points to this object. If screen B was created
		// after screen A, A's onDestroy leaves B in place.
		if (instance == this) {
			instance = null;
		}
	}

	public void select_backl_click(View v) {
		finish();
	}
}
