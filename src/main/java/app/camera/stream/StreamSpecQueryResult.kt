/*
 * Pairs the highest supported frame rate with each use case's stream spec, and both fields drive
 * equality, hashing and the text form.
 */
package app.camera.stream

import androidx.camera.core.UseCase
import androidx.camera.core.impl.StreamSpec

class StreamSpecQueryResult(
    val maxSupportedFrameRate: Int,
    val streamSpecs: Map<UseCase, StreamSpec>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamSpecQueryResult) return false
        return streamSpecs == other.streamSpecs && maxSupportedFrameRate == other.maxSupportedFrameRate
    }

    override fun hashCode(): Int {
        // Multiplies the map hash by 31 and adds the rate, so a map hash of 2 and a rate of 30
        // give 92.
        return streamSpecs.hashCode() * 31 + maxSupportedFrameRate.hashCode()
    }

    override fun toString(): String {
        return "StreamSpecQueryResult(streamSpecs=$streamSpecs, maxSupportedFrameRate=$maxSupportedFrameRate)"
    }
}
