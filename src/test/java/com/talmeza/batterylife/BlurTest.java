/*
 * Checks the box blur on a 20x10 bitmap with a black left half and a white right half. Radius 2
 * averages five pixels per row, so only columns near the edge mix, and the source bitmap must come
 * back unchanged.
 */
package com.talmeza.batterylife;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.talmeza.batterylife.blur.Blur;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BlurTest {

  @Test
  public void mixesAcrossAnEdgeOnly() {
    Bitmap source = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
    source.eraseColor(Color.BLACK);
    for (int x = 10; x < 20; x++) {
      for (int y = 0; y < 10; y++) {
        source.setPixel(x, y, Color.WHITE);
      }
    }
    Bitmap blurred = Blur.apply(RuntimeEnvironment.getApplication(), source, 2);
    assertEquals(20, blurred.getWidth());
    assertEquals(10, blurred.getHeight());
    assertEquals(Color.BLACK, blurred.getPixel(2, 5));
    assertEquals(Color.WHITE, blurred.getPixel(17, 5));
    // Column 9 averages columns 7 to 11, two of them white: 2*255/5 = 102. Column 10 has three
    // white, giving 153.
    assertEquals(Color.rgb(102, 102, 102), blurred.getPixel(9, 5));
    assertEquals(Color.rgb(153, 153, 153), blurred.getPixel(10, 5));
    assertEquals(Color.WHITE, source.getPixel(10, 5));
  }
}
