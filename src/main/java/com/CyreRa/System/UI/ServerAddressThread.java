package com.CyreRa.System.UI;

import com.CyreRa.System.request.ServerRequests;

/**
 * Resolves the server address on its own thread and reports through navigationHandler: 1 for an empty
 * result, 0 otherwise.
 */
class ServerAddressThread extends Thread
{
    final SplashActivity activity;

    ServerAddressThread ( SplashActivity paramSplashActivity)
    {
        this.activity = paramSplashActivity;
    }

    @Override
    public void run()
    {
        String str = ServerRequests.resolveHost(this.activity);
        if (str.equals(""))
        {
            this.activity.navigationHandler.sendEmptyMessage(1);
            return;
        }
        // The address is stored before message 0 is sent, so the receiver sees the new value.
        ServerRequests.serverAddress = str;
        this.activity.navigationHandler.sendEmptyMessage(0);
    }
}
