package com.cytadex.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import geolocation.LocationSource;

/**
 * The app's location permission flow. A screen asks for the permission through
 * {@link #requestLocationPermissions(Object, LocationCallback)}; the screen's own results (the
 * rationale dialog's button, the permission request with request code 104 and the return from the
 * app's settings with request code 105) come back here, and every callback waiting is told the
 * outcome.
 */
public final class LocationHelper {

    /** Request code of the location permission request. */
    public static final int REQUEST_LOCATION_PERMISSIONS = 104;

    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static LocationHelper instance;

    @NonNull
    public final Context context;

    private final ArrayList<LocationCallback> pendingCallbacks = new ArrayList<>();

    /** Told whether the location permission was granted, with the screen that asked. */
    public interface LocationCallback {
        /** result is {@link PackageManager#PERMISSION_GRANTED} or {@link PackageManager#PERMISSION_DENIED}. */
        void onPermissionResult(int result, @Nullable Object host);
    }

    private LocationHelper(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public static synchronized LocationHelper get(@NonNull Context context) {
        if (instance == null) {
            instance = new LocationHelper(context.getApplicationContext());
        }
        return instance;
    }

    public boolean hasLocationPermissions() {
        return ContextCompat.checkSelfPermission(context, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The most recent fix any enabled provider holds, or null without the location permission or a
     * fix.
     */
    @Nullable
    @SuppressWarnings("MissingPermission")
    public Location getLastKnownLocation() {
        if (!hasLocationPermissions()) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return last;
    }

    /** A source of the device's location from every enabled provider each second, heard while the permission is held. */
    @NonNull
    public LocationSource getPermissionAwareHighAccuracyFrequentUpdates() {
        return new LocationSource(this, 1000L);
    }

    /**
     * Asks for the location permission from the given activity or fragment; the callback is told
     * the outcome, at once when the permission is held.
     */
    public void requestLocationPermissions(@NonNull Object host, @NonNull LocationCallback callback) {
        if (hasLocationPermissions()) {
            callback.onPermissionResult(PackageManager.PERMISSION_GRANTED, host);
            return;
        }
        pendingCallbacks.add(callback);
        requestPermissions(host);
    }

    /**
     * Waits for the outcome of a request the caller made itself (a permission request with request
     * code 104, or the system's location settings dialog with request code 100).
     */
    public void awaitResult(@NonNull LocationCallback callback) {
        pendingCallbacks.add(callback);
    }

    /** The rationale dialog's button; a cancelled dialog counts as the negative button. */
    public void onRequestPrePermissionResult(@NonNull Object host, int button) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            requestPermissions(host);
        } else {
            deliver(PackageManager.PERMISSION_DENIED, host);
        }
    }

    /** The result of the permission request made with request code 104. */
    public void onRequestPermissionResult(@NonNull Object host, @NonNull String[] permissions, @NonNull int[] grantResults) {
        deliver(hasLocationPermissions() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED, host);
    }

    /** Back from the app's settings screen (request code 105), where the user may have granted it. */
    public void onPermissionSettingsResult(@NonNull Object host) {
        deliver(hasLocationPermissions() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED, host);
    }

    /** Back from the system's location settings dialog (request code 100). */
    public void onLocationSettingsResolutionResult(@NonNull Object host, int resultCode, @Nullable Intent data) {
        deliver(resultCode == Activity.RESULT_OK && hasLocationPermissions() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED, host);
    }

    private void requestPermissions(@NonNull Object host) {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(PERMISSIONS, REQUEST_LOCATION_PERMISSIONS);
        } else {
            ActivityCompat.requestPermissions((Activity) host, PERMISSIONS, REQUEST_LOCATION_PERMISSIONS);
        }
    }

    private void deliver(int result, @Nullable Object host) {
        ArrayList<LocationCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (LocationCallback callback : callbacks) {
            callback.onPermissionResult(result, host);
        }
    }
}
