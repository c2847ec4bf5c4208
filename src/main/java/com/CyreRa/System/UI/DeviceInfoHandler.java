/*
 * Handles the device-info reply. On message 0 it writes the app's banner-title string to
 * devinfo.xml, reads it back under the "devinfo" key, deletes the file, and then checks the app
 * state. With version code 0 and file server "0", it either adopts the matching device and
 * refreshes status or sends the user to device selection. With file server "5", it opens login
 * with error "1". Any exception is swallowed.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.model.UserProfile;
import com.CyreRa.System.storage.FileStore;

import java.util.Iterator;
import java.util.List;

class DeviceInfoHandler extends Handler {

	DeviceInfoHandler(MainActivity _activity) {
		activity = _activity;
	}

	public void handleMessage(Message message) {
		try {

			if (message.what == 0) {
				FileStore.writeFile(
						"devinfo.xml",
						activity.app.getBannerTitle(),
						activity);
				FileStore.readFile("devinfo.xml",
						"devinfo", activity);
				FileStore.deleteStoredFile("devinfo.xml",
						activity);

				// Only version code 0 goes on, and file-server values other than "0" and "5" do
				// nothing.
				if (activity.app.getVersionCode() == 0) {
					if (activity.app.getFileServer().equals("0")) {
						int deviceCheck = 0;
						List deviceList = activity.app.getDeviceList();
						UserProfile device = new UserProfile();
						if (deviceList.size() > 0) {
							// look for the currently selected device in the returned list
							Iterator iterator = deviceList.iterator();
							while (iterator.hasNext()) {
								device = (UserProfile) iterator.next();
								if (device.getDeviceId().equals(
										activity.app.getTalkRecord().getDeviceId())) {
									deviceCheck = 1;
									break;
								}
							}
							// deviceCheck stays 0 when no id matches the current talk record's
							// device id, so selection then opens with result "3".
							if (deviceCheck != 0) {
								// On a match, device is the matching entry because the loop breaks
								// right after finding it.
								activity.app.setTalkRecord(device);
								activity.refreshStatus();
							} else {
								Intent intent = new Intent(
										activity,
										SelectDeviceActivity.class);
								intent.putExtra("result", "3");
								activity.startActivity(intent);
								activity.finish();
							}
						} else {
							// An empty device list opens device selection with result "2" instead.
							Intent intent = new Intent(activity,
									SelectDeviceActivity.class);
							intent.putExtra("result", "2");
							activity.startActivity(intent);
							activity.finish();
						}
					} else if (activity.app.getFileServer().equals("5")) {
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.putExtra("error", "1");
						activity.startActivity(intent);
						activity.finish();
					}
				}

			}

		} catch (Exception e) {
		}
	}

	final MainActivity activity;

}
