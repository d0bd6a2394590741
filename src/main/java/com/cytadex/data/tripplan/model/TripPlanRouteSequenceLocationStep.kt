package com.cytadex.data.tripplan.model

import app.tripplan.itinerary.TripPlanRouteStep
import serialization.EnumCoder
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * Represents a location's step in a trip plan route sequence.
 *
 */
class TripPlanRouteSequenceLocationStep(
    val location: TripPlanLocation,
    val type: Type
) : TripPlanRouteStep {

    companion object {
        @JvmField
        val CODER = TripPlanRouteSequenceLocationStepCoder(TripPlanRouteSequenceLocationStep::class.java.name, 0)
    }

    /**
     * Field order is location then type; read and writeBody must keep this order in
     * step.
     */
    class TripPlanRouteSequenceLocationStepCoder(name: String, version: Int) : ObjectCodec<TripPlanRouteSequenceLocationStep>(name, version) {

        /**
         * Only version 0 is accepted, so any change to the field layout needs a new version
         * number.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun read(source: ReadableSource, version: Int): TripPlanRouteSequenceLocationStep {
            // The location must be read before the type to match the order writeBody uses.
            val location = TripPlanLocation.CODER.read(source)
            val type = Type.Coder.read(source)
            return TripPlanRouteSequenceLocationStep(location, type)
        }

        override fun writeBody(obj: TripPlanRouteSequenceLocationStep, target: WritableTarget) {
            val location = obj.location
            // The location is written as its coder's version followed by its content
            target.writeInt(TripPlanLocation.CODER.version)
            TripPlanLocation.CODER.writeBody(location, target)
            Type.Coder.write(obj.type, target)
        }
    }

    enum class Type {
        IMPLICIT, EXPLICIT;

        companion object {
            @JvmField
            val Coder = TypeCoder(Type::class.java, Type.values())
        }

        class TypeCoder(type: Class<Type>, values: Array<Type>) : EnumCoder<Type>(type, values)
    }


    /**
     * Equality covers only location and type, the same fields hashCode combines, so equal steps
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPlanRouteSequenceLocationStep) return false

        if (location != other.location) return false
        if (type != other.type) return false

        return true
    }

    /**
     * For example, a location hash of 2 and a type hash of 5 give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "TripPlanRouteSequenceLocationStep(location=$location, type=$type)"
    }
}
