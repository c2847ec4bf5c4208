/*
 * Wraps an Android Bitmap as a ChartImage. The constructors either create a blank ARGB_8888 bitmap
 * of a given size or load one from an asset name, a file path, a stream or an existing Bitmap.
 * getGraphics returns a ChartAndroidGraphics that draws into that bitmap. Size queries report 1
 * when no bitmap could be obtained, and saving always reports failure.
 */
package com.peltanor.rchart.gc.android;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import com.peltanor.rchart.android.ChartPanel;
import com.peltanor.rchart.gc.ChartColor;
import com.peltanor.rchart.gc.ChartGraphics;
import com.peltanor.rchart.gc.ChartImage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ChartAndroidImage extends ChartImage {
  private Bitmap image = null;
  /**
   * Shared by every instance. Once it is set, String arguments are opened as asset names instead
   * of file paths.
   */
  public static AssetManager assets=null;

  public ChartAndroidImage(int width, int height) {
    super();
    this.image = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
  }
  public ChartAndroidImage(int width, int height, ChartColor color) {
    super();
    this.image = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
  }
  
  /**
   * The type checks are independent. Unsupported types, failed decodes and logged IOExceptions all
   * leave image null. A passed stream is not closed here.
   */
  public ChartAndroidImage(Object imageData) {

    if (imageData instanceof String){
      if (assets!=null){
        try {
          InputStream ins=assets.open((String) imageData);
          image = BitmapFactory.decodeStream(ins);
          ins.close();
        } catch (IOException e) {
          Log.e(ChartPanel.TAG, "Cannot open file "+imageData,e);
        }
      }
      else{
        image = BitmapFactory.decodeFile((String) imageData);
      }
    }
    if (imageData instanceof InputStream) image = BitmapFactory.decodeStream((InputStream) imageData);
    if (imageData instanceof Bitmap) image = (Bitmap) imageData;
 

  }

  @Override
  public ChartGraphics getGraphics() {

    // Each call wraps the same bitmap in a new Canvas, so drawing through any returned graphics
    // changes this image.
    return (image==null?null:new ChartAndroidGraphics(new Canvas(this.image)));
  }

  @Override
  public int getHeight() {

    // Returns 1 rather than 0 when there is no bitmap, and getWidth does the same.
    return (image==null?1:image.getHeight());
  }

  public Bitmap getImage() {
    return image;
  }

  @Override
  public int getWidth() {
    return (image==null?1:image.getWidth());
  }

  @Override
  public boolean saveToStream(String format, OutputStream out) {
    return (false);
  }

}
