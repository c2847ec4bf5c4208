/*
 * Receives the outcome of ServerAddressThread on the main thread. what 0 follows a non-empty
 * lookup whose address was stored in ServerRequests.serverAddress, and leads to the server_address
 * request. what 1 follows an empty lookup and reports the failure. Every other code is ignored.
 */
package com.CyreRa.System.UI;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.request.ServerRequests;

class SplashNavigationHandler extends Handler
{
    SplashNavigationHandler(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 0:
                {
                    // The reply to this request goes to the activity's serverAddressHandler.
                    ServerRequests.requestServer(activity, "server_address", activity.serverAddressHandler);
                    return;
                }
            case 1:
                {
                    // The alert is built only while the splash is the top activity; otherwise the
                    // splash is finished with no dialog. The alert's button goes to
                    // NavigationWifiSettingsClickListener, which opens Wi-Fi settings and exits.
                    if (activity.isSplashTopActivity())
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("提示");
                        builder.setMessage("无法获得导航服务器地址，请检查网络连接");
                        builder.setNegativeButton("确定", new NavigationWifiSettingsClickListener(this)).create().show();
                        return;
                    }
                    else
                    {
                        activity.finish();
                        return;
                    }
                }
            default:
                {
                    return;
                }
        }
    }

    final SplashActivity activity;
}
