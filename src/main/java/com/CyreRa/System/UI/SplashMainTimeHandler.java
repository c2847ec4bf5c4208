/*
 * Handles the reply to the main_time request. what 1 shows the 60001 dialog and what 2 the
 * no-network dialog. what 0 writes, parses and deletes main_time.xml, then starts the
 * main_activities request. That request reports to activity.activitiesHandler, so
 * SplashActivitiesHandler takes over the next step of the splash chain.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.FileStore;

class SplashMainTimeHandler extends Handler
{
    final SplashActivity activity;

    SplashMainTimeHandler ( SplashActivity paramSplashActivity)
    {
        this.activity = paramSplashActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        try
        {
            switch (paramMessage.what)
            {
            case 1:
                this.activity.showMessageDialog("数据未能同步，请重新运行(60001)");
                return;
            case 2:
                this.activity.showMessageDialog("无网络,请检查网络是否开启");
                return;
            case 0:
                // store the response, parse it and remove the temporary file
                FileStore.writeFile("main_time.xml", this.activity.app.getBannerTitle(), this.activity);
                FileStore.readFile("main_time.xml", "main_time", this.activity);
                FileStore.deleteStoredFile("main_time.xml", this.activity);
                // Both branches send the same main_activities request, so the parsed
                // getMainTimeResult() value does not change the next step. Only an exception stops
                // the chain, with the 60001 dialog.
                if (this.activity.app.getMainTimeResult().equals("0"))
                {
                    ServerRequests.requestServer(this.activity, "main_activities", this.activity.activitiesHandler);
                    return;
                }

                ServerRequests.requestServer(this.activity, "main_activities", this.activity.activitiesHandler);
                return;
            }
        }
        catch (Exception localException)
        {
            this.activity.showMessageDialog("数据未能同步，请重新运行(60001)");
            return;
        }
    }
}
