/*
 * Keeps the user on an upgrade screen while the installed version is below the saved minimum. Each
 * resume rechecks UpgradeManager: if the block no longer holds the app restarts, otherwise update
 * info is fetched and UpgradeCompleteListener either starts an immediate in-app update through
 * updateLauncher or calls showManualUpgradeDialog. The on-screen button clears the cached
 * configuration and restarts, so the version check runs again on fresh data.
 */
package com.cytadex.upgrade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.cytadex.CytadexApplication
import com.cytadex.R
import com.cytadex.app.AppContextWrapper
import com.cytadex.core.common.extension.applyPaddingInsets
import com.cytadex.design.view.AlertMessageView
import dialogs.ConfirmationDialog
import java.util.concurrent.atomic.AtomicBoolean
import app.util3.ActivityLauncher

class UpgradeActivity : AppCompatActivity(R.layout.upgrade_activity) {
    private val resumeAllowed: AtomicBoolean = AtomicBoolean(true)

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * activity reaches STARTED. The listener hands it to the update flow, and a cancelled or
     * failed flow sets resumeAllowed back to true.
     */
    internal val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                resumeAllowed.set(true)
            }
        }

    private fun restartApp() {
        val appLaunchInfo = AppContextWrapper.fromContext(this, CytadexApplication::class.java).environmentManager
        val mainIntent = Intent.makeMainActivity(appLaunchInfo.componentName)
        // TaskStackBuilder starts the first intent with new-task and clear-task flags, so this
        // screen and everything under it are replaced by a fresh main activity.
        with(TaskStackBuilder.create(this)) {
            addNextIntent(mainIntent)
            startActivities()
        }
    }

    internal fun showManualUpgradeDialog() {
        val appPackagePlayStoreIntent = ActivityLauncher.createStoreIntent(packageName)
        // Only a false result, meaning no store screen was started, leads to the dialog.
        val playStoreLaunched = ActivityLauncher.startActivity(this, appPackagePlayStoreIntent)
        if (!playStoreLaunched) {
            ConfirmationDialog.Builder(this).apply {
                setImage(R.drawable.img_not_supported_version, true)
                setTitle(R.string.app_is_not_supported_please_download_cytadex_manually_title)
                setMessage(R.string.app_is_not_supported_please_download_cytadex_manually_message)
                setPositiveButton(R.string.ok)
            }.build().show(supportFragmentManager, "manual_upgrade")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val alertMessageView: AlertMessageView = findViewById<AlertMessageView>(R.id.alert_message)!!
        alertMessageView.applyPaddingInsets(false)
        alertMessageView.setPositiveButtonClickListener {
            // The restarted app loads its configuration again, whose minimum supported version
            // shows this screen again while it is above the installed one.
            CytadexApplication.getInstance().appDataManager.invalidatePart("CONFIGURATION")
            restartApp()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!UpgradeManager.isUpgradeRequired(this)) {
            restartApp()
            return
        }

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // Passing 3 turns off the listener's manual fallback, so an unavailable or failed update
        // leaves this screen showing until the next resume.
        appUpdateManager.appUpdateInfo.addOnCompleteListener(UpgradeCompleteListener(3, this, appUpdateManager))
    }
}
