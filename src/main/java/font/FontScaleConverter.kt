/*
 * Font sizes are converted between SP and DP with a lookup table of matching points, linearly
 * interpolated between entries. Both directions share one interpolator and just swap which array
 * is searched. The array being searched must be sorted. Negative inputs are mirrored through zero.
 * Equality and hashing compare the array contents.
 */
package font

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * A map of values from SP to DP.
 */
class FontScaleConverter(
        @JvmField val fromSpValues: FloatArray,
        @JvmField val toDpValues: FloatArray
) : ScaleCurve {

    /**
     * An empty table would make interpolate read index 0 and size - 1 out of bounds, so it is
     * rejected here along with arrays of different lengths.
     */
    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    /**
     * toDpValues is the array searched here, so it must be sorted just like fromSpValues.
     */
    override fun dpToSp(dp: Float): Float {
        return PiecewiseInterpolator.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun spToDp(sp: Float): Float {
        return PiecewiseInterpolator.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        return (fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues))
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=${fromSpValues.contentToString()}" +
                ", toDpValues=${toDpValues.contentToString()}" +
                '}'
    }

    object PiecewiseInterpolator {

        /**
         * Linearly interpolates a value.
         *
         * `mapFrom` must be sorted. `mapTo` should have the same number of
         * items as `mapFrom`.
         */
        fun interpolate(from: Float, mapFrom: FloatArray, mapTo: FloatArray): Float {
            val absFrom = abs(from)
            val fromSignum = sign(from)
            // binarySearch returns -(insertionPoint) - 1 when the value is absent. The sign of the
            // input is restored on the result.
            val insertAt = mapFrom.binarySearch(absFrom)

            return if (insertAt >= 0) {
                // Found exact index
                fromSignum * mapTo[insertAt]
            } else {
                // Will insert after this index, so subtract one
                val nearestIdx = -(insertAt + 1) - 1

                // Past the last entry, the value is scaled by the last pair's ratio, and the
                // signed from keeps the sign. For example, last pair 20 to 40 and from 30 gives
                // 60. A zero last key returns 0 instead of dividing by zero.
                if (nearestIdx >= mapFrom.size - 1) { // upper bound
                    // Linearly interpolate from origin
                    val fromUpperBound = mapFrom[mapFrom.size - 1]
                    val toUpperBound = mapTo[mapFrom.size - 1]

                    if (fromUpperBound == 0f) {
                        0f
                    } else {
                        (toUpperBound / fromUpperBound) * from
                    }
                } else if (nearestIdx == -1) { // lower bound
                    // Linearly interpolate from origin to the first entry
                    val fromLowerBound = 0f
                    val toLowerBound = 0f

                    // Below the first entry, the line runs from (0, 0) to the first pair. For
                    // example, mapFrom[0] = 8 and mapTo[0] = 12 with absFrom 4 gives 6.
                    val fromSlope = mapFrom[0]
                    val toSlope = mapTo[0]

                    (fromSignum * (toLowerBound + (toSlope - toLowerBound) *
                            max(0f, min(1f,
                                    if (fromLowerBound == fromSlope) {
                                        0f
                                    } else {
                                        (absFrom - fromLowerBound) / (fromSlope - fromLowerBound)
                                    }))))
                } else {
                    val mappedFrom = mapFrom[nearestIdx]
                    val mappedTo = mapTo[nearestIdx]

                    val fromSlope = mapFrom[nearestIdx + 1]
                    val toSlope = mapTo[nearestIdx + 1]

                    (fromSignum * (mappedTo + (toSlope - mappedTo) *
                            // Clamp to [0, 1]
                            max(0f, min(1f,
                                    if (mappedFrom == fromSlope) {
                                        // Equal neighbouring keys give a fraction of 0 instead of
                                        // a division by zero.
                                        0f
                                    } else {
                                        (absFrom - mappedFrom) / (fromSlope - mappedFrom)
                                    }))))
                }
            }
        }
    }
}
