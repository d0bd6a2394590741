/*
 * Reports which of this app's processes are running and which one is the caller.
 * getAppProcessDetails keeps activity-manager entries whose uid matches the application's uid,
 * flagging an entry as default when its name equals the application's process name.
 * getCurrentProcessDetails looks up the caller's pid in that list, or else builds a fallback entry
 * with importance 0 and isDefaultProcess false.
 */
package com.google.firebase.sessions

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.google.android.gms.common.util.ProcessUtils

internal object ProcessInfoUtils {
  /**
   * @return list of details for all of the currently running accessible processes that are owned by
   *   this app.
   */
  fun getAppProcessDetails(context: Context): List<ProcessDetails> {
    val processes = mutableListOf<ProcessDetails>()
    val packageName = context.applicationInfo.processName

    // With no activity manager or no process list, the result is an empty list rather than an
    // error.
    val accessibleAppProcesses =
      (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
        ?.runningAppProcesses
        ?.filterNotNull()
        ?.filter { it.uid == context.applicationInfo.uid } ?: emptyList()

    accessibleAppProcesses.mapTo(processes) {
      ProcessDetails(
        processName = it.processName,
        pid = it.pid,
        importance = it.importance,
        isDefaultProcess = it.processName == packageName,
      )
    }

    return processes
  }

  /** @return details of the current process where this app is running. */
  fun getCurrentProcessDetails(context: Context) =
    getAppProcessDetails(context).find { it.pid == android.os.Process.myPid() }
      ?: ProcessDetails(
        processName =
          if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.TIRAMISU) {
            android.os.Process.myProcessName()
          } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
            // A null process name becomes an empty string, so processName is never null.
            ProcessUtils.getMyProcessName() ?: ""
          } else Application.getProcessName() ?: ProcessUtils.getMyProcessName() ?: "",
        pid = android.os.Process.myPid(),
        importance = 0,
        isDefaultProcess = false,
      )
}
