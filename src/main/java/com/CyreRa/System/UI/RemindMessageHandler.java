/*
 * Refreshes RemindMessageActivity's message list from the remind-message reply. What 0 parses the
 * stored reply under the "remindMessage" key through a temporary file and branches on
 * app.getRemindMessageResult. What 1 and 2 show the timeout and no-network toasts. On result "0",
 * the list is reloaded, the remind state is reset to "0", and the added count is reported and then
 * reset.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class RemindMessageHandler extends Handler {
    final RemindMessageActivity activity;

    RemindMessageHandler(RemindMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 0) {

                FileStore.writeFile("remindMessage.xml", activity.app.getBannerTitle(), activity);// 写本地文件
                FileStore.readFile("remindMessage.xml", "remindMessage", activity);// 读本地文件
                FileStore.deleteStoredFile("remindMessage.xml", activity);// 删除本地文件

                if (activity.app.getRemindMessageResult().equals("0")) { // 请求成功
                    activity.progressDialog.dismiss();

                    activity.loadMessages();
                    activity.app.setRemindState("0");

                    // The added count is a string. With "3" the toast reads 增加了3条记录 and the count
                    // returns to "0", so a later refresh with nothing new shows the no-new-data
                    // toast instead of repeating 3.
                    if (!activity.app.getAddedCount().equals("0")) {
                        Toast.makeText(activity, "增加了" + activity.app.getAddedCount() + "条记录", Toast.LENGTH_SHORT).show();
                        activity.app.setAddedCount("0");
                    } else {
                        Toast.makeText(activity, "无最新数据，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                } else if (activity.app.getRemindMessageResult().equals("5")) {
                    activity.progressDialog.dismiss();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("error", "1");
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                } else { // 数据请求出错
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "加载失败，请重新加载(3001)", Toast.LENGTH_SHORT).show();
                    return;
                }

            } else if (msg.what == 1) {// 请求超时
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "请求超时,请重试(3002)", Toast.LENGTH_SHORT).show();
                return;
            } else if (msg.what == 2) {// 无网络
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "无网络,请检查网络是否开启(3003)", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "加载失败，请重新加载(3001)", Toast.LENGTH_SHORT).show();
        }
    }
}
