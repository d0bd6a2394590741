/*
 * An immutable id and text pair for a secondary action on a receipt, with a serializer that writes
 * the id and then the text as strings and reads them back in the same order.
 */
package app.ticketing.receipt

import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class TicketReceiptSecondaryAction(@JvmField val id: String, @JvmField val text: String) {

    class SecondaryActionSerializer(version: Int, type: Class<TicketReceiptSecondaryAction>) :
        ObjectSerializer<TicketReceiptSecondaryAction>(version, type) {

        override fun isVersionSupported(version: Int): Boolean {
            // Only version 0 is accepted.
            return version == 0
        }

        override fun read(source: ParcelReader, version: Int): TicketReceiptSecondaryAction {
            val id = source.readString()
            val text = source.readString()
            // A missing string in either field fails here with NullPointerException instead of
            // producing an action with an empty field.
            return TicketReceiptSecondaryAction(id!!, text!!)
        }

        override fun writeBody(obj: TicketReceiptSecondaryAction, target: BinaryWriter) {
            target.writeString(obj.id)
            target.writeString(obj.text)
        }
    }

    companion object {
        /**
         * A shared serializer fixed at version 0, matching the only version it supports.
         */
        @JvmField
        val SERIALIZER = SecondaryActionSerializer(0, TicketReceiptSecondaryAction::class.java)
    }
}
