/*
 * Handles the reply to a main_time request on the device selection screen. Message 0 writes the
 * text from app.getBannerTitle() to main_time.xml, parses it and deletes the file, then branches
 * on the parsed main-time result. Result "5" opens LoginActivity with error "1" and finishes this
 * screen. Any other result, "0" included, sends a main_activities request whose reply goes to
 * activitiesHandler. Messages 1 and 2 close the progress dialog and show a timeout or no-network
 * toast.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.FileStore;

class SelectDeviceMainTimeHandler extends Handler {
    final SelectDeviceActivity activity;

    SelectDeviceMainTimeHandler(SelectDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 0) {

                FileStore.writeFile("main_time.xml", activity.app.getBannerTitle(), activity);// 写本地文件
                FileStore.readFile("main_time.xml", "main_time", activity);// 读本地文件
                FileStore.deleteStoredFile("main_time.xml", activity);// 删除本地文件

                // getMainTimeResult is filled by readFile, so this check must come after the
                // parse.
                if (activity.app.getMainTimeResult().equals("0")) {
                    ServerRequests.requestServer(activity, "main_activities", activity.activitiesHandler);

                } else if (activity.app.getMainTimeResult().equals("5")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("error", "1");
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                } else {
                    ServerRequests.requestServer(activity, "main_activities", activity.activitiesHandler);
                }

            } else if (msg.what == 1) {// 请求超时
                // progressDialog is dismissed only on these failure paths and stays open on
                // success while the chained request runs.
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "请求超时,请重试(60001)", Toast.LENGTH_SHORT).show();
                return;
            } else if (msg.what == 2) {// 无网络
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "无网络,请检查网络是否开启(60002)", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
        }
    }
}
