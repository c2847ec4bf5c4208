package com.peltanor.rchart.gc;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * This class allows you to create graphic objects that can be copied into your main
 * display graphic object later on 
 *
 */
public abstract class ChartImage {

  /**
   * This method creates a ChartGraphics object that 
   * allows you to draw on your ChartImage
   * @return The graphics object created for this image
   */
  public ChartGraphics getGraphics() {
    // The base class has no drawable surface; subclasses that support drawing override this.
    return (null);
  }

  /**
   * Return the height of the image in pixel or 0 if not supported
   * @return Height of the image
   */
  public int getHeight() {
    return (0);
  }

  /**
   * Return the width of the image in pixel or 0 if not supported
   * @return Width of the image
   */
  public int getWidth() {
    return (0);
  }

  /**
   * Write a ChartImage object to the file system in the format specified
   *
   * @param format Format to use 
   * @param filename Pathname to write to
   * @return success
   * @throws FileNotFoundException
   */
  public boolean saveToFile(String format, String filename) throws FileNotFoundException {
    // FileNotFoundException if the path cannot be opened. The opened stream goes to
    // saveToStream(), which writes nothing and returns false in this base class.
    return (saveToStream(format, new FileOutputStream(filename)));
  }

  /**
   * Writes the current object to the specified output stream
   * @param format Format to use 
   * @param out Outputstream to use for writing
   * @return True if ok else false
   */
  public boolean saveToStream(String format, OutputStream out) {
    // Not supported by default; always false unless overridden.
    return (false);
  }

  /**
   * Frees the resources of the image; does nothing by default
   */
  public void dispose() {
    
  }

}
