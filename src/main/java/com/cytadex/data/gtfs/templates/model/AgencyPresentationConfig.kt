/*
 * Holds an agency's id together with its list of per-line presentation settings, and serializes
 * both through a version-0 codec. Reading takes the id string first and then a collection decoded
 * element by element with LinePresentationConfig.SERIALIZER. writeBody emits the same two fields
 * in the same order, so the two methods must change together.
 */
package com.cytadex.data.gtfs.templates.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class AgencyPresentationConfig(
    val agencyId: String,
    val linePresentationConfigs: List<LinePresentationConfig>,
) {
    class AgencyPresentationConfigSerializer(name: String, version: Int) :
        ObjectCodec<AgencyPresentationConfig>(name, version) {
        /**
         * Any version other than 0 is reported as unsupported.
         */
        override fun isVersionSupported(version: Int) = version == 0

        override fun read(source: ReadableSource, version: Int): AgencyPresentationConfig {
            val agencyId = source.readNonNullString()
            val linePresentationConfigs = source.readNonNullCollectionNonNull(LinePresentationConfig.SERIALIZER)

            return AgencyPresentationConfig(agencyId, linePresentationConfigs)
        }

        override fun writeBody(obj: AgencyPresentationConfig, target: WritableTarget) {
            target.writeString(obj.agencyId)
            target.writeCollection(obj.linePresentationConfigs, LinePresentationConfig.SERIALIZER)
        }
    }

    companion object {
        val SERIALIZER = AgencyPresentationConfigSerializer(AgencyPresentationConfig::class.java.name, 0)
    }
}
