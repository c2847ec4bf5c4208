/*
 * Click handler that only finishes the email-change activity; nothing typed is submitted.
 */
package com.CyreRa.System.UI;

import android.view.View;

class ModifyEmailCloseListener implements View.OnClickListener {
    final ModifyemailActivity onwer;

    ModifyEmailCloseListener(ModifyemailActivity modifyemailactivity) {
        onwer = modifyemailactivity;
    }

    public void onClick(View v) {
        onwer.finish();
    }
}
