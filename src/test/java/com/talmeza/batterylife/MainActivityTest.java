/*
 * Checks MainActivity and the settings screen it opens, with each test starting a fresh activity
 * over a 40x30 wallpaper. Broadcasts and clicks go through helpers that idle the main looper
 * afterwards, so receivers and click handlers have run before anything is asserted. Settings is
 * reached by clicking the settings button and checking the started intent and fade; that activity
 * is then built by hand.
 */
package com.talmeza.batterylife;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;

import com.talmeza.batterylife.blur.Blur;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private Bitmap wallpaper;
  private MainActivity main;

  @Before
  public void start() throws Exception {
    wallpaper = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    wallpaper.eraseColor(Color.BLUE);
    // One white pixel on plain blue keeps the blurred image different from the source; a uniform
    // bitmap would blur to itself.
    wallpaper.setPixel(20, 15, Color.WHITE);
    WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private void battery(Intent intent) {
    // Extras left out of the intent are absent, so the activity shows whatever it falls back to.
    main.sendBroadcast(intent.setAction(Intent.ACTION_BATTERY_CHANGED));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void assertFaded(ShadowActivity activity) {
    assertEquals(R.xml.fade_in, activity.getPendingTransitionEnterAnimationResourceId());
    assertEquals(R.xml.fade_out, activity.getPendingTransitionExitAnimationResourceId());
  }

  private SettingAcivity openSetting() {
    click(main, R.id.uiSetting);
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(SettingAcivity.class.getName(), intent.getComponent().getClassName());
    assertFaded(shadowOf(main));
    // Robolectric only records the started intent, so the settings activity is built from it here.
    return Robolectric.buildActivity(SettingAcivity.class, intent).setup().get();
  }

  @Test
  public void showsTheWallpaperBlurred() {
    Bitmap shown = ((BitmapDrawable) main.uiBackground.getDrawable()).getBitmap();
    // Radius 25 has to match the radius the activity blurs the wallpaper with.
    assertTrue(shown.sameAs(Blur.apply(main, wallpaper, 25)));
    assertFalse(shown.sameAs(wallpaper));
  }

  @Test
  public void showsTheBattery() {
    battery(new Intent().putExtra("level", 40).putExtra("scale", 200).putExtra("voltage", 4123)
        .putExtra("temperature", 315).putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING)
        .putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD)
        .putExtra("plugged", BatteryManager.BATTERY_PLUGGED_AC).putExtra("technology", "Li-ion"));
    // Expected values follow from the extras: 40 of scale 200 gives 20%, temperature 315 in tenths
    // gives 31.5, and capacity 200mA is 20% of the 1000mA design capacity.
    assertEquals("Level: 20%", main.tvLevel.getText().toString());
    assertEquals("Status: Charging - AC", main.tvStatus.getText().toString());
    assertEquals("Health: Good", main.tvHealth.getText().toString());
    assertEquals(Color.GREEN, main.tvHealth.getCurrentTextColor());
    assertEquals("Voltage: 4123mV", main.tvVolt.getText().toString());
    assertEquals("Temperature: 31.5\u00B0C", main.tvTemp.getText().toString());
    assertEquals("Technology: Li-ion", main.tvTech.getText().toString());
    assertEquals("Design capacity: 1000mA", main.tvDesignCapacity.getText().toString());
    assertEquals("Capacity: 200mA", main.tvCapacity.getText().toString());
  }

  @Test
  public void showsUnknownsAndBadHealth() {
    // Only status is sent, so level comes out as -1 and health as unknown, drawn in red.
    battery(new Intent().putExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN));
    assertEquals("Level: -1%", main.tvLevel.getText().toString());
    assertEquals("Status: Unknow", main.tvStatus.getText().toString());
    assertEquals("Health: Unknow", main.tvHealth.getText().toString());
    assertEquals(Color.RED, main.tvHealth.getCurrentTextColor());
  }

  @Test
  public void exitCloses() {
    click(main, R.id.uiExit);
    assertTrue(main.isFinishing());
  }

  @Test
  public void settingOpensOverTheBlurredScreen() {
    SettingAcivity setting = openSetting();
    BitmapDrawable background = (BitmapDrawable) setting.getWindow().getDecorView().getBackground();
    assertNotNull(background.getBitmap());
    // The blurred background is expected with alpha 100 and a #0075c0 overlay filter.
    assertEquals(100, background.getAlpha());
    assertEquals(new PorterDuffColorFilter(Color.parseColor("#0075c0"), PorterDuff.Mode.OVERLAY),
        background.getColorFilter());
  }

  @Test
  public void saveAndCancelClose() {
    SettingAcivity setting = openSetting();
    click(setting, R.id.uiSave);
    assertTrue(setting.isFinishing());
    // A second open shows the settings screen can be reached again after one has been saved and
    // closed.
    setting = openSetting();
    click(setting, R.id.uiCancel);
    assertTrue(setting.isFinishing());
    // Closing by cancel must also request the fade transitions on the settings activity.
    assertFaded(shadowOf(setting));
  }
}
