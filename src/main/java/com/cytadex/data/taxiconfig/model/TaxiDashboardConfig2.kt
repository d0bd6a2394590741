/*
 * Holds the settings for a taxi dashboard entry and converts them to and from a binary stream
 * through the nested Coder, whose shared CODER is tagged with this class name and version 0.
 * writeBody emits host, title and subtitle as required strings, then deeplink as a nullable
 * string, then visibility and button spec through their own codecs. read consumes the same fields
 * in the same order, so any new field must sit at the same position in both methods.
 */
package com.cytadex.data.taxiconfig.model

import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiDashboardConfig(
    val host: String,
    val title: String,
    val subtitle: String,
    val deeplink: String?,
    val visibility: TaxiVisibility,
    val buttonSpec: TaxiButtonSpec
) {

    class Coder(
        modelClass: String,
        version: Int
    ) : ObjectCodec<TaxiDashboardConfig>(modelClass, version) {

        /**
         * Only version 0 is accepted. Raising the version given to CODER without adding a case
         * here marks that version as unsupported.
         */
        override fun isVersionSupported(version: Int) = when (version) {
            0 -> true
            else -> false
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): TaxiDashboardConfig {
            val host = source.readNonNullString()
            val title = source.readNonNullString()
            val subtitle = source.readNonNullString()
            val deeplink = source.readString()
            val visibility = TaxiVisibility.CODER.read(source)
            val buttonSpec = TaxiButtonSpec.serializer.read(source)
            return TaxiDashboardConfig(host, title, subtitle, deeplink, visibility, buttonSpec)
        }

        @Throws(IOException::class)
        override fun writeBody(obj: TaxiDashboardConfig, target: WritableTarget) {
            target.writeNonNullString(obj.host)
            target.writeNonNullString(obj.title)
            target.writeNonNullString(obj.subtitle)
            target.writeString(obj.deeplink)
            TaxiVisibility.CODER.write(obj.visibility, target)
            // The button spec is preceded by its codec version.
            target.writeInt(TaxiButtonSpec.serializer.version)
            TaxiButtonSpec.serializer.writeBody(obj.buttonSpec, target)
        }
    }

    companion object {
        @JvmField
        val CODER = Coder(TaxiDashboardConfig::class.java.name, 0)
    }
}
