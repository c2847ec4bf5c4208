/*
 * Draws chart primitives onto an Android Canvas that is handed in as a plain Object. Each drawing
 * call builds a fresh Paint from the current color, which must be a ChartAndroidColor, and the
 * antialiasing flag, which is always true. Text calls also need the current font to be a
 * ChartAndroidFont. setColor and setFont therefore have to run before the first draw, or the casts
 * fail. Alpha calls do nothing here, and line style, line width and drawRect go to the inherited
 * ChartGraphics code.
 */
package com.peltanor.rchart.gc.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.peltanor.rchart.gc.ChartColor;
import com.peltanor.rchart.gc.ChartFont;
import com.peltanor.rchart.gc.ChartGraphics;
import com.peltanor.rchart.gc.ChartImage;

/**
 * Portable graphics view for Android
 * 
 * 
 */
public class ChartAndroidGraphics extends ChartGraphics {

  private Canvas graphics = null;
  private ChartColor color;
  private ChartFont font = null;
  private boolean antialiasing = true;

  // ---------------------------------------------------------------------------------------------
  public ChartAndroidGraphics(Object value) {
    super();
    graphics = (Canvas) value;

  }

  @Override
  // ---------------------------------------------------------------------------------------------
  public void createFadeArea(ChartColor c1, ChartColor c2, int x, int y, int width, int height, boolean top, boolean left) {

    this.setColor(c1);
    this.fillRect(x, y, width, height);
  }

  @Override
  public void drawArc(int x, int y, int width, int height, int startAngle, int endAngle) {
    Paint paint = new Paint();
    paint.setAntiAlias(antialiasing);
    paint.setColor(((ChartAndroidColor) color).getColor());
    paint.setStyle(Paint.Style.STROKE);
    RectF oval = new RectF(x, y, x + width, y + height);

    // The Canvas takes a start angle and a sweep in degrees. Here the start is shifted by -180 and
    // endAngle is passed as the sweep length, so startAngle 90 with endAngle 45 draws 45 degrees
    // starting at -90.
    graphics.drawArc(oval, startAngle - 180, endAngle, false, paint);
  }

  @Override
  public void drawImage(ChartImage chartImage, int x, int y) {

    if (chartImage!=null){
      Bitmap image = ((ChartAndroidImage) chartImage).getImage();
   
      if (image != null) {
  
            Paint paint = new Paint();
            graphics.drawBitmap(image, (float) x, (float) y, paint);
      }
    }
  }

  @Override
  public void drawImage(ChartImage source, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2) {

    long time = System.currentTimeMillis();

    Bitmap image = ((ChartAndroidImage) source).getImage();
    if (image != null) {

      Paint paint = new Paint();
      // Android Rects take left, top, right and bottom, so the s and d arguments are corner
      // coordinates, not sizes.
      graphics.drawBitmap(image, new Rect(sx1, sy1, sx2, sy2), new Rect(dx1, dy1, dx2, dy2), paint);
    }

  }
  
  /**
   * Draw a line in the color and stroke defined 
   * @param x1 Starting x-position of the line
   * @param y1 Starting y-position of the line
   * @param x2 Ending x-position of the line
   * @param y2 Ending y-position of the line
   */
  // ---------------------------------------------------------------------------------------------
  public void drawLine(int x1, int y1, int x2, int y2) {

    Paint paint = new Paint();
    paint.setAntiAlias(antialiasing);
    paint.setColor(((ChartAndroidColor) color).getColor());
    paint.setStyle(Paint.Style.STROKE);
    graphics.drawLine(x1, y1, x2, y2, paint);

  }
  /**
   * Draw the outline of a polygon in the color defined 
   * @param x x-positions of the points
   * @param y y-positions of the points
   * @param size Number of points
   */
  @Override
  public void drawPolygon(int[] x, int[] y, int size) {

    Paint paint = new Paint();

    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(antialiasing);
    paint.setColor(((ChartAndroidColor) color).getColor());
    // Joins each vertex to the one before it, then joins the last vertex to the first to close the
    // outline. size must be at least 1, or the closing call indexes -1.
    for (int i = 1; i < size; i++) {
      graphics.drawLine(x[i - 1], y[i - 1], x[i], y[i], paint);
    }
    graphics.drawLine(x[0], y[0], x[size - 1], y[size - 1], paint);
  }
 
  @Override
  public void drawRect(int x, int y, int width, int height) {
    super.drawRect(x, y, width, height);

  }

  // --------------------------------------------------------------------
  @Override
  public boolean drawRotatedText(ChartFont font, ChartColor color, String text, int angle, int x, int y, boolean textbg) {

    // Angle and textbg have no effect. Text is drawn unrotated in the given font and color, which
    // are then restored, and the result is always true.
    ChartColor oldColor = this.color;
    ChartFont oldFont = this.font;
    this.color = color;
    this.font = font;
    drawString(text, x, y);
    this.color = oldColor;
    this.font = oldFont;
    return (true);
  }

