/*
 * Wraps a single PersistentImage as a LineGroup, with equality and hash taken from that image. Its
 * codec hands both reading and writing to ImageTypeRegistry, so the stored format of the image is
 * decided by that registry. The companion keeps one codec, keyed by the class name at version 0,
 * for StyledTextTypes to register.
 */
package app.styledtext

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage

public class IconStyledText(public val icon: PersistentImage) : LineGroup {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconStyledText) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int = icon.hashCode()

    override fun toString(): String = "IconStyledText(icon=${icon})"

    public class IconStyledTextSerializer(id: String, version: Int) : ObjectCodec<IconStyledText>(id, version) {
        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * The `as` cast throws ClassCastException if the registry returns an image that is not a
         * PersistentImage.
         */
        override fun read(source: ReadableSource, version: Int): IconStyledText =
            IconStyledText(icon = ImageTypeRegistry.registry.read(source) as PersistentImage)

        override fun writeBody(obj: IconStyledText, target: WritableTarget) {
            // Uses the same registry codec as read, so both sides share one format.
            // Version 0 is the only one read.
            ImageTypeRegistry.registry.write(obj.icon, target)
        }
    }

    public companion object {
        @JvmField
        public val serializer: IconStyledTextSerializer = IconStyledTextSerializer(IconStyledText::class.java.name, 0)
    }
}
