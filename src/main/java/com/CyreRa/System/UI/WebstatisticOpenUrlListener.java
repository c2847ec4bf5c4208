package com.CyreRa.System.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Keeps the group and child positions, so the address is looked up again when the button is
 * pressed.
 */
class WebstatisticOpenUrlListener implements DialogInterface.OnClickListener
{
    final private int childPosition;
    final private int groupPosition;
    final WebstatisticChildClickListener lis;
    WebstatisticOpenUrlListener(WebstatisticChildClickListener lis,int groupPosition,int childPosition)
    {
    	this.lis = lis;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.lis.activity.dialog.dismiss();
        Intent localIntent = new Intent("android.intent.action.VIEW");
        localIntent.setData(Uri.parse("http://"+ lis.activity.expandableData.getChildItem(groupPosition, childPosition).getArtist()));
        lis.activity.startActivity(localIntent);
    }
}
