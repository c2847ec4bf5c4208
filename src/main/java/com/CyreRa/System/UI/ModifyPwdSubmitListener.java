/*
 * Click handler that delegates to ModifyPwdActivity.submitPasswordChange and does nothing else.
 */
package com.CyreRa.System.UI;

import android.view.View;

class ModifyPwdSubmitListener implements View.OnClickListener {
	final ModifyPwdActivity onwer;

	ModifyPwdSubmitListener(ModifyPwdActivity modifypwdactivity) {
		onwer = modifypwdactivity;
	}

	public void onClick(View v) {
		onwer.submitPasswordChange();
	}
}
