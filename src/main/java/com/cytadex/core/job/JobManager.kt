/*
 * Keeps WorkManager's periodic work in step with the injected jobs: maintainPeriodicJobs reads job
 * ids back from the tags of registered periodic work, enqueues requests for known jobs that lack
 * one, and cancels work whose id maps to no job.
 */
package com.cytadex.core.job

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import com.google.common.collect.ImmutableSet
import com.cytadex.app.InjectingApplication
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger

@Singleton
class JobManager @Inject constructor(
    val appContext: InjectingApplication<*, *, *>,
    jobs: ImmutableSet<@JvmSuppressWildcards Job>
) {

    /**
     * If two jobs share an id, associateBy keeps the later one.
     */
    val jobsById: Map<String, Job> = jobs.associateBy { it.id }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun maintainPeriodicJobs() {
        val workManager = WorkManager.getInstance(appContext)
        // Blocks the calling worker thread for at most five seconds; a slower query throws
        // TimeoutException out of this method.
        val workInfos = workManager.getWorkInfosByTag("cytadex_job_manager")
            .get(5, TimeUnit.SECONDS)

        // For tags {cytadex_job_manager, periodic_jobs_tag, job_id_gtfs} this yields gtfs;
        // periodic work without a job_id_ tag makes first throw.
        val registeredJobIds = workInfos.asSequence()
            .map { it.tags }
            .filter { "periodic_jobs_tag" in it }
            .map { tags -> tags.first { it.startsWith("job_id_") }.substring("job_id_".length) }
            .toSet()

        Logger.debug("JobManager", "performPeriodicJobsMaintenance: jobIds=${jobsById.keys}, registeredJobIds=$registeredJobIds")

        // Only jobs without registered work are considered; one whose getWorkRequest returns null
        // is left unscheduled.
        jobsById.asSequence()
            .filter { it.value.id !in registeredJobIds }
            .forEach { (_, job) ->
                val workRequest = job.getWorkRequest() ?: return@forEach
                val tags = workRequest.tags
                // A failed check throws IllegalStateException, ending this pass before later jobs
                // or cancellations are handled.
                check("cytadex_job_manager" in tags && "periodic_jobs_tag" in tags && tags.any { it.startsWith("job_id_") }) {
                    "Missing mandatory tag! Please use Job.createPeriodicWorkRequestBuilder(...)"
                }
                // For id "gtfs" this gives "cytadex_job_manager_job_id_gtfs"; cancellation below
                // builds the same name.
                val uniqueWorkName = "cytadex_job_manager_" + "job_id_${job.id}"
                workManager.enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, workRequest)
                Logger.debug("JobManager", "Scheduled periodic job: ${job.id}")
            }

        // Registered ids no longer in jobsById, such as a job removed from the injected set, lose
        // their periodic work.
        registeredJobIds.asSequence()
            .filter { it !in jobsById.keys }
            .forEach {
                val uniqueWorkName = "cytadex_job_manager_" + "job_id_${it}"
                workManager.cancelUniqueWork(uniqueWorkName)
                Logger.debug("JobManager", "Removed periodic job: $it")
            }
    }
}
