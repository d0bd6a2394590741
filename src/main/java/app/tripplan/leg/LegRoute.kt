/*
 * Holds one leg's time interval, origin and destination locations and polyline shape, and
 * serializes them through a nested ObjectCodec. writeBody emits the fields in a fixed order and
 * read consumes them in that same order, so the two methods must change together. The other leg
 * codecs in this package embed a route by writing LegRoute.CODER's version followed by its body.
 */
package app.tripplan.leg

import com.cytadex.commons.geo.Polyline
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.model.time.TimeInterval
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class LegRoute(
    val timeInterval: TimeInterval,
    val origin: LegLocation2,
    val destination: LegLocation2,
    val shape: Polyline
) {

    /**
     * Typed as ObjectCodec<Any>, so writeBody casts its argument, and callers of read cast the
     * result back to LegRoute.
     */
    class LegRouteCoder(codecName: String, codecVersion: Int) : ObjectCodec<Any>(codecName, codecVersion) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): Any {
            val timeInterval = TimeInterval.CODER.read(source) as TimeInterval
            val origin = LegCoders.LOCATION_CODERS.read(source)
            val destination = LegCoders.LOCATION_CODERS.read(source)
            val shape = Polylon.READER.read(source)
            return LegRoute(timeInterval, origin, destination, shape)
        }

        override fun writeBody(obj: Any, target: WritableTarget) {
            // Passing anything other than a LegRoute fails here with ClassCastException.
            val obj = obj as LegRoute
            // Each versioned object is preceded by the version of its codec.
            target.writeInt(TimeInterval.CODER.version)
            TimeInterval.CODER.writeBody(obj.timeInterval, target)
            // Locations go through LOCATION_CODERS.write rather than writeBody, so this method
            // writes no version int before them.
            LegCoders.LOCATION_CODERS.write(obj.origin, target)
            LegCoders.LOCATION_CODERS.write(obj.destination, target)
            target.writeInt(Polylon.WRITER.version)
            Polylon.WRITER.writeBody(obj.shape, target)
        }
    }

    override fun toString(): String {
        return "LegRoute(" +
                "timeInterval=$timeInterval, " +
                "origin=$origin, " +
                "destination=$destination, " +
                "shape=$shape)"
    }

    companion object {
        @JvmField
        val CODER = LegRouteCoder(LegRoute::class.java.name, 0)
    }
}
