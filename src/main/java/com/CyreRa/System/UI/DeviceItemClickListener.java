/*
 * Handles a tap on a row of the device list. It stores that row's device as the current talk
 * record and requests "main_time", whose reply goes to mainTimeHandler.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.CyreRa.System.model.UserProfile;
import com.CyreRa.System.request.ServerRequests;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final SelectDeviceActivity activity;

    DeviceItemClickListener(SelectDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos indexes activity.devices directly, so the shown list must match devices in order and
        // size.
        activity.app.setTalkRecord((UserProfile) activity.devices.get(pos));
        activity.progressDialog = ProgressDialog.show(activity, null, "正在加载，请稍后");
        ServerRequests.requestServer(activity, "main_time", activity.mainTimeHandler);
    }
}
