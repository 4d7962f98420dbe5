package app.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Caches the results of system feature lookups for the device.
 */

public final class DeviceFeatures {

    public static Boolean featureD = null;
    public static Boolean featureC = null;
    public static Boolean cachedFlag;
    public static Boolean watchFeature = null;

    /**
     * Checks whether the device declares the "cn.google" system feature and runs API 30 or later.
     * The watch feature is looked up and cached as well.
     *
     * @param context context used to reach the package manager
     * @return true if the "cn.google" feature is present on API 30 or later, else false
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isWearDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();

        // Each lookup runs once per process, and later calls reuse the cached Boolean. The fields
        // are not synchronized, so two first calls at once may both query the package manager.
        if (watchFeature == null) {
            watchFeature = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH);
        }
        watchFeature.booleanValue();

        if (featureC == null) {
            featureC = context.getPackageManager().hasSystemFeature("cn.google");
        }
        // The lookups and caching happen on every API level; only the returned result depends on
        // SDK 30 or later.
        return Build.VERSION.SDK_INT >= 30 && featureC;
    }
}
