package com.peltanor.rchart.gc;

import com.peltanor.rchart.gc.android.ChartAndroidGraphics;

/**
 * Gives the platform's ChartGraphics for a drawing target; on Android the target is a Canvas.
 */
public class GraphicsProvider {

  public static ChartGraphics getGraphics(Object canvas) {
    return (new ChartAndroidGraphics(canvas));
  }
}
