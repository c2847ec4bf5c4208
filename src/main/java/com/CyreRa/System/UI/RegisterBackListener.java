/*
 * Click handler that closes the given registration activity by finishing it whenever its view is
 * tapped.
 */
package com.CyreRa.System.UI;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {
    final RegisteredActivity activity;

    RegisterBackListener(RegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
