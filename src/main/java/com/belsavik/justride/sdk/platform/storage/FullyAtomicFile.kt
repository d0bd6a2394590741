/*
 * Wraps one file or directory path with whole-file read, write, delete and listing operations. A
 * write first fills a randomly named file in a separate temporary directory, then renames that
 * file onto the target instead of writing the target in place. Factory fixes the temporary
 * directory once, so callers supply only the target file.
 */
package com.belsavik.justride.sdk.platform.storage

import java.io.File
import java.io.IOException
import java.util.UUID

class FullyAtomicFile(
    private val baseFile: File,
    private val temporaryFileDirectory: File
) {
    @Throws(IOException::class, SecurityException::class)
    fun delete() = baseFile.delete() || !baseFile.exists()

    @Throws(SecurityException::class)
    fun exists() = baseFile.exists()

    @Throws(IOException::class, SecurityException::class)
    fun readFully(): ByteArray? {
        if (baseFile.isDirectory) {
            throw IOException("Cannot read a directory: ${baseFile.path}")
        } else if (!baseFile.exists()) {
            // A missing file reads as null rather than throwing, so an absent file is told apart
            // from an empty one, which gives a zero-length array.
            return null
        }
        return baseFile.readBytes()
    }

    @Throws(IOException::class, SecurityException::class)
    fun writeFully(byteArray: ByteArray) {
        if (baseFile.isDirectory) {
            throw IOException("Cannot write to a directory: ${baseFile.path}")
        }

        val tempFile = createNewBufferFile()

        val tempFileParentDir = tempFile.parentFile
        val fileParentDir = baseFile.parentFile

        if (tempFileParentDir == null) {
            throw IOException("File does not name a parent: ${tempFile.path}")
        } else if (fileParentDir == null) {
            throw IOException("File does not name a parent: ${baseFile.path}")
        }
        // mkdirs returns false when the directory already exists, so the exists check keeps that
        // case from failing.
        if (!tempFileParentDir.mkdirs() && !tempFileParentDir.exists()) {
            throw IOException("Failed creating directory: ${tempFileParentDir.path}")
        }
        if (!fileParentDir.mkdirs() && !fileParentDir.exists()) {
            throw IOException("Failed creating directory: ${fileParentDir.path}")
        }

        // Commit the new file
        tempFile.writeBytes(byteArray)
        // renameTo signals failure by returning false rather than throwing, hence the explicit
        // exception.
        if (!tempFile.renameTo(baseFile)) {
            throw IOException("Failed renaming ${tempFile.path} to ${baseFile.path}")
        }
    }

    @Throws(IOException::class, SecurityException::class)
    fun listFiles(): List<String> {
        if (!baseFile.exists()) {
            throw IOException("Cannot list files for a file which does not exist: ${baseFile.path}")
        } else if (!baseFile.isDirectory) {
            throw IOException("Cannot list files for a file which is not a directory: ${baseFile.path}")
        }
        // File.listFiles returns null on an I/O error, and that case becomes an exception here;
        // only bare names are returned, not paths.
        return baseFile.listFiles()?.map { it.name }
            ?: throw IOException("Received a null list of files from ${baseFile.path}")
    }

    class Factory(private val temporaryFileDirectory: File) {
        fun create(baseFile: File): FullyAtomicFile {
            return FullyAtomicFile(baseFile, temporaryFileDirectory)
        }
    }

    private fun createNewBufferFile(): File {
        // Each write gets its own UUID name, so two concurrent writers never share one buffer
        // file.
        val tempFilename = UUID.randomUUID().toString()
        return File(temporaryFileDirectory.path, tempFilename)
    }
}
