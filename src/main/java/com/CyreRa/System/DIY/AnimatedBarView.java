/*
 * Draws one vertical bar that grows upward from a fixed baseline, with a value label above it once
 * growth ends and a caption below it. The constructor picks the baseline, the left and right edges
 * and a step count from the exact screen size. setup then builds the paints and starts
 * BarAnimationThread, which posts to BarAnimationHandler every 15 ms. Each message raises barTop
 * by 1.5 px and redraws, until the handler clears animating and the thread ends.
 */
package com.CyreRa.System.DIY;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

public class AnimatedBarView extends View {

	private Paint barPaint;
	private Paint textPaint;

	private int textSize = 18;
	/**
	 * Starts equal to barBottom, so the bar first has zero height; package-private so the handler
	 * can move it.
	 */
	float barTop = 0;
	private float barBottom = 0;
	private int barRight = 40;
	
	/**
	 * Counts growth steps, not pixels: each step is 1.5 px, so a full bar is maxHeight * 1.5 px
	 * tall, e.g. 43 steps give 64.5 px.
	 */
	int maxHeight = 43;
	int currentHeight = 0;
	private String displayMode = "";
	private int barLeft = 0+16;

	/**
	 * Read by the thread loop on each pass; onDraw draws the value text only when this is false.
	 */
	boolean animating = true;

	private boolean animate = true;

	private String text = "";
	
	private DisplayMetrics metrics = new DisplayMetrics();
	
	private int labelOffsetX = 0;
	private int labelGap = 0;
	private int labelOffsetY = 0;
	
	public void setDisplayMode( String parameter ) {
		this.displayMode = parameter;
	}

	public String getDisplayMode() {
		return this.displayMode;
	}

	/**
	 * Built during field initialization, before the constructor body runs, so it exists when setup
	 * starts the thread.
	 */
	Handler handler = new BarAnimationHandler(this);

	private Thread animator = new BarAnimationThread( this );

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 绘制初始进度线条
		canvas.drawRect(barLeft, barTop, barRight, barBottom, barPaint);

		// Redraws the bar in blue because the previous frame left barPaint grey after drawing the
		// value text.
		if (animating == false) {
			barPaint.setARGB(255, 10, 135, 240);
			canvas.drawRect(barLeft, barTop, barRight,barBottom, barPaint);
			barPaint.setARGB(255, 80, 80, 80);
			canvas.drawText("" + (text), barLeft, barTop -labelGap, barPaint);
		}

		

