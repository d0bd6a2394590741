/*
 * Holds an optional dashboard deeplink for a taxi polygon and codes it with a nested Coder. The
 * stream body is that single nullable string, and the shared CODER is tagged with this class name
 * and version 0.
 */
package com.cytadex.data.taxiconfig.model

import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiPolygonSettings(
    val dashboardDeeplink: String?
) {

    class Coder(
        modelClass: String,
        version: Int
    ) : ObjectCodec<TaxiPolygonSettings>(modelClass, version) {
        override fun isVersionSupported(version: Int) = when (version) {
            0 -> true
            else -> false
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): TaxiPolygonSettings {
            val dashboardDeeplink = source.readString()
            return TaxiPolygonSettings(dashboardDeeplink)
        }

        @Throws(IOException::class)
        override fun writeBody(obj: TaxiPolygonSettings, target: WritableTarget) {
            // writeString is used here instead of writeNonNullString because the deeplink may be
            // null, and read pairs it with readString.
            target.writeString(obj.dashboardDeeplink)
        }
    }

    companion object {
        @JvmField
        val CODER = Coder(TaxiPolygonSettings::class.java.name, 0)
    }
}
