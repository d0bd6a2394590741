/*
 * Turns any received broadcast into a single pending run of JobMaintenanceWorker, which makes
 * JobManager reconcile scheduled periodic work with the known jobs; the intent is only logged.
 */
package com.cytadex.core.job

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint
class JobBroadcastReceiver : Hilt_JobBroadcastReceiver() {
    @Inject
    lateinit var jobManager: JobManager

    override fun onReceive(context: Context, intent: Intent?) {
        // The generated Hilt base injects jobManager in this call, so it must run before the field
        // is read.
        super.onReceive(context, intent)
        Logger.debug("JobBroadcastReceiver", "onReceive: %s", intent?.action)
        val manager = jobManager
        // Tagged "cytadex_job_manager" but not "periodic_jobs_tag", so maintenance never counts
        // this work as a periodic job.
        val workRequest = OneTimeWorkRequest.Builder(JobMaintenanceWorker::class.java)
            .addTag("cytadex_job_manager")
            .addTag("cytadex_job_manager_maintenance")
            .build()
        // KEEP under a fixed unique name drops the new request while an earlier maintenance run is
        // still pending, so bursts of broadcasts collapse into one.
        WorkManager.getInstance(manager.appContext)
            .enqueueUniqueWork("cytadex_job_manager_maintenance", ExistingWorkPolicy.KEEP, workRequest)
        Logger.debug("JobManager", "Enqueue periodic jobs maintenance")
    }
}