  // ------------------------------------------------------------------------------------------------------------
  public void drawString(String text, int x, int y) {

    Paint paint = new Paint();
    paint.setAntiAlias(antialiasing);
    paint.setColor(((ChartAndroidColor) color).getColor());
    paint.setStyle(Paint.Style.FILL);
    paint.setTypeface(((ChartAndroidFont) font).getFont());
    paint.setTextSize(((ChartAndroidFont) font).getSize());

    // The y coordinate is the text baseline on an Android Canvas, not the top of the text.
    graphics.drawText(text, x, y, paint);

  }

  // ---------------------------------------------------------------------------------------------
  public void fillArc(int x, int y, int width, int height, int startAngle, int endAngle) {

    Paint paint = new Paint();
    paint.setAntiAlias(antialiasing);
    paint.setColor(((ChartAndroidColor) color).getColor());
    paint.setStyle(Paint.Style.FILL);
    RectF oval = new RectF(x, y, x + width, y + height);

    // For a full circle the arc is drawn first and then the pie path below is filled over it as
    // well.
    if (startAngle == 0 && endAngle == 360) {
      graphics.drawArc(oval, startAngle, endAngle, false, paint);
    }

    // Pie slice from the centre of the oval
    int yc = height / 2 + y;
    int xc = width / 2 + x;

    Path path = new Path();

    path.moveTo(xc, yc);

    // arcTo draws a line from the centre to the arc start. Together with the line back to the
    // centre, this closes a slice that the fill covers.
    path.arcTo(oval, startAngle - 180, endAngle);
    path.lineTo(xc, yc);

    graphics.drawPath(path, paint);

  }

  @Override
  public void fillPolygon(int[] x, int[] y, int size) {

    Paint paint = new Paint();
    paint.setAntiAlias(antialiasing);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(((ChartAndroidColor) color).getColor());
    Path path = new Path();
    // Vertex 0 is read unconditionally, so size must be at least 1. The final lineTo closes the
    // shape back to the first vertex.
    path.moveTo(x[0], y[0]);
    for (int i = 1; i < size; i++) {

      path.lineTo(x[i], y[i]);

    }

    path.lineTo(x[0], y[0]);

    graphics.drawPath(path, paint);

  }

  // ---------------------------------------------------------------------------------------------
  public void fillRect(int x, int y, int width, int height) {

    Paint paint = new Paint();
    paint.setAntiAlias(antialiasing);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(((ChartAndroidColor) color).getColor());

    graphics.drawRect(new RectF(x, y, x + width, y + height), paint);

  }

  // ---------------------------------------------------------------
  public Object getAlphaComposite() {
    return (null);
  }

  public ChartColor getColor() {
    return (this.color);
  }

  // ---------------------------------------------------------------------------------------------
  public ChartFont getFont() {

    return font;
  }

  // ---------------------------------------------------------------------------------------------
  @Override
  public int getFontHeight(ChartFont font) {
    Paint paint = new Paint();
    if (font == null) font = new ChartAndroidFont(Typeface.SERIF);

    paint.setTypeface(((ChartAndroidFont) font).getFont());
    paint.setTextSize(((ChartAndroidFont) font).getSize());

    // FontMetrics top is negative, above the baseline, and bottom is positive. The sum of their
    // absolute values is the full line extent, which is then truncated to an int.
    return ((int) (Math.abs(paint.getFontMetrics().top) + Math.abs(paint.getFontMetrics().bottom)));
  }

  // ---------------------------------------------------------------------------------------------
  public int getFontWidth(ChartFont font, String text) {
    int res = 0;

    Paint paint = new Paint();
    // A null font falls back to a SERIF ChartAndroidFont, as in getFontHeight.
    if (font == null) font = new ChartAndroidFont(Typeface.SERIF);

    paint.setTypeface(((ChartAndroidFont) font).getFont());
    paint.setTextSize(((ChartAndroidFont) font).getSize());

    float[] m = new float[text.length()];

    paint.getTextWidths(text, m);

    for (int i = 0; i < m.length; i++) {
      // Each glyph width is truncated before it is summed, so three glyphs of 6.7 pixels measure
      // 18, not 20. Empty text gives 0.
      res += (int) m[i];
    }

    return (res);
  }


  // ---------------------------------------------------------------------------
  public void paintRotatedImage(ChartImage icon, int angle, int locx, int locy, int anchor) {

    // Rotation angle and anchor are ignored. The image is drawn unrotated with its top-left corner
    // at locx, locy.
    drawImage(icon, locx, locy);

  }

  // ---------------------------------------------------------------------------------------------
  public void setAlpha(float alpha) {

  }

  // ---------------------------------------------------------------
  public void setAlphaComposite(Object composite) {

  }

  // ---------------------------------------------------------------
  public void setColor(ChartColor c) {
    color = c;

  }

  // ---------------------------------------------------------------------------------------------
  public void setFont(ChartFont font) {

    this.font = font;
  }

  // ---------------------------------------------------------------------------------------------

  @Override
  public void setLineStyle(int style) {
    super.setLineStyle(style);
  }

  @Override
  public void setLineWidth(int lw) {

    super.setLineWidth(lw);

  }

}
