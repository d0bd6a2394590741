/*
 * Describes one page of the taxi floating button: optional text, an optional text color and a
 * required background image. Coder writes the text as a nullable string, the color behind a
 * presence flag and the image through ImageTypeRegistry.registry, and read undoes these steps in
 * the same order.
 */
package com.cytadex.data.taxiconfig.model

import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage
import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiFabPage (
    val text: String?,
    val textColor: Int?,
    val backgroundImage: PersistentImage
) {

    class Coder(
        modelClass: String,
        version: Int
    ) : ObjectCodec<TaxiFabPage>(modelClass, version) {
        override fun isVersionSupported(version: Int) = when (version) {
            0 -> true
            else -> false
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): TaxiFabPage {
            val text = source.readString()
            // A presence flag precedes the optional text color.
            val textColor = if (source.readBoolean()) source.readInt() else null
            val backgroundImage = ImageTypeRegistry.registry.read(source) as PersistentImage
            return TaxiFabPage(text, textColor, backgroundImage)
        }

        @Throws(IOException::class)
        override fun writeBody(obj: TaxiFabPage, target: WritableTarget) {
            target.writeString(obj.text)
            val textColor = obj.textColor
            // A null color writes only false. A color of 5 writes true and then 5, and read's flag
            // check turns that back into 5.
            if (textColor == null) {
                target.writeBoolean(false)
            } else {
                target.writeBoolean(true)
                target.writeInt(textColor)
            }
            // The image is required, so it is written directly instead of through
            // writeNullableObject, and read casts the result to PersistentImage.
            ImageTypeRegistry.registry.write(obj.backgroundImage, target)
        }
    }

    companion object {
        @JvmField
        val CODER = Coder(TaxiFabPage::class.java.name, 0)
    }
}
