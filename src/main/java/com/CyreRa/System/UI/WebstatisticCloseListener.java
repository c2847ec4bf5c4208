/*
 * Click listener that closes WebstatisticActivity by calling finish() when its view is clicked.
 */
package com.CyreRa.System.UI;

import android.view.View;

class WebstatisticCloseListener implements View.OnClickListener
{
    final WebstatisticActivity activity;

    WebstatisticCloseListener ( WebstatisticActivity paramWebstatisticActivity)
    {
        this.activity = paramWebstatisticActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        this.activity.finish();
    }
}
