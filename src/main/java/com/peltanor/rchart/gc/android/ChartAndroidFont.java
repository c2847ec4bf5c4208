/*
 * Pairs an Android Typeface with a text size that stays at 12, since nothing here sets it.
 */
package com.peltanor.rchart.gc.android;

import android.graphics.Typeface;

import com.peltanor.rchart.gc.ChartFont;

/**
 * A typeface with a text size in pixels.
 */
public class ChartAndroidFont extends ChartFont {

  private Typeface font;
  private float size = 12;

  public ChartAndroidFont(Typeface font) {
    this.font = font;
  }

  public Typeface getFont() {
    return (font);
  }

  public float getSize() {
    return (size);
  }
}
