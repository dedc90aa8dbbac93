package com.nexus.corehome;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.KioskUtils;

/**
 * The launcher. An intent with the boolean extra "enabled" turns kiosk mode on or off; the screen
 * shows the panel's status.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("enabled")) {
            KioskUtils.setKioskMode(this, getIntent().getBooleanExtra("enabled", false));
        }
        TextView status = new TextView(this);
        status.setText(String.valueOf(KioskUtils.getPanelStatus(this)));
        setContentView(status);
    }
}
