/*
 * Dialog button listener that finishes SelectDeviceActivity whatever button index arrives in
 * which.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final SelectDeviceActivity activity;

    ExitDialogListener(SelectDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
