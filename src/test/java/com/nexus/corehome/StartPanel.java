package com.nexus.corehome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the panel as a device would: -Downer=true provisions it as device owner first, and
 * -Denabled=true or false is handed to MainActivity as its "enabled" extra. Prints the status.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPanel {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("owner")) {
            shadowOf(app.getSystemService(DevicePolicyManager.class)).setDeviceOwner(new ComponentName(app, PanelAdminReceiver.class));
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (System.getProperty("enabled") != null) {
            intent.putExtra("enabled", Boolean.getBoolean("enabled"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println(((TextView) content.getChildAt(0)).getText());
    }
}
