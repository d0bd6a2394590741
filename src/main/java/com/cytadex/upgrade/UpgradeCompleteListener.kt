/*
 * Handles the asynchronous update-info result for UpgradeActivity. When the reported availability
 * matches the expected value and an immediate update is allowed, it starts that flow, otherwise it
 * may open the manual upgrade dialog.
 */
package com.cytadex.upgrade

import androidx.lifecycle.Lifecycle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.cytadex.extension.isAtLeast

class UpgradeCompleteListener(
    private val updateAvailability: Int,
    private val activity: UpgradeActivity,
    private val appUpdateManager: AppUpdateManager
) : OnCompleteListener<AppUpdateInfo> {

    override fun onComplete(task: Task<AppUpdateInfo>) {
        // The result can arrive after the activity has stopped, and committing a dialog fragment
        // after state is saved throws, so the result is dropped and the next onResume asks again.
        if (!activity.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        // A failed task counts as no info, so nothing launches and only the fallback flag decides.
        val appUpdateInfo = if (task.isSuccessful) task.result else null
        var launched = false

        val useManualUpgradeAsFallback = updateAvailability != 3
        if (appUpdateInfo != null && appUpdateInfo.updateAvailability() == updateAvailability) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                launched = appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activity.updateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }

        if (useManualUpgradeAsFallback && !launched) {
            activity.showManualUpgradeDialog()
        }
    }
}
