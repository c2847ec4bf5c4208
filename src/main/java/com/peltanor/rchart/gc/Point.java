package com.peltanor.rchart.gc;

/**
 * A vertex of a Polygon.
 */
public class Point {

  int x;
  int y;

  public Point(int x, int y) {
    this.x = x;
    this.y = y;
  }
}
