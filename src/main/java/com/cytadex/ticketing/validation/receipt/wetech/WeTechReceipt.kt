/*
 * Holds a cached WeTech receipt and converts it to and from the binary receipt cache format.
 * Ticket id, timestamp and title go to the CachedReceipt base class, and visitors are dispatched
 * to their WeTech handler. The serializer writes every field in one fixed order and reads them
 * back in that same order. The footer, visual code and validator are read only when the stored
 * version is above 0, and they come back null for version 0 data.
 */
package com.cytadex.ticketing.validation.receipt.wetech

import app.ticketing.receipt.CachedReceipt
import app.ticketing.receipt.TicketReceiptSecondaryAction
import com.cytadex.image.ImageCoders
import com.cytadex.core.model.image.Image
import com.cytadex.ticketing.ticket.TicketId
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

class WeTechReceipt(
    ticketId: TicketId,
    timestamp: Long,
    title: String?,
    val description: String?,
    val image: Image?,
    val caption: String?,
    val note: String?,
    val expiresAt: Long?,
    val terminalName: String?,
    val status: WeTechActivationInfo?,
    val footer: String?,
    val visualCode: WeTechVisualCode?,
    val validator: TicketReceiptSecondaryAction?,
) : CachedReceipt(ticketId, timestamp, title) {
    /** Routes the visitor to its WeTech receipt handler. */
    override fun <R, E : Exception?> accept(visitor: CachedReceipt.Visitor<R, E?>): R {
        return visitor.visitWeTechReceipt(this)
    }

    companion object {
        /**
         * This is the current layout version. Read accepts 0 up to this value and gates the three
         * trailing fields on it.
         */
        private const val VERSION = 1

        @JvmField
        val SERIALIZER: ObjectSerializer =
            object : ObjectSerializer(VERSION, WeTechReceipt::class.java) {
                override fun isSupportedVersion(version: Int): Boolean {
                    // Negative versions and versions newer than VERSION are rejected. Only 0 and 1
                    // pass.
                    return version <= VERSION && version >= 0
                }

                // The read order must mirror write field for field. Swapping or inserting a read
                // shifts every later field and misreads the rest of the stream.
                override fun read(source: ParcelReader, version: Int): Any {
                    val ticketId = TicketId.SERIALIZER.read(source) as TicketId
                    val timestamp = source.readLong()
                    val title = source.readNullableString()
                    val description = source.readNullableString()
                    val image = source.readNullableObject(ImageCoders.getInstance().resourceCoder)
                    val caption = source.readNullableString()
                    val note = source.readNullableString()
                    // -1 stands for a missing expiration time
                    val expiresAt = source.readLong().let { if (it == -1L) null else it }
                    val terminalName = source.readNullableString()
                    val status = source.readNullableObject<WeTechActivationInfo>(WeTechActivationInfo.CODER)
                    // A version 0 stream ends after status. These three reads are skipped for it,
                    // and the fields become null instead of consuming bytes that belong to the
                    // next record.
                    val footer = if (version > 0) source.readNullableString() else null
                    val qrCode = if (version > 0) source.readNullableObject<WeTechVisualCode>(WeTechVisualCode.serializer) else null
                    val validator = if (version > 0) source.
                        readNullableObject<TicketReceiptSecondaryAction>(TicketReceiptSecondaryAction.SERIALIZER) else null

                    return WeTechReceipt(ticketId, timestamp, title, description, image, caption, note, expiresAt, terminalName,
                        status, footer, qrCode, validator)
                }

                override fun write(`object`: Any, target: BinaryWriter) {
                    val receipt = `object` as WeTechReceipt
                    // Write always produces the version 1 layout, trailing fields included. The
                    // ticket id is prefixed with the TicketId serializer's version int before its
                    // body.
                    target.writeInt(TicketId.SERIALIZER.version)
                    TicketId.SERIALIZER.writeBody(receipt.ticketId, target)
                    target.writeLong(receipt.timestamp)
                    target.writeNullableString(receipt.title)
                    target.writeNullableString(receipt.description)
                    target.writeNullableObject(receipt.image, ImageCoders.getInstance().resourceCoder)
                    target.writeNullableString(receipt.caption)
                    target.writeNullableString(receipt.note)
                    // A null expiresAt is stored as -1. A genuine value of -1 also reads back as
                    // null.
                    target.writeLong(receipt.expiresAt ?: -1L)
                    target.writeNullableString(receipt.terminalName)
                    target.writeNullableObject(receipt.status, WeTechActivationInfo.CODER)
                    target.writeNullableString(receipt.footer)
                    target.writeNullableObject(receipt.visualCode, WeTechVisualCode.serializer)
                    target.writeNullableObject(receipt.validator, TicketReceiptSecondaryAction.SERIALIZER)
                }
            }
    }
}
