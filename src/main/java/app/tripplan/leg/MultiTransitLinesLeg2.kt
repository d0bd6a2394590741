/*
 * Groups several transit line legs with the index of the one treated as primary, and serializes
 * both through its nested codec.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class MultiTransitLinesLegEntity(
    val primaryLineLegIndex: Int,
    val lineLegs: List<TransitLineLegEntity>
) : Leg2 {

    class MultiTransitLinesLegCoder(codecName: String, codecVersion: Int) : ObjectCodec<MultiTransitLinesLegEntity>(codecName, codecVersion) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): MultiTransitLinesLegEntity {
            // The stream holds the list first and the index second, the reverse of constructor
            // order. Each element is cast, so a non-TransitLineLegEntity element throws
            // ClassCastException.
            val lineLegs = source.readNonNullCollectionNonNull(TransitLineLegEntity.CODER).map { it as TransitLineLegEntity }
            val primaryLineLegIndex = source.readInt()
            return MultiTransitLinesLegEntity(primaryLineLegIndex, lineLegs)
        }

        override fun writeBody(obj: MultiTransitLinesLegEntity, target: WritableTarget) {
            target.writeCollection(obj.lineLegs, TransitLineLegEntity.CODER)
            target.writeInt(obj.primaryLineLegIndex)
        }
    }

    /**
     * Uses both properties, so it agrees with the generated equals. For example, a list hash of 10
     * and an index of 2 give 10 * 31 + 2 = 312.
     */
    override fun hashCode(): Int = lineLegs.hashCode() * 31 + primaryLineLegIndex.hashCode()

    override fun toString(): String {
        return "MultiTransitLinesLegEntity(lineLegs=$lineLegs, primaryLineLegIndex=$primaryLineLegIndex)"
    }

    companion object {
        @JvmField
        val CODER = MultiTransitLinesLegCoder(MultiTransitLinesLegEntity::class.java.name, 0)
    }
}
