/*
 * Resets the local Braze identity, pushes a fresh profile, and then checks whether a new unique-id
 * alias was stored. First the installation is reset, the Braze SDK data is wiped, and the
 * "com.cytadex.braze.profile" preferences are cleared. Then the profile attribute updates are
 * started and awaited. After a fixed pause, the alias is read from those same preferences and
 * compared with the old id from the input. Success passes the old id on as output data; any other
 * outcome makes WorkManager retry the whole sequence.
 */
package com.cytadex.app.braze

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import appattributes.ApplicationAttributesUpdate
import com.braze.Braze
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexApplication
import com.cytadex.braze.BrazeManager
import com.cytadex.braze.BrazeUserAttributesSyncListener
import dagger.hilt.EntryPoints
import app.installation.InstallationProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import logging.Logger
import app.converter.PaymentAccountManager
import app.braze.PaymentAccountAttributeUpdate

class BrazeUpdateUserWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "BrazeUpdateUserWorker"
    }

    override suspend fun doWork(): Result {
        Logger.log(TAG, "Begin update user worker.")
        resetBrazeUserLocally()
        updateNewBrazeProfile()
        // The alias is read exactly once, after this fixed 5000 ms wait; nothing here polls for
        // it.
        delay(5000)
        val aliasBrazeUniqueId = context.getSharedPreferences("com.cytadex.braze.profile", Context.MODE_PRIVATE).getString("alias_braze_unique_id", null)
        val oldBrazeUniqueId = inputData.getString("oldBrazeUniqueId")
        // A null alias retries, and so does an alias equal to the old id. For example, old "a" and
        // alias "a" retries, while alias "b" succeeds.
        if (aliasBrazeUniqueId != null && aliasBrazeUniqueId != oldBrazeUniqueId) {
            // The output is written under the key that BrazeUpdateUserAttributesRequestWorker
            // reads as its input.
            val outputData = workDataOf("oldBrazeUniqueId" to oldBrazeUniqueId)
            Logger.log(TAG, "Braze user updated and alias changed successfully.")
            return Result.success(outputData)
        } else {
            Logger.log(TAG, "Failed to set braze unique id alias.")
            return Result.retry()
        }
    }

    /**
     * Reset braze data locally in SDK
     */
    private suspend fun resetBrazeUserLocally() {
        Logger.log(TAG, "resetBrazeUserLocally()")
        val installationProvider = EntryPoints.get(context, InstallationProvider::class.java)
        installationProvider.getInstallation().reset()
        val brazeManager = BrazeManager.getInstance()
        Braze.wipeData(brazeManager.application)
        // Clearing this file removes any earlier alias_braze_unique_id, so a stale value cannot
        // satisfy the check in doWork.
        brazeManager.userProfile.context.getSharedPreferences("com.cytadex.braze.profile", Context.MODE_PRIVATE).edit().clear().apply()
    }

    private suspend fun updateNewBrazeProfile() {
        Logger.log(TAG, "updateNewBrazeUser()")

        // This shadows the worker's constructor context with the application instance for the
        // updates below.
        val context = CytadexApplication.getInstance()
        // Any throwable, including a failed await, turns into null, and that selects the
        // BrazeUserAttributesSyncListener update instead of the payment-account one.
        val paymentAccount = try {
            PaymentAccountManager.getInstance().getPaymentAccount(false).await()
        } catch (e: Throwable) {
            null
        }

        val brazeProfileManager = BrazeManager.getInstance().userProfile
        val tasks = arrayOf(
            if (paymentAccount == null) brazeProfileManager.update(BrazeUserAttributesSyncListener(context))
            else brazeProfileManager.update(PaymentAccountAttributeUpdate(context, paymentAccount)),
            brazeProfileManager.update(ApplicationAttributesUpdate(context)),
        )

        // whenAllComplete resumes once both tasks finish, whether they succeed or fail; their
        // individual results are not inspected.
        Tasks.whenAllComplete(*tasks).await()
    }
}
