package security

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Tells whether the device looks rooted: a system built with test keys, or an `su` binary in one
 * of the places root tools install it or on the PATH.
 */
class RootDetector(private val context: Context) {

    fun isRooted(): Boolean = Build.TAGS?.contains("test-keys") == true || suPaths().any { File(it).exists() }

    private fun suPaths(): List<String> {
        val dirs = LinkedHashSet(SU_DIRS)
        System.getenv("PATH")?.split(File.pathSeparator)?.filter { it.isNotEmpty() }?.mapTo(dirs) { it.trimEnd('/') + "/" }
        return dirs.map { it + "su" }
    }

    private companion object {
        val SU_DIRS = listOf(
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
            "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/",
        )
    }
}
