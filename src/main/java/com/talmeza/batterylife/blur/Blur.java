package com.talmeza.batterylife.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur: each pixel becomes the average of its neighbours within the radius
 */
public class Blur {

  /**
   * Returns a blurred copy of the bitmap; the bitmap itself is left as it was
   */
  public static Bitmap apply(Context context, Bitmap source, int radius) {
    int width = source.getWidth();
    int height = source.getHeight();
    int[] pixels = new int[width * height];
    int[] rows = new int[width * height];
    source.getPixels(pixels, 0, width, 0, 0, width, height);
    // The horizontal pass runs one line per row: width pixels one apart, rows width apart. It
    // writes into rows so that pixels is still intact to read.
    pass(pixels, rows, width, height, 1, width, radius);
    // The vertical pass runs one line per column: height pixels width apart, columns one apart. It
    // writes back into pixels, which then holds the result. The source bitmap is never written.
    pass(rows, pixels, height, width, width, 1, radius);
    Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    blurred.setPixels(pixels, 0, width, 0, 0, width, height);
    return blurred;
  }

  /**
   * Averages each of the lines (length pixels, step apart, the lines stride apart) with a running
   * sum over the window, the edge pixels standing in for those outside
   */
  private static void pass(int[] in, int[] out, int length, int lines, int step, int stride,
      int radius) {
    // Radius 0 gives a window of 1, so each pixel is copied unchanged.
    int window = 2 * radius + 1;
    for (int line = 0; line < lines; line++) {
      int first = line * stride;
      int[] sum = new int[4];
      for (int i = -radius; i <= radius; i++) {
        // This fills the window for position 0. The indices below 0 clamp to the first pixel,
        // which is counted radius + 1 times.
        add(sum, in[first + clamp(i, length) * step], 1);
      }
      for (int i = 0; i < length; i++) {
        // Integer division truncates. Each channel average is at most 255, so it stays within its
        // 8 bits.
        out[first + i * step] = (sum[0] / window) << 24 | (sum[1] / window) << 16
            | (sum[2] / window) << 8 | sum[3] / window;
        // This slides the window by one: the pixel leaving at the left is dropped and the next one
        // is added. Beyond either end, the clamped edge pixel is repeated.
        add(sum, in[first + clamp(i - radius, length) * step], -1);
        add(sum, in[first + clamp(i + radius + 1, length) * step], 1);
      }
    }
  }

  private static int clamp(int i, int length) {
    return Math.max(0, Math.min(i, length - 1));
  }

  private static void add(int[] sum, int pixel, int sign) {
    for (int channel = 0; channel < 4; channel++) {
      // Channel 0 is alpha (bits 24 to 31) and channel 3 is blue. The shift is applied before the
      // mask.
      sum[channel] += sign * (pixel >>> (24 - 8 * channel) & 0xff);
    }
  }
}
