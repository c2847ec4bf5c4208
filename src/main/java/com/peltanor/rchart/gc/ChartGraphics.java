/*
 * Abstract drawing surface a Chart paints on: platform subclasses implement the primitives, while
 * drawRect is built from four drawLine calls, so every subclass draws outlines with its own
 * drawLine. Line style and width are only stored here, in protected fields for subclasses to read.
 */
package com.peltanor.rchart.gc;

/**
 * Portable drawing surface a Chart paints on; each platform implements it.
 */
public abstract class ChartGraphics {

  protected int lineStyle;
  /**
   * One pixel wide until setLineWidth changes it.
   */
  protected int lineWidth = 1;

  public abstract void createFadeArea(ChartColor c1, ChartColor c2, int x, int y, int width, int height, boolean top, boolean left);

  public abstract void drawArc(int x, int y, int width, int height, int startAngle, int endAngle);

  public abstract void drawImage(ChartImage image, int x, int y);

  public abstract void drawImage(ChartImage source, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2);

  public abstract void drawLine(int x1, int y1, int x2, int y2);

  public abstract void drawPolygon(int[] x, int[] y, int size);

  public abstract boolean drawRotatedText(ChartFont font, ChartColor color, String text, int angle, int x, int y, boolean textbg);

  public abstract void fillPolygon(int[] x, int[] y, int size);

  public abstract void fillRect(int x, int y, int width, int height);

  public abstract void setColor(ChartColor c);

  public abstract void setFont(ChartFont font);

  public abstract int getFontHeight(ChartFont font);

  /** Outline of the rectangle, in the current color. */
  public void drawRect(int x, int y, int width, int height) {
    // Edges run clockwise from the upper left: for (10, 10, 30, 60) the corners visited are
    // (10,10), (40,10), (40,70), (10,70), then back to the start.
    drawLine(x, y, x + width, y);
    drawLine(x + width, y, x + width, y + height);
    drawLine(x + width, y + height, x, y + height);
    drawLine(x, y + height, x, y);
  }

  public void setLineStyle(int style) {
    lineStyle = style;
  }

  public void setLineWidth(int lw) {
    lineWidth = lw;
  }

  /** Frees the resources of the graphics; nothing to free by default. */
  public void dispose() {
  }
}
