package com.cytadex.core.job

import androidx.work.PeriodicWorkRequest
import com.cytadex.data.gtfs.utils.GtfsMaintenanceJob
import java.util.concurrent.TimeUnit

internal fun GtfsMaintenanceJob.createPeriodicJobRequest(): PeriodicWorkRequest.Builder {
    // Repeats daily, running within the last 12 hours of each period.
    return PeriodicWorkRequest.Builder(JobWorker::class.java, 1, TimeUnit.DAYS, 12, TimeUnit.HOURS)
        .addTag("cytadex_job_manager")
        .addTag("periodic_jobs_tag")
        .addTag("job_id_$id")
}
