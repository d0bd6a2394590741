/*
 * Holds a barcode's format, payload and expiration time, which the receipt screen compares with
 * System.currentTimeMillis(), and serializes them in a fixed order.
 */
package com.cytadex.ticketing.validation.receipt.wetech

import com.cytadex.barcode.BarcodeFormat
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class WeTechVisualCode(
    val format: BarcodeFormat?,
    val data: String,
    val expirationTime: Long,
) {
    /**
     * Only version 0 is supported. Read consumes the nullable format, then data, then
     * expirationTime, which is exactly the order writeBody emits.
     */
    class Serializer(version: Int, type: Class<*>) : ObjectSerializer<Any>(version, type as Class<Any>) {
        override fun isVersionSupported(version: Int) = version == 0x00
        override fun read(source: ParcelReader, version: Int): Any {
            return WeTechVisualCode(
                source.readNullableObject(BarcodeFormat.CODER),
                source.readString(),
                source.readLong()
            )
        }

        override fun writeBody(`object`: Any, target: BinaryWriter) {
            val obj = `object` as WeTechVisualCode
            target.writeNullableObject(obj.format, BarcodeFormat.CODER)
            target.writeString(obj.data)
            target.writeLong(obj.expirationTime)
        }

    }
    companion object {
        /**
         * WeTechReceipt's serializer uses this shared version 0 instance for its visual code
         * field.
         */
        @JvmField
        val serializer = Serializer(0, WeTechVisualCode::class.java)
    }
}
