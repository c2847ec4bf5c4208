/*
 * Ends the feedback flow on OpinionActivity. What 0 parses the stored reply under the "feedBack"
 * key through a temporary file and closes the screen on result "0". What 1 and 2 show the timeout
 * and no-network toasts. Each of these three branches and the exception path dismiss the progress
 * dialog.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class FeedbackHandler extends Handler {
    final OpinionActivity activity;

    FeedbackHandler(OpinionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 0) {
                FileStore.writeFile("feedBack.xml", activity.app.getBannerTitle(), activity);
                FileStore.readFile("feedBack.xml", "feedBack", activity);
                FileStore.deleteStoredFile("feedBack.xml", activity);

                // Only "0" finishes the activity; any other result keeps the form open with code
                // 1001 so it can be sent again.
                if (activity.app.getFeedbackResult().equals("0")) {
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "反馈成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return;
                } else {
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "您发的指令未能生效,请重试(1001)", Toast.LENGTH_SHORT).show();
                }
                return;
            } else if (msg.what == 1) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "请求超时,请重试(1002)", Toast.LENGTH_SHORT).show();
                return;
            } else if (msg.what == 2) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "无网络,请检查网络是否开启", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "您发的指令未能生效,请重试(1001)", Toast.LENGTH_SHORT).show();
        }
    }
}
