package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class MultiTransitLinesLeg2(
    val primaryLineLegIndex: Int,
    val lineLegs: List<TransitLineLeg2>
) : Leg2 {

    class MultiTransitLinesLegCoder(codecName: String, codecVersion: Int) : ObjectCodec<Any>(codecName, codecVersion) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * The stream holds lineLegs first and then the index, the reverse of the constructor
         * order. write must keep the same order.
         */
        override fun read(source: ReadableSource, version: Int): Any {
            val lineLegs = source.readNonNullCollectionNonNull(TransitLineLeg2.CODER)
            val primaryLineLegIndex = source.readInt()
            return MultiTransitLinesLeg2(primaryLineLegIndex, lineLegs)
        }

        override fun writeBody(obj: Any, target: WritableTarget) {
            val obj = obj as MultiTransitLinesLeg2
            target.writeCollection(obj.lineLegs, TransitLineLeg2.CODER)
            target.writeInt(obj.primaryLineLegIndex)
        }
    }

    /**
     * Mixes both fields that equals compares. For example, index 2 gives lineLegs.hashCode() * 31
     * + 2.
     */
    override fun hashCode(): Int = lineLegs.hashCode() * 31 + primaryLineLegIndex.hashCode()

    override fun toString(): String {
        return "MultiTransitLinesLegEntity(lineLegs=$lineLegs, primaryLineLegIndex=$primaryLineLegIndex)"
    }

    companion object {
        @JvmField
        val CODER = MultiTransitLinesLegCoder(MultiTransitLinesLeg2::class.java.name, 0)
    }
}
