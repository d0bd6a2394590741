package analytics.ui

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.cytadex.app.InjectingApplication
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tracks the granted state of runtime permissions.
 */
class AppPermissionTracker(
    private val context: InjectingApplication<*, *, *>,
) {

    /**
     * Every read and write of this map holds its own lock.
     */
    private val permissionStates = HashMap<String, MutableStateFlow<Boolean>>()

    /**
     * Returns the state flow of a permission, created on first use.
     * @param permission system permission to track.
     * @return state flow of permission. Starts with current process state.
     */
    fun permissionFlow(permission: String): MutableStateFlow<Boolean> = synchronized(permissionStates) {
        // One flow per permission is shared by all callers; the system check runs only on first
        // use.
        permissionStates[permission] ?: run {
            val isGranted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            MutableStateFlow(isGranted).also { permissionStates[permission] = it }
        }
    }

    /**
     * Result of a single or multiple permission requests.
     * @param permissions all permissions asked at one time.
     * @param grantResults particular results for each of requests made.
     */
    fun onPermissionResult(permissions: Array<String>, grantResults: IntArray) = synchronized(permissionStates) {
        // grantResults is read at the same index as permissions, so it must be at least as long.
        for ((i, permission) in permissions.withIndex()) {
            val isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED
            Logger.log(TAG, "onPermissionResult: permission=$permission, isGranted=$isGranted")
            // Re-enters the lock held above, which JVM monitors allow; creates the flow if none
            // exists yet.
            permissionFlow(permission).value = isGranted
        }
    }

    private companion object {
        private const val TAG = "AppPermissionTracker"
    }
}
