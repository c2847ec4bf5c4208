/*
 * Handles the device-info reply for LoginActivity. For what 0 the reply text goes through a temp
 * file and is parsed into app. The value read back through getFileServer() then decides between
 * entering the main screen and an error toast. What 1 and any exception share code 30001, and what
 * 2 shows a no-network toast without a code.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class LoginDevInfoHandler extends Handler {
    final LoginActivity activity;

    LoginDevInfoHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 0) {
                FileStore.writeFile("devinfo.xml", activity.app.getBannerTitle(), activity);// 写本地文件
                FileStore.readFile("devinfo.xml", "devinfo", activity);// 读本地文件
                FileStore.deleteStoredFile("devinfo.xml", activity);// 删除本地文件

                if (activity.app.getFileServer().equals("0")) {// 成功
                    // enterMain is called while the progress dialog is still showing; every other
                    // path in this method dismisses it first.
                    activity.enterMain();
                    return;
                } else {// 失败
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "获取设备数据异常，请重新登录(30001)", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (msg.what == 1) {// 数据异常，请重试
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "获取设备数据异常，请重新登录(30001)", Toast.LENGTH_SHORT).show();
                return;
            } else if (msg.what == 2) {// 无网络
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "无网络，请检查网络连接", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "获取设备数据异常，请重新登录(30001)", Toast.LENGTH_SHORT).show();
        }
    }
}
