/*
 * Handles the reply to the timestatistics request and sets TimeStatisticsActivity's data_ready
 * flag from the outcome. what 1 and 2 show the 102 and 103 toasts. what 0 writes the text held by
 * application_trial.getBannerTitle() to timestatistics.xml, parses it under the timestatistics
 * key, deletes it and then branches on getUserAlias(). data_ready becomes true only when the code
 * is "0" and getSettings() is non-null, after addModeViews and addStatisticsViews have run.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class TimeStatisticsHandler extends Handler
{
    final TimeStatisticsActivity activity;

    TimeStatisticsHandler ( TimeStatisticsActivity paramTimeStatisticsActivity)
    {
        this.activity = paramTimeStatisticsActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        try
        {
            switch (paramMessage.what)
            {
            case 1:
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "请求超时,请重试(102)", 0).show();
                this.activity.data_ready = false;
                return;
            case 2:
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "无网络,请检查网络是否开启(103)", 0).show();
                this.activity.data_ready = false;
                return;
            case 0:
                // store the response, parse it and remove the temporary file
                FileStore.writeFile("timestatistics.xml", this.activity.application_trial.getBannerTitle(), this.activity);
                FileStore.readFile("timestatistics.xml", "timestatistics", this.activity);
                FileStore.deleteStoredFile("timestatistics.xml", this.activity);
                if (this.activity.application_trial.getUserAlias().equals("0"))
                {
                    // A "0" result with a null getSettings() still counts as bad data: no views
                    // are added and data_ready is cleared.
                    if (this.activity.application_trial.getSettings() != null)
                    {
                        // The views are added before data_ready is set, so an exception in either
                        // call reaches the catch with data_ready unchanged.
                        this.activity.addModeViews();
                        this.activity.addStatisticsViews();
                        this.activity.data_ready = true;
                        this.activity.progressDialog.dismiss();
                        return;
                    }
                    this.activity.progressDialog.dismiss();
                    Toast.makeText(this.activity, "很遗憾，数据异常", 0).show();
                    this.activity.data_ready = false;
                    return;
                }
                if (this.activity.application_trial.getUserAlias().equals("5"))
                {
                    Intent localIntent = new Intent(this.activity, LoginActivity.class);
                    localIntent.putExtra("error", "1");
                    this.activity.progressDialog.dismiss();
                    this.activity.startActivity(localIntent);
                    this.activity.finish();
                    return;
                }
                // Codes "11" and "19" show the no-data toast but, unlike the other non-success
                // branches, leave data_ready as it was.
                if ((this.activity.application_trial.getUserAlias().equals("11")) || (this.activity.application_trial.getUserAlias().equals("19")))
                {
                    this.activity.progressDialog.dismiss();
                    Toast.makeText(this.activity, "暂无数据", 0).show();
                    return;
                }
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "数据异常，请重新加载(101)", 0).show();
                this.activity.data_ready = false;
                return;
            }
        }
        catch (Exception localException)
        {
            // The catch also leaves data_ready untouched, so a true value from an earlier load
            // stays set.
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, "数据异常，请重新加载(101)", 0).show();
        }
    }
}
