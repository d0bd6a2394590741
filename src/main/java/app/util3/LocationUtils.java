package app.util3;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

/**
 * A collection of utilities for location related stuff.
 */
public final class LocationUtils {
    /**
     * Each branch uses the check available at its API level. Any exception while querying counts
     * as "disabled", never as an error.
     */
    public static boolean isLocationEnabled(@NonNull Context context) {
        try {
            if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.P)) {
                final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // A missing LocationManager also counts as disabled.
                return locationManager != null && locationManager.isLocationEnabled();
            } else if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
                // Throws Settings.SettingNotFoundException if the setting is absent, which the
                // catch turns into false.
                final int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return mode != Settings.Secure.LOCATION_MODE_OFF;
            } else {
                final String providers = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                // Below KitKat, location is on when the allowed-providers list is non-empty.
                return !StringUtils2.isNullOrEmpty(providers);
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Get the age in milliseconds of the given {@link Location}, relative to {@link System#currentTimeMillis()}.
     *
     * @param location the {@link Location} to check.
     * @return the age in milliseconds of the given {@link Location}.
     */
    public static long getLocationAge(@NonNull Location location) {
        // Based on wall-clock time, so a fix stamped in the future, or a clock set back, gives a
        // negative age.
        return System.currentTimeMillis() - location.getTime();
    }

    /**
     * Check whether at least one is enabled according to the given location providers.
     *
     * @param context   the Context to use.
     * @param providers the location providers to check.
     * @return whether at least one of the providers is enabled.
     */
    public static boolean isAnyProviderEnabled(@NonNull Context context, String... providers) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Passing true asks only for enabled providers, so membership alone means "enabled".
        List<String> enabledProviders = locationManager.getProviders(true);
        // A null provider list is treated as empty, so the result is false.
        if (enabledProviders == null) {
            enabledProviders = Collections.emptyList();
        } else {
            enabledProviders = Collections.unmodifiableList(enabledProviders);
        }

        // With no providers given, the loop never runs and the result is false.
        for (String provider : providers) {
            if (enabledProviders.contains(provider)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check whether the specified context is allowed to get the system's fine location.
     *
     * @param context the Context to use.
     * @return whether the specified context is allowed to get the system's fine location.
     */
    public static boolean hasFineLocationPermission(@NonNull Context context) {
        // Any failure while checking is reported as "not granted".
        try {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check whether the specified context is allowed to get the system's coarse location.
     *
     * @param context the Context to use.
     * @return whether the specified context is allowed to get the system's coarse location.
     */
    public static boolean hasCoarseLocationPermission(@NonNull Context context) {
        try {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check whether the specified context is allowed to get the system's coarse or fine location.
     *
     * @param context the Context to use.
     * @return whether the specified context is allowed to get the system's coarse or fine location.
     */
    public static boolean hasLocationPermission(@NonNull Context context) {
        // Fine is checked first. Coarse is queried only when fine is not granted.
        return hasFineLocationPermission(context) || hasCoarseLocationPermission(context);
    }
}
