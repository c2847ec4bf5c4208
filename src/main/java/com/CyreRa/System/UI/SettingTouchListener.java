/*
 * Touch listener for the three settings menu items. It swaps each item's background on press and
 * on release, and acts on release: the first item opens ModifyPwdActivity, the second opens
 * ModifyemailActivity, and the third logs a statistics event and asks before logging out. The
 * logout dialog's two button listeners reach the activity through this listener.
 */
package com.CyreRa.System.UI;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.CyreRa.System.model.Notice;
import com.CyreRa.System.storage.AppUtils;
import com.umeng.analytics.MobclickAgent;

class SettingTouchListener implements View.OnTouchListener {
	final SetttingActivity activity;

	SettingTouchListener(SetttingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		int id = v.getId();
		Intent intent = new Intent();

		// Only ACTION_DOWN and ACTION_UP are handled; other actions such as ACTION_MOVE leave the
		// pressed background in place.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {

			switch (id) {
			// 加载一些控件的图片效果
			case 2131034273: {
				Bitmap bit = AppUtils.decodeRawBitmap(this.activity,
						2130837697);
				this.activity.menuItemOne.setBackgroundDrawable(new BitmapDrawable(
						bit));
				break;
			}
			case 2131034274: {
				Bitmap bit = AppUtils.decodeRawBitmap(this.activity,
						2130837692);
				this.activity.menuItemTwo.setBackgroundDrawable(new BitmapDrawable(
						bit));
				break;
			}
			case 2131034275: {
				Bitmap bit = AppUtils.decodeRawBitmap(this.activity,
						2130837694);
				this.activity.menuItemThree.setBackgroundDrawable(new BitmapDrawable(
						bit));
				break;
			}
			}
		} else if (e.getAction() == MotionEvent.ACTION_UP) {

			switch (id) {
			// 加载一些控件的图片效果
			case 2131034273: {
				Bitmap bit = AppUtils.decodeRawBitmap(this.activity,
						2130837696);
				this.activity.menuItemOne.setBackgroundDrawable(new BitmapDrawable(
						bit));
				intent.setClass(this.activity, ModifyPwdActivity.class);
				this.activity.startActivity(intent);
				break;
			}
			case 2131034274: {
				Bitmap bit = AppUtils.decodeRawBitmap(this.activity,
						2130837691);
				this.activity.menuItemTwo.setBackgroundDrawable(new BitmapDrawable(
						bit));
				intent.setClass(this.activity, ModifyemailActivity.class);
				this.activity.startActivity(intent);
				break;
			}
			case 2131034275: {
				// 友盟统计
				Notice notice = new Notice(this.activity.app.getOwnerName(),
						this.activity.app.getLastMessage(), "20046", "0",
						System.currentTimeMillis() + "");
				this.activity.statistics.insertRecord(notice);
				MobclickAgent.onEvent(this.activity, "20046", "0");

				Bitmap bit = AppUtils.decodeRawBitmap(this.activity,
						2130837693);
				this.activity.menuItemThree.setBackgroundDrawable(new BitmapDrawable(
						bit));
				// 退出之前询问一下用户
				new AlertDialog.Builder(this.activity).setTitle("确认").setCancelable(
						false).setMessage("确定要退出至登陆界面吗?").setPositiveButton(
						"确定", new LogoutConfirmListener(this)).setNegativeButton(
						"取消", new LogoutCancelListener(this)).show();
				break;
			}
			}
		}

		// Returning true consumes every event, including ACTION_DOWN, which this view needs in
		// order to receive the later ACTION_UP.
		return true;
	}
}
