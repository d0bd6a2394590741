/*
 * Receives callbacks from the location-permission rationale dialog, turns the home button into a
 * back press when no parent intent exists, and keeps started and resumed flags in step with the
 * lifecycle. Location permission results, and activity results with request codes 100 and 105, are
 * handed to LocationHelper.
 */
package com.cytadex

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.cytadex.location.LocationHelper
import dialog.DialogFactory

/**
 * Base activity that tracks its started and resumed state and forwards
 * location permission and settings results to the [LocationHelper].
 */
abstract class CytadexCompatActivity : CytadexBaseComponentActivity(), DialogFactory.AlertDialogListener {

    /**
     * True from onResume until onPause, set after the superclass call returns.
     */
    final override var isActivityResumed = false
        private set

    final override var isStarted = false
        private set

    /**
     * Returns true for every tag, including tags this method ignores.
     */
    override fun onAlertDialogButtonClicked(tag: String?, result: Int, args: Bundle): Boolean {
        if ("LOCATION_PERMISSIONS_RATIONAL_FRAGMENT" == tag) {
            LocationHelper.get(this).onRequestPrePermissionResult(this, result)
        }
        return true
    }

    override fun onAlertDialogCancelled(tag: String?, args: Bundle) {
        if ("LOCATION_PERMISSIONS_RATIONAL_FRAGMENT" == tag) {
            // Cancelling the rationale dialog is reported to LocationHelper as a negative button
            // press.
            LocationHelper.get(this).onRequestPrePermissionResult(this, DialogInterface.BUTTON_NEGATIVE)
        }
    }

    override fun onAlertDialogDismissed(tag: String?, args: Bundle) {}


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            // A back press stands in for up navigation only when no parent activity intent is
            // defined. Otherwise the superclass handles home.
            val parentIntent = supportParentActivityIntent
            if (parentIntent == null) {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        isActivityResumed = true
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onPause() {
        super.onPause()
        isActivityResumed = false
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location permission request is forwarded, to the permission tracker first and
        // then to LocationHelper.
        if (requestCode == LocationHelper.REQUEST_LOCATION_PERMISSIONS) {
            appPermissionTracker.onPermissionResult(permissions, grantResults)
            LocationHelper.get(this).onRequestPermissionResult(this, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Codes 100 and 105 are consumed here and never reach the superclass, while all other
            // codes fall through to it.
            100 -> {
                LocationHelper.get(this).onLocationSettingsResolutionResult(this, resultCode, data)
                return
            }
            105 -> {
                // Only the activity is passed for code 105, so resultCode and data are not used.
                LocationHelper.get(this).onPermissionSettingsResult(this)
                return
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
