/*
 * Handles the reply to the timesetting_read request, which loads the hour and minute grids of
 * TimeSettingActivity. On what 0 the text held by app.getBannerTitle() is written to
 * timesetting_read.xml, parsed and deleted, and getTalkServer() decides the result. "0" builds
 * both ToggleGridAdapters from getPublicKey() and getPrivateKey(), and "5" sends the user to
 * LoginActivity with error "1". Any other value shows 9001. Timeouts, network failures and data
 * errors all disable the submit button, so nothing can be saved without loaded grids.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.adapter.ToggleGridAdapter;
import com.CyreRa.System.storage.FileStore;

class TimeSettingReadHandler extends Handler
{
    final TimeSettingActivity activity;

    TimeSettingReadHandler ( TimeSettingActivity paramTimeSettingActivity)
    {
        this.activity = paramTimeSettingActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        try
        {
            // For codes 0, 1 and 2, and for exceptions, progressDialog is dismissed on each path;
            // any other code leaves it showing.
            switch (paramMessage.what)
            {
            case 1:
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "请求超时,请重试(9002)", 0).show();
                this.activity.submitButton.setEnabled(false);
                return;
            case 2:
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "无网络,请检查网络是否开启(9003)", 0).show();
                this.activity.submitButton.setEnabled(false);
                return;
            case 0:
                // store the response, parse it and remove the temporary file
                FileStore.writeFile("timesetting_read.xml", this.activity.app.getBannerTitle(), this.activity);
                FileStore.readFile("timesetting_read.xml", "timesetting_read", this.activity);
                FileStore.deleteStoredFile("timesetting_read.xml", this.activity);
                if (this.activity.app.getTalkServer().equals("0"))
                {
                    char[] arrayOfChar1 = this.activity.app.getPublicKey();
                    char[] arrayOfChar2 = this.activity.app.getPrivateKey();
                    this.activity.hourAdapter = new ToggleGridAdapter(this.activity, arrayOfChar1, this.activity.screenHeight, this.activity.screenWidth);
                    this.activity.hourGrid.setAdapter(this.activity.hourAdapter);
                    this.activity.minuteAdapter = new ToggleGridAdapter(this.activity, arrayOfChar2, this.activity.screenHeight, this.activity.screenWidth);
                    this.activity.minuteGrid.setAdapter(this.activity.minuteAdapter);
                    // hourValue and minuteValue keep string copies of the loaded cells. The write
                    // handlers rebuild the grids from these copies when a save fails.
                    this.activity.hourValue = String.valueOf(arrayOfChar1);
                    this.activity.minuteValue = String.valueOf(arrayOfChar2);
                    this.activity.progressDialog.dismiss();
                    return;
                }
                if (this.activity.app.getTalkServer().equals("5"))
                {
                    Intent localIntent = new Intent(this.activity, LoginActivity.class);
                    localIntent.putExtra("error", "1");
                    this.activity.progressDialog.dismiss();
                    this.activity.startActivity(localIntent);
                    this.activity.finish();
                    return;
                }
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "数据错误，请重新获取(9001)", 0).show();
                this.activity.submitButton.setEnabled(false);
                return;
            }
        }
        catch (Exception localException)
        {
            // Unlike the 9001 branch above, an exception here does not disable the submit button.
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, "数据错误，请重新获取(9001)", 0).show();
        }
    }
}
