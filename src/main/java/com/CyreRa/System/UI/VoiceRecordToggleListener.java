/*
 * Toggles the input area between text mode and voice mode, with touchEnabled marking voice mode.
 * Leaving voice mode shows the text layout and the keyboard icon. Entering voice mode needs
 * external storage to be present and mounted; otherwise a toast is shown and the mode stays text.
 */
package com.CyreRa.System.UI;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.CyreRa.System.R;

class VoiceRecordToggleListener implements View.OnClickListener {
	final MediaTalkActivity owner;

	VoiceRecordToggleListener(MediaTalkActivity mediatalkactivity) {
		owner = mediatalkactivity;
	}

	public void onClick(View v) {
		if (owner.touchEnabled) {
			owner.hintView.setVisibility(View.GONE);
			owner.talkLayout.setVisibility(View.VISIBLE);
			// hintView is visible only in voice mode, and talkLayout only in text mode.
			owner.touchEnabled = false;
			owner.voiceButton.setImageResource(R.drawable.keyboard);
		} else {
			System.out.println(android.os.Environment.getExternalStorageState());
			if ((android.os.Environment.getExternalStorageDirectory().exists())
					&& (android.os.Environment.getExternalStorageState()
							.equals(android.os.Environment.MEDIA_MOUNTED))) {
				owner.hintView.setVisibility(View.VISIBLE);
				owner.talkLayout.setVisibility(View.GONE);

				owner.voiceButton.setImageResource(R.drawable.voice);

				owner.touchEnabled = true;
			} else {
				Toast.makeText(
						owner,
						"不能录音，请检测是否有SDcard或者SDcard是否被占用",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
