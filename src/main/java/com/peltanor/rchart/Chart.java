package com.peltanor.rchart;

import com.peltanor.rchart.gc.ChartGraphics;

import java.util.Vector;

/**
 * A chart of a given pixel size that paints itself on a ChartGraphics. Listeners are told to
 * redraw with chartEvent(chart, 1) from any thread, or chartEvent(chart, 4) from the UI thread.
 */
public abstract class Chart {

  /** When false the chart paints straight on the graphics it is given. */
  public boolean doubleBuffering;

  protected Vector<ChartListener> listeners = new Vector<ChartListener>();

  private int width;
  private int height;

  public abstract void paint(ChartGraphics g);

  public int getWidth() {
    return (width);
  }

  public int getHeight() {
    return (height);
  }

  public void setWidth(int w) {
    width = w;
  }

  public void setHeight(int h) {
    height = h;
  }

  /** The pointer moved to x, y, relative to the chart's upper left corner. */
  public void mouseMoved(int x, int y) {
  }

  /** The pointer was clicked at the last position given to mouseMoved(). */
  public void mouseClick() {
  }

  public void addChartListener(ChartListener l) {
    listeners.addElement(l);
  }

  public void removeChartListener(ChartListener l) {
    listeners.removeElement(l);
  }
}
