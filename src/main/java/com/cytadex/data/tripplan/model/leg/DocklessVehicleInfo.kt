/*
 * Describes a dockless vehicle offered for a leg: its type, operator, identity, three images, and
 * optional fuel, battery, helmet, seat and driving-rate values. Serializer turns an instance into
 * a flat stream and back. read takes fields by position, so it must consume them in exactly the
 * order writeBody emits them. Only version 0 is accepted, and CODER is the shared instance, named
 * after the class. Type values go through their own Coder, images through ImageTypeRegistry, and
 * the nullable ints through the file-level INT_CODER.
 */
package com.cytadex.data.tripplan.model.leg

import serialization.EnumCoder
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.ValueSerializer
import serialization.WritableTarget
import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage

data class DocklessVehicleInfo(
    val type: Type,
    val operatorId: String,
    val operatorName: String,
    val serviceId: String?,
    val id: String,
    val name: String,
    val image: PersistentImage,
    val smallImage: PersistentImage,
    val mapIcon: PersistentImage,
    val fuelLevel: Int?,
    val batteryLevel: Int?,
    val numberOfHelmets: Int?,
    val numberOfSeats: Int?,
    val drivingRate: String?
) {

    enum class Type {
        BIKE,
        ELECTRIC_BIKE,
        ELECTRIC_SCOOTER,
        KICK_SCOOTER,
        MOPED,
        CAR;

        companion object {
            @JvmField
            val Coder = Serializer(Type::class.java, values())
        }

        class Serializer(c: Class<Type>, es: Array<Type>) : EnumCoder<Type>(c, es)
    }

    companion object {
        @JvmField
        val CODER = Serializer(DocklessVehicleInfo::class.java.name, 0)
    }

    class Serializer(name: String, version: Int) :
        ObjectCodec<Any>(name, version) {
        override fun isVersionSupported(version: Int) = version == 0
        /**
         * Each image is cast to PersistentImage, so if the registry returns another image type,
         * the cast throws ClassCastException.
         */
        override fun read(source: ReadableSource, version: Int): DocklessVehicleInfo =
            DocklessVehicleInfo(
                type = Type.Coder.read(source),
                operatorId = source.readNonNullString(),
                operatorName = source.readNonNullString(),
                serviceId = source.readString(),
                id = source.readNonNullString(),
                name = source.readNonNullString(),
                image = ImageTypeRegistry.registry.read(source) as PersistentImage,
                smallImage = ImageTypeRegistry.registry.read(source) as PersistentImage,
                mapIcon = ImageTypeRegistry.registry.read(source) as PersistentImage,
                // Each optional number is preceded by a presence flag
                fuelLevel = if (source.readBoolean()) source.readInt() else null,
                batteryLevel = if (source.readBoolean()) source.readInt() else null,
                numberOfHelmets = if (source.readBoolean()) source.readInt() else null,
                numberOfSeats = if (source.readBoolean()) source.readInt() else null,
                drivingRate = source.readString()
            )
        override fun writeBody(obj: Any, target: WritableTarget) {
            // The codec is declared over Any, so obj is cast here, and any other type throws
            // ClassCastException.
            obj as DocklessVehicleInfo
            Type.Coder.write(obj.type, target)
            target.writeNonNullString(obj.operatorId)
            target.writeNonNullString(obj.operatorName)
            // Unlike writeNonNullString, writeString accepts null, and read pairs it with
            // readString for serviceId and drivingRate.
            target.writeString(obj.serviceId)
            target.writeNonNullString(obj.id)
            target.writeNonNullString(obj.name)
            ImageTypeRegistry.registry.write(obj.image, target)
            ImageTypeRegistry.registry.write(obj.smallImage, target)
            ImageTypeRegistry.registry.write(obj.mapIcon, target)
            // Reordering these four lines without changing read would shift the values, so a
            // stored fuel level would come back as a battery level, and so on down the list.
            target.writeNullableObject(obj.fuelLevel, INT_CODER)
            target.writeNullableObject(obj.batteryLevel, INT_CODER)
            target.writeNullableObject(obj.numberOfHelmets, INT_CODER)
            target.writeNullableObject(obj.numberOfSeats, INT_CODER)
            target.writeString(obj.drivingRate)
        }
    }
}

/** An int as written after the presence flag of a nullable count. */
private val INT_CODER = object : ValueSerializer<Int> {
    override fun write(value: Int, target: WritableTarget) = target.writeInt(value)

    override fun read(source: ReadableSource): Int = source.readInt()
}
