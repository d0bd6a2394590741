package app.filelock

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

internal class NamedFileLock(filename: String, useFileLock: Boolean) {

    companion object {
        // One in-process lock per file name, shared by all instances.
        private val locksByName = LinkedHashMap<String, ReentrantLock>()
    }

    /**
     * Every instance built for the same filename shares one ReentrantLock. The Companion monitor
     * guards the map.
     */
    val lock: ReentrantLock = synchronized(Companion) {
        locksByName.getOrPut(filename) { ReentrantLock() }
    }

    /**
     * Null when file locking is off, leaving only the in-process lock.
     */
    val fileLock: LockFile? = if (useFileLock) LockFile(filename) else null
}
