package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Implemented by chart painters that receive a scale and then draw onto a canvas.
 */
public interface ChartRenderer {
  /**
   * set the scale to use for painting
   */
  public void setScale(float value);

  /**
   * paint onto the given canvas, using the given paint objects
   */
  public void draw(Canvas canvas, Paint workPaint, Paint clearPaint, int startX, int startY, int endX, int step,
                   int paddingBottom, int chartHeight);
}
