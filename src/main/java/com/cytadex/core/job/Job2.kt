/*
 * Contract for a job: its JobManager key, an optional periodic request and its suspend work.
 */
package com.cytadex.core.job

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest

interface Job {
    val id: String

    fun getWorkRequest(): PeriodicWorkRequest?

    suspend fun execute(context: Context): ListenableWorker.Result
}
