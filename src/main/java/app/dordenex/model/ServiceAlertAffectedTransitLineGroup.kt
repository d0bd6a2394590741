/*
 * Holds an affected line group's optional id, name and optional icon, and its ObjectCodec
 * serializer for revision 0 only. Unlike the other models here, the id uses writeNullableObject
 * and readNullableObject instead of a version int plus body, which matches its nullable type. The
 * icon is read and written through ImageTypeRegistry.registry rather than a single image
 * serializer.
 */
package app.dordenex.model

import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.core.model.metro.MetroEntityId
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class ServiceAlertAffectedTransitLineGroup(
    val lineGroupId: MetroEntityId?,
    val name: String,
    val icon: PersistentImage?
) {
    class Serializer(clazz: String, revision: Int): ObjectCodec<ServiceAlertAffectedTransitLineGroup>(clazz, revision) {
        override fun isVersionSupported(revision: Int) = revision == 0

        /**
         * Each nullable read returns an untyped value that is cast to a nullable type, so a null
         * id or icon stays null.
         */
        override fun read(source: ReadableSource, revision: Int): ServiceAlertAffectedTransitLineGroup =
            ServiceAlertAffectedTransitLineGroup(
                lineGroupId = source.readNullableObject(MetroEntityId.SERIALIZER) as MetroEntityId?,
                name = source.readNonNullString(),
                icon = source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?
            )

        override fun writeBody(obj: ServiceAlertAffectedTransitLineGroup, target: WritableTarget) {
            // Written in the same order read reads: nullable id, name, then nullable icon.
            target.writeNullableObject(obj.lineGroupId, MetroEntityId.SERIALIZER)
            target.writeString(obj.name)
            target.writeNullableObject(obj.icon, ImageTypeRegistry.registry)
        }
    }

    companion object {
        val SERIALIZER = Serializer(ServiceAlertAffectedTransitLineGroup::class.java.name, 0)
    }
}
