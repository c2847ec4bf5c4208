package com.CyreRa.System.UI;

import android.content.DialogInterface;

/**
 * 对话框中的退出按钮
 */
class ExitClickListener3 implements DialogInterface.OnClickListener {

	final RetryHandler owner;

	ExitClickListener3(RetryHandler loginHandler) {
		this.owner = loginHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();

	}
}
