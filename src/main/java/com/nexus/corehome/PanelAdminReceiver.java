package com.nexus.corehome;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device-admin component named in every DevicePolicyManager call of KioskUtils.setKioskMode.
 */
public class PanelAdminReceiver extends DeviceAdminReceiver {
}
