/*
 * Holds one saved trip-plan request with its creation time, params and config, plus a versioned
 * codec for storing it. The shared serializer is created at version 0, and the codec accepts only
 * version 0 when reading. writeBody and read handle the four fields in the same order: request id,
 * creation time, params, then config. Both must keep that order for stored bytes to read back.
 */
package com.cytadex.data.tripplan.history

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.model.TripPlanParams

data class HistoryTripPlan(
    val requestId: String,
    val creationTime: UtcTime,
    val tripPlanParams: TripPlanParams,
    val tripPlanConfig: TripPlanConfig,
) {

    companion object {
        @JvmField
        val serializer = HistoryTripPlanSerializer(
            HistoryTripPlan::class.java.name,
            0
        )
    }

    class HistoryTripPlanSerializer(name: String, version: Int) :
        ObjectCodec<HistoryTripPlan>(name, version) {
        /**
         * Returns false for any version but 0; a format change needs a new number accepted here
         * and handled in read.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun read(source: ReadableSource, version: Int): HistoryTripPlan {
            return HistoryTripPlan(
                requestId = source.readNonNullString(),
                creationTime = source.readObject(UtcTime.SERIALIZER) as UtcTime,
                tripPlanParams = source.readObject(TripPlanParams.CODER),
                tripPlanConfig = source.readObject(TripPlanConfig.CODER) as TripPlanConfig,
            )
        }

        override fun writeBody(obj: HistoryTripPlan, target: WritableTarget) {
            target.writeNonNullString(obj.requestId)
            target.writeObject(obj.creationTime, UtcTime.SERIALIZER)
            target.writeObject(obj.tripPlanParams, TripPlanParams.CODER)
            target.writeObject(obj.tripPlanConfig, TripPlanConfig.CODER)
        }
    }
}
