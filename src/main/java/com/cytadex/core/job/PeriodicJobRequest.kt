/*
 * Builds a JobWorker request repeating daily with a 12-hour flex, carrying the three tags
 * JobManager checks and JobWorker reads.
 */
package com.cytadex.core.job

import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

internal fun Job.createPeriodicJobRequest(): PeriodicWorkRequest.Builder {
    return PeriodicWorkRequest.Builder(JobWorker::class.java, 1, TimeUnit.DAYS, 12, TimeUnit.HOURS)
        .addTag("cytadex_job_manager")
        .addTag("periodic_jobs_tag")
        .addTag("job_id_$id")
}
