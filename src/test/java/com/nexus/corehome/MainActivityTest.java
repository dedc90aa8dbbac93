/*
 * Runs MainActivity under Robolectric with the "enabled" extra and checks what the launch leaves
 * behind: the nexus_panel preference, the PanelHome component state, the lock-task packages, the
 * keep-screen-on window flag and the status text the activity shows. One test provisions
 * PanelAdminReceiver as device owner first. The other leaves no owner; there the component state
 * still changes, but lock task is not permitted.
 */
package com.nexus.corehome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PackageManager packageManager = app.getPackageManager();
    private final DevicePolicyManager policy = app.getSystemService(DevicePolicyManager.class);
    private final ComponentName admin = new ComponentName(app, PanelAdminReceiver.class);
    private final ComponentName panelHome = new ComponentName(app, "com.nexus.corehome.PanelHome");

    /**
     * Uses the launch intent the package manager returns for this app, so the activity starts as
     * it would from the launcher. Robolectric's setup then drives it through onCreate, which
     * applies the extra.
     */
    private MainActivity start(boolean enabled) {
        Intent intent = packageManager.getLaunchIntentForPackage(app.getPackageName()).putExtra("enabled", enabled);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * onCreate makes a single TextView the content view, so it is the first child of the
     * android.R.id.content frame.
     */
    private static String shown(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void kioskTurnsOnAndOffAsDeviceOwner() {
        // The owner must be set before the activity starts, because onCreate applies the extra at
        // once.
        shadowOf(policy).setDeviceOwner(admin);

        MainActivity on = start(true);
        assertTrue(app.getSharedPreferences("nexus_panel", Context.MODE_PRIVATE).getBoolean("enabled", false));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(panelHome));
        assertArrayEquals(new String[]{app.getPackageName()}, policy.getLockTaskPackages(admin));
        assertTrue((on.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("{enabled=true, owner=true, locked=true, home=true, sdk=35}", shown(on));

        // A second launch on the same application state turns kiosk off. The lock-task list must
        // come back empty and PanelHome disabled, while owner stays true in the status.
        MainActivity off = start(false);
        assertEquals(0, policy.getLockTaskPackages(admin).length);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packageManager.getComponentEnabledSetting(panelHome));
        assertEquals("{enabled=false, owner=true, locked=false, home=false, sdk=35}", shown(off));
    }

    @Test
    public void kioskWithoutDeviceOwnerSetsNoPolicy() {
        // No device owner is set here, so this checks that the component still turns on while the
        // package is not lock-task permitted.
        MainActivity on = start(true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(panelHome));
        assertFalse(policy.isLockTaskPermitted(app.getPackageName()));
        assertTrue(shown(on).startsWith("{enabled=true, owner=false,"));
    }
}
