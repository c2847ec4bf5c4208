/*
 * Handles an update-check result. For what 0 it writes the app's banner text to update.xml, reads
 * it back through FileStore with the "update" tag and deletes the file. It may then show a dialog
 * that cannot be cancelled, with buttons wired to MainUpdateConfirmListener and
 * MainUpdateLaterListener.
 */
package com.CyreRa.System.UI;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.R;
import com.CyreRa.System.storage.FileStore;

class MainUpdateCheckHandler extends Handler {
	final com.CyreRa.System.UI.MainActivity activity;

	MainUpdateCheckHandler(com.CyreRa.System.UI.MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public void handleMessage(Message message) {
		try {
			if (message.what == 0) {
				FileStore.writeFile("update.xml",
						activity.app.getBannerTitle(), activity);
				FileStore.readFile("update.xml", "update", activity);
				FileStore.deleteStoredFile("update.xml", activity);
				// The dialog appears only when getTalkContent is "0" and remindTitle is "1". Each
				// '#' in getTalkTime becomes a line break, so "a#b" shows as two lines.
				if (activity.app.getTalkContent().equals("0")
						&& activity.app.remindTitle.equals("1")) {
					String s = activity.app.getTalkTime()
							.replace('#', '\n');
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
							activity);
					builder.setTitle(R.string.updateReminderTitle);
					builder.setMessage(s);
					builder.setPositiveButton(R.string.buttonStartUpdate,
							new MainUpdateConfirmListener(this));
					builder.setNegativeButton(R.string.buttonNotStartUpdate,
							new MainUpdateLaterListener(this));
					builder.create();
					builder.setCancelable(false);
					// Skipped while the activity is finishing, because a dialog cannot be shown on
					// a closing window.
					if (!activity.isFinishing())
						builder.show();
				}
			}
		} catch (Exception e) {
		}
	}
}
