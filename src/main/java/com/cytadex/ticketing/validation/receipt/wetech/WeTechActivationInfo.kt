package com.cytadex.ticketing.validation.receipt.wetech

import com.cytadex.barcode.BarcodeFormat

import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

/**
 * Contains information about the activation of a WeTechTicket.
 *
 * @property format The barcode format.
 * @property data The activation data.
 * @property activeUntil Epoch time until when the ticket is active.
 */
data class WeTechActivationInfo(val format: BarcodeFormat?, val data: String, val activeUntil: Long) {

    class Serializer(version: Int, type: Class<WeTechActivationInfo>) :
        ObjectSerializer<WeTechActivationInfo>(version, type) {

        /**
         * Fields are written in the same order read expects; changing the order or the fields
         * breaks existing version 0 data.
         */
        override fun writeBody(obj: WeTechActivationInfo, target: BinaryWriter) {
            target.writeNullableObject(obj.format, BarcodeFormat.CODER)
            target.writeString(obj.data)
            target.writeLong(obj.activeUntil)
        }

        override fun isVersionSupported(version: Int): Boolean {
            // Only version 0 data can be read.
            return version == 0
        }

        override fun read(source: ParcelReader, version: Int): WeTechActivationInfo {
            val format = source.readNullableObject(BarcodeFormat.CODER)
            val data = source.readString()
            val activeUntil = source.readLong()
            // data is always written non-null, so a null here means unreadable input and throws
            // NullPointerException.
            return WeTechActivationInfo(format, data!!, activeUntil)
        }
    }

    companion object {
        /**
         * CODER is exposed as a static field for Java callers.
         */
        @JvmField
        val CODER = Serializer(0, WeTechActivationInfo::class.java)
    }
}
