/*
 * Posts a what-1 message to the view's handler about every 15 ms until animating turns false; an
 * interrupt during sleep is re-raised so the loop exits.
 */
package com.CyreRa.System.DIY;

import android.os.Message;

class BarAnimationThread extends Thread{
	private final AnimatedBarView owner;

	BarAnimationThread(AnimatedBarView which) {
		owner = which;
	}


	public void run() {
		while (!Thread.currentThread().isInterrupted() && owner.animating) {
			Message m = new Message();
			m.what = 1;
			owner.handler.sendMessage(m);
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				System.err.println("InterruptedException");
				interrupt();
			}
		}
	}
}
