/*
 * Device choice screen. The "result" intent extra selects a mode. Mode 1 fetches device info from
 * the server with devinfoHandler. Modes 2, 3 and 0 build the list from the application's cached
 * device list, and modes 2 and 3 also show a toast about unbinding. updateDeviceList() fills the
 * list view through PcIconAdapter and shows an empty-state image when there are no devices. Back
 * finishes MainActivity's instance and asks whether to exit.
 */
package com.CyreRa.System.UI;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.adapter.PcIconAdapter;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.request.ServerRequests;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SelectDeviceActivity extends superActivity {

	private ListView deviceList;
	private ImageView emptyImage;
	private TextView titleText;
	private TextView hintText;
	private Button refreshButton;
	List devices;
	ProgressDialog progressDialog;
	ChildrenApplication app;
	/**
	 * Takes values 0 to 3, set once in onCreate from the "result" extra.
	 */
	private int bindMode;
	Handler activitiesHandler = new ActivitiesHandler(this);
	Handler mainTimeHandler = new SelectDeviceMainTimeHandler(this);
	Handler devinfoHandler = new DevInfoHandler(this);

	final void updateDeviceList() {
		devices = app.getDeviceList();
		// With one or more devices, the empty image is hidden in every branch; only a count of
		// exactly three also hides the hint text. A null or empty list shows the empty image and
		// keeps whatever adapter was already set.
		if (devices != null && devices.size() > 0) {
			if (devices.size() == 3) {
				hintText.setVisibility(View.INVISIBLE);
				emptyImage.setVisibility(View.GONE);
			} else if (devices.size() == 1) {
				emptyImage.setVisibility(View.GONE);
			} else {
				emptyImage.setVisibility(View.GONE);
			}
			PcIconAdapter adapter = new PcIconAdapter(devices, this);
			deviceList.setAdapter(adapter);
			deviceList
					.setOnItemClickListener(new DeviceItemClickListener(this));
		} else {
			emptyImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A missing "result" extra makes bindType null, so equals throws and the catch sets mode
		// 0, the same result as an unknown value such as "7".
		try {
			Intent mIntent = getIntent();
			String bindType = mIntent.getStringExtra("result");
			if (bindType.equals("1")) {
				bindMode = 1;
			} else if (bindType.equals("2")) {
				bindMode = 2;
			} else if (bindType.equals("3")) {
				bindMode = 3;
			} else {
				bindMode = 0;
			}
		} catch (Exception e) {
			bindMode = 0;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectdevice);
		deviceList = (ListView) findViewById(R.id.sd_devicelist);
		titleText = (TextView) findViewById(R.id.tv_title);
		hintText = (TextView) findViewById(R.id.textView2);
		emptyImage = (ImageView) findViewById(R.id.iv_empty);
		refreshButton = (Button) findViewById(R.id.selectback);
		// app must be assigned before updateDeviceList() runs, because that method reads
		// app.getDeviceList().
		app = (ChildrenApplication) getApplication();
		if (bindMode == 0) {
			updateDeviceList();
		} else if (bindMode == 2) {
			updateDeviceList();
			Toast.makeText(SelectDeviceActivity.this, "改账号已经取消绑定所有设备，请重新在PC上绑定",
					Toast.LENGTH_SHORT).show();
		} else if (bindMode == 3) {
			updateDeviceList();
			Toast.makeText(SelectDeviceActivity.this, "设备已在PC上解除绑定，请重新在PC上绑定",
					Toast.LENGTH_SHORT).show();
		} else {
			// Only mode 1 reaches here. The list stays empty until devinfoHandler receives the
			// reply.
			progressDialog = ProgressDialog.show(SelectDeviceActivity.this,
					null, "正在加载，请稍后");
			progressDialog.setCancelable(true);
			ServerRequests.requestServer(this, "devinfo", devinfoHandler);
		}

		refreshButton.setOnClickListener(new DevInfoClickListener(this));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// MainActivity's instance is finished before the dialog appears, so it closes whether
			// the user confirms or cancels.
			if (MainActivity.instance != null) {
				MainActivity.instance.finish();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确定要退出吗?");
			builder.setTitle("提示");

			builder.setPositiveButton("确定", new ExitDialogListener(this));

			builder.setNegativeButton("取消", new EmptyDialogListener(this));
			builder.create().show();
			// Returning true consumes the back key, so the screen stays open until a dialog button
			// decides.
			return true;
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

	public void select_backl_click(View v) {
		try {
			// Any exception from startActivity is caught and ignored, and in that case finish() is
			// skipped.
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		} catch (Exception e) {
		}
	}
}
