package com.peltanor.rchart.gc;

/**
 * A color of the platform's ChartGraphics.
 */
public abstract class ChartColor {
}
