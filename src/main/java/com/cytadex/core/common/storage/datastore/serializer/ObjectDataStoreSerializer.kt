/*
 * Adapts a ValueSerializer to DataStore for a nullable value that is absent until first written.
 * Failures are logged and then rethrown as CorruptionException.
 */
package com.cytadex.core.common.storage.datastore.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import logging.Logger
import serialization.ParcelReader
import serialization.BinaryWriter
import serialization.ValueSerializer
import java.io.InputStream
import java.io.OutputStream

class ObjectDataStoreSerializer<T>(
    private val objectReader: ValueSerializer<T>,
    private val objectWriter: ValueSerializer<T>,
): Serializer<T?> {
    /**
     * Null stands for "nothing stored yet", since DataStore returns this default when there is no
     * data.
     */
    override val defaultValue: T?
        get() = null

    override suspend fun readFrom(input: InputStream): T? =
        try {
            ParcelReader(input).readObject(objectReader)
        } catch (e: Throwable) {
            Logger.error("ObjectDataStoreSerializer", e, "Error reading object from input")
            throw CorruptionException("Cannot read object from input", e)
        }

    override suspend fun writeTo(t: T?, output: OutputStream) {
        try {
            // Writing null fails at the !! check; the exception is caught, logged and reported as
            // CorruptionException.
            BinaryWriter(output).writeObject(t!!, objectWriter)
        } catch (e: Throwable) {
            Logger.error("ObjectDataStoreSerializer", e, "Error writing object to output")
            throw CorruptionException("Cannot write object to output", e)
        }
    }
}
