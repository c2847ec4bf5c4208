/*
 * Keeps TimeSettingActivity's pageIndex in step with the page reported through onProgress and
 * swaps the indicator image's background to match. Only arguments 0 and 1 are handled; any other
 * value leaves both pageIndex and the indicator unchanged.
 */
package com.CyreRa.System.UI;

import com.CyreRa.System.DIY.OnProgressListener;

class TimeSettingModeListener implements OnProgressListener
{
    final TimeSettingActivity activity;

    TimeSettingModeListener(TimeSettingActivity timeSettingActivity)
    {
        this.activity = timeSettingActivity;
    }

    @Override
    public void onProgress(int arggument)
    {
        switch (arggument)
        {
            case 0:
                {
                    this.activity.pageIndex = 0;
                    // indicator for the first page
                    this.activity.indicatorImage.setBackgroundResource(2130837715);
                    return;
                }
            case 1:
                {
                    this.activity.pageIndex = 1;
                    // indicator for the second page
                    this.activity.indicatorImage.setBackgroundResource(2130837716);
                    return;
                }
        }
    }
}
