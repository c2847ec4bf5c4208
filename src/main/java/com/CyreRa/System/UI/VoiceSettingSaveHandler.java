/*
 * Applies the reply to a change of the force-PC-voice setting on SetttingActivity. On what 0, the
 * reply is parsed under the "setpcvoice" key through a temporary file, and app.getTalkSound gives
 * the result. What 1 and 2 show the timeout and no-network toasts. Each of these three branches is
 * logged under event id "20043", both as a Notice in activity.statistics and as an Umeng event,
 * with the parsed result or the fixed "9" and "20". On result "0", the stored page index is
 * flipped and the title background switched to match.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.storage.FileStore;

import com.umeng.analytics.MobclickAgent;

class VoiceSettingSaveHandler extends Handler {
    final SetttingActivity activity;

    VoiceSettingSaveHandler(SetttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 0) {// 成功
                FileStore.writeFile("setvoice.xml", activity.app.getBannerTitle(), activity);// 写本地文件
                FileStore.readFile("setvoice.xml", "setpcvoice", activity);// 读本地文件
                FileStore.deleteStoredFile("setvoice.xml", activity);// 删除本地文件

                Notice stateNotice = new Notice(activity.app.getOwnerName(), activity.app.getLastMessage(), "20043", activity.app.getTalkSound(), System.currentTimeMillis() + "");
                activity.statistics.insertRecord(stateNotice);
                MobclickAgent.onEvent(activity, "20043", activity.app.getTalkSound());

                // app.getPageIndex holds the state before the change. 0 becomes 1 with the on
                // background; any other value, such as 1, becomes 0 with the off background. The
                // next successful save flips it back.
                if (activity.app.getTalkSound().equals("0")) {
                    if (activity.app.getPageIndex() == 0) {// 强制PC播放语音已关闭
                        activity.titleText.setBackgroundResource(R.drawable.setting_pcvoice_on);
                        activity.app.setPageIndex(1);
                        activity.progressDialog.dismiss();
                        Toast.makeText(activity, "强制PC播放语音功能已开启", Toast.LENGTH_SHORT).show();

                        return;
                    } else {
                        activity.titleText.setBackgroundResource(R.drawable.setting_pcvoice_off);
                        activity.app.setPageIndex(0);
                        activity.progressDialog.dismiss();
                        Toast.makeText(activity, "强制PC播放语音功能已关闭", Toast.LENGTH_SHORT).show();

                        return;
                    }
                } else if (activity.app.getTalkSound().equals("5")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("error", "1");
                    activity.progressDialog.dismiss();
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "强制PC播放语音功能设置失败,请重试(5001)", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (msg.what == 1) {// 请求超时
                // No reply arrived, so the fixed result "9" is logged in place of a server result;
                // the page index is left untouched.
                Notice stateNotice = new Notice(activity.app.getOwnerName(), activity.app.getLastMessage(), "20043", "9", System.currentTimeMillis() + "");
                activity.statistics.insertRecord(stateNotice);
                MobclickAgent.onEvent(activity, "20043", "9");

                activity.progressDialog.dismiss();
                Toast.makeText(activity, "请求超时,请重试(5002)", Toast.LENGTH_SHORT).show();
                return;
            } else if (msg.what == 2) {// 无网络
                // Same as the timeout branch, with the fixed result "20".
                Notice stateNotice = new Notice(activity.app.getOwnerName(), activity.app.getLastMessage(), "20043", "20", System.currentTimeMillis() + "");
                activity.statistics.insertRecord(stateNotice);
                MobclickAgent.onEvent(activity, "20043", "20");

                activity.progressDialog.dismiss();
                Toast.makeText(activity, "无网络,请检查网络是否开启(5003)", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "强制PC播放语音功能设置失败,请重试(5001)", Toast.LENGTH_SHORT).show();
        }
    }
}
