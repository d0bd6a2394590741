/*
 * Holds an optional set of supported region polygons and a visibility setting, and serializes them
 * with a version-0 codec. The set is written as a count followed by one nullable-object entry per
 * polygon, then the visibility value. The reader rebuilds a HashSet from that count before
 * decoding the visibility value.
 */
package com.cytadex.data.taxiconfig.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiProviderConfigurationPolygons(
    @get:JvmName("getSupportedRegions")
    val supportedRegions: Set<TaxiPolygon>?,
    @get:JvmName("getPolygonsVisibilityAffect")
    val polygonsVisibilityAffect: TaxiPolygonsVisibilityAffect
) {
    companion object {
        @JvmField
        val CODER = TaxiProviderConfigurationPolygonsSerializer(
            TaxiProviderConfigurationPolygons::class.java.name, 0
        )
    }

    class TaxiProviderConfigurationPolygonsSerializer(
        codecName: String,
        version: Int
    ) : ObjectCodec<TaxiProviderConfigurationPolygons>(codecName, version) {
        @Suppress("UNCHECKED_CAST")
        override fun read(source: ReadableSource, version: Int): TaxiProviderConfigurationPolygons {
            // A count of -1 marks a missing set
            val count = source.readInt()
            val regions: HashSet<TaxiPolygon?>?
            if (count == -1) {
                regions = null
            } else {
                // Any other count presizes the set and then reads exactly that many entries. A
                // count of 0 yields an empty set, which stays distinct from the null produced by
                // -1.
                regions = HashSet(count)
                for (index in 0 until count) {
                    regions.add(source.readNullableObject(TaxiPolygon.CODER))
                }
            }
            return TaxiProviderConfigurationPolygons(
                supportedRegions = regions as Set<TaxiPolygon>?,
                polygonsVisibilityAffect = TaxiPolygonsVisibilityAffect.CODER.read(source)
                    as TaxiPolygonsVisibilityAffect
            )
        }

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun writeBody(obj: TaxiProviderConfigurationPolygons, target: WritableTarget) {
            val regions = obj.supportedRegions
            // For example, a null set writes just -1, while a set of two polygons writes 2 and
            // then two entries. In both cases the visibility value follows.
            if (regions == null) {
                target.writeInt(-1)
            } else {
                target.writeInt(regions.size)
                for (region in regions) {
                    target.writeNullableObject(region, TaxiPolygon.CODER)
                }
            }
            TaxiPolygonsVisibilityAffect.CODER.write(obj.polygonsVisibilityAffect, target)
        }
    }
}
