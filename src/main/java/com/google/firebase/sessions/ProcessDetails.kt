package com.google.firebase.sessions

/**
 * Details of a process where the app is running.
 *
 * @property processName The name of the process.
 * @property pid PID of the process.
 * @property importance Importance of the process. See
 *   [android.app.ActivityManager.RunningAppProcessInfo.importance].
 * @property isDefaultProcess "true" if the process name equals the application's default process
 *   name. Otherwise "false".
 */
internal data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
)
