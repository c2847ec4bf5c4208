/*
 * Cancel button handler for the open-page dialog built by WebstatisticChildClickListener. It
 * dismisses that dialog through the activity's dialog field, which the click listener set.
 */
package com.CyreRa.System.UI;

import android.content.DialogInterface;

class WebstatisticCancelListener implements DialogInterface.OnClickListener
{
    WebstatisticCancelListener ( WebstatisticChildClickListener paramChildClickListener)
    {
    	this.lis = paramChildClickListener ;
    }
    final WebstatisticChildClickListener lis;

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        lis.activity.dialog.dismiss();
    }
}
