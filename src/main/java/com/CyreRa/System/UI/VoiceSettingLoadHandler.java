/*
 * Applies the loaded voice setting to SetttingActivity. On what 0, the reply is parsed under the
 * "getvoicesetting" key through a temporary file, and app.getEndTime gives the result. With result
 * "0", app.getPageIndex 1 or 0 selects the on or off background for titleText and chains a
 * "delmodeinfo" request to bootModeInfoHandler. The failure branches for what 0, 1 and 2 disable
 * layoutTop, layoutBottom, titleText and versionText and hide the two texts, so a setting that was
 * not loaded cannot be changed. Each then dismisses the dialog and shows its own code.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.FileStore;

class VoiceSettingLoadHandler extends Handler {
    final SetttingActivity activity;

    VoiceSettingLoadHandler(SetttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 0) {// 成功
                FileStore.writeFile("getvoice.xml", activity.app.getBannerTitle(), activity);// 写本地文件
                FileStore.readFile("getvoice.xml", "getvoicesetting", activity);// 读本地文件
                FileStore.deleteStoredFile("getvoice.xml", activity);// 删除本地文件

                // getEndTime is compared here as the reply's result code: "0" continues, "5" goes
                // to login, and anything else fails with 4002.
                if (activity.app.getEndTime().equals("0")) {
                    if (activity.app.getPageIndex() == 1) {
                        activity.titleText.setBackgroundResource(R.drawable.setting_pcvoice_on);
                        // The progress dialog is not dismissed on this path, so it stays up while
                        // the chained request runs.
                        ServerRequests.requestServer(activity, "delmodeinfo", activity.bootModeInfoHandler);// 执行更新
                    } else if (activity.app.getPageIndex() == 0) {
                        activity.titleText.setBackgroundResource(R.drawable.setting_pcvoice_off);
                        ServerRequests.requestServer(activity, "delmodeinfo", activity.bootModeInfoHandler);// 执行更新
                    } else {
                        activity.layoutTop.setEnabled(false);
                        activity.layoutBottom.setEnabled(false);
                        activity.titleText.setEnabled(false);
                        activity.versionText.setEnabled(false);

                        activity.titleText.setVisibility(View.INVISIBLE);
                        activity.versionText.setVisibility(View.INVISIBLE);
                        activity.progressDialog.dismiss();
                        Toast.makeText(activity, "获取语音模式失败，请重新获取(4001)", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (activity.app.getEndTime().equals("5")) {
                    // The dialog is dismissed before the login screen starts, and then this
                    // activity finishes.
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("error", "1");
                    activity.progressDialog.dismiss();
                    activity.startActivity(intent);
                    activity.finish();
                } else {// 其它错误
                    activity.layoutTop.setEnabled(false);
                    activity.layoutBottom.setEnabled(false);
                    activity.titleText.setEnabled(false);
                    activity.versionText.setEnabled(false);
                    activity.titleText.setVisibility(View.INVISIBLE);
                    activity.versionText.setVisibility(View.INVISIBLE);
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, "获取语音模式失败，请重新获取(4002)", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (msg.what == 1) {// 请求超时
                activity.layoutTop.setEnabled(false);
                activity.layoutBottom.setEnabled(false);
                activity.titleText.setEnabled(false);
                activity.versionText.setEnabled(false);
                activity.titleText.setVisibility(View.INVISIBLE);
                activity.versionText.setVisibility(View.INVISIBLE);
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "请求超时,请重试(4003)", Toast.LENGTH_SHORT).show();
                return;
            } else if (msg.what == 2) {// 无网络
                activity.layoutTop.setEnabled(false);
                activity.layoutBottom.setEnabled(false);
                activity.titleText.setEnabled(false);
                activity.versionText.setEnabled(false);
                activity.titleText.setVisibility(View.INVISIBLE);
                activity.versionText.setVisibility(View.INVISIBLE);
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "无网络,请检查网络是否开启(4004)", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "获取语音模式失败，请重新获取(4002)", Toast.LENGTH_SHORT).show();
        }
    }
}
