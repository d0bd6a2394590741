/*
 * Holds the list of extras offered for a taxi order and codes it with a nested Coder whose CODER
 * carries version 0. Both directions hand each element to TaxiOrderExtra.CODER, so this class adds
 * nothing to the stream beyond that collection.
 */
package com.cytadex.data.taxiconfig.model

import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiOrderConfig(
    val extras: List<TaxiOrderExtra>
) {

    class Coder(
        modelClass: String,
        version: Int
    ): ObjectCodec<TaxiOrderConfig>(modelClass, version) {
        override fun isVersionSupported(version: Int) = when (version) {
            0 -> true
            else -> false
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): TaxiOrderConfig {
            // Read as a non-null list of non-null extras, as the property type requires.
            val extras = source.readNonNullCollectionNonNull(TaxiOrderExtra.CODER)
            return TaxiOrderConfig(extras)
        }

        @Throws(IOException::class)
        override fun writeBody(obj: TaxiOrderConfig, target: WritableTarget) {
            target.writeCollection(obj.extras, TaxiOrderExtra.CODER)
        }
    }

    companion object {
        @JvmField
        val CODER = Coder(TaxiOrderConfig::class.java.name, 0)
    }
}
