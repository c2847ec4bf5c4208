/*
 * Handles a click on the register button by recording event "20030" both in the local record
 * database and in the analytics service, and then opening the registration page in an outside
 * viewer.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.CyreRa.System.R;
import com.CyreRa.System.model.Notice;
import com.umeng.analytics.MobclickAgent;

/**
 * 点击注册按钮
 */
class RegisterClickListener implements android.view.View.OnClickListener {
	final LoginActivity activity;

	RegisterClickListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		// The notice holds the owner name, the last message, the event code "20030", the value "0"
		// and the current time in milliseconds as a string.
		Notice notice = new Notice(activity.app.getOwnerName(),
				activity.app.getLastMessage(), "20030", "0", System
						.currentTimeMillis()
						+ "");
		activity.recordDb.insertRecord(notice);
		MobclickAgent.onEvent(activity, "20030", "0");

		// The address comes from a string resource and goes through Html.fromHtml first, so HTML
		// entities such as &amp; in the resource become plain characters before parsing.
		Uri uri = Uri.parse(Html.fromHtml(activity.getString(R.string.str_register_url))
				.toString());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}
}
