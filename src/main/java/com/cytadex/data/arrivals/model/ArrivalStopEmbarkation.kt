/*
 * Describes whether a stop allows pickup and drop-off, with two optional contact strings, and
 * converts it to and from a binary stream through a nested codec. The codec's writeBody and read
 * walk the four fields in one fixed order. The companion holds the single CODER instance plus
 * three shared presets for common pickup and drop-off combinations. equals, hashCode and toString
 * all cover the same four fields.
 */
package com.cytadex.data.arrivals.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class ArrivalStopEmbarkation(@JvmField val pickupType: ArrivalStopEmbarkationType, @JvmField val dropOffType: ArrivalStopEmbarkationType, @JvmField val phoneNumber: String?, @JvmField val additionalContact: String?) {

    class ArrivalStopEmbarkationCoder(name: String, version: Int) : ObjectCodec<ArrivalStopEmbarkation>(name, version) {
        /**
         * Only version 0 is accepted, which is the version CODER below is built with.
         */
        override fun isVersionSupported(version: Int) = version == 0
        /**
         * Fields are read in the same order writeBody writes them: pickup, drop-off, phone, then
         * additional contact. Changing either side alone misaligns every later field.
         */
        override fun read(input: ReadableSource, version: Int) = ArrivalStopEmbarkation(ArrivalStopEmbarkationType.Coder.read(input),
            ArrivalStopEmbarkationType.Coder.read(input), input.readString(), input.readString())

        override fun writeBody(data: ArrivalStopEmbarkation, output: WritableTarget) {
            ArrivalStopEmbarkationType.Coder.write(data.pickupType, output)
            ArrivalStopEmbarkationType.Coder.write(data.dropOffType, output)
            // Phone and contact may be null, so they use writeString rather than a non-null
            // variant, and read takes them back with readString.
            output.writeString(data.phoneNumber)
            output.writeString(data.additionalContact)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrivalStopEmbarkation) return false
        if (pickupType != other.pickupType) return false
        if (dropOffType != other.dropOffType) return false
        if (phoneNumber != other.phoneNumber) return false
        return additionalContact == other.additionalContact
    }

    /**
     * Mixes the four fields in the same order equals checks them, and a null string adds 0; with
     * both strings null the result is (pickupType hash * 31 + dropOffType hash) * 31 * 31.
     */
    override fun hashCode(): Int {
        var result = pickupType.hashCode()
        result = result * 31 + dropOffType.hashCode()
        result = result * 31 + (phoneNumber?.hashCode() ?: 0)
        result = result * 31 + (additionalContact?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "ArrivalStopEmbarkation(pickupType=$pickupType, dropOffType=$dropOffType, phoneNumber=$phoneNumber, additionalContact=$additionalContact)"

    companion object {
        @JvmField
        val CODER = ArrivalStopEmbarkationCoder(ArrivalStopEmbarkation::class.java.name, 0)

        /**
         * The presets carry no contact strings, and because equals compares fields, a decoded
         * object with the same values equals the preset.
         */
        @JvmField
        val ALL_AVAILABLE = ArrivalStopEmbarkation(ArrivalStopEmbarkationType.AVAILABLE, ArrivalStopEmbarkationType.AVAILABLE, null, null)

        @JvmField
        val PICKUP_ONLY = ArrivalStopEmbarkation(ArrivalStopEmbarkationType.AVAILABLE, ArrivalStopEmbarkationType.NOT_AVAILABLE, null, null)

        @JvmField
        val DROP_OFF_ONLY = ArrivalStopEmbarkation(ArrivalStopEmbarkationType.NOT_AVAILABLE, ArrivalStopEmbarkationType.AVAILABLE, null, null)
    }
}
