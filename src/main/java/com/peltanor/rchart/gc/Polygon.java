/*
 * Stores a polygon's vertices as Point elements of the underlying Vector, appended in order by
 * addPoint and read back by index through getX and getY. contains runs an even-odd test over them,
 * and calculateRect builds the bounding box from their extreme coordinates.
 */
package com.peltanor.rchart.gc;

import java.util.Vector;

/**
 * Polygon definition class for the GraphicsProvider.
 *
 */
public class Polygon extends Vector {
  
    private Rectangle calculateRect() {

        // The start values are sentinels that the first vertex replaces; with no vertices they
        // stay, giving a width and height of -1999998.
        int maxx = -999999;
        int minx = 999999;
        int maxy = -999999;
        int miny = 999999;

        for (int i = 0; i < this.size(); i++) {
            int x = this.getX(i);
            minx = Math.min(minx, x);
            maxx = Math.max(maxx, x);
            int y = this.getY(i);
            miny = Math.min(miny, y);
            maxy = Math.max(maxy, y);
        }

        Rectangle result = new Rectangle(minx, miny, maxx - minx, maxy - miny);

        return (result);
    }

    public void addPoint(int x, int y) {
        super.addElement(new Point(x, y));

    }

    /**
     * Indicates whether the specified coordinates are inside this <code>Polygon</code>.
     */
    public boolean contains(int x, int y) {

        return (contains1(x, y));
    }

    // Even-odd ray casting: toggles on every edge crossed to the right of the point
    private boolean contains1(int x, int y) {
        boolean inside = false;

        // Each step tests the edge from vertex last to vertex i, so the first step covers the
        // closing edge. An empty polygon skips the loop and counts as outside.
        int last = size() - 1;

        for (int i = 0; i < size(); i++) {

            // This half-open test skips horizontal edges, so the divisor below is never zero. For
            // the square (0,0),(10,0),(10,10),(0,10) and point (5,5), only the vertical edges
            // pass, giving x1 = 0 and then 10, so one toggle leaves the point inside.
            if ((getY(i) <= y && y < getY(last)) || (getY(last) <= y && y < getY(i))) {
                int x1 = (getX(last) - getX(i)) * (y - getY(i)) / (getY(last) - getY(i));
                x1 += getX(i);

                if (x < x1) {
                    if (!inside) {
                        inside = true;
                    } else {
                        inside = false;
                    }

                }
            }

            last = i;
        }


        return (inside);
    }

    public int getX(int i) {
        Point p = (Point) super.elementAt(i);

        return (p.x);
    }

    public int getY(int i) {
        Point p = (Point) super.elementAt(i);

        return (p.y);
    }
}
