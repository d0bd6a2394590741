/*
 * Reads facts about the running app from the package manager and system services: manifest
 * meta-data for the app or one activity, the standby bucket name, the locale, the process name,
 * the install age and whether the camera permission is requested but not granted. Each method is
 * static and stands alone, with no shared state and no required call order. Both meta-data lookups
 * fall back to an empty Bundle on any failure, so callers can read keys without checking for null.
 */
package app.util3;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cytadex.CytadexApplication;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import logging.Logger;
import collections.CollectionUtils;

/**
 * A collection of utility functions to work with an application.
 */
public final class AppUtils {

    /**
     * Returns the meta-data declared on this activity's manifest entry. A failed lookup and an
     * entry with no meta-data both give a new empty Bundle.
     */
    @NonNull
    public static Bundle getActivityMetaData(@NonNull FragmentActivity activity) {
        PackageManager packageManager = activity.getPackageManager();
        Bundle metaData;
        try {
            // The GET_META_DATA flag is what makes the package manager fill activityInfo.metaData;
            // without it that field stays null.
            ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            metaData = activityInfo.metaData;
        } catch (Exception e) {
            metaData = null;
        }
        return null != metaData ? metaData : new Bundle();
    }

    /**
     * Maps the standby bucket to its constant's name. It returns null below Android P, where
     * getAppStandbyBucket is not available, when the service is absent, and for any bucket value
     * other than the four listed.
     */
    @Nullable
    public static String getAppStandbyBucketName(@NonNull Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (null == usageStatsManager) {
            return null;
        }
        int appStandbyBucket = usageStatsManager.getAppStandbyBucket();
        switch (appStandbyBucket) {
            case UsageStatsManager.STANDBY_BUCKET_ACTIVE:
                return "STANDBY_BUCKET_ACTIVE";
            case UsageStatsManager.STANDBY_BUCKET_WORKING_SET:
                return "STANDBY_BUCKET_WORKING_SET";
            case UsageStatsManager.STANDBY_BUCKET_FREQUENT:
                return "STANDBY_BUCKET_FREQUENT";
            case UsageStatsManager.STANDBY_BUCKET_RARE:
                return "STANDBY_BUCKET_RARE";
            default:
                return null;
        }
    }

    /**
     * Get the current locale associated with the app.
     * @param context The current application context
     * @return The current locale
     */
    @NonNull
    public static Locale getLocale(@NonNull Context context) {
        // Reads from this context's resource configuration, so a context with an overridden
        // configuration reports that override's locale.
        Configuration configuration = context.getResources().getConfiguration();
        return CompatUtils.getLocale(configuration);
    }

    /**
     * Get the application's metadata.
     * @param context The current application context
     * @return The meta-data stored in the application element of the manifest
     */
    @NonNull
    public static Bundle getApplicationMetaData(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        Bundle metaData;
        try {
            // This works like the activity lookup but reads the application element for the app's
            // own package name.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = applicationInfo.metaData;
        } catch (Exception e) {
            metaData = null;
        }
        return null != metaData ? metaData : new Bundle();
    }

    /**
     * Get the current process name.
     * @param application The current application
     * @return The current process name
     */
    public static String getProcessName(@NonNull CytadexApplication application) {
        // On P and later the framework exposes the name directly. Older releases scan the running
        // processes for the entry whose pid equals this process's pid.
        if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.P)) {
            return Application.getProcessName();
        }

        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (null != activityManager) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (!CollectionUtils.isEmpty(appProcesses)) {
                int currentPid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo processInfo : appProcesses) {
                    if (processInfo.pid == currentPid) {
                        return processInfo.processName;
                    }
                }
            }
        }

        // Reached when the service or the process list is unavailable or no entry matches the
        // current pid.
        return null;
    }

    /**
     * Gives the whole seconds since this package was first installed. For example, 90,500 ms since
     * install truncates to 90. A negative age, when the device clock is earlier than
     * firstInstallTime, is clamped to 0.
     */
    public static long getInstallAgeSeconds(@NonNull Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long ageMillis = System.currentTimeMillis() - packageInfo.firstInstallTime;
            return Math.max(0L, TimeUnit.MILLISECONDS.toSeconds(ageMillis));
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the app's own package is treated as an impossible state and is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns true only when the manifest requests CAMERA and it is not currently granted. An app
     * that never requests it reports false, and so does any failure to read package info, which is
     * logged first.
     */
    public static boolean isCameraPermissionMissing(@NonNull Context context) {
        boolean isCameraPermissionDeclared = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (null != requestedPermissions && requestedPermissions.length > 0) {
                for (String permission : requestedPermissions) {
                    // The match ignores case, so any casing of the permission string counts as
                    // declared.
                    if (permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                        isCameraPermissionDeclared = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException("AndroidUtils", e);
            return false;
        }
        // Because of short-circuit evaluation, the runtime grant is checked only when the
        // permission is declared.
        return isCameraPermissionDeclared && context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }
}
