/*
 * Handles the reply to the hour save of TimeSettingActivity, the first of two save steps. Codes 0,
 * 1 and 2 each log a Notice under event "20044" to statisticsSender and to MobclickAgent, with
 * result "9" for what 1, "20" for what 2 and the parsed getTalkPort() for what 0. A "0" result
 * makes the saved hours the new hourValue and sends the timesetting_write1 request to
 * activity.handler, and "5" redirects to LoginActivity. Timeouts, network failures and other
 * result codes put the hour grid and app.setPublicKey back to hourValue.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.adapter.ToggleGridAdapter;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.FileStore;
import com.umeng.analytics.MobclickAgent;

class TimeSettingWriteHandler extends Handler
{
    final TimeSettingActivity activity;

    TimeSettingWriteHandler ( TimeSettingActivity paramTimeSettingActivity)
    {
        this.activity = paramTimeSettingActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        try
        {
            // Codes other than 0, 1 and 2 do nothing, which leaves progressDialog showing.
            switch (paramMessage.what)
            {
            case 1:
                // The last Notice field is System.currentTimeMillis() as a decimal string, so
                // 12345 ms is stored as "12345". The MobclickAgent call repeats the same event and
                // result.
                Notice localNotice2 = new Notice(this.activity.app.getOwnerName(), this.activity.app.getLastMessage(), "20044", "9", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
                this.activity.statisticsSender.insertRecord(localNotice2);
                MobclickAgent.onEvent(this.activity, "20044", "9");
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "请求超时,请重试(9005)", 0).show();
                // hourValue holds the hours last loaded or saved, so rebuilding from it drops the
                // user's unsaved toggles in the hour grid.
                char[] arrayOfChar2 = this.activity.hourValue.toCharArray();
                this.activity.hourAdapter = new ToggleGridAdapter(this.activity, arrayOfChar2, this.activity.screenHeight, this.activity.screenWidth);
                // the restored cells are also what the next save sends
                this.activity.app.setPublicKey(arrayOfChar2);
                this.activity.hourGrid.setAdapter(this.activity.hourAdapter);
                return;
            case 2:
                Notice localNotice1 = new Notice(this.activity.app.getOwnerName(), this.activity.app.getLastMessage(), "20044", "20", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
                this.activity.statisticsSender.insertRecord(localNotice1);
                MobclickAgent.onEvent(this.activity, "20044", "20");
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "无网络,请检查网络是否开启(9006)", 0).show();
                char[] arrayOfChar1 = this.activity.hourValue.toCharArray();
                this.activity.hourAdapter = new ToggleGridAdapter(this.activity, arrayOfChar1, this.activity.screenHeight, this.activity.screenWidth);
                this.activity.app.setPublicKey(arrayOfChar1);
                this.activity.hourGrid.setAdapter(this.activity.hourAdapter);
                return;
            case 0:
                // store the response, parse it and remove the temporary file
                FileStore.writeFile("timesetting_write0.xml", this.activity.app.getBannerTitle(), this.activity);
                FileStore.readFile("timesetting_write0.xml", "timesetting_write", this.activity);
                FileStore.deleteStoredFile("timesetting_write0.xml", this.activity);
                Notice localNotice3 = new Notice(this.activity.app.getOwnerName(), this.activity.app.getLastMessage(), "20044", this.activity.app.getTalkPort(), new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
                this.activity.statisticsSender.insertRecord(localNotice3);
                MobclickAgent.onEvent(this.activity, "20044", this.activity.app.getTalkPort());
                if (this.activity.app.getTalkPort().equals("0"))
                {
                    // the saved hours are what a later failed save goes back to
                    this.activity.hourValue = String.valueOf(this.activity.app.getPublicKey());
                    // progressDialog is not dismissed on this path, so it stays up while the
                    // timesetting_write1 request runs.
                    ServerRequests.requestServer(this.activity, "timesetting_write1", this.activity.handler);
                    return;
                }
                if (this.activity.app.getTalkPort().equals("5"))
                {
                    Intent localIntent = new Intent(this.activity, LoginActivity.class);
                    localIntent.putExtra("error", "1");
                    this.activity.progressDialog.dismiss();
                    this.activity.startActivity(localIntent);
                    this.activity.finish();
                    return;
                }
                // Any result other than "0" or "5" shows 9004 and restores the hour grid the same
                // way as a timeout.
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "设置失败，请重新设置(9004)", 0).show();
                char[] arrayOfChar3 = this.activity.hourValue.toCharArray();
                this.activity.hourAdapter = new ToggleGridAdapter(this.activity, arrayOfChar3, this.activity.screenHeight, this.activity.screenWidth);
                this.activity.app.setPublicKey(arrayOfChar3);
                this.activity.hourGrid.setAdapter(this.activity.hourAdapter);
                return;
            }
        }
        catch (Exception localException)
        {
            // An exception dismisses the dialog and shows 9004 but does not restore the hour grid
            // or the public key.
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, "设置失败，请重新设置(9004)", 0).show();
        }
    }
}
