/*
 * Extends a navigation checkpoint with a finished flag and an optional last leg, and serializes it
 * through a versioned codec. readBody and writeBody use the same field order: index, nullable
 * location, a UtcTime of the timestamp, finished, then nullable lastLeg. Only version 0 can be
 * read.
 */
package app.navigation.position

import codec.ObjectCodec
import codec.ReadableSource
import codec.WritableTarget
import com.cytadex.core.model.time.UtcTime
import com.cytadex.core.navigation.model.NavigationGeofence
import navigation.state3.NavigationCheckpoint
import java.io.IOException

class PathPosition : NavigationCheckpoint() {
    /**
     * A newly constructed position starts unfinished with lastLeg null.
     */
    var finished: Boolean = false
    var lastLeg: NavigationGeofence? = null

    companion object {
        @JvmField
        val CODER = PathPositionCoder(
            PathPosition::class.java.name,
            0
        )
    }

    class PathPositionCoder(name: String, version: Int) : ObjectCodec(name, version) {
        override fun canRead(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun readBody(source: ReadableSource, version: Int): Any {
            val intValue = source.readInt()
            val location = source.readNullable(NavigationGeofence.CODER)
            val utcTime = UtcTime.SERIALIZER.read(source) as UtcTime
            // Only the epoch milliseconds of the decoded time are kept.
            val timestamp = utcTime.epochMilliseconds
            val finished = source.readBoolean()
            val lastLeg = source.readNullable(NavigationGeofence.CODER)

            val pathIndex = intValue
            // The check runs after every field is read and throws IllegalArgumentException rather
            // than IOException.
            if (pathIndex < 0) throw IllegalArgumentException("pathIndex may not be negative")
            return PathPosition().apply {
                this.index = pathIndex
                this.location = location
                this.timestamp = timestamp
                this.finished = finished
                this.lastLeg = lastLeg
            }
        }

        @Throws(IOException::class)
        override fun writeBody(value: Any, target: WritableTarget) {
            val obj = value as PathPosition

            target.writeInt(obj.index)
            target.writeNullable(obj.location, NavigationGeofence.CODER)
            val utcTime = UtcTime(obj.timestamp)
            val timeCodec = UtcTime.SERIALIZER
            // The timestamp goes out as the serializer's version followed by its body; readBody
            // reads this position back with UtcTime.SERIALIZER.read.
            target.writeInt(timeCodec.version)
            timeCodec.writeBody(utcTime, target)
            target.writeBoolean(obj.finished)
            target.writeNullable(obj.lastLeg, NavigationGeofence.CODER)
        }
    }
}
