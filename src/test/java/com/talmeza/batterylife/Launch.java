/*
 * Builds MainActivity over a solid blue 320x470 wallpaper and delivers a single
 * ACTION_BATTERY_CHANGED broadcast. It then runs the main looper so the activity handles it, and
 * prints the text of each child of uiLayoutRoot, one per line.
 */
package com.talmeza.batterylife;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts Battery Life on the host as the launcher would, hands it one battery broadcast made from
 * -D properties, and prints the main screen. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

  @Test
  public void start() throws Exception {
    Bitmap wallpaper = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
    wallpaper.eraseColor(Color.BLUE);
    // The wallpaper is set before the activity is built, so one exists when setup runs.
    WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Integer.getInteger reads a system property such as -Dlevel=55 and falls back to the given
    // default when it is absent or not an integer; technology is read as a plain string.
    activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra("level", Integer.getInteger("level", 80))
        .putExtra("scale", Integer.getInteger("scale", 100))
        .putExtra("voltage", Integer.getInteger("voltage", 4100))
        .putExtra("temperature", Integer.getInteger("temperature", 300))
        .putExtra("status", Integer.getInteger("status", BatteryManager.BATTERY_STATUS_CHARGING))
        .putExtra("health", Integer.getInteger("health", BatteryManager.BATTERY_HEALTH_GOOD))
        .putExtra("plugged", Integer.getInteger("plugged", BatteryManager.BATTERY_PLUGGED_USB))
        .putExtra("technology", System.getProperty("technology", "Li-ion")));
    shadowOf(activity.getMainLooper()).idle();
    ViewGroup screen = (ViewGroup) activity.uiLayoutRoot;
    // Every child of uiLayoutRoot must be a TextView, or the cast throws.
    for (int i = 0; i < screen.getChildCount(); i++) {
      System.out.println(((TextView) screen.getChildAt(i)).getText());
    }
  }
}
