/*
 * Fragment base that locates its host or callback receiver through the target fragment, then the
 * parent fragment, then the activity, and routes location-permission results to LocationHelper.
 * Results from the location settings screen, the rationale dialog's buttons or cancel, and the
 * runtime permission request are each passed to LocationHelper together with this fragment; other
 * request codes go to the superclass. Permission results are recorded by appPermissionTracker
 * first, so that lateinit field must be assigned before the request returns.
 */
package app.resources4

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.location.LocationHelper
import logging.Logger
import dialog.DialogFactory

abstract class CompatFragment : BaseFragment, DialogFactory.AlertDialogListener {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Throws ApplicationBugException when none of the three is an instance of hostClass; a null
     * target or parent is skipped because isInstance is false for null.
     */
    fun <H> findHost(hostClass: Class<H>): H {
        val fragment = targetFragment
        if (hostClass.isInstance(fragment)) {
            return hostClass.cast(fragment)
        }
        val parentFragment = parentFragment
        if (hostClass.isInstance(parentFragment)) {
            return hostClass.cast(parentFragment)
        }
        val activity = activity
        if (!hostClass.isInstance(activity)) {
            throw ApplicationBugException("Neither the target or parent fragments and attached activity is instance of ${hostClass.simpleName}")
        }
        return hostClass.cast(activity)
    }

    fun getCytadexActivity(): CytadexBaseComponentActivity? {
        val activity = activity
        return if (activity is CytadexBaseComponentActivity) activity else null
    }

    fun <C : Any> notifyCallback(callbackClass: Class<C>, callback: (C) -> Boolean) {
        val fragment = targetFragment
        // A false return from the target fragment's callback passes delivery on to the parent
        // fragment, then the activity.
        if (callbackClass.isInstance(fragment) && callback(callbackClass.cast(fragment))) {
            return
        }
        val parentFragment = parentFragment
        if (callbackClass.isInstance(parentFragment)) {
            callback(callbackClass.cast(parentFragment))
            return
        }
        val activity = activity
        if (callbackClass.isInstance(activity)) {
            callback(callbackClass.cast(activity))
            return
        }
        Logger.warn("CytadexCompatFragment", "Unknown fragment callback (%s)", callbackClass.name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from the location permission settings screen
        if (requestCode == 105) {
            // Any result code from that screen is handled the same way; resultCode and data are
            // not passed on.
            LocationHelper.get(requireContext()).onPermissionSettingsResult(this)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAlertDialogButtonClicked(tag: String?, button: Int, args: Bundle): Boolean {
        if ("LOCATION_PERMISSIONS_RATIONAL_FRAGMENT" == tag) {
            LocationHelper.get(requireContext()).onRequestPrePermissionResult(this, button)
        }
        // Reports every button click as handled, including clicks from dialogs with other tags.
        return true
    }

    override fun onAlertDialogCancelled(tag: String?, args: Bundle) {
        if ("LOCATION_PERMISSIONS_RATIONAL_FRAGMENT" == tag) {
            // Cancelling reaches the same handler as a button click, with the fixed button value
            // BUTTON_NEGATIVE.
            LocationHelper.get(requireContext()).onRequestPrePermissionResult(this, DialogInterface.BUTTON_NEGATIVE)
        }
    }

    /**
     * Final and empty, so subclasses cannot react to dismissals.
     */
    final override fun onAlertDialogDismissed(tag: String?, args: Bundle) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Result of the location permissions request
        if (requestCode == LocationHelper.REQUEST_LOCATION_PERMISSIONS) {
            appPermissionTracker.onPermissionResult(permissions, grantResults)
            LocationHelper.get(requireContext()).onRequestPermissionResult(this, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
