package com.cytadex.data.taxiconfig.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * The text and colors of a taxi button.
 *
 * @param text            Button caption.
 * @param textColor       Button text color, as a color int.
 * @param backgroundColor Button background color, as a color int.
 */
data class TaxiButtonSpec(
    val text: String,
    val textColor: Int,
    val backgroundColor: Int
) {
    companion object {
        @JvmField
        val serializer = TaxiButtonSpecSerializer(TaxiButtonSpec::class.java.name, 0)
    }

    /**
     * Both colors are plain Ints with no tag, so read() must follow the write() order: text, then
     * text color, then background color. Swapping them would exchange the colors.
     */
    class TaxiButtonSpecSerializer(name: String, version: Int) : ObjectCodec<TaxiButtonSpec>(name, version) {

        /**
         * Only version 0 is accepted, so a layout change needs a new version number.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): TaxiButtonSpec =
            TaxiButtonSpec(
                text = source.readNonNullString(),
                textColor = source.readInt(),
                backgroundColor = source.readInt()
            )

        override fun writeBody(obj: TaxiButtonSpec, target: WritableTarget) {
            target.writeNonNullString(obj.text)
            target.writeInt(obj.textColor)
            target.writeInt(obj.backgroundColor)
        }
    }
}
