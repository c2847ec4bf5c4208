package com.peltanor.rchart.gc;

/**
 * Bounds: upper left corner, width and height.
 */
public class Rectangle {

  int x;
  int y;
  int width;
  int height;

  public Rectangle(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
