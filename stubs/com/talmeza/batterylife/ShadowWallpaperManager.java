package com.talmeza.batterylife;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the device's wallpaper on the host: a Robolectric shadow of WallpaperManager that
 * keeps the bitmap given to setBitmap and hands it back from getDrawable (null while none is set).
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {

  private static Bitmap wallpaper;

  @Implementation
  protected void setBitmap(Bitmap bitmap) {
    wallpaper = bitmap;
  }

  @Implementation
  protected Drawable getDrawable() {
    // This stub gives null while no wallpaper is set, where Android returns its built-in default
    // wallpaper.
    return wallpaper == null ? null
        : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), wallpaper);
  }

  @Resetter
  public static void reset() {
    wallpaper = null;
  }
}
