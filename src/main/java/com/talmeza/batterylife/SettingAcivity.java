/*
 * Settings screen that closes on either button. onCreate binds the click handlers, then has
 * BlurBehind set this activity's background with an alpha of 100 and a filter color; MainActivity
 * runs the blur before starting this activity.
 */
package com.talmeza.batterylife;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmeza.batterylife.blur.BlurBehind;

public class SettingAcivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);
        initLayout();

        BlurBehind.getInstance()
                .withAlpha(100)
                .withFilterColor(Color.parseColor("#0075c0"))
                .setBackground(this);
    }

    private void initLayout() {

    }

    @OnClick(R.id.uiSave)
    protected void OnSave(){
        finish();
    }


    @OnClick(R.id.uiCancel)
    protected void OnCancel(){
        finish();
        // Called right after finish so the fade animations apply to closing, while OnSave closes
        // with the default transition.
        overridePendingTransition(R.xml.fade_in, R.xml.fade_out);
    }

}
