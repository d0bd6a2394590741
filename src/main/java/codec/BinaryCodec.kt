package codec

import serialization.BinarySerializer
import serialization.ListCodec
import serialization.ParcelableTypes
import serialization.ValueSerializer
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.model.image.ImageTypeRegistry
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.data.gtfs.MetroReportCategory
import app.pool.ObjectPools
import java.io.ByteArrayOutputStream

/**
 * Converts images, metro report categories and string lists to and from byte arrays,
 * writing through a shared [ByteArrayOutputStream].
 */
class BinaryCodec {

    /**
     * All three serialize methods hand this one stream to BinarySerializer, so calls on an
     * instance share it.
     */
    val buffer: ByteArrayOutputStream by ObjectPools.byteStreamPool

    init {
        // Reading one of its fields forces ParcelableTypes to initialize.
        ParcelableTypes.URI
    }

    fun serializeStrings(strings: List<String>): ByteArray {
        return BinarySerializer.toBytes(
            strings, ListCodec(
                ValueSerializer.STRING
            ), buffer
        )
    }

    fun serializeMetroReportCategories(types: List<MetroReportCategory>): ByteArray {
        return BinarySerializer.toBytes(types, ListCodec(MetroReportCategory.CODER), buffer)
    }

    fun serializeImage(image: PersistentImage): ByteArray {
        return BinarySerializer.toBytes(image, ImageTypeRegistry.registry, buffer)
    }

    /** Reads what Polylon.WRITER wrote; its reader builds a Polylon. */
    fun toPolygon(bytes: ByteArray): Polylon = BinarySerializer.fromBytes(bytes, Polylon.READER) as Polylon

    fun toLatLonE6(bytes: ByteArray): LatLonE6 = BinarySerializer.fromBytes(bytes, LatLonE6.READER)

    /** Reads a list that serializeMetroReportCategories wrote. */
    fun deserializeMetroReportCategories(bytes: ByteArray): List<MetroReportCategory> =
        BinarySerializer.fromBytes(bytes, ListCodec(MetroReportCategory.CODER))

    companion object {
        /**
         * Reads a list that serializeStrings wrote; the cast throws ClassCastException if the
         * decoded value is not a MutableList.
         */
        fun deserializeList(byteArray: ByteArray): MutableList<*> {
            return BinarySerializer.fromBytes(byteArray, ListCodec(ValueSerializer.STRING)) as MutableList<*>
        }

        /**
         * This reads with the same registry that serializeImage writes with, and the cast fails if
         * the result is not a PersistentImage.
         */
        fun deserializeImage(byteArray: ByteArray): PersistentImage {
            return BinarySerializer.fromBytes(
                byteArray,
                ImageTypeRegistry.registry
            ) as PersistentImage
        }
    }
}
