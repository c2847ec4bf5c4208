/*
 * Paints a chart defined by the test through ChartPanel into a 100 by 80 bitmap with Robolectric's
 * native graphics, then checks pixels: one inside the bar, an untouched corner, and label pixels
 * in exact blue.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.peltanor.rchart.Chart;
import com.peltanor.rchart.android.ChartPanel;
import com.peltanor.rchart.gc.ChartGraphics;
import com.peltanor.rchart.gc.android.ChartAndroidColor;
import com.peltanor.rchart.gc.android.ChartAndroidFont;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** ChartPanel draws the chart its caller hands in on the view's canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartTest {
	/** A caller's chart: a red bar and a blue label. */
	static class BarChart extends Chart {
		public void paint(ChartGraphics g) {
			g.setColor(new ChartAndroidColor(Color.RED));
			g.fillRect(10, 10, 30, 60);
			g.drawRotatedText(new ChartAndroidFont(Typeface.DEFAULT), new ChartAndroidColor(Color.BLUE), "WWWW", 0, 50, 40, false);
		}
	}

	@Test
	public void panelPaintsTheChartOnItsCanvas() {
		ChartPanel panel = new ChartPanel(RuntimeEnvironment.getApplication());
		BarChart chart = new BarChart();
		chart.setWidth(100);
		chart.setHeight(80);
		panel.setChart(chart);
		// Measure and layout give the panel bounds before draw is called.
		panel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
		panel.draw(new Canvas(bitmap));
		// The bar starts at (10,10) with width 30 and height 60, so (20,50) lies inside it.
		assertEquals(Color.RED, bitmap.getPixel(20, 50));
		// (90,75) lies outside both the bar and the label, so it must keep the bitmap's initial
		// transparent value of 0.
		assertEquals(0, bitmap.getPixel(90, 75));
		int blue = 0;
		// The label is drawn at x 50, y 40 with angle 0, and rows 28 to 39 lie just above that y.
		// Only pixels exactly equal to blue are counted.
		for (int x = 50; x < 100; x++) for (int y = 28; y < 40; y++) if (bitmap.getPixel(x, y) == Color.BLUE) blue++;
		assertNotEquals("the label is filled in its own colour", 0, blue);
	}
}
