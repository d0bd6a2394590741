package leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * Represents a car provided by the carpool driver.
 *
 * @property licensePlate the car's license plate.
 * @property modelName the car's model name.
 * @property color the car's color.
 */
public data class CarpoolCar(
    val licensePlate: String?,
    val modelName: String?,
    val color: String?
) {

    public companion object {
        /**
         * This is version 0 of the format, so read must take the three strings in exactly the
         * order write emits them.
         */
        public val ADAPTER: ObjectCodec<CarpoolCar> = object : ObjectCodec<CarpoolCar>(CarpoolCar::class.java.name, 0) {

            // Only version 0 is reported as supported.
            override fun isVersionSupported(version: Int): Boolean = version == 0

            override fun read(source: ReadableSource, version: Int): CarpoolCar =
                CarpoolCar(
                    source.readString(), // licensePlate
                    source.readString(), // modelName
                    source.readString(), // color
                )

            // writeString takes each nullable field directly, and the order must match read.
            override fun writeBody(obj: CarpoolCar, target: WritableTarget) {
                target.writeString(obj.licensePlate)
                target.writeString(obj.modelName)
                target.writeString(obj.color)
            }
        }
    }
}
