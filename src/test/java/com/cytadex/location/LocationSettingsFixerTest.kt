/*
 * Runs LocationSettingsFixer on a Robolectric AppCompatActivity and checks two ways a fix ends
 * with no location: the permission request refused, and the rationale dialog declined before any
 * request is made. In both cases the callback is expected to get exactly one null result and a
 * CANCELED error status.
 */
package com.cytadex.location

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.api.CommonStatusCodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LocationSettingsFixerTest {

    /**
     * Records each reported location in arrival order, so a list of one null means exactly one
     * report; error is read from the base LocationFixCallback.
     */
    private class RecordingCallback(activity: AppCompatActivity) : LocationSettingsFixer.LocationFixCallback(activity) {
        val results = ArrayList<Location?>()
        override fun onLocationResult(location: Location?) {
            results.add(location)
        }
    }

    /**
     * AppCompat's AlertDialog needs an AppCompat theme, and the rationale test's dialog relies on
     * it.
     */
    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }

    @Test
    fun refusedPermissionEndsTheFixWithoutLocation() {
        val activity = activity()
        val callback = RecordingCallback(activity)
        LocationSettingsFixer.Builder(activity).fix(callback)

        // The system is asked for the location permission with request code 104.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(LocationHelper.REQUEST_LOCATION_PERMISSIONS, request.requestCode)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])

        // The host passes the refusal on, as the base screens do.
        LocationHelper.get(activity).onRequestPermissionResult(activity, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))

        // A list holding one null shows the refusal ended the fix once, with no location and no
        // second report.
        assertEquals(listOf<Location?>(null), callback.results)
        assertEquals(CommonStatusCodes.CANCELED, callback.error!!.statusCode)
    }

    @Test
    fun declinedRationaleAsksNothingAndEndsTheFix() {
        val activity = activity()
        val callback = RecordingCallback(activity)
        LocationSettingsFixer.Builder(activity).apply {
            rationaleRequired = true
            rationaleTitle = "Where are you?"
            rationaleMessage = "Navigation follows you."
        }.fix(callback)

        // The rationale shows up as the latest dialog, and the main looper is idled after the
        // click so that work the click posts runs before the checks.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()

        // With no permission request recorded, declining ended the fix before the system prompt.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf<Location?>(null), callback.results)
        assertEquals(CommonStatusCodes.CANCELED, callback.error!!.statusCode)
    }
}
