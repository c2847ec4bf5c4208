/*
 * Click handler that hands each tap to register on the activity passed to its constructor.
 */
package com.CyreRa.System.UI;

import android.view.View;

class RegisterSubmitListener implements View.OnClickListener {
    final RegisteredActivity activity;

    RegisterSubmitListener(RegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.register();
    }
}
