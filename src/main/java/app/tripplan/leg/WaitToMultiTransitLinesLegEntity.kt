/*
 * Holds a group of transit-line wait legs, an int index and an optional image as a Leg2, and
 * stores them through a nested codec that accepts only version 0. writeBody emits the list, then
 * the int, then the nullable image, and read takes them back in exactly that order, so the two
 * methods must be changed together.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage

data class WaitToMultiTransitLinesLegEntity(
    val waitLegs: List<WaitToTransitLineLegEntity>,
    val primaryWaitLegIndex: Int,
    val customImage: PersistentImage?
) : Leg2 {

    companion object {
        @JvmField
        val SERIALIZER = Serializer(WaitToMultiTransitLinesLegEntity::class.java.name, 0)
    }

    class Serializer(name: String, version: Int) : ObjectCodec<WaitToMultiTransitLinesLegEntity>(name, version) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): WaitToMultiTransitLinesLegEntity {
            return WaitToMultiTransitLinesLegEntity(
                waitLegs = source.readList(WaitToTransitLineLegEntity.SERIALIZER),
                primaryWaitLegIndex = source.readInt(),
                customImage = source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?,
            )
        }

        override fun writeBody(value: WaitToMultiTransitLinesLegEntity, target: WritableTarget) {
            target.writeCollection(value.waitLegs, WaitToTransitLineLegEntity.SERIALIZER)
            target.writeInt(value.primaryWaitLegIndex)
            // The image goes through the shared image type registry, which is why read casts the
            // result back to PersistentImage?; a null image is written as null and read back as
            // null.
            target.writeNullableObject(value.customImage, ImageTypeRegistry.registry)
        }
    }
}
