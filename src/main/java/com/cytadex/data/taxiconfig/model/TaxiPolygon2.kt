/*
 * Pairs a Polyline outline with TaxiPolygonSettings and codes both through a nested Coder.
 * writeBody writes each nested object as its writer's version followed by its body, using
 * Polylon.WRITER for the outline and TaxiPolygonSettings.CODER for the settings. read passes the
 * source to Polylon.READER and then to TaxiPolygonSettings.CODER.read, in that order.
 */
package com.cytadex.data.taxiconfig.model

import com.cytadex.commons.geo.Polyline
import com.cytadex.commons.geo.Polylon
import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiPolygon(
    val polygon: Polyline,
    val polygonSettings: TaxiPolygonSettings
) {

    class Coder(
        modelClass: String,
        version: Int
    ) : ObjectCodec<TaxiPolygon>(modelClass, version) {

        override fun isVersionSupported(version: Int) = when (version) {
            0 -> true
            else -> false
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): TaxiPolygon {
            // The outline must be read before the settings, mirroring the order writeBody uses.
            val polygon = Polylon.READER.read(source)
            val polygonSettings = TaxiPolygonSettings.CODER.read(source)
            return TaxiPolygon(polygon, polygonSettings)
        }

        @Throws(IOException::class)
        override fun writeBody(obj: TaxiPolygon, target: WritableTarget) {
            // Each nested object is preceded by its writer's version.
            target.writeInt(Polylon.WRITER.version)
            Polylon.WRITER.writeBody(obj.polygon, target)
            target.writeInt(TaxiPolygonSettings.CODER.version)
            TaxiPolygonSettings.CODER.writeBody(obj.polygonSettings, target)
        }
    }

    companion object {
        @JvmField
        val CODER = Coder(TaxiPolygon::class.java.name, 0)
    }
}
