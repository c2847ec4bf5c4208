/*
 * Animation listener for the splash screen. When the animation ends it sends an empty message 0 to
 * activity.networkCheckHandler; start and repeat events are ignored.
 */
package com.CyreRa.System.UI;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
	final SplashActivity activity;

	SplashAnimationListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.activity.networkCheckHandler.sendEmptyMessage(0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
