/*
 * Holds one agency's id with two alert lists, and its ObjectCodec serializer, which accepts only
 * revision 0. writeBody emits the id's serializer version and body, then the ServiceAlertPreview
 * list, then the line-group requests. read consumes them in that same order, so the two methods
 * must change together.
 */
package app.dordenex.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.dordenex.model.ServiceAlertPreview

data class AgencyDordeNex(
    val agencyId: MetroEntityId,
    val agencyDordeNex: MutableList<ServiceAlertPreview>,
    val lineGroupDordeNex: MutableList<TransitLineGroupAlertsRequest>
) {
    class Serializer(clazz: String, revision: Int) : ObjectCodec<AgencyDordeNex>(clazz, revision) {
        override fun isVersionSupported(revision: Int) = revision == 0
        /**
         * Previews come back untyped from ADAPTER and are cast one by one into a new mutable list.
         */
        override fun read(source: ReadableSource, revision: Int): AgencyDordeNex =
            AgencyDordeNex(
                agencyId = MetroEntityId.SERIALIZER.read(source) as MetroEntityId,
                agencyDordeNex = source.readNonNullCollectionNonNull(ServiceAlertPreview.ADAPTER).map { it as ServiceAlertPreview }.toMutableList(),
                lineGroupDordeNex = source.readNonNullCollectionNonNull(TransitLineGroupAlertsRequest.CODER)
            )
        override fun writeBody(obj: AgencyDordeNex, target: WritableTarget) {
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(obj.agencyId, target)
            target.writeCollection(obj.agencyDordeNex, ServiceAlertPreview.ADAPTER)
            target.writeCollection(obj.lineGroupDordeNex, TransitLineGroupAlertsRequest.CODER)
        }
    }

    companion object {
        val SERIALIZER = Serializer(AgencyDordeNex::class.java.name, 0)
    }
}
