/*
 * Names a stop platform with the ids of the lines it serves and serializes it through a nested
 * codec. The codec writes the name, then a line count followed by each id, and reading must follow
 * that same order. A count of -1 marks a missing list. Equality and hashing use the name and the
 * line id list.
 */
package transit.metro

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class TransitStopPlatform2(
    val name: String,
    lineIds: ArrayList<String>
) {
    /**
     * The constructor takes an ArrayList but exposes the same object as a read-only List.
     */
    val lineIds: List<String> = lineIds

    class Coder : ObjectCodec<TransitStopPlatform2>(TransitStopPlatform2::class.java.getName(), 0) {
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun read(source: ReadableSource, version: Int): TransitStopPlatform2 {
            val readName = source.readNonNullString()
            // A count of -1 marks a missing collection
            val count = source.readInt()
            val readLineIds: ArrayList<String>?
            if (count == -1) {
                readLineIds = null
            } else {
                // ArrayList(count) presizes the list; a negative count other than -1 makes this
                // constructor throw IllegalArgumentException.
                readLineIds = ArrayList(count)
                for (index in 0 until count) {
                    readLineIds.add(source.readString())
                }
            }
            // For a count of -1 the list is null and the non-null assertion throws
            // NullPointerException, so only present lists are read back.
            return TransitStopPlatform2(readName, readLineIds!!)
        }

        override fun writeBody(obj: TransitStopPlatform2, target: WritableTarget) {
            target.writeNonNullString(obj.name)
            val lineIds: Collection<String>? = obj.lineIds
            if (lineIds == null) {
                target.writeInt(-1)
                return
            }
            // Example: ids [A, B] write a count of 2 and then A and B, and read consumes exactly
            // that many strings.
            target.writeInt(lineIds.size)
            for (lineId in lineIds) {
                target.writeString(lineId)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitStopPlatform2) return false

        if (name != other.name) return false
        if (lineIds != other.lineIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + lineIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransitStopPlatform(name=$name, lineIds=$lineIds)"
    }

    companion object {
        @JvmField
        val CODER: Coder = Coder()
    }
}
