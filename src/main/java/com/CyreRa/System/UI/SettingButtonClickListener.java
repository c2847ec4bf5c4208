/*
 * Click listener for two settings buttons. Each click shows a progress dialog and sends a server
 * request chosen from app state. The dialog is stored in activity.progressDialog so the reply
 * handler can dismiss it.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.view.View;

import com.CyreRa.System.request.ServerRequests;

class SettingButtonClickListener implements View.OnClickListener {
	final SetttingActivity activity;

	SettingButtonClickListener(SetttingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case 2131034269: {
			// Page index 0 sends pcvoiceOpen and any other value sends pcvoiceClose; both replies
			// go to voiceSetHandler.
			if (this.activity.app.getPageIndex() == 0) {
				this.activity.progressDialog = ProgressDialog.show(
						this.activity, null, "正在设置语音强制开启，请稍后");
				ServerRequests.requestServer(this.activity, "pcvoiceOpen",
						this.activity.voiceSetHandler);
			} else {
				this.activity.progressDialog = ProgressDialog.show(
						this.activity, null, "正在设置语音强制关闭，请稍后");
				ServerRequests.requestServer(this.activity, "pcvoiceClose",
						this.activity.voiceSetHandler);
			}
			break;
		}
		case 2131034271: {
			// Page size 1 requests delmodeParent and 2 requests delmodeChild. Any other size shows
			// no dialog and sends nothing.
			if (this.activity.app.getPageSize() == 1) {
				this.activity.progressDialog = ProgressDialog.show(
						this.activity, null, "正在设置PC开机模式为家长模式，请稍后");
				ServerRequests.requestServer(this.activity, "delmodeParent",
						this.activity.bootModeSetHandler);
			} else if (this.activity.app.getPageSize() == 2) {
				this.activity.progressDialog = ProgressDialog.show(
						this.activity, null, "正在设置PC开机模式为儿童模式，请稍后");
				ServerRequests.requestServer(this.activity, "delmodeChild",
						this.activity.bootModeSetHandler);
			}
			break;
		}
		}
	}
}
