/*
 * Adapts a ValueSerializer to DataStore for a non-null type with a fixed fallback value. Any read
 * or write failure is rethrown as CorruptionException.
 */
package com.cytadex.core.common.storage.datastore.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import serialization.ParcelReader
import serialization.BinaryWriter
import serialization.ValueSerializer
import java.io.InputStream
import java.io.OutputStream

class DefaultObjectDataStoreSerializer<T : Any>(
    private val objectReader: ValueSerializer<T>,
    private val objectWriter: ValueSerializer<T>,
    private val default: T,
): Serializer<T> {
    /**
     * DataStore returns this when nothing has been stored yet.
     */
    override val defaultValue: T
        get() = default

    override suspend fun readFrom(input: InputStream): T =
        try {
            // Decoding goes through ParcelReader.readObject, while writing calls the serializer
            // directly on a BinaryWriter.
            ParcelReader(input).readObject(objectReader)
        } catch (e: Throwable) {
            // DataStore treats a CorruptionException from readFrom as corrupted data.
            throw CorruptionException("Cannot read object from input", e)
        }

    override suspend fun writeTo(t: T, output: OutputStream) {
        try {
            objectWriter.write(t, BinaryWriter(output))
        } catch (e: Throwable) {
            throw CorruptionException("Cannot write object to output", e)
        }
    }
}
