/*
 * Click handler that delegates to ModifyemailActivity.submitEmail and does no checking of its own.
 */
package com.CyreRa.System.UI;

import android.view.View;

class ModifyEmailSubmitListener implements View.OnClickListener {
    final ModifyemailActivity onwer;

    ModifyEmailSubmitListener(ModifyemailActivity modifyemailactivity) {
        onwer = modifyemailactivity;
    }

    public void onClick(View v) {
        onwer.submitEmail();
    }
}
