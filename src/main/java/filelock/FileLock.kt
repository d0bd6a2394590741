package filelock

import app.callbacks.MiscHelpers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A convenience class, which, ahem...Locks on a file.
 */
class FileLock(
    name: String,
    /** The directory in which lock files may be created. */
    lockDirectory: File?,
    val shared: Boolean
) {

    /** The file to lock on.  If we fail to create this file then we'll turn all locks into thread-only memory locks. */
    val lockFile: File? = if (lockDirectory != null) File(lockDirectory, MiscHelpers.concat(name, ".lck")) else null

    /** [FileChannel] of the [lockFile] initialized in [acquire] after we acquired the lock and closed in [release]. */
    var channel: FileChannel? = null

    /** Lock used to prevent threads from acquiring the lock simultaneously. */
    val lock: Lock

    companion object {
        /**
         * In-memory locks shared by all instances created with the same name.
         */
        val LOCKS = HashMap<String, Lock>()
    }

    init {
        // LOCKS is shared across threads, so lookups are synchronized; one name maps to one
        // ReentrantLock per process.
        lock = synchronized(LOCKS) {
            LOCKS.getOrPut(name) {
                ReentrantLock()
            }
        }
    }

    /**
     * Acquires the in-memory lock and, if requested, a lock on [lockFile].
     *
     * @param useFileLock If true, the file lock is acquired as well.
     */
    fun acquire(useFileLock: Boolean) {
        // The memory lock stays held even if the file lock fails; every acquire needs a matching
        // release.
        lock.lock()
        if (useFileLock) {
            try {
                if (lockFile == null) {
                    throw IOException("No lock directory was provided.")
                }
                // The mkdirs result is not checked; a missing directory surfaces as an IOException
                // when the file is opened.
                lockFile.parentFile?.mkdirs()

                // Blocks until an exclusive lock on the whole file is held.
                channel = FileOutputStream(lockFile).channel.also { newChannel ->
                    try {
                        newChannel.lock()
                    } catch (e: IOException) {
                        newChannel.close()
                        throw e
                    }
                }
            } catch (e: IOException) {
                // On any IOException, only the in-memory lock is held.
                channel = null
            }
        }
    }

    /**
     * Closes the file channel, if any, and releases the in-memory lock.
     */
    fun release() {
        // Closing the channel also releases its file lock.
        try {
            channel?.close()
        } catch (e: IOException) {
        }
        // Unlock method does not throw an IOException.
        lock.unlock()
    }
}
