/*
 * Handles the reply to the timesetting_write1 request, the minute save that
 * TimeSettingWriteHandler starts after a successful hour save. Codes 0, 1 and 2 each log a Notice
 * under event "20044" to statisticsSender and to MobclickAgent, with result "9", "20" or the
 * parsed getTalkPort(). A "0" result makes the saved minutes the new minuteValue and shows the
 * success toast, and "5" redirects to LoginActivity. Timeouts, network failures and other result
 * codes rebuild the minute grid and app.setPrivateKey from minuteValue.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.adapter.ToggleGridAdapter;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.storage.FileStore;
import com.umeng.analytics.MobclickAgent;

class TimeSettingWriteFinishHandler extends Handler
{
    final TimeSettingActivity activity;

    TimeSettingWriteFinishHandler ( TimeSettingActivity paramTimeSettingActivity)
    {
        this.activity = paramTimeSettingActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        try {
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
                Toast.makeText(this.activity, "请求超时,请重试(9008)", 0).show();
                // minuteValue holds the minutes last loaded or saved, so rebuilding from it drops
                // the user's unsaved toggles in the minute grid.
                char[] arrayOfChar2 = this.activity.minuteValue.toCharArray();
                this.activity.minuteAdapter = new ToggleGridAdapter(this.activity, arrayOfChar2, this.activity.screenHeight, this.activity.screenWidth);
                // the restored cells are also what the next save sends
                this.activity.app.setPrivateKey(arrayOfChar2);
                this.activity.minuteGrid.setAdapter(this.activity.minuteAdapter);
                return;
            case 2:
                Notice localNotice1 = new Notice(this.activity.app.getOwnerName(), this.activity.app.getLastMessage(), "20044", "20", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
                this.activity.statisticsSender.insertRecord(localNotice1);
                MobclickAgent.onEvent(this.activity, "20044", "20");
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "无网络,请检查网络是否开启(9009)", 0).show();
                char[] arrayOfChar1 = this.activity.minuteValue.toCharArray();
                this.activity.minuteAdapter = new ToggleGridAdapter(this.activity, arrayOfChar1, this.activity.screenHeight, this.activity.screenWidth);
                this.activity.app.setPrivateKey(arrayOfChar1);
                this.activity.minuteGrid.setAdapter(this.activity.minuteAdapter);
                return;
            case 0:
                // store the response, parse it and remove the temporary file
                FileStore.writeFile("timesetting_write1.xml", this.activity.app.getBannerTitle(), this.activity);
                FileStore.readFile("timesetting_write1.xml", "timesetting_write", this.activity);
                FileStore.deleteStoredFile("timesetting_write1.xml", this.activity);
                // The result code is read after parsing, so the Notice and the MobclickAgent event
                // carry the code returned for this save.
                Notice localNotice3 = new Notice(this.activity.app.getOwnerName(), this.activity.app.getLastMessage(), "20044", this.activity.app.getTalkPort(), new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
                this.activity.statisticsSender.insertRecord(localNotice3);
                MobclickAgent.onEvent(this.activity, "20044", this.activity.app.getTalkPort());
                if (this.activity.app.getTalkPort().equals("0"))
                {
                    // the saved hours are what a later failed save goes back to
                    this.activity.minuteValue = String.valueOf(this.activity.app.getPrivateKey());
                    this.activity.progressDialog.dismiss();
                    Toast.makeText(this.activity, "上网时间设置成功", 0).show();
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
                // Any result other than "0" or "5" shows 9007 and restores the minute grid the
                // same way as a timeout, but it logs the code itself rather than "9" or "20".
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "设置失败，请重新设置(9007)", 0).show();
                char[] arrayOfChar3 = this.activity.minuteValue.toCharArray();
                this.activity.minuteAdapter = new ToggleGridAdapter(this.activity, arrayOfChar3, this.activity.screenHeight, this.activity.screenWidth);
                this.activity.app.setPrivateKey(arrayOfChar3);
                this.activity.minuteGrid.setAdapter(this.activity.minuteAdapter);
                return;
            }
        }
        catch (Exception localException)
        {
            // An exception dismisses the dialog and shows 9007 but does not restore the minute
            // grid or the private key.
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, "设置失败，请重新设置(9007)", 0).show();
        }
    }
}
