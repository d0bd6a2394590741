/*
 * Holds a short summary of a service alert together with its binary codec. writeBody writes the
 * alert id, the status, the title and then three nullable times, in that order. read consumes them
 * in exactly the same sequence, so reordering either side misparses every later field. Only format
 * version 0 is accepted.
 */
package com.cytadex.data.dordenex.model

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class ServiceAlertPreview(
    val alertId: MetroEntityId,
    val status: ServiceAlertStatus,
    val title: String,
    val publicationTime: UtcTime?,
    val startTime: UtcTime?,
    val endTime: UtcTime?,
) {
    internal companion object {
        /**
         * The codec is named after the class's full Java name and is created with version 0.
         */
        val ADAPTER = ServiceAlertPreviewAdapter(ServiceAlertPreview::class.java.name)
    }

    internal class ServiceAlertPreviewAdapter(name: String) : ObjectCodec<Any>(name, 0) {
        override fun read(source: ReadableSource, version: Int): Any {
            val alertId: MetroEntityId = source.readObject(MetroEntityId.SERIALIZER) as MetroEntityId
            val status: ServiceAlertStatus = source.readObject(ServiceAlertStatus.ADAPTER) as ServiceAlertStatus
            val title: String = source.readNonNullString()
            // The three time fields use nullable reads because writeBody writes them with
            // writeNullableObject.
            val publicationTime: UtcTime? = source.readNullableObject(UtcTime.SERIALIZER) as UtcTime?
            val startTime: UtcTime? = source.readNullableObject(UtcTime.SERIALIZER) as UtcTime?
            val endTime: UtcTime? = source.readNullableObject(UtcTime.SERIALIZER) as UtcTime?
            return ServiceAlertPreview(alertId, status, title, publicationTime, startTime, endTime)
        }

        /**
         * Any other stored version is rejected, so changing the layout means adding a version and
         * handling it in read.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun writeBody(obj: Any, target: WritableTarget) {
            // Throws ClassCastException when given anything other than a ServiceAlertPreview.
            val data = obj as ServiceAlertPreview
            // Each nested non-null object is preceded by its codec version. Keep this in step with
            // the readObject calls in read.
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(data.alertId, target)
            target.writeInt(ServiceAlertStatus.ADAPTER.version)
            ServiceAlertStatus.ADAPTER.writeBody(data.status, target)
            // Written as a plain string but read back with readNonNullString, so a title must be
            // present.
            target.writeString(data.title)
            target.writeNullableObject(data.publicationTime, UtcTime.SERIALIZER)
            target.writeNullableObject(data.startTime, UtcTime.SERIALIZER)
            target.writeNullableObject(data.endTime, UtcTime.SERIALIZER)
        }
    }
}
