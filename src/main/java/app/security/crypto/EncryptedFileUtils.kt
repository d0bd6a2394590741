package app.security.crypto

import android.content.Context
import com.cytadex.commons.extension.getOrCreate
import serialization.StreamSerializer
import app.util3.Preconditions2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Empty byte array, used as the associated data of the encrypted streams.
 */
@JvmField
val EMPTY_ASSOCIATED_DATA = ByteArray(0)

/**
 * Provides the associated data of the encrypted streams.
 */
@JvmField
val associatedDataProvider: () -> ByteArray = { EMPTY_ASSOCIATED_DATA }

/**
 * Read and decrypt the content of this file.
 *
 * @param context the current context
 * @param reader reads the decrypted contents of this file
 */
@Throws(GeneralSecurityException::class, IOException::class)
fun File.readEncrypted(
    context: Context,
    reader: StreamSerializer,
): Any {
    // Key setup and file I/O block, so this must not run on the main thread.
    Preconditions2.assertNotOnMainThread()
    val streamingAead = CryptoProviders.streamingAeadProvider.getOrCreate { createStreamingAead(context) }

    // The associated data must match what the write used, or decryption fails.
    return streamingAead.newDecryptingStream(FileInputStream(this), EMPTY_ASSOCIATED_DATA).use {
        reader.read(it)
    }
}

/**
 * Encrypt and write the contents of this file.
 *
 * @param context the current context
 * @param obj the object to write
 * @param writer writes the object to the encrypting stream
 */
@Throws(GeneralSecurityException::class, IOException::class)
fun File.writeEncrypted(context: Context, obj: Any, writer: StreamSerializer) {
    Preconditions2.assertNotOnMainThread()
    val streamingAead = CryptoProviders.streamingAeadProvider.getOrCreate { createStreamingAead(context) }

    // Writes go to a sibling ".tmp" file first, so a failed write leaves the target untouched.
    val tmpFile = File("$absolutePath.tmp")
    // Clears a scratch file left by an earlier failed write.
    if (tmpFile.exists() && !tmpFile.delete()) {
        throw IOException("Unable to delete scratch file!")
    }

    val fileStream = FileOutputStream(tmpFile)
    val encryptedStream = streamingAead.newEncryptingStream(fileStream, EMPTY_ASSOCIATED_DATA)

    // Closing the encrypting stream finishes the ciphertext, which must happen before the rename.
    encryptedStream.use {
        writer.write(obj, it)
        fileStream.fd.sync()
    }

    // renameTo reports failure by returning false rather than throwing.
    if (!tmpFile.renameTo(this)) {
        throw IOException("Unable to rename scratch file from ${tmpFile.absolutePath} to ${this.absolutePath}!")
    }
}
