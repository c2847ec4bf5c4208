package com.peltanor.rchart.gc;

/**
 * A font of the platform's ChartGraphics.
 */
public abstract class ChartFont {
}
