package com.cytadex.core.job

/**
 * The application component's access to the job manager, for the classes that are not injected
 * (the job broadcast receiver).
 */
interface JobEntryPoint {
    val jobManager: JobManager
}
