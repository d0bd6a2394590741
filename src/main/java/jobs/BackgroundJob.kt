package jobs

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import com.cytadex.core.job.Job
import com.cytadex.core.job.JobWorker
import java.util.concurrent.TimeUnit

/**
 * A periodic background job known by its work name. It is one of the job manager's jobs: its
 * request runs [JobWorker] under the manager's tags, and the worker calls [doWork].
 */
interface BackgroundJob : Job {
    fun getWorkName(): String

    override val id: String
        get() = getWorkName()

    override fun getWorkRequest(): PeriodicWorkRequest

    @Throws(Exception::class)
    fun doWork(context: Context, inputData: Data): ListenableWorker.Result

    /** The job worker hands over no input of its own. */
    override suspend fun execute(context: Context): ListenableWorker.Result = doWork(context, Data.EMPTY)

    /** A request repeating every [repeatInterval], run within the last [flexHours] hours of each period. */
    fun createPeriodic(repeatInterval: Long, repeatIntervalUnit: TimeUnit, flexHours: Long): PeriodicWorkRequest.Builder =
        createRequestBuilder(this, repeatInterval, repeatIntervalUnit, flexHours)

    companion object {
        /**
         * The job's periodic request with the tags the job manager requires: its own, the periodic
         * jobs' and the job's id.
         */
        @JvmStatic
        fun createRequestBuilder(job: BackgroundJob, repeatInterval: Long, repeatIntervalUnit: TimeUnit, flexHours: Long): PeriodicWorkRequest.Builder =
            PeriodicWorkRequest.Builder(JobWorker::class.java, repeatInterval, repeatIntervalUnit, flexHours, TimeUnit.HOURS)
                .addTag("cytadex_job_manager")
                .addTag("periodic_jobs_tag")
                .addTag("job_id_${job.getWorkName()}")
    }
}
