/*
 * Shows a screen asking the user to turn on notifications for this app. The action button opens
 * the system notification settings for this package, and the dismiss button skips that step. The
 * settings result and the dismiss path both end in launchPendingActivityAndFinish, which starts
 * any Intent passed in the "activity_to_start_on_finish" extra and then closes this screen.
 */
package com.cytadex.notifications

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.cytadex.CytadexActivity
import com.cytadex.braze.BrazeScreen
import app.resource.TypeMarker
import resources.R

@TypeMarker
@BrazeScreen
class NotificationsPermissionActivity : CytadexActivity() {

    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        launchPendingActivityAndFinish()
    }

    /**
     * Registered at construction, as the Activity Result API requires before the activity starts;
     * the settings screen's result is ignored.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        launchPendingActivityAndFinish()
    }

    override fun onReady(bundle: Bundle?) {
        super.onReady(bundle)
        setContentViewWithWindowInsets(R.layout.notifications_permission_activity)

        findViewById<View>(R.id.action_button)!!.setOnClickListener {
            activityLauncher.launch(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            )
        }

        findViewById<View>(R.id.dismiss_button)!!.setOnClickListener {
            launchPendingActivityAndFinish()
        }
    }

    // This screen does not depend on any app data parts.
    override fun getAppDataPartDependencies(): Set<String> {
        // The cast needs the superclass to return a mutable HashSet.
        return super.getAppDataPartDependencies().apply {
            (this as HashSet<*>).clear()
        }
    }

    override fun applyDefaultSetup() {
    }

    fun launchPendingActivityAndFinish() {
        intent?.let {
            IntentCompat.getParcelableExtra(it, "activity_to_start_on_finish", Intent::class.java)
        }?.apply {
            // Lets the pending Intent's extras unmarshal app-defined Parcelable classes.
            setExtrasClassLoader(classLoader)
        }?.let(::startActivity)

        // Runs even when no pending Intent was supplied.
        finish()
    }
}
