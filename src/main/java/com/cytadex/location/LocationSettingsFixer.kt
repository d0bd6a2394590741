package com.cytadex.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cytadex.app.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority

/**
 * Brings the device to where the app can locate the user, one step after another: the location
 * permission (after the rationale when asked for), the background permission when required, and
 * the system's location settings (the system's dialog when they are off); then takes one current
 * location fix and hands it to the callback. A step the user refuses ends the fix with a null
 * location and the callback's [LocationFixCallback.error] saying which step failed.
 *
 * The permission and settings answers come back to the host screen, which passes them to
 * [LocationHelper] (request codes 104 and 100).
 */
class LocationSettingsFixer private constructor(
    builder: Builder,
    private val callback: LocationFixCallback,
) {

    private val host: Any = builder.host
    private val backgroundPermissionRequired = builder.backgroundPermissionRequired
    private val rationaleRequired = builder.rationaleRequired
    private val rationaleTitle = builder.rationaleTitle
    private val rationaleMessage = builder.rationaleMessage

    private val activity: Activity = if (host is Fragment) host.requireActivity() else host as Activity

    /** Which screen starts the fix: an Activity or a Fragment; nothing runs until [fix]. */
    class Builder(val host: Any) {
        /** The fix also needs the location all the time, not only while the app is in use. */
        @JvmField
        var backgroundPermissionRequired = false

        /** Explain why first (title and message below) before the system asks for the permission. */
        @JvmField
        var rationaleRequired = false

        @JvmField
        var rationaleTitle: CharSequence? = null

        @JvmField
        var rationaleMessage: CharSequence? = null

        fun fix(callback: LocationFixCallback): LocationSettingsFixer =
            LocationSettingsFixer(this, callback).also { it.checkPermission() }
    }

    /**
     * Told the fix's location. The default hands a location to [onLocationFixed]; without one it
     * shows the not-permitted message, when given, if the user refused the permission.
     */
    abstract class LocationFixCallback @JvmOverloads constructor(
        context: Context,
        @StringRes private val notPermittedMessage: Int = 0,
    ) {
        private val context: Context = context.applicationContext

        /** Why the last fix ended without a location; null when it did not fail. */
        @JvmField
        var error: LocationSettingFixerException? = null

        open fun onLocationResult(location: Location?) {
            if (location != null) {
                onLocationFixed(location)
            } else if (notPermittedMessage != 0 && error?.statusCode == CommonStatusCodes.CANCELED) {
                Toast.makeText(context, notPermittedMessage, Toast.LENGTH_LONG).show()
            }
        }

        open fun onLocationFixed(location: Location) {
        }
    }

    /**
     * A step of the fix failed: [CommonStatusCodes.CANCELED] when the user refused a permission,
     * [LocationSettingsStatusCodes.RESOLUTION_REQUIRED] when the location settings stayed off,
     * otherwise the status the location services answered.
     */
    class LocationSettingFixerException(val statusCode: Int, cause: Throwable? = null) :
        Exception("Location fix failed with status $statusCode", cause)

    private fun checkPermission() {
        val helper = LocationHelper.get(activity)
        if (helper.hasLocationPermissions()) {
            checkBackgroundPermission()
            return
        }
        val requestPermission = { helper.requestLocationPermissions(host, ::onPermissionResult) }
        if (!rationaleRequired) {
            requestPermission()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(rationaleTitle)
            .setMessage(rationaleMessage)
            .setPositiveButton(R.string.location_rational_positive_button) { _, _ -> requestPermission() }
            .setNegativeButton(R.string.location_rational_negative_button) { dialog, _ -> dialog.cancel() }
            .setOnCancelListener { fail(LocationSettingFixerException(CommonStatusCodes.CANCELED)) }
            .show()
    }

    private fun onPermissionResult(result: Int, host: Any?) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            checkBackgroundPermission()
        } else {
            fail(LocationSettingFixerException(CommonStatusCodes.CANCELED))
        }
    }

    private fun hasBackgroundPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    private fun checkBackgroundPermission() {
        if (!backgroundPermissionRequired || hasBackgroundPermission()) {
            checkSettings()
            return
        }
        val permissions = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        LocationHelper.get(activity).awaitResult { _, _ ->
            if (hasBackgroundPermission()) {
                checkSettings()
            } else {
                fail(LocationSettingFixerException(CommonStatusCodes.CANCELED))
            }
        }
        if (host is Fragment) {
            host.requestPermissions(permissions, LocationHelper.REQUEST_LOCATION_PERMISSIONS)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, LocationHelper.REQUEST_LOCATION_PERMISSIONS)
        }
    }

    private fun checkSettings() {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL_MS).build())
            .build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener(activity) { locate() }
            .addOnFailureListener(activity) { e ->
                if (e is ResolvableApiException) {
                    // The system's dialog answers the host with request code 100.
                    LocationHelper.get(activity).awaitResult { result, _ ->
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            locate()
                        } else {
                            fail(LocationSettingFixerException(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, e))
                        }
                    }
                    try {
                        e.startResolutionForResult(activity, REQUEST_LOCATION_SETTINGS)
                    } catch (sendError: Exception) {
                        fail(LocationSettingFixerException(e.statusCode, sendError))
                    }
                } else {
                    fail(LocationSettingFixerException((e as? ApiException)?.statusCode ?: CommonStatusCodes.ERROR, e))
                }
            }
    }

    @SuppressLint("MissingPermission")
    private fun locate() {
        LocationServices.getFusedLocationProviderClient(activity)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    callback.error = null
                    callback.onLocationResult(task.result)
                } else {
                    fail(LocationSettingFixerException(CommonStatusCodes.ERROR, task.exception))
                }
            }
    }

    private fun fail(error: LocationSettingFixerException) {
        callback.error = error
        callback.onLocationResult(null)
    }

    private companion object {
        const val REQUEST_LOCATION_SETTINGS = 100
        const val LOCATION_INTERVAL_MS = 10_000L
    }
}
