/*
 * Holds an exclusive lock on the file named filename plus .lck. lock() creates parent directories,
 * opens the file and locks its channel, and does nothing once a channel is held. On failure it
 * closes the channel and throws IllegalStateException.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

internal class LockFile(filename: String) {

    private val lockPath = filename + ".lck"
    private var channel: FileChannel? = null

    fun lock() {
        val path = lockPath
        if (channel == null) {
            try {
                val file = File(path)
                file.parentFile?.mkdirs()
                FileOutputStream(file).channel.also {
                    channel = it
                }?.lock()
            } catch (e: Throwable) {
                channel?.close()
                channel = null
                throw IllegalStateException("Unable to lock file: '${path}'.", e)
            }
        }
    }
}
