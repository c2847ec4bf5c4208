package com.peltanor.rchart.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.peltanor.rchart.Chart;
import com.peltanor.rchart.ChartListener;
import com.peltanor.rchart.gc.ChartGraphics;
import com.peltanor.rchart.gc.GraphicsProvider;

/**
 * This is a View that can be added to an existing Activity. 
 * It is able to draw a j4l RChart. 
 */
public class ChartPanel extends View implements View.OnClickListener, View.OnTouchListener, ChartListener {

  private Chart chart = null;
  public static String TAG="J4LChart";
  
  /** 
   * Constructor. After creating the component you must set the chart using setChart() 
   * @param context
   */
  // ------------------------------------------------------------------------------
  public ChartPanel(Context context) {
    super(context);
    setClickable(true);
    // Touches reach onTouch() through this listener; setClickable(true) lets the view receive
    // them.
    setOnTouchListener(this);
  }

  /**
   * There are listeners that can be used to react to chart events like a mouve over 
   * or a mouse click. This simple ChartPanel also uses this mechanism in order 
   * to refresh automatically when the chart has changed
   *   
   */
  @Override
  public void chartEvent(Chart chart, int type) {

    // event type 4: redraw directly
    if (type == 4) {
      // Type 4 invalidates on whichever thread raised the event. Type 1 posts to the UI thread
      // instead, which needs the context to be an Activity or the cast throws ClassCastException.
      invalidate();
    }

    // event type 1: redraw on the UI thread
    if (type == 1) {
      ((Activity) super.getContext()).runOnUiThread(new Runnable() {
        public void run() {
          ChartPanel.this.invalidate();
        }
      });

    }

  }

  /**
   * Retrieves the chart 
   */
  // ------------------------------------------------------------------------------
  public Chart getChart() {
    return (chart);
  }

  // ------------------------------------------------------------------------------
  public void onClick(View view) {
    if (chart != null) {
    }
  }

  /**
   * Used the display the Chart. Exceptions while painting are logged.
   */
  @Override
  public void onDraw(Canvas canvas) {

    super.onDraw(canvas);

    if (canvas != null) {

      try {
        // Until setChart() is called, chart is null; the NullPointerException is caught and logged
        // below, so nothing is drawn.
        ChartGraphics g = GraphicsProvider.getGraphics(canvas);

        // The chart paints straight onto the view's Canvas rather than into a buffer of its own.
        chart.doubleBuffering = false;
        chart.paint(g);
        // Skipped if paint() throws; the exception is only logged.
        g.dispose();
      } catch (Exception e) {
        Log.e("j4lChart", "j4lChart onDraw exception " + e.getMessage() ,e);
      }

    }

  }

  /**
   * This method tells the operating sytsem about the size of this component
   * So it doesn't get zero height if the layout container doesn't 
   * support zero height
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Uses the chart's own size and ignores the measure specs. The chart must be set before the
    // first layout pass.
    setMeasuredDimension(chart.getWidth(), chart.getHeight());
  }

  /**
   * This method is called by the system if the size of the component changed
   * and should be redrawn
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {

    // Keeps the chart's size in step with the view, so the next paint fills the new area.
    chart.setWidth(w);
    chart.setHeight(h);
  }

  /**
   * Mouse events are passed to the chart widget. They are relative to the 
   * upper left corner of this component
   */
  // ------------------------------------------------------------------------------
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    boolean res = false;

    // Only ACTION_DOWN is handled. The position is sent before the click so the click applies to
    // the touched point.
    if (event.getAction() == MotionEvent.ACTION_DOWN && chart != null) {
      float x = event.getX();
      float y = event.getY();
      // Float touch coordinates are truncated to whole pixels.
      chart.mouseMoved((int) x, (int) y);
      chart.mouseClick();
      res = true;
    }

    return (res);
  }

  /**
   * This simple ChartPanel does not make use of this method
   */
  public void paintUserExit(Chart comp, ChartGraphics graphics) {

  }

  /**
   * After creating the component you 
   * must set the chart using this setChart(chart) method
   * @param chart
   */
  public void setChart(Chart chart) {
    // Detach from the previous chart so its events no longer redraw this view.
    if (this.chart!=null){
      this.chart.removeChartListener(this);
    }
    this.chart = chart;
    // A null chart throws NullPointerException here.
    this.chart.addChartListener(this);
  }

}
