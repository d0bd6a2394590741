/*
 * Reads and writes TransitLineGroupAlertsRequest values through the shared CODER. writeBody emits
 * the fields and read takes them back field by field, so a field added to one must be added to the
 * other in the same place.
 */
package app.dordenex.model

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * The service alerts of one transit line group: the group, the status of its alerts and the ids of
 * the alerts themselves.
 */
data class TransitLineGroupAlertsRequest(
    val lineGroup: ServiceAlertAffectedTransitLineGroup,
    val status: ServiceAlertStatus,
    val entityIds: List<MetroEntityId>,
) {
    class Coder(name: String, version: Int) : ObjectCodec<TransitLineGroupAlertsRequest>(name, version) {
        /**
         * Only version 0 can be read. A change to the field layout needs a new version both here
         * and in CODER.
         */
        override fun isVersionSupported(version: Int) = version == 0

        /**
         * The version argument is not consulted, since isVersionSupported admits only 0. Each read
         * result is cast to the field's type.
         */
        override fun read(source: ReadableSource, version: Int): TransitLineGroupAlertsRequest =
            TransitLineGroupAlertsRequest(
                lineGroup = source.readObject(ServiceAlertAffectedTransitLineGroup.SERIALIZER),
                status = source.readObject(ServiceAlertStatus.ADAPTER) as ServiceAlertStatus,
                entityIds = source.readNonNullCollectionNonNull(MetroEntityId.SERIALIZER).map { it as MetroEntityId },
            )

        override fun writeBody(obj: TransitLineGroupAlertsRequest, target: WritableTarget) {
            // Same order as read: group, status, alert ids.
            target.writeObject(obj.lineGroup, ServiceAlertAffectedTransitLineGroup.SERIALIZER)
            target.writeObject(obj.status, ServiceAlertStatus.ADAPTER)
            target.writeCollection(obj.entityIds, MetroEntityId.SERIALIZER)
        }
    }

    companion object {
        @JvmField
        val CODER = Coder(TransitLineGroupAlertsRequest::class.java.name, 0)
    }
}
