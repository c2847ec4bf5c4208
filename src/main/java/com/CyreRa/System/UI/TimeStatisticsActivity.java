/*
 * Shows a time-statistics screen. onCreate inserts a Notice record and sends an analytics event.
 * It then reads the display size into s, gives the bar container a bitmap background, and starts a
 * "timestatistics" server request with statisticsHandler while a cancelable loading dialog is up.
 * addModeViews turns up to seven playlist entries into AnimatedBarView bars inside modeContainer.
 * addStatisticsViews fills three rows with CircleProgressView rings fed from the application's
 * settings. Both choose sizes by matching s against fixed pixel dimensions, so they rely on
 * onCreate having run first; each bar reports touches to onTouch, and the back key or
 * accesstime_click ends the activity.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.CyreRa.System.R;
import com.CyreRa.System.DIY.AnimatedBarView;
import com.CyreRa.System.DIY.CircleProgressView;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.AppUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity that is also the touch listener for each bar built in addModeViews; its fields are
 * filled in onCreate and then read by the view-building methods, which size everything from the
 * raw pixel dimensions of the display.
 */
public class TimeStatisticsActivity extends superActivity implements View.OnTouchListener {
	

	/**
	 * Closes the screen. A public void method taking one View is the signature Android requires
	 * for a handler named in a layout's android:onClick attribute, so renaming it or changing its
	 * parameter would break any such binding.
	 */
	public void accesstime_click(View s) {
		finish();
	}

	
	/**
	 * One field per bar position, set by addModeViews for playlist indices 0 to 6 in order. A
	 * position with no playlist entry stays null, and a second call to addModeViews replaces the
	 * reference while the earlier view stays in the container.
	 */
	private AnimatedBarView firstModeView;
	private AnimatedBarView secondModeView;
	private AnimatedBarView thirdModeView;
	private AnimatedBarView fourthModeView;
	private AnimatedBarView fifthModeView;
	private AnimatedBarView sixthModeView;
	private AnimatedBarView seventhModeView;
	/**
	 * Receives the bars in playlist order; it is looked up in onCreate after setContentView, so it
	 * is null until then.
	 */
	private LinearLayout modeContainer;
	
	/**
	 * Metrics of the default display, filled by getMetrics in onCreate and null before that.
	 * heightPixels and widthPixels are raw pixels in the current orientation, so rotating the
	 * screen swaps them and can change which size branch, if any, matches in the view builders.
	 */
	public DisplayMetrics s = null;
	
	
	
