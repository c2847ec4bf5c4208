/*
 * Handles the reply to the main_activities request on the main thread. For what 0 or 1 it writes
 * the text held by app.getBannerTitle() to activities.xml, parses it under the main_activities key
 * and deletes the file. It then replaces the splash with LoadOne when checkFirstLogin is true for
 * the owner name, and with MainActivity otherwise. Any other code, or an exception in those steps,
 * shows the no-network dialog instead.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.UI.Load.LoadOne;
import com.CyreRa.System.storage.AppUtils;
import com.CyreRa.System.storage.FileStore;

class SplashActivitiesHandler extends Handler
{
    final SplashActivity activity;

    SplashActivitiesHandler ( SplashActivity paramSplashActivity)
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
            case 0:
            case 1:
            {
                // store the response, parse it and remove the temporary file
                FileStore.writeFile("activities.xml", this.activity.app.getBannerTitle(), this.activity);
                FileStore.readFile("activities.xml", "main_activities", this.activity);
                FileStore.deleteStoredFile("activities.xml", this.activity);
                boolean firstLogin = new AppUtils().checkFirstLogin(this.activity, this.activity.app.getOwnerName());
                if (firstLogin)
                {
                    Intent localIntent = new Intent(this.activity, LoadOne.class);
                    this.activity.startActivity(localIntent);
                    // Calling finish() after startActivity takes the splash off the back stack, so
                    // Back does not return to it.
                    this.activity.finish();
                    return;
                }
                Intent localIntent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(localIntent);
                this.activity.finish();
                return;
            }
            default:
               this.activity.showMessageDialog("无网络,请检查网络是否开启");
            }
        }
        catch (Exception localException)
        {
            this.activity.showMessageDialog("无网络,请检查网络是否开启");
            return;
        }
    }
}
