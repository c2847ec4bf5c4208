/*
 * Click handler that clears the hint text of the find-password screen's account input field.
 */
package com.CyreRa.System.UI;

import android.view.View;

class ClearHintClickListener implements View.OnClickListener {
	final FindPasswordActivity owner;

	ClearHintClickListener(FindPasswordActivity findpasswordactivity) {
		owner = findpasswordactivity;
	}

	public void onClick(View v) {
		owner.accountInput.setHint(null);
	}
}
