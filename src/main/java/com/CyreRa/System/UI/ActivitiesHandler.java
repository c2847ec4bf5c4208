/*
 * Handles the reply to the activities request for SelectDeviceActivity and picks the next screen.
 * The progress dialog is dismissed first, and a no-network message stops there. Any other message
 * is treated as a reply: its text, held by app.getBannerTitle, is written to a temporary file,
 * read back under the "main_activities" key and deleted. Only then is app.getActivitiesResult
 * checked. Result "5" opens LoginActivity; otherwise AppUtils.checkFirstLogin chooses LoadOne or
 * MainActivity, and this activity finishes.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.UI.Load.LoadOne;
import com.CyreRa.System.storage.AppUtils;
import com.CyreRa.System.storage.FileStore;

class ActivitiesHandler extends Handler {
    final SelectDeviceActivity activity;

    ActivitiesHandler(SelectDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            activity.progressDialog.dismiss();
            // Only what 2 is singled out here; every other value falls through to the parsing
            // below.
            if (msg.what == 2) {
                Toast.makeText(activity, "无网络,请检查网络是否开启(60002)", Toast.LENGTH_SHORT).show();
                return;
            }

            FileStore.writeFile("activities.xml", activity.app.getBannerTitle(), activity);// 写本地文件
            FileStore.readFile("activities.xml", "main_activities", activity);// 读本地文件
            FileStore.deleteStoredFile("activities.xml", activity);// 删除本地文件

            // A null result throws in equals and ends in the catch below, which shows code 60001.
            if (activity.app.getActivitiesResult().equals("5")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("error", "1");
                activity.startActivity(intent);
                activity.finish();

                return;
            } else {
                AppUtils utils = new AppUtils();
                if (utils.checkFirstLogin(activity, activity.app.getOwnerName())) {

                    Intent intent = new Intent(activity, LoadOne.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);// 跳转到mainactivity
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity, "请求超时,请重试(60001)", Toast.LENGTH_SHORT).show();
        }
    }
}
