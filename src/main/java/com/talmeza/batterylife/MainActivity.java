/*
 * Shows the device battery state over a blurred copy of the wallpaper. onCreate inflates the
 * layout and binds the views, then initLayout paints the background and registers a receiver for
 * battery-change broadcasts. Each broadcast is handed to showData, which turns the intent's extras
 * into labelled text in the bound TextViews. The settings button first runs BlurBehind and opens
 * SettingAcivity only from its completion callback.
 */
package com.talmeza.batterylife;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmeza.batterylife.blur.Blur;
import com.talmeza.batterylife.blur.BlurBehind;
import com.talmeza.batterylife.blur.BlurEvent;

public class MainActivity extends Activity {

    @Bind(R.id.tvTitle)
    protected TextView tvTitle;

    @Bind(R.id.uiBackground)
    protected ImageView uiBackground;
    @Bind(R.id.UiLayoutRoot)
    protected View uiLayoutRoot;

    @Bind(R.id.tvCapacity)
    protected TextView tvCapacity;
    @Bind(R.id.tvVolt)
    protected TextView tvVolt;
    @Bind(R.id.tvTech)
    protected TextView tvTech;
    @Bind(R.id.tvTemp)
    protected TextView tvTemp;
    @Bind(R.id.tvStatus)
    protected TextView tvStatus;
    @Bind(R.id.tvHealth)
    protected TextView tvHealth;
    @Bind(R.id.tvLevel)
    protected TextView tvLevel;
    @Bind(R.id.tvDesignCapacity)
    protected TextView tvDesignCapacity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so the ids resolve, and must come before initLayout,
        // which writes to uiBackground.
        ButterKnife.bind(this);
        initLayout();
    }


    private void initLayout() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        Drawable wallpaperDrawable = wallpaperManager.getDrawable();
        // The cast expects the wallpaper drawable to be a BitmapDrawable; the result of
        // Blur.apply, not the original bitmap, is what goes into uiBackground.
        Bitmap bluredBmp = ((BitmapDrawable)wallpaperDrawable).getBitmap();
        bluredBmp = Blur.apply(this, bluredBmp, 25);
        uiBackground.setImageBitmap(bluredBmp);

        BroadcastReceiver batteryLevelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showData(intent);
            }
        };
        IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state to onReceive at once and the screen fills in without waiting for the next
        // change.
        this.registerReceiver(batteryLevelReceiver, batteryLevelFilter);
    }

    public void showData(Intent intent) {
        // Each numeric extra defaults to -1 when absent; level and scale are checked below, and
        // the others are displayed as they are.
        int rawlevel = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        int volt = intent.getIntExtra("voltage", -1);
        int temp = intent.getIntExtra("temperature", -1);
        int status = intent.getIntExtra("status", -1);
        int health = intent.getIntExtra("health", -1);
        int plug = intent.getIntExtra("plugged", -1);
        String tech = intent.getStringExtra("technology");

        String statusString = "";
        // A status outside the five listed constants leaves statusString empty, so only the label
        // is shown.
        switch (status) {
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                statusString = "Unknow";
                break;
            case BatteryManager.BATTERY_STATUS_CHARGING:
                statusString = "Charging";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                statusString = "Discharging";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                statusString = "Not Charging";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                statusString = "Full";
                break;
        }

        int healthColor;
        String healthString;
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                healthString = "Cold";
                healthColor = Color.parseColor("#ffff0000");
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthString = "Good";
                healthColor = Color.parseColor("#ff00ff00");
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthString = "OverHeat";
                healthColor = Color.parseColor("#ffff0000");
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthString = "OverVoltage";
                healthColor = Color.parseColor("#ffff0000");
                break;
            // Every health value not listed, including dead and failure states, shows as Unknow;
            // only Good gets a different color from the rest.
            default:
                healthString = "Unknow";
                healthColor = Color.parseColor("#ffff0000");
                break;

        }
        String sourceString = "";
        // sourceString stays empty when the device is unplugged, so no source suffix is added to
        // the status line.
        switch (plug) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                sourceString = " - AC";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                sourceString = " - USB";
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                sourceString = " - Wireless";
                break;
        }

        int level = -1;
        // Integer division scales rawlevel to a percentage: rawlevel 3 with scale 4 gives 75, and
        // 45 of 100 gives 45. A missing value or a zero scale keeps level at -1 instead of
        // dividing by zero.
        if (rawlevel >= 0 && scale > 0) {
            level = rawlevel * 100 / scale;
        }

        // Design capacity is read from the hidden PowerProfile class via reflection
        Object powerProfile = null;
        try {
            powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        double batteryCapacity = -1;
        // If the constructor above failed, powerProfile is null and invoke throws, as it does for
        // a missing class or method. The empty catch then leaves batteryCapacity at -1, which is
        // what gets displayed. The cast unboxes the Double that invoke returns.
        try {
            batteryCapacity = (double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String.class)
                    .invoke(powerProfile, "battery.capacity");
        } catch (Exception e) {
        }
        tvHealth.setTextColor(healthColor);
        // Each TextView's tag holds its label, printed before the value; tvLevel calls toString on
        // its tag directly, so that view needs a tag.
        tvHealth.setText(String.format("%s%s", tvHealth.getTag(), healthString));
        tvLevel.setText(tvLevel.getTag().toString() + level + "%");
        tvStatus.setText(String.format("%s%s%s", tvStatus.getTag(), statusString, sourceString));
        tvVolt.setText(String.format("%s%dmV",tvVolt.getTag(), volt));
        tvTech.setText(String.format("%s%s", tvTech.getTag(), tech));
        // The temperature extra is in tenths of a degree, so 253 is shown as 25.3°C.
        tvTemp.setText(String.format("%s%.1f\u00B0C", tvTemp.getTag(), temp / 10f));
        tvDesignCapacity.setText(String.format("%s%.0fmA", tvDesignCapacity.getTag(), batteryCapacity));
        // Current capacity is the design capacity scaled by the percentage, for example 45 percent
        // of 3000 gives 1350; it is not read from the battery.
        tvCapacity.setText(String.format("%s%.0fmA", tvCapacity.getTag(), level / 100.0 * batteryCapacity));
    }

    @OnClick(R.id.uiExit)
    protected void OnExit(){
        finish();
    }

    @OnClick(R.id.uiSetting)
    protected void OnOpenSetting(){
        // SettingAcivity starts only inside onBlurComplete, after BlurBehind reports the blur
        // done; SettingAcivity then calls setBackground on the same singleton.
        BlurBehind.getInstance().execute(this, new BlurEvent() {
            @Override
            public void onBlurComplete() {
                Intent settingIntent = new Intent(MainActivity.this, SettingAcivity.class);
                startActivity(settingIntent);
                overridePendingTransition(R.xml.fade_in, R.xml.fade_out);
            }
        });
    }



}
