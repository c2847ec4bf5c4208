/*
 * Turns the device-info reply into a refreshed device list for SelectDeviceActivity. On what 0,
 * the reply text from app.getBannerTitle goes through a temporary file that is read under the
 * "devinfo" key, and app.getFileServer then picks the branch. What 1 and 2 show the timeout and
 * no-network toasts.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class DevInfoHandler extends Handler {
    final SelectDeviceActivity activity;

    DevInfoHandler(SelectDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 0) {

                // Write, read and delete must run in this order: the file exists only between
                // them, and the result is read from app afterwards.
                FileStore.writeFile("devinfo.xml", activity.app.getBannerTitle(), activity);// 写本地文件
                FileStore.readFile("devinfo.xml", "devinfo", activity);// 读本地文件
                FileStore.deleteStoredFile("devinfo.xml", activity);// 删除本地文件

                // Result "0" refreshes the list. "5" opens LoginActivity with error extra "1" and
                // finishes. Any other value leaves the list as it was and shows code 30001.
                if (activity.app.getFileServer().equals("0")) {
                    activity.updateDeviceList();
                    activity.progressDialog.dismiss();
                    return;
                } else if (activity.app.getFileServer().equals("5")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("error", "1");
                    activity.startActivity(intent);
                    activity.finish();

                    return;
                } else {
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "数据异常，请重试(30001)", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (msg.what == 1) {// 请求超时
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "请求超时,请重试(30002)", Toast.LENGTH_SHORT).show();
                return;
            } else if (msg.what == 2) {// 无网络
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "无网络,请检查网络是否开启(30003)", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
        }
    }
}
