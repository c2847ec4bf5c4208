/*
 * Handles the email lookup reply for ModifyemailActivity. For what 0, the text from
 * app.getBannerTitle() is written to a temp file and parsed into app fields. The result code then
 * decides the outcome: show the email, send the user back to LoginActivity, or disable saving with
 * a toast. Codes 1 and 2 and any exception also end in a toast, each with its own number, so the
 * source of the failure can be told apart.
 */
package com.CyreRa.System.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class EmailQueryHandler extends Handler {
    final ModifyemailActivity owner;

    EmailQueryHandler(ModifyemailActivity modifyemailactivity) {
        super();
        owner = modifyemailactivity;
    }

    /**
     * Handles the reply that loads the current email. Every branch dismisses progressDialog first.
     */
    @Override
	public void handleMessage(Message msg) {
        try {
            int i = msg.what;
            if (i == 0) {
                // Uses the temp file "login.xml" and tag "login". readFile fills the email and
                // result code read below.
                FileStore.writeFile("login.xml", owner.app.getBannerTitle(), owner);
                FileStore.readFile("login.xml", "login", owner);
                // The temp file is removed as soon as it is parsed; everything below reads only
                // the values now held in owner.app.
                FileStore.deleteStoredFile("login.xml", owner);
                // On "0", the fetched email is shown as the current one.
                if (owner.app.getLoginResult().equals("0")) {
                	owner.progressDialog.dismiss();
                	owner.currentEmailView.setText(owner.app.getEmail());
                } else {
                    // Results "5" and "2" both clear the stored email and passwords and go to
                    // login. They differ only in error extra "1" or "4".
                    if (owner.app.getLoginResult().equals("5")) {
                    	owner.progressDialog.dismiss();
                        owner.app.setEmail("");
                        owner.app.setOwnerId("");
                        owner.app.setOwnerId("");
                        Intent intent = new Intent(owner, LoginActivity.class);
                        intent.putExtra("error", "1");
                        owner.startActivity(intent);
                        owner.finish();
                    } else if (owner.app.getLoginResult().equals("2")) {
                    	owner.progressDialog.dismiss();
                        owner.app.setEmail("");
                        owner.app.setOwnerId("");
                        owner.app.setOwnerId("");
                        Intent intent = new Intent(owner, LoginActivity.class);
                        intent.putExtra("error", "4");
                        owner.startActivity(intent);
                        owner.finish();
                    } else {
                    	owner.progressDialog.dismiss();
                        // Saving stays disabled after a failed lookup, so the user cannot submit
                        // while no current email is shown.
                        owner.saveButton.setEnabled(false);
                        Toast.makeText(owner, "获取邮箱异常，请重新获取(20003)",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (i == 1) {
            	owner.progressDialog.dismiss();
                owner.saveButton.setEnabled(false);
                Toast.makeText(owner, "获取邮箱异常，请重新获取(20004)",
                        Toast.LENGTH_SHORT).show();
            } else if (i == 2) {
            	owner.progressDialog.dismiss();
                owner.saveButton.setEnabled(false);
                Toast.makeText(owner, "获取邮箱异常，请重新获取(20005)",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // Any exception lands here, including the one thrown when getLoginResult() returns
            // null and equals is called on it. It shows the same 20003 code as an unknown result,
            // but the save button is left as it was.
            owner.progressDialog.dismiss();
            Toast.makeText(owner, "获取邮箱异常，请重新获取(20003)",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
