/*
 * On a child click in the expandable list, builds a confirmation dialog naming the child's
 * getArtist() text. Its positive button goes to WebstatisticOpenUrlListener with the clicked group
 * and child positions, and its negative button to WebstatisticCancelListener. Both the builder and
 * the dialog are stored on the activity so those listeners can dismiss the same dialog.
 */
package com.CyreRa.System.UI;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;

class WebstatisticChildClickListener implements ExpandableListView.OnChildClickListener
{
    final WebstatisticActivity activity;

    WebstatisticChildClickListener ( WebstatisticActivity paramWebstatisticActivity)
    {
        this.activity = paramWebstatisticActivity;
    }

    @Override
    public boolean onChildClick(ExpandableListView paramExpandableListView, View paramView, int paramInt1, int paramInt2, long paramLong)
    {
        this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
        this.activity.dialogBuilder.setTitle("是否打开网页？");
        this.activity.dialogBuilder.setMessage("是否打开网页" + this.activity.expandableData.getChildItem(paramInt1, paramInt2).getArtist());
        this.activity.dialogBuilder.setPositiveButton("确定", new WebstatisticOpenUrlListener(this, paramInt1, paramInt2));
        this.activity.dialogBuilder.setNegativeButton("取消", new WebstatisticCancelListener(this));
        this.activity.dialog = this.activity.dialogBuilder.create();
        this.activity.dialog.setCancelable(true);
        this.activity.dialog.show();
        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
