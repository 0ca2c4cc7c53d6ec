package com.talmeza.batterylife.blur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Blurs what one activity shows and lays it behind the next one
 */
public class BlurBehind {

  private static final int RADIUS = 12;
  private static final BlurBehind INSTANCE = new BlurBehind();

  /**
   * This is null until execute has run. It holds only the latest capture, shared by every caller
   * of the singleton.
   */
  private Bitmap blurred;
  /**
   * 255 is fully opaque. Unless a with call changes them, the alpha stays 255 and the filter
   * colour 0.
   */
  private int alpha = 255;
  private int filterColor;

  public static BlurBehind getInstance() {
    return INSTANCE;
  }

  /**
   * Blurs the activity's window and keeps the result, then tells the event
   */
  public void execute(Activity activity, BlurEvent event) {
    View decor = activity.getWindow().getDecorView();
    // The decor view must already be laid out. A width or height of 0 makes createBitmap throw.
    Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
        Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(screen));
    blurred = Blur.apply(activity, screen, RADIUS);
    // The event is told on the calling thread, after the blur has finished.
    event.onBlurComplete();
  }

  public BlurBehind withAlpha(int alpha) {
    this.alpha = alpha;
    return this;
  }

  public BlurBehind withFilterColor(int filterColor) {
    this.filterColor = filterColor;
    return this;
  }

  /**
   * Sets the kept blurred picture, with the alpha and filter colour, as the activity's background
   */
  public void setBackground(Activity activity) {
    // The same kept bitmap backs every background set from it until the next execute.
    BitmapDrawable background = new BitmapDrawable(activity.getResources(), blurred);
    background.setAlpha(alpha);
    background.setColorFilter(new PorterDuffColorFilter(filterColor, PorterDuff.Mode.OVERLAY));
    activity.getWindow().setBackgroundDrawable(background);
  }
}
