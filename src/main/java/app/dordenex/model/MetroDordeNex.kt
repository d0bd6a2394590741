/*
 * Holds a metro's update time, id, revision string, metro-wide alert previews and per-agency
 * alerts, and its ObjectCodec serializer for revision 0 only. writeBody emits the UtcTime version
 * and body, the two strings, and then both lists. read consumes them in that same order. Each
 * nested AgencyDordeNex goes through AgencyDordeNex.SERIALIZER, so a change to that layout also
 * changes this stream.
 */
package app.dordenex.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.dordenex.model.ServiceAlertPreview

data class MetroDordeNex(
    val updateTime: UtcTime,
    val metroId: String,
    val metroRevision: String,
    val metroDordeNex: MutableList<ServiceAlertPreview>,
    val agencyDordeNex: MutableList<AgencyDordeNex>
) {
    class Serializer(clazz: String, revision: Int) : ObjectCodec<MetroDordeNex>(clazz, revision) {
        override fun isVersionSupported(revision: Int): Boolean = revision == 0

        /**
         * Preview elements are cast one by one and copied into a new mutable list; the agency list
         * is used as returned.
         */
        override fun read(source: ReadableSource, revision: Int): MetroDordeNex =
            MetroDordeNex(
                updateTime = UtcTime.SERIALIZER.read(source) as UtcTime,
                metroId = source.readNonNullString(),
                metroRevision = source.readNonNullString(),
                metroDordeNex = source.readNonNullCollectionNonNull(ServiceAlertPreview.ADAPTER).map { it as ServiceAlertPreview }.toMutableList(),
                agencyDordeNex = source.readNonNullCollectionNonNull(AgencyDordeNex.SERIALIZER)
            )

        override fun writeBody(obj: MetroDordeNex, target: WritableTarget) {
            target.writeInt(UtcTime.SERIALIZER.version)
            UtcTime.SERIALIZER.writeBody(obj.updateTime, target)
            target.writeString(obj.metroId)
            target.writeString(obj.metroRevision)
            target.writeCollection(obj.metroDordeNex, ServiceAlertPreview.ADAPTER)
            target.writeCollection(obj.agencyDordeNex, AgencyDordeNex.SERIALIZER)
        }
    }

    companion object {
        val SERIALIZER = Serializer(MetroDordeNex::class.java.name, 0)
    }
}
