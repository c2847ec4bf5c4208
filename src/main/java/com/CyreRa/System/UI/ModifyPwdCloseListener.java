/*
 * Click handler that finishes the password-change activity without submitting anything.
 */
package com.CyreRa.System.UI;

import android.view.View;

class ModifyPwdCloseListener implements View.OnClickListener {
	final ModifyPwdActivity onwer;

	ModifyPwdCloseListener(ModifyPwdActivity modifypwdactivity) {
		onwer = modifypwdactivity;
	}

	public void onClick(View v) {
		onwer.finish();
	}
}
