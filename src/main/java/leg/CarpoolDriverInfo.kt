package leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage

/**
 *  Represents a carpool driver info.
 *
 * @param name The driver name
 * @param image The driver profile image
 * @param rating The driver rating.
 * @param numberOfRides The number of rides by the driver.
 * @param car The car the driver will use for the ride.
 * @param company The driver's company.
 */
public data class CarpoolDriverInfo(
    val name: String?,
    val image: PersistentImage?,
    val rating: Float,
    val numberOfRides: Int,
    val car: CarpoolCar?,
    val company: CarpoolCompany?
) {

    public companion object {
        public val ADAPTER: ObjectCodec<CarpoolDriverInfo> = object : ObjectCodec<CarpoolDriverInfo>(CarpoolDriverInfo::class.java.name, 0) {

            override fun isVersionSupported(version: Int): Boolean = version == 0

            // Reads must follow write's order exactly: name, image, rating, rides, car, company.
            override fun read(source: ReadableSource, version: Int): CarpoolDriverInfo =
                CarpoolDriverInfo(
                    source.readString(), // name
                    source.readNullableObject(ImageTypeRegistry.registry) as PersistentImage?, // image
                    source.readFloat(), // rating
                    source.readInt(), // numberOfRides
                    source.readNullableObject(CarpoolCar.ADAPTER), // car
                    source.readNullableObject(CarpoolCompany.ADAPTER), // company
                )

            override fun writeBody(obj: CarpoolDriverInfo, target: WritableTarget) {
                target.writeString(obj.name)
                // writeNullableObject lets image, car and company be absent, and each nested object uses
                // its own adapter.
                target.writeNullableObject(obj.image, ImageTypeRegistry.registry)
                target.writeFloat(obj.rating)
                target.writeInt(obj.numberOfRides)
                target.writeNullableObject(obj.car, CarpoolCar.ADAPTER)
                target.writeNullableObject(obj.company, CarpoolCompany.ADAPTER)
            }
        }
    }
}
