package com.cytadex.data.taxiconfig.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage
import java.io.IOException

/**
 * @property label the label to appear for the taxi/uber id
 * @property imminentPickupTimeFormat the format to use for imminent taxi/uber pickup time
 * @property futurePickupTimeFormat the format to use for future taxi/uber pickup time
 * @property [buttonSpec] the [TaxiButtonSpec] to by used by the taxi/uber button
 * @property [backdropImage] image description of the background image to show for taxi
 * @property [mapMarkerImage] image description of the map marker image to show for taxi
 */
data class TaxiTripPlanConfig(
    val label: String,
    val imminentPickupTimeFormat: String,
    val futurePickupTimeFormat: String?,
    val buttonSpec: TaxiButtonSpec,
    val backdropImage : PersistentImage?,
    val mapMarkerImage : PersistentImage?
) {
    internal companion object {
        val serializer = object : ObjectCodec<TaxiTripPlanConfig>(
            TaxiTripPlanConfig::class.java.name,
            0
        ) {
            // Only version 0 is readable. Raising the version passed above means widening this
            // check and branching read on readVersion.
            override fun isVersionSupported(userVersion: Int) = userVersion == 0

            @Throws(IOException::class)
            override fun read(source: ReadableSource, readVersion: Int) = TaxiTripPlanConfig(
                label = source.readNonNullString(),
                imminentPickupTimeFormat = source.readNonNullString(),
                futurePickupTimeFormat = source.readString(),
                buttonSpec = TaxiButtonSpec.serializer.read(source),
                backdropImage = source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?,
                mapMarkerImage = source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?
            )

            @Throws(IOException::class)
            override fun writeBody(obj: TaxiTripPlanConfig, target: WritableTarget) {
                // Fields are written in the same order read reads them. Reordering or adding a
                // field on one side only corrupts every field after it.
                target.writeString(obj.label)
                target.writeString(obj.imminentPickupTimeFormat)
                // This is the only nullable string, so it uses the nullable writer to pair with
                // readString.
                target.writeString(obj.futurePickupTimeFormat)
                // nested object: codec version first, then its data
                target.writeInt(TaxiButtonSpec.serializer.version)
                TaxiButtonSpec.serializer.writeBody(obj.buttonSpec, target)
                // Both images may be null. They go through the same image registry that
                // readNullable uses when reading.
                target.writeNullableObject(obj.backdropImage,ImageTypeRegistry.registry)
                target.writeNullableObject(obj.mapMarkerImage,ImageTypeRegistry.registry)
            }
        }
    }
}
