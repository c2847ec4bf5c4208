package com.peltanor.rchart;

/**
 * Told by a Chart when it has changed.
 */
public interface ChartListener {

  void chartEvent(Chart chart, int type);
}
