/*
 * Pairs an arrivals schedule with an optional blob of raw server bytes, and provides a codec that
 * writes and reads the two in sequence. Equality looks only at the schedule, so two instances with
 * different raw bytes compare equal.
 */
package leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.data.arrivals.model.Schedule

public class DeparturesInfo(
    public val schedule: Schedule,
    public val serverRawData: ByteArray?
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeparturesInfo) return false

        return schedule == other.schedule
    }

    public override fun hashCode(): Int = schedule.arrivals.hashCode()

    public override fun toString(): String =
        "DeparturesInfo(schedule=$schedule, serverRawData=${serverRawData.contentToString()})"

    public class DeparturesInfoSerializer(tClass: String, version: Int) :
        ObjectCodec<DeparturesInfo>(tClass, version)
    {
        /**
         * Only codec version 0 is accepted, which matches the version given to CODER below.
         */
        override fun isVersionSupported(codecVersion: Int): Boolean = codecVersion == 0

        override fun writeBody(obj: DeparturesInfo, target: WritableTarget) {
            // Version of the nested schedule codec precedes its data
            target.writeInt(Schedule.CODER.version)
            Schedule.CODER.writeBody(obj.schedule, target)

            // Written after the schedule. read reads in the same order, so both must change
            // together.
            target.writeByteArray(obj.serverRawData)
        }

        /**
         * Reads the schedule first, starting at the nested version int that writeBody emitted,
         * then reads the byte array, mirroring the write order.
         */
        override fun read(source: ReadableSource, codecVersion: Int): DeparturesInfo =
            DeparturesInfo(
                schedule = Schedule.CODER.read(source),
                serverRawData = source.readByteArray()
            )
    }

    public companion object {
        @JvmField
        public val CODER: DeparturesInfoSerializer =
            DeparturesInfoSerializer(DeparturesInfo::class.java.name, 0)
    }
}
