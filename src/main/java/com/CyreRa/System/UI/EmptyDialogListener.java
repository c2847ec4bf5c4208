/*
 * Dialog button listener with an empty body; a click does nothing beyond what the dialog itself
 * does.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final SelectDeviceActivity activity;

    EmptyDialogListener(SelectDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
