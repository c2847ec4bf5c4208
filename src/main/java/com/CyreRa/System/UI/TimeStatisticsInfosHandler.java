/*
 * Handles the reply to the TimeStatisticsOfDay request. Any what other than 0 shows the network
 * error toast. what 0 writes, parses and deletes TimeStatisticsOfDay.xml and then checks
 * getDayStatisticsResult(). "0" builds the views with setupViews and "11" shows the no-new-data
 * toast; any other value, or an exception, shows the reload toast. progressDialog is dismissed on
 * every path.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class TimeStatisticsInfosHandler extends Handler
{
    final TimeStatisticsInfosActivity activity;

    TimeStatisticsInfosHandler ( TimeStatisticsInfosActivity paramTimeStatisticsInfosActivity)
    {
        this.activity = paramTimeStatisticsInfosActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        try
        {
            if (paramMessage.what == 0)
            {
                // store the response, parse it and remove the temporary file
                FileStore.writeFile("TimeStatisticsOfDay.xml", this.activity.app.getBannerTitle(), this.activity);
                FileStore.readFile("TimeStatisticsOfDay.xml", "TimeStatisticsOfDay", this.activity);
                FileStore.deleteStoredFile("TimeStatisticsOfDay.xml", this.activity);
                if (this.activity.app.getDayStatisticsResult().equals("0"))
                {
                    // setupViews runs before the dismiss, so if it throws, the catch still
                    // dismisses the dialog and shows the data error.
                    this.activity.setupViews();
                    this.activity.progressDialog.dismiss();
                    return;
                }
                if (this.activity.app.getDayStatisticsResult().equals("11"))
                {
                    this.activity.progressDialog.dismiss();
                    Toast.makeText(this.activity, "暂无最新数据", 0).show();
                    return;
                }
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "数据异常，请重新加载", 0).show();
            }
            else
            {
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "网络异常，请重试", 0).show();
            }
        }
        catch (Exception localException)
        {
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, "数据异常，请重新加载", 0).show();
        }
    }
}
