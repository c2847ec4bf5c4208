package com.peltanor.rchart.gc.android;

import com.peltanor.rchart.gc.ChartColor;

/**
 * A color as an Android ARGB int.
 */
public class ChartAndroidColor extends ChartColor {

  private int color;

  public ChartAndroidColor(int argb) {
    color = argb;
  }

  public int getColor() {
    return (color);
  }
}
