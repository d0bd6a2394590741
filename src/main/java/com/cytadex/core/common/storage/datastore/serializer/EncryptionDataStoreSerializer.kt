/*
 * Wraps an ObjectDataStoreSerializer so stored bytes are encrypted with StreamingEncryption and
 * the app's associated data. Reads decrypt first and then decode; writes encode into an encrypting
 * stream.
 */
package com.cytadex.core.common.storage.datastore.serializer

import android.content.Context
import androidx.datastore.core.Serializer
import encryption.DefaultAssociatedDataProvider
import encryption.StreamingEncryption
import app.pool.DelegatingOutputStream
import java.io.InputStream
import java.io.OutputStream

internal class EncryptionDataStoreSerializer<T>(
    private val context: Context,
    private val delegate: ObjectDataStoreSerializer<T>,
) : Serializer<T?> {
    override val defaultValue: T?
        get() = null

    /**
     * A null decrypting stream fails with a NullPointerException; failures inside the delegate
     * reach the caller as CorruptionException.
     */
    override suspend fun readFrom(input: InputStream): T? =
        StreamingEncryption
            .getInstance(context)
            .decryptingStream(input, DefaultAssociatedDataProvider.associatedData)
            .let {
                delegate.readFrom(it!!)
            }

    override suspend fun writeTo(
        t: T?,
        output: OutputStream,
    ) {
        // Closing the encrypting stream through use finishes the encrypted output before output is
        // flushed.
        StreamingEncryption
            .getInstance(context)
            .encryptingStream(DelegatingOutputStream(output), DefaultAssociatedDataProvider.associatedData)
            .use {
                delegate.writeTo(t, it!!)
            }
        output.flush()
    }
}
