/*
 * Drawer-close listener whose callback does nothing; it only stores the activity reference.
 */
package com.CyreRa.System.UI;

class DrawerCloseListener implements
		android.widget.SlidingDrawer.OnDrawerCloseListener {

	DrawerCloseListener(MainActivity _activity) {
		activity = _activity;
	}

	public void onDrawerClosed() {
	}

	final MainActivity activity;
}
