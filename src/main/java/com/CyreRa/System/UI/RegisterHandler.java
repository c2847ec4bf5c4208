/*
 * Handles the registration reply for RegisteredActivity. Each outcome of what 0, 1 and 2 is logged
 * twice under event id "20047": once as a Notice row in activity.statistics and once as an Umeng
 * event. Success logs the parsed result, while what 1 and 2 log the fixed values "9" and "20". On
 * result "0", the account name and app.getOwnerId are saved to the private "UserInfo" preferences
 * and the screen closes; the other outcomes keep it open. Each of these three branches dismisses
 * the progress dialog and calls clearSavedAccount.
 */
package com.CyreRa.System.UI;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.model.Notice;
import com.CyreRa.System.storage.FileStore;

import com.umeng.analytics.MobclickAgent;

class RegisterHandler extends Handler {
    final RegisteredActivity activity;

    RegisterHandler(RegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 0) {
                FileStore.writeFile("register.xml", activity.app.getBannerTitle(), activity);// 写本地文件
                FileStore.readFile("register.xml", "register", activity);// 读本地文件
                FileStore.deleteStoredFile("register.xml", activity);// 删除本地文件

                // The Notice takes the owner name, the last message, the event id, the result and
                // the current time in milliseconds as a string. The same id and result go to
                // MobclickAgent below.
                Notice stateNotice = new Notice(activity.app.getOwnerName(), activity.app.getLastMessage(), "20047", activity.app.getRegisterResult(), System.currentTimeMillis() + "");
                activity.statistics.insertRecord(stateNotice);
                MobclickAgent.onEvent(activity, "20047", activity.app.getRegisterResult());

                if (activity.app.getRegisterResult().equals("0")) {// 注册成功
                    // Stores the name, the owner id under "pwd" and isRemPwd false. commit writes
                    // synchronously, so the values are on disk before the screen closes.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("UserInfo",
                            Context.MODE_PRIVATE); // 私有数据
                    SharedPreferences.Editor editor = sharedPreferences.edit();// 获取编辑器
                    editor.putString("name", activity.app.getOwnerName());
                    editor.putString("pwd", activity.app.getOwnerId());
                    editor.putBoolean("isRemPwd", false);
                    editor.commit();// 提交修改

                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
                    activity.clearSavedAccount();
                    activity.finish();
                    return;
                } else if (activity.app.getRegisterResult().equals("7")) {// 注册失败，账号已存在
                    activity.progressDialog.dismiss();
                    activity.clearSavedAccount();
                    Toast.makeText(activity, "注册失败，账号已存在", Toast.LENGTH_SHORT).show();
                    return;
                } else {// 注册失败，请重试 否则就是其它错误
                    activity.progressDialog.dismiss();
                    activity.clearSavedAccount();
                    Toast.makeText(activity, "注册失败,请重试(2002)", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (msg.what == 1) {// 注册超时
                activity.progressDialog.dismiss();

                // No reply arrived, so the fixed result "9" is logged in place of a server result.
                Notice stateNotice = new Notice(activity.app.getOwnerName(), activity.app.getLastMessage(), "20047", "9", System.currentTimeMillis() + "");
                activity.statistics.insertRecord(stateNotice);
                MobclickAgent.onEvent(activity, "20047", "9");

                activity.progressDialog.dismiss();
                activity.clearSavedAccount();
                Toast.makeText(activity, "请求超时,请重试(2003)", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 2) {// 无网络
                // Same logging as the timeout branch, with the fixed result "20".
                Notice stateNotice = new Notice(activity.app.getOwnerName(), activity.app.getLastMessage(), "20047", "20", System.currentTimeMillis() + "");
                activity.statistics.insertRecord(stateNotice);
                MobclickAgent.onEvent(activity, "20047", "20");

                activity.progressDialog.dismiss();
                activity.clearSavedAccount();
                Toast.makeText(activity, "无网络,请检查网络是否开启(2004)", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "注册失败,请重试(2002)", Toast.LENGTH_SHORT).show();
        }
    }
}
