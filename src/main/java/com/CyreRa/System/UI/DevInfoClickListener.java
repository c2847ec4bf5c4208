/*
 * Starts the device-info request on a click and shows a progress dialog while it runs.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.view.View;

import com.CyreRa.System.request.ServerRequests;

class DevInfoClickListener implements View.OnClickListener {
    final SelectDeviceActivity activity;

    DevInfoClickListener(SelectDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog = ProgressDialog.show(activity, null, "正在加载，请稍后");
        // Cancelable, so the back key can close the dialog before devinfoHandler gets the reply.
        activity.progressDialog.setCancelable(true);
        ServerRequests.requestServer(activity, "devinfo", activity.devinfoHandler);
    }
}
