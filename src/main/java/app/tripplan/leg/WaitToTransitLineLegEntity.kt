/*
 * Represents waiting at a stop for a transit line and stores it through a nested codec that
 * accepts only version 0. The codec writes and reads the seven fields in the same fixed order. The
 * three MetroEntityId values use one shared codec, so only their position in the stream tells them
 * apart.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.TimeInterval
import app.dordenex.model.TransitLineGroupAlertsRequest
import leg.DeparturesInfo

data class WaitToTransitLineLegEntity(
    val timeInterval: TimeInterval,
    val waitToLine: MetroEntityId,
    val waitAtStop: MetroEntityId,
    val dropOffStop: MetroEntityId,
    val departuresInfo: DeparturesInfo,
    val serviceAlert: TransitLineGroupAlertsRequest?,
    val waitOnVehicle: Boolean,
) : Leg2 {

    companion object {
        @JvmField
        val SERIALIZER = Serializer(WaitToTransitLineLegEntity::class.java.name, 0)
    }

    class Serializer(name: String, version: Int) : ObjectCodec<WaitToTransitLineLegEntity>(name, version) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): WaitToTransitLineLegEntity {
            return WaitToTransitLineLegEntity(
                timeInterval = TimeInterval.CODER.read(source) as TimeInterval,
                waitToLine = MetroEntityId.SERIALIZER.read(source) as MetroEntityId,
                waitAtStop = MetroEntityId.SERIALIZER.read(source) as MetroEntityId,
                dropOffStop = MetroEntityId.SERIALIZER.read(source) as MetroEntityId,
                departuresInfo = DeparturesInfo.CODER.read(source),
                serviceAlert = source.readNullableObject(TransitLineGroupAlertsRequest.CODER),
                waitOnVehicle = source.readBoolean()
            )
        }

        /**
         * Each nested value that read decodes with a one-argument read(source) is written here as
         * its codec's version int and then writeBody. For example, waitToLine becomes
         * MetroEntityId.SERIALIZER.version followed by its body. The three ids must stay in the
         * order waitToLine, waitAtStop, dropOffStop, or read will assign them to the wrong fields.
         */
        override fun writeBody(value: WaitToTransitLineLegEntity, target: WritableTarget) {
            target.writeInt(TimeInterval.CODER.version)
            TimeInterval.CODER.writeBody(value.timeInterval, target)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(value.waitToLine, target)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(value.waitAtStop, target)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(value.dropOffStop, target)
            target.writeInt(DeparturesInfo.CODER.version)
            DeparturesInfo.CODER.writeBody(value.departuresInfo, target)
            // The alert request is nullable and goes through writeNullableObject. The boolean flag
            // is written last, which mirrors the last two steps of read.
            target.writeNullableObject(value.serviceAlert, TransitLineGroupAlertsRequest.CODER)
            target.writeBoolean(value.waitOnVehicle)
        }
    }
}
