/*
 * Advances the bar by one step for each what-1 message, until currentHeight reaches maxHeight or
 * barTop falls below 20; it then clears animating, and it redraws after every message.
 */
package com.CyreRa.System.DIY;

import android.os.Handler;
import android.os.Message;

class BarAnimationHandler extends Handler {
	private final AnimatedBarView owner;

	BarAnimationHandler(AnimatedBarView which) {
		owner = which;
	}

	@Override
	public void handleMessage(Message m) {
		try {
			super.handleMessage(m);
			if (m.what == 1 && owner.currentHeight < owner.maxHeight
					&& owner.barTop >= 20) {

				owner.barTop -= 1.5;
				owner.currentHeight += 1;
			} else {
				owner.animating = false;
			}

			owner.invalidate();
		} catch (Exception e) {

		}
	}
}
