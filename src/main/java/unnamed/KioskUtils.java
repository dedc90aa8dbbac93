/*
 * Static helpers for a home-screen kiosk panel plus thin wrappers over platform calls.
 * setKioskMode is the central path: it stores the enabled flag in the nexus_panel preferences,
 * toggles the PanelHome component, applies device-owner policies when the app is device owner,
 * sets window flags, then starts or stops lock task. getPanelStatus reads that preference and the
 * live platform state back into a map. The remaining methods wrap camera2, notification Person,
 * Icon, display cutout and audio device calls, and convert results into Maps and Lists.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.Person;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.core.graphics.drawable.IconCompat;

import com.nexus.corehome.PanelAdminReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class KioskUtils {
    /**
     * True only when this app's package is the device owner; every DevicePolicyManager step in
     * setKioskMode depends on it.
     */
    public static boolean isDeviceOwner(Context context) {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return devicePolicyManager.isDeviceOwnerApp(context.getPackageName());
    }

    public static final void openCamera(CameraManager cameraManager, String cameraId, Executor executor, CameraDevice.StateCallback stateCallback)
            throws CameraAccessException {
        // getClass() throws NullPointerException for a null executor before the camera is touched.
        executor.getClass();
        cameraManager.openCamera(cameraId, executor, stateCallback);
    }

    /**
     * The string token lets removeCallbacksAndMessages with the same token cancel this post; the
     * result is false when the message could not be queued, for example because the looper is
     * quitting.
     */
    public static boolean postDelayedWithToken(Handler handler, RetryTask task, long delayMillis) {
        return handler.postDelayed(task, "retry_token", delayMillis);
    }

    public static final void registerAvailabilityCallback(CameraManager cameraManager, Executor executor, CameraManager.AvailabilityCallback availabilityCallback) {
        // Same null check on executor as in openCamera.
        executor.getClass();
        cameraManager.registerAvailabilityCallback(executor, availabilityCallback);
    }

    /**
     * Steps run in a fixed order: preference and component state first, then device-owner
     * policies, then window flags, and lock task last, so the lock-task allowlist is already set
     * when startLockTask runs.
     */
    public static void setKioskMode(Activity activity, boolean enabled) {
        activity.getSharedPreferences("nexus_panel", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
        // The switch passes DONT_KILL_APP,
        // so the calling process is not killed by the switch.
        activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity.getPackageName(), "com.nexus.corehome.PanelHome"), enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        // Without device owner every policy step is skipped, and startLockTask then runs for a
        // package not on the allowlist, which the platform treats as screen pinning that the user
        // must confirm.
        if (isDeviceOwner(activity)) {
            DevicePolicyManager devicePolicyManager = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
            ComponentName componentName = new ComponentName(activity, PanelAdminReceiver.class);
            if (enabled) {
                // Allowlisting this package lets startLockTask below enter full lock task mode
                // without a confirmation prompt.
                devicePolicyManager.setLockTaskPackages(componentName, new String[]{activity.getPackageName()});
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // setLockTaskFeatures exists from API 28, and the call replaces the whole
                    // feature set.
                    devicePolicyManager.setLockTaskFeatures(componentName, DevicePolicyManager.LOCK_TASK_FEATURE_GLOBAL_ACTIONS);
                }
                // Make the panel the persistent home activity.
                IntentFilter intentFilter = new IntentFilter("android.intent.action.MAIN");
                intentFilter.addCategory("android.intent.category.HOME");
                intentFilter.addCategory("android.intent.category.DEFAULT");
                // Registers PanelHome as the persistent preferred handler for MAIN with HOME and
                // DEFAULT, so Home goes to the panel without a chooser.
                devicePolicyManager.addPersistentPreferredActivity(componentName, intentFilter, new ComponentName(activity.getPackageName(), "com.nexus.corehome.PanelHome"));
                // Lock screen and status bar stay off while kiosk mode is on; the disable branch
                // turns both back on.
                devicePolicyManager.setKeyguardDisabled(componentName, true);
                devicePolicyManager.setStatusBarDisabled(componentName, true);
            } else {
                // Removes every persistent preferred activity registered for this package, not
                // only the HOME one added above.
                devicePolicyManager.clearPackagePersistentPreferredActivities(componentName, activity.getPackageName());
                devicePolicyManager.setKeyguardDisabled(componentName, false);
                devicePolicyManager.setStatusBarDisabled(componentName, false);
                // An empty array clears the lock-task allowlist.
                devicePolicyManager.setLockTaskPackages(componentName, new String[0]);
            }
        }
        // Window flags are applied whether or not the app is device owner.
        applyWindowFlags(activity, enabled);
        if (enabled) {
            // Errors from startLockTask are swallowed, so enabling returns normally either way;
            // isLockTaskActive shows whether it took effect.
            try {
                activity.startLockTask();
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        // When disabling, stopLockTask is tried only if full lock task or screen pinning is
        // active, and any exception is ignored.
        if (isLockTaskActive(activity)) {
            try {
                activity.stopLockTask();
            } catch (Exception ignored) {
            }
        }
    }

    public static void setBaselineToTopHeight(CompatTextView textView, int firstBaselineToTopHeight) {
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }

    public static final void setSessionInputConfiguration(SessionConfiguration sessionConfiguration, InputConfiguration inputConfiguration) {
        sessionConfiguration.setInputConfiguration(inputConfiguration);
    }

    public static final void setPhysicalCameraId(OutputConfiguration outputConfiguration, String physicalCameraId) {
        outputConfiguration.setPhysicalCameraId(physicalCameraId);
    }

    public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }

    public static final void applySessionParameters(SessionConfiguration sessionConfiguration, CaptureRequest captureRequest) {
        sessionConfiguration.setSessionParameters(captureRequest);
    }

    /**
     * Builds a five-entry map: enabled is the stored preference (false if never set), owner and
     * locked are live checks, home compares the default HOME activity's package with this package,
     * and sdk is the running API level.
     */
    public static Map getPanelStatus(Context context) {
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), PackageManager.MATCH_DEFAULT_ONLY);
        // A null ResolveInfo or a null activityInfo leaves homePackage null instead of throwing.
        ActivityInfo activityInfo = resolveInfo != null ? resolveInfo.activityInfo : null;
        String homePackage = activityInfo != null ? activityInfo.packageName : null;
        return MapUtils.mapOf(new EntryPair("enabled", Boolean.valueOf(context.getSharedPreferences("nexus_panel", Context.MODE_PRIVATE).getBoolean("enabled", false))), new EntryPair("owner", Boolean.valueOf(isDeviceOwner(context))), new EntryPair("locked", Boolean.valueOf(isLockTaskActive(context))), new EntryPair("home", Boolean.valueOf(EqualityUtils.areEqual(homePackage, context.getPackageName()))), new EntryPair("sdk", Integer.valueOf(Build.VERSION.SDK_INT)));
    }

    /**
     * Copies each PersonInfo field onto Person.Builder; the icon is converted with toIcon(null),
     * passing no Context, and a null icon stays null.
     */
    public static Person toPerson(PersonInfo personInfo) {
        Person.Builder builder = new Person.Builder().setName(personInfo.name).setIcon(personInfo.icon != null ? personInfo.icon.toIcon(null) : null).setUri(personInfo.uri).setKey(personInfo.key);
        boolean isBot = personInfo.bot;
        return builder.setBot(isBot).setImportant(personInfo.important).build();
    }

    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    /**
     * The screen stays on while enabled; clearing the flag on disable undoes it.
     */
    public static void applyWindowFlags(Activity activity, boolean enabled) {
        if (enabled) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // setShowWhenLocked and setTurnScreenOn exist from API 27, so older devices only get the
        // keep-screen-on flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(enabled);
            activity.setTurnScreenOn(enabled);
        }
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerLooper(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * From API 28 the handler is asynchronous, so its messages are not held back by
     * synchronization barriers; older devices get an ordinary Handler on the same looper.
     */
    public static Handler createHandler(Looper looper) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(looper) : new Handler(looper);
    }

    public static final void createCaptureSession(CameraDevice cameraDevice, SessionConfiguration sessionConfiguration)
            throws CameraAccessException {
        cameraDevice.createCaptureSession(sessionConfiguration);
    }

    /**
     * Each int array becomes an ArrayList through toIntList, so the map holds only lists, boxed
     * numbers, strings and booleans.
     */
    public static Map describeAudioDevice(AudioDeviceInfo audioDeviceInfo) {
        // getAddress exists from API 28; on older devices the address entry is null.
        String address = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? audioDeviceInfo.getAddress() : null;
        int[] sampleRates = audioDeviceInfo.getSampleRates();
        int[] channelMasks = audioDeviceInfo.getChannelMasks();
        int[] channelIndexMasks = audioDeviceInfo.getChannelIndexMasks();
        int[] channelCounts = audioDeviceInfo.getChannelCounts();
        int[] encodings = audioDeviceInfo.getEncodings();
        return MapUtils.mapOf(new EntryPair("id", Integer.valueOf(audioDeviceInfo.getId())), new EntryPair("productName", audioDeviceInfo.getProductName()), new EntryPair("address", address), new EntryPair("isSource", Boolean.valueOf(audioDeviceInfo.isSource())), new EntryPair("isSink", Boolean.valueOf(audioDeviceInfo.isSink())), new EntryPair("sampleRates", toIntList(sampleRates)), new EntryPair("channelMasks", toIntList(channelMasks)), new EntryPair("channelIndexMasks", toIntList(channelIndexMasks)), new EntryPair("channelCounts", toIntList(channelCounts)), new EntryPair("encodings", toIntList(encodings)), new EntryPair("type", Integer.valueOf(audioDeviceInfo.getType())));
    }

    /**
     * Inverse of toPerson: reads the same six fields from a platform Person, wrapping a non-null
     * Icon with IconCompat.createFromIcon.
     */
    public static PersonInfo fromPerson(Person person) {
        PersonInfo personInfo = new PersonInfo();
        personInfo.name = person.getName();
        personInfo.icon = person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null;
        personInfo.uri = person.getUri();
        personInfo.key = person.getKey();
        personInfo.bot = person.isBot();
        personInfo.important = person.isImportant();
        return personInfo;
    }

    public static final List getPhysicalCameraRequestKeys(CameraCharacteristics cameraCharacteristics) {
        return cameraCharacteristics.getAvailablePhysicalCameraRequestKeys();
    }

    public static final List getSessionKeys(CameraCharacteristics cameraCharacteristics) {
        return cameraCharacteristics.getAvailableSessionKeys();
    }

    /**
     * Accepts only boxed Long or Integer: a Long is returned as is, Integer 7 becomes 7L, and
     * null, Short, Double or String all give null.
     */
    public static Long toLongOrNull(Object value) {
        Long longValue = value instanceof Long ? (Long) value : null;
        if (longValue != null) {
            return longValue;
        }
        Integer num = value instanceof Integer ? (Integer) value : null;
        if (num != null) {
            return Long.valueOf(num.intValue());
        }
        return null;
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static final int getMaxSharedSurfaceCount(OutputConfiguration outputConfiguration) {
        return outputConfiguration.getMaxSharedSurfaceCount();
    }

    public static final Set getPhysicalCameraIds(CameraCharacteristics cameraCharacteristics) {
        Set<String> physicalCameraIds = cameraCharacteristics.getPhysicalCameraIds();
        // getClass() makes a null set fail here with NullPointerException rather than later in the
        // caller.
        physicalCameraIds.getClass();
        return physicalCameraIds;
    }

    public static final Map getPhysicalCameraResults(TotalCaptureResult totalCaptureResult) {
        return totalCaptureResult.getPhysicalCameraResults();
    }

    /**
     * icon must be an android.graphics.drawable.Icon, or this throws ClassCastException. getResId
     * is only valid for resource-type icons.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    /**
     * Returns an Icon.TYPE_ constant that callers can branch on before choosing getResId,
     * getResPackage or getUri.
     */
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    /**
     * Picks one of three paths by length and always copies the result into a new mutable
     * ArrayList: empty uses EmptyItemList.INSTANCE, one element uses ListUtils.listOf, and longer
     * arrays box each element in order, e.g. {44100, 48000} gives [44100, 48000].
     */
    public static ArrayList toIntList(int[] values) {
        List items;
        if (values.length == 0) {
            items = EmptyItemList.INSTANCE;
        } else if (values.length != 1) {
            items = new ArrayList(values.length);
            for (int i : values) {
                items.add(Integer.valueOf(i));
            }
        } else {
            items = ListUtils.listOf(values[0]);
        }
        return new ArrayList(items);
    }

    public static boolean isLockTaskActive(Context context) {
        // Both full lock task and screen pinning count as active.
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
    }
}
