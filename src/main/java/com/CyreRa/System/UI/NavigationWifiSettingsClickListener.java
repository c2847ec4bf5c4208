/*
 * Dialog button handler for the splash navigation error. It opens the system Wi-Fi settings screen
 * through the handler's activity, then ends the whole process with System.exit.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;
import android.content.Intent;

class NavigationWifiSettingsClickListener implements DialogInterface.OnClickListener
{
    NavigationWifiSettingsClickListener(SplashNavigationHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        Intent localIntent = new Intent("android.settings.WIFI_SETTINGS");
        this.handler.activity.startActivity(localIntent);
        System.exit(0);
    }
    SplashNavigationHandler handler;
}
