/*
 * Handles the reply to the device info request. what 1 shows the 30002 dialog and what 2 the
 * no-network dialog. what 0 stores the text held by app.getBannerTitle() in devinfo.xml, parses it
 * under the devinfo key and removes the file. Only a getFileServer() value of "0" after parsing
 * lets the splash enter the main screen; any other value, or an exception, shows the 30001 error
 * dialog.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.storage.FileStore;

class SplashDataHandler extends Handler
{
    final SplashActivity activity;

    SplashDataHandler ( SplashActivity paramSplashActivity)
    {
    	this.activity = paramSplashActivity ;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        try
        {
            // Codes other than 0, 1 and 2 fall out of the switch and do nothing.
            switch (paramMessage.what)
            {
            case 1:
                this.activity.showMessageDialog("服务器暂时无响应，请重新运行(30002)");
                return;
            case 2:
                this.activity.showMessageDialog("无网络,请检查网络是否开启");
                return;
            case 0:
                // store the response, parse it and remove the temporary file
                FileStore.writeFile("devinfo.xml", this.activity.app.getBannerTitle(), this.activity);
                FileStore.readFile("devinfo.xml", "devinfo", this.activity);
                FileStore.deleteStoredFile("devinfo.xml", this.activity);
                if (this.activity.app.getFileServer().equals("0"))
                {
                    this.activity.enterMainScreen();
                    return;
                }
                this.activity.showErrorDialog("数据未能同步，请重新运行(30001)");
                return;
            }
        }
        catch (Exception localException)
        {
            this.activity.showErrorDialog("数据未能同步，请重新运行(30001)");
            return;
        }
    }
}