	/**
	 * Builds one AnimatedBarView per playlist entry and appends it to modeContainer with a fixed
	 * pixel width and full height. Each entry's desc is parsed as a float and truncated to int for
	 * the bar's numeric value ("12.9" gives 12), and the raw desc string is passed as well. A desc
	 * that is not a number throws NumberFormatException and stops the loop, leaving the bars
	 * already added. Needs s and modeContainer from onCreate and a non-null playlist.
	 */
	final void addModeViews() {
	
		// getPlaylist() is called again for every index and every field read, so the list must not
		// change while this runs; an empty list adds no bars, and entries past index 6 match no
		// case and are skipped.
		for (int i=0; i< application_trial.getPlaylist().size(); i++) {
			switch (i) {
			case 0:
				// Branches are tested in order and the first match wins: exact sizes first, then
				// any height of 888 or 960x540, then any other 720-wide screen, then a default for
				// everything else.
				if (s.heightPixels == 480 && s.widthPixels == 320)
				{					
					// The last three arguments are the only per-screen bar settings: 0,5,15 for
					// the small and medium screens and 6,5,25 for the 720-wide ones.
					firstModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					// LayoutParams takes the bar width in pixels first, and FILL_PARENT makes the
					// bar as tall as the container.
					modeContainer.addView(firstModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels == 1280 && s.widthPixels == 720)
				{
					// Same arguments and 100-pixel width as the later width-720 branch, so a
					// 1280x720 screen gets identical bars from either test.
					firstModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(firstModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==800 && s.widthPixels == 480)
				{
					firstModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					// On 800x480 and 854x480 the widths for indices 0 to 6 are 68, 65, 68, 65, 67,
					// 66, 68, so seven bars take 467 of the 480 pixels.
					modeContainer.addView(firstModeView, new ViewGroup.LayoutParams(68, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==854 && s.widthPixels == 480)
				{
					firstModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(firstModeView, new ViewGroup.LayoutParams(68, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==888 || (s.heightPixels ==960 && s.widthPixels ==540))
				{
					// The || lets any screen 888 pixels high match whatever its width, while 960
					// also needs width 540; both give 75-pixel bars, so seven take 525 pixels.
					firstModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(firstModeView, new ViewGroup.LayoutParams(75, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.widthPixels ==720)
				{
					// Catches 720-wide screens of any height other than 1280 and reuses the large
					// settings; seven 100-pixel bars need 700 pixels.
					firstModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(firstModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else
				{
					// Every unlisted size, including larger screens, gets the smallest 45-pixel
					// width and the small bar settings.
					firstModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(firstModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				// Registered after the size branch so each created bar, whatever its size, sends
				// touches to onTouch.
				firstModeView.setOnTouchListener(this);
				// Without this break the next case would also run and build a second bar from the
				// same entry in the wrong position field.
				break;
			case 1:
				if (s.heightPixels == 480 && s.widthPixels == 320)
				{
					secondModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					// On 480x320, positions 1 and 4 are 43 pixels wide and the rest 45, so seven
					// bars take 311 of the 320 pixels.
					modeContainer.addView(secondModeView, new ViewGroup.LayoutParams(43, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels == 1280 && s.widthPixels == 720)
					{
					secondModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(secondModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==800 && s.widthPixels == 480)
				{
					secondModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					// Positions 1 and 3 use 65 on the 480-wide screens, 3 pixels narrower than
					// positions 0, 2 and 6.
					modeContainer.addView(secondModeView, new ViewGroup.LayoutParams(65, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==854 && s.widthPixels == 480)
				{
					secondModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(secondModeView, new ViewGroup.LayoutParams(65, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==888 || (s.heightPixels ==960 && s.widthPixels ==540))
				{
					secondModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(secondModeView, new ViewGroup.LayoutParams(75, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.widthPixels ==720)
				{
					secondModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(secondModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else
				{
					secondModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(secondModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				secondModeView.setOnTouchListener(this);
				break;
			case 2:
				if (s.heightPixels == 480 && s.widthPixels == 320)
				{
				thirdModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
				modeContainer.addView(thirdModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels == 1280 && s.widthPixels == 720)
				{
					thirdModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(thirdModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==800 && s.widthPixels == 480)
				{
					thirdModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(thirdModeView, new ViewGroup.LayoutParams(68, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==854 && s.widthPixels == 480)
				{
					thirdModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(thirdModeView, new ViewGroup.LayoutParams(68, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==888 || (s.heightPixels ==960 && s.widthPixels ==540))
				{
					thirdModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(thirdModeView, new ViewGroup.LayoutParams(75, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.widthPixels ==720)
				{
					thirdModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(thirdModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}

				else
				{
					thirdModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(thirdModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				thirdModeView.setOnTouchListener(this);
				break;
			case 3:
				if (s.heightPixels == 480 && s.widthPixels == 320)
				{
					fourthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(fourthModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels == 1280 && s.widthPixels == 720)
				{
					fourthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(fourthModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==800 && s.widthPixels == 480)
				{
					fourthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(fourthModeView, new ViewGroup.LayoutParams(65, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==854 && s.widthPixels == 480)
				{
					fourthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(fourthModeView, new ViewGroup.LayoutParams(65, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==888 || (s.heightPixels ==960 && s.widthPixels ==540))
				{
					fourthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(fourthModeView, new ViewGroup.LayoutParams(75, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.widthPixels ==720)
				{
					fourthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(fourthModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else
				{
					fourthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(fourthModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				fourthModeView.setOnTouchListener(this);
				break;
			// Position 4 repeats the 43-pixel width of position 1 on 480x320 and uses 67 on the
			// 480-wide screens.
			case 4:
				if (s.heightPixels == 480 && s.widthPixels == 320)
				{
					fifthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(fifthModeView, new ViewGroup.LayoutParams(43, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels == 1280 && s.widthPixels == 720)
				{
					fifthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(fifthModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==800 && s.widthPixels == 480)
				{
					fifthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(fifthModeView, new ViewGroup.LayoutParams(67, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==854 && s.widthPixels == 480)
				{
					fifthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(fifthModeView, new ViewGroup.LayoutParams(67, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==888 || (s.heightPixels ==960 && s.widthPixels ==540))
				{
					fifthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(fifthModeView, new ViewGroup.LayoutParams(75, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.widthPixels ==720)
				{
					fifthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(fifthModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else
				{
					fifthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(fifthModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				fifthModeView.setOnTouchListener(this);
				break;
			case 5:
				if (s.heightPixels == 480 && s.widthPixels == 320)
				{
					sixthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(sixthModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels == 1280 && s.widthPixels == 720)
				{
					sixthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(sixthModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==800 && s.widthPixels == 480)
				{
					sixthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					// 66 is the width used only by position 5 on the 480-wide screens.
					modeContainer.addView(sixthModeView, new ViewGroup.LayoutParams(66, ViewGroup.LayoutParams.FILL_PARENT));					
				}
				else if (s.heightPixels ==854 && s.widthPixels == 480)
				{
					sixthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(sixthModeView, new ViewGroup.LayoutParams(66, ViewGroup.LayoutParams.FILL_PARENT));					
				}
				else if (s.heightPixels ==888 || (s.heightPixels ==960 && s.widthPixels ==540))
				{
					sixthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(sixthModeView, new ViewGroup.LayoutParams(75, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.widthPixels ==720)
				{
					sixthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(sixthModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else
				{
					sixthModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(sixthModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				sixthModeView.setOnTouchListener(this);
				break;
			// Position 6 is the last one handled; a playlist with eight or more entries still
			// shows seven bars.
			case 6:
				if (s.heightPixels == 480 && s.widthPixels == 320)
				{
					seventhModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(seventhModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels == 1280 && s.widthPixels == 720)
				{
					seventhModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(seventhModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}

				else if (s.heightPixels ==800 && s.widthPixels == 480)
				{
					seventhModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s,  application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(seventhModeView, new ViewGroup.LayoutParams(68, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==854 && s.widthPixels == 480)
				{
					seventhModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(seventhModeView, new ViewGroup.LayoutParams(68, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else if (s.heightPixels ==888 || (s.heightPixels ==960 && s.widthPixels ==540))
				{
					seventhModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(seventhModeView, new ViewGroup.LayoutParams(75, ViewGroup.LayoutParams.FILL_PARENT));
				}

				else if (s.widthPixels ==720)
				{
					seventhModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),6,5,25);
					modeContainer.addView(seventhModeView, new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.FILL_PARENT));
				}
				else
				{
					seventhModeView = new AnimatedBarView(this, (int)(java.lang.Float.parseFloat(application_trial.getPlaylist().get(i).getDesc())), application_trial.getPlaylist().get(i).getTitle(), s, application_trial.getPlaylist().get(i).getDesc(),0,5,15);
					modeContainer.addView(seventhModeView, new ViewGroup.LayoutParams(45, ViewGroup.LayoutParams.FILL_PARENT));
				}
				seventhModeView.setOnTouchListener(this);
				break;
			}
		}
		
	}
	
	//the three circle progress bars
	
	final void addStatisticsViews() {
		//three views
		CircleProgressView firstView, secondView, thirdView;
		// Fills the three statistics rows with one CircleProgressView each, choosing numbers per
		// screen size in the same way as addModeViews. The first ring takes only the first value
		// from settings. The second and third also take a tag string, "1" or "2", plus a value, a
		// label (empty for the second, the settings' third label for the third) and a total. Needs
		// s from onCreate and the rows stat_first, stat_second and stat_third in the
		// time_statistics layout.
		LinearLayout firstRow = (LinearLayout) findViewById(R.id.stat_first);
		LinearLayout secondRow = (LinearLayout) findViewById(R.id.stat_second);
		LinearLayout thirdRow = (LinearLayout) findViewById(R.id.stat_third);
		// The branches differ from addModeViews: 960x540 has its own branch, and no test looks at
		// height 888, so an 888-high screen takes the width-720 branch if it is 720 wide and the
		// default otherwise.
		if (s.heightPixels == 480 && s.widthPixels == 320)
		{
			firstView = new CircleProgressView(this, 53, 48,40, application_trial.getSettings().getFirstCircleValue(), 6, 3,22);
			// The second and third rings differ in only two numbers, 18 against 14 and the first
			// negative offset, -24 against -36.
			secondView = new CircleProgressView(this, 53, 48,40, "1", application_trial.getSettings().getSecondCircleValue(), "", application_trial.getSettings().getSecondCircleTotal(), 6, 3,18,10,-24,-32,0,13);
			thirdView = new CircleProgressView(this, 53, 48,40, "2", application_trial.getSettings().getThirdCircleValue(), application_trial.getSettings().getThirdCircleLabel(), application_trial.getSettings().getThirdCircleTotal(), 6, 3,14,10,-36,-32,0,13);
			// Each ring's view is given a minimum of 106x90 pixels so the row cannot shrink it
			// below that.
			firstView.setMinimumHeight(90);
			firstView.setMinimumWidth(106);
			secondView.setMinimumHeight(90);
			secondView.setMinimumWidth(106);
			thirdView.setMinimumHeight(90);
			thirdView.setMinimumWidth(106);			
		}
		else if (s.heightPixels == 1280 && s.widthPixels == 720)
		{
			// Large set with 120/120/100 geometry and a 240-pixel square minimum, repeated
			// unchanged by the width-720 branch below.
			firstView = new CircleProgressView(this, 120, 120,100, application_trial.getSettings().getFirstCircleValue(), 10, 5,28);
			secondView = new CircleProgressView(this, 120, 120,100, "1", application_trial.getSettings().getSecondCircleValue(), "", application_trial.getSettings().getSecondCircleTotal(), 10, 5,24,22,-28,-60,-2,20);
			thirdView = new CircleProgressView(this, 120, 120,100, "2", application_trial.getSettings().getThirdCircleValue(), application_trial.getSettings().getThirdCircleLabel(), application_trial.getSettings().getThirdCircleTotal(), 10, 5,24,22,-55,-60,-2,20);
			firstView.setMinimumHeight(240);
			firstView.setMinimumWidth(240);
			secondView.setMinimumHeight(240);
			secondView.setMinimumWidth(240);
			thirdView.setMinimumHeight(240);
			thirdView.setMinimumWidth(240);
		}
		else if (s.heightPixels ==800 && s.widthPixels == 480)
		{
			firstView = new CircleProgressView(this, 80, 80, 60, application_trial.getSettings().getFirstCircleValue(), 6, 3,22);
			secondView = new CircleProgressView(this, 80, 80, 60, "1", application_trial.getSettings().getSecondCircleValue(), "", application_trial.getSettings().getSecondCircleTotal(), 6, 3, 18, 10,-24,-32,0,13);
			thirdView = new CircleProgressView(this, 80, 80, 60, "2", application_trial.getSettings().getThirdCircleValue(), application_trial.getSettings().getThirdCircleLabel(), application_trial.getSettings().getThirdCircleTotal(), 6, 3, 14, 10,-36,-32,0,13);
			firstView.setMinimumHeight(160);
			firstView.setMinimumWidth(160);
			secondView.setMinimumHeight(160);
			secondView.setMinimumWidth(160);
			thirdView.setMinimumHeight(160);
			thirdView.setMinimumWidth(160);
		}
		else if (s.heightPixels ==854 && s.widthPixels == 480)
		{
			firstView = new CircleProgressView(this, 80, 80, 60, application_trial.getSettings().getFirstCircleValue(), 6, 3,22);
			// 854x480 matches 800x480 except that the second and third rings use 12 instead of 10
			// as their fourth trailing number.
			secondView = new CircleProgressView(this, 80, 80, 60, "1", application_trial.getSettings().getSecondCircleValue(), "", application_trial.getSettings().getSecondCircleTotal(), 6, 3, 18, 12,-24,-32,0,13);
			thirdView = new CircleProgressView(this, 80, 80, 60, "2", application_trial.getSettings().getThirdCircleValue(), application_trial.getSettings().getThirdCircleLabel(), application_trial.getSettings().getThirdCircleTotal(), 6, 3, 14, 12,-36,-32,0,13);
			firstView.setMinimumHeight(160);
			firstView.setMinimumWidth(160);
			secondView.setMinimumHeight(160);
			secondView.setMinimumWidth(160);
			thirdView.setMinimumHeight(160);
			thirdView.setMinimumWidth(160);
		}
		else if (s.heightPixels ==960 && s.widthPixels == 540)
		{
			firstView = new CircleProgressView(this, 80, 80, 60, application_trial.getSettings().getFirstCircleValue(), 6, 3,22);
			secondView = new CircleProgressView(this, 80, 80, 60, "1", application_trial.getSettings().getSecondCircleValue(), "", application_trial.getSettings().getSecondCircleTotal(), 6, 3, 18, 12,-24,-32,0,13);
			thirdView = new CircleProgressView(this, 80, 80, 60, "2", application_trial.getSettings().getThirdCircleValue(), application_trial.getSettings().getThirdCircleLabel(), application_trial.getSettings().getThirdCircleTotal(), 6, 3, 14, 12,-36,-32,0,13);
			// 960x540 reuses the 854x480 ring numbers but has a 106x96 minimum instead of the
			// 160-pixel square used on the 480-wide screens.
			firstView.setMinimumHeight(96);
			firstView.setMinimumWidth(106);
			secondView.setMinimumHeight(96);
			secondView.setMinimumWidth(106);
			thirdView.setMinimumHeight(96);
			thirdView.setMinimumWidth(106);
		}
		else if (s.widthPixels ==720)
		{
			firstView = new CircleProgressView(this, 120, 120,100, application_trial.getSettings().getFirstCircleValue(), 10, 5,28);
			secondView = new CircleProgressView(this, 120, 120,100, "1", application_trial.getSettings().getSecondCircleValue(), "", application_trial.getSettings().getSecondCircleTotal(), 10, 5,24,22,-28,-60,-2,20);
			thirdView = new CircleProgressView(this, 120, 120,100, "2", application_trial.getSettings().getThirdCircleValue(), application_trial.getSettings().getThirdCircleLabel(), application_trial.getSettings().getThirdCircleTotal(), 10, 5,24,22,-55,-60,-2,20);
			firstView.setMinimumHeight(240);
			firstView.setMinimumWidth(240);
			secondView.setMinimumHeight(240);
			secondView.setMinimumWidth(240);
			thirdView.setMinimumHeight(240);
			thirdView.setMinimumWidth(240);
		}
		else
		{firstView = new CircleProgressView(this, 53, 48,40, application_trial.getSettings().getFirstCircleValue(), 6, 3,22);
		// The default for any unlisted size repeats the 480x320 numbers exactly, including the
		// 106x90 minimum.
		secondView = new CircleProgressView(this, 53, 48,40, "1", application_trial.getSettings().getSecondCircleValue(), "", application_trial.getSettings().getSecondCircleTotal(), 6, 3,18,10,-24,-32,0,13);
		thirdView = new CircleProgressView(this, 53, 48,40, "2", application_trial.getSettings().getThirdCircleValue(), application_trial.getSettings().getThirdCircleLabel(), application_trial.getSettings().getThirdCircleTotal(), 6, 3,14,10,-36,-32,0,13);
		firstView.setMinimumHeight(90);
		firstView.setMinimumWidth(106);
		secondView.setMinimumHeight(90);
		secondView.setMinimumWidth(106);
		thirdView.setMinimumHeight(90);
		thirdView.setMinimumWidth(106);
		}
	    // Each ring is marked for redraw and then attached. addView appends to its row, so calling
	    // this method twice would leave two rings in each row.
	    firstView.invalidate();
	    secondView.invalidate();
	    thirdView.invalidate();
	    firstRow.addView(firstView);
	    secondRow.addView(secondView);
	    thirdRow.addView(thirdView);
	}
	
	/**
	 * Set from getApplication in onCreate; the playlist and settings read by both view builders
	 * come from here.
	 */
	ChildrenApplication application_trial;
	/**
	 * Shown at the end of onCreate; being cancelable, it can be dismissed with back without
	 * closing the activity.
	 */
	ProgressDialog progressDialog;
	/**
	 * Store that receives one Notice each time onCreate runs.
	 */
	ControlRecordStore r;
	boolean data_ready = false;
	
	/**
	 * Built with this activity when the instance is constructed, before onCreate, and handed to
	 * ServerRequests.requestServer along with the "timestatistics" request.
	 */
	private Handler statisticsHandler = new TimeStatisticsHandler(this);
	/**
	 * Order matters here: the layout must be set before any findViewById, application_trial before
	 * the Notice is built, and s must be filled before anything sizes bars or rings.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_statistics);
		application_trial = (ChildrenApplication) getApplication();
		r = new ControlRecordStore(this);
		// Record built from the owner name, the last message, code "6030", "0" and the current
		// time in milliseconds as a decimal string. A configuration change that recreates the
		// activity runs this again and inserts another one.
		Notice n = new Notice(application_trial.getOwnerName(),application_trial.getLastMessage(),"6030", "0", Long.toString(System.currentTimeMillis()));
		r.insertRecord(n);
		// Sends the same code and value as an analytics event.
		MobclickAgent.onEvent(this, "6030", "0");
		s = new DisplayMetrics(); 
		// Fills s in place with the default display's size in pixels.
		getWindowManager().getDefaultDisplay().getMetrics(s);
		modeContainer = (LinearLayout) findViewById(R.id.acc_modes);
		// The bitmap comes from a resource given by its numeric id instead of an R constant, so
		// that number must match a resource in this build; it then becomes the container's
		// background.
		Bitmap b = AppUtils.decodeRawBitmap(this, 2130837756);
		BitmapDrawable mBackgroundShapeDrawable = new BitmapDrawable(b);
		modeContainer.setBackgroundDrawable(mBackgroundShapeDrawable);
		// Starts the "timestatistics" request, passing statisticsHandler for its result; the
		// loading dialog is shown right after.
		ServerRequests.requestServer(this, "timestatistics", statisticsHandler);
		progressDialog = ProgressDialog.show(this, null, "正在加载，请稍后");
		progressDialog.setCancelable(true);
	}
	

	/**
	 * The back key finishes the activity and still returns the superclass result, so the default
	 * key handling runs for it as well.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Pauses the analytics session, paired with onResume below; both call the superclass first.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	/**
	 * Resumes the analytics session each time the activity comes to the front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}


	/**
	 * Runs for touches on the bars registered in addModeViews, so the cast holds for those views.
	 * It scans the playlist for the first entry whose title equals the bar's display mode and
	 * stops there; an entry with a null title throws NullPointerException before any later entry
	 * is checked. Returning false in every case leaves the event unconsumed, so the view's own
	 * touch handling still runs.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		AnimatedBarView anim = (AnimatedBarView)view;
		for (int i=0; i< application_trial.getPlaylist().size(); i++) {
			if (application_trial.getPlaylist().get(i).getTitle().equals(anim.getDisplayMode())) {
				break;
			}
		}
		return false;
	}
}