		if (displayMode.equals("昨天")) {
			canvas.drawText(displayMode, barLeft-labelOffsetX, barBottom + labelOffsetY, textPaint);
		} else {
			canvas.drawText(displayMode, barLeft-labelOffsetX, barBottom + labelOffsetY, textPaint);
		}

	}

	private void setup() {

		barPaint = new Paint();
		barPaint.setARGB(255, 10, 135, 240);
		
		textPaint = new Paint();
		
		barPaint.setAntiAlias(true);
		textPaint.setAntiAlias(true);
		
		// Text size is chosen by exact screen size; any other 720-wide screen gets 24 and every
		// unmatched one gets 10.
		if( this.metrics.heightPixels == 480 && this.metrics.widthPixels == 320 ) {
			barPaint.setTextSize(10);
			textPaint.setTextSize(10);
		} else if( this.metrics.heightPixels == 1280 && this.metrics.widthPixels == 720 ) {
			barPaint.setTextSize(24);
			textPaint.setTextSize(24);
		} else if( this.metrics.heightPixels == 800 && this.metrics.widthPixels == 480 ) {
			barPaint.setTextSize(12);
			textPaint.setTextSize(12);
		} else if( this.metrics.heightPixels == 854 && this.metrics.widthPixels == 480 ) {
			barPaint.setTextSize(14);
			textPaint.setTextSize(14);
		} else if( this.metrics.heightPixels == 960 && this.metrics.widthPixels == 540 ) {
			barPaint.setTextSize(13);
			textPaint.setTextSize(13);
		} else if( this.metrics.widthPixels == 720 ) {
			barPaint.setTextSize(24);
			textPaint.setTextSize(24);
		}
		else {
			barPaint.setTextSize(10);
			textPaint.setTextSize(10);
		}
		textPaint.setARGB(255, 80, 80, 80);
		
		textSize = 14;
		if (animate) {
			animator.start();
		} else {
			// Skips the animation by putting the top where the last step would leave it, e.g.
			// baseline 220 and maxHeight 64 give a top of 124.
			animating = false;
			currentHeight = maxHeight;
			barTop = barBottom - (float) (maxHeight * 1.5);
			invalidate();
		}

	}

	/**
	 * long_ui scales the bar on a 24-part scale: on a 320x480 screen, long_ui 12 gives maxHeight
	 * 12*129/24 = 64 in integer division and a baseline at 480/2-20 = 220.
	 */
	public AnimatedBarView(Context context, int long_ui, String day,
			DisplayMetrics metrics, String text, int labelOffsetX, int labelGap, int labelOffsetY ) {
		super(context);
		this.metrics = metrics;
		if( this.metrics.heightPixels == 480 && this.metrics.widthPixels == 320 ) {
			this.maxHeight = long_ui * 129 / 24;
			this.barBottom = this.metrics.heightPixels  /2 - 20;
			this.barTop = this.barBottom;
			
			this.barLeft = 0+16;
			this.barRight = 0+37;
			
		} else if( this.metrics.heightPixels == 1280 && this.metrics.widthPixels == 720) {
			this.maxHeight = (this.metrics.heightPixels/2-358) * long_ui / 24;
			this.barBottom = this.metrics.heightPixels/ 2 -159;
			this.barTop = this.barBottom;
			this.barLeft = 0+35;
			this.barRight = 0+85;
			
		} else if( this.metrics.heightPixels == 800 && this.metrics.widthPixels == 480) {
			this.maxHeight = long_ui * 204 / 24;
			this.barBottom = this.metrics.heightPixels  /2 - 53;
			this.barTop = this.barBottom;
			this.barLeft = 0+23;
			this.barRight = 0+55;
		} else if( this.metrics.heightPixels == 854 && this.metrics.widthPixels == 480) {
			this.maxHeight = long_ui * 220 / 24;
			this.barBottom = this.metrics.heightPixels / 2 - 54;
			this.barTop = this.barBottom;
			this.barLeft = 0+23;
			this.barRight = 0+55;
		}else if( this.metrics.heightPixels == 888 || this.metrics.heightPixels == 960 && this.metrics.widthPixels == 540 ) {
			this.maxHeight = (this.metrics.heightPixels /2-180) * long_ui / 24;
			this.barBottom = this.metrics.heightPixels /2 - 10;
			this.barTop = this.barBottom;
			
			this.barLeft = 0+28;
			this.barRight = 0+61;
		} else if( this.metrics.widthPixels == 720) {
			this.maxHeight = (this.metrics.heightPixels/2-358) * long_ui / 24;
			this.barBottom = this.metrics.heightPixels /2 - 112;
			this.barTop = this.barBottom;
			this.barLeft = 0+34;
			this.barRight = 0+82;
		} else {
			this.maxHeight = long_ui * 135 / 24;
			this.barBottom = this.metrics.heightPixels  /2 - 10;
			this.barTop = this.barBottom;
			
			this.barLeft = 0+16;
			this.barRight = 0+37;
		}
		
		this.displayMode = day;
		this.labelOffsetX = labelOffsetX;
		this.labelGap = labelGap;
		this.labelOffsetY = labelOffsetY;
		this.text = text;
		// setup runs last because the thread it starts and its no-animation branch both read the
		// geometry set above.
		this.setup();
	}
	
}
