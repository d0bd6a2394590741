/*
 * Derives high-speed video frame-rate ranges from a camera's stream configuration map, held by the
 * CameraCharacteristicsHolder. getHighSpeedFpsRanges validates the list of surface sizes and then
 * gets the ranges for the single shared size from getHighSpeedFpsRangesFor. With two surfaces, it
 * keeps only fixed-rate ranges. getHighSpeedFpsRangesFor turns any lookup failure into an empty
 * list, so the caller sees null rather than an exception. Three lazy properties are set up in init
 * and are computed on first access. The companion holds a fixed 120 fps range and a generic
 * list-intersection helper.
 */
package app.camera

import android.util.Range
import android.util.Size

import app.dispatch.CameraCharacteristicsHolder
import app.lazy.DispatchFunction0
import app.lazy.FpsRangesInitializer
import app.sizes.HighSpeedSizesInitializer

public class CameraHighSpeedHelper(
    public val characteristics: CameraCharacteristicsHolder,
) {
    public val maxFpsRanges: Lazy<Array<Range<Int>>>

    public val supportedSizes: Lazy<List<Size>>

    public val highSpeedSizes: Lazy<List<Size>>

    init {
        // Nothing is computed here: each initializer runs on the first read of value, and later
        // reads reuse that result.
        this.supportedSizes = lazy(DispatchFunction0(this@CameraHighSpeedHelper, 16))
        this.highSpeedSizes = lazy(HighSpeedSizesInitializer(this@CameraHighSpeedHelper, 15))
        this.maxFpsRanges = lazy(FpsRangesInitializer(this@CameraHighSpeedHelper, 21))
    }

    public fun getHighSpeedFpsRangesFor(size: Size): List<Range<Int>> {
        // runCatching turns any exception into null, so the method returns an empty list instead
        // of throwing. Such exceptions include a missing configuration or a size the map rejects.
        val ranges: Array<Range<Int>>? = runCatching {
            characteristics.getStreamConfiguration().config.map.getHighSpeedVideoFpsRangesFor(size)
        }.getOrNull()
        if (ranges != null) {
            return kotlin.collections.p_2.B(ranges).toList()
        }
        return emptyList()
    }

    public fun getHighSpeedFpsRanges(surfaceSizes: List<Size>): Array<Range<Int>>? {
        val size: Int = surfaceSizes.size
        // Only one or two surfaces pass: an empty list or three or more sizes returns null.
        if (1 > size || size >= 3) {
            return null
        } else {
            // Every size must be equal. For example, [1920x1080, 1280x720] has two distinct sizes
            // and returns null, while [1280x720, 1280x720] continues.
            if (surfaceSizes.distinct().size != 1) {
                return null
            } else {
                var fpsRanges: List<Range<Int>>? =
                    this@CameraHighSpeedHelper.getHighSpeedFpsRangesFor(surfaceSizes[0]).takeIf { it.isNotEmpty() }
                if (fpsRanges == null) {
                    return null
                }
                // With two surfaces only fixed-rate ranges are kept.
                if (surfaceSizes.size == 2) {
                    val fixedRanges: MutableList<Range<Int>> = mutableListOf()
                    for (element in fpsRanges) {
                        val range: Range<Int> = element
                        // For example, [120,120] is kept and [30,120] is dropped. If no range is
                        // fixed, the result is an empty array, not null.
                        if (range.lower == range.upper) {
                            fixedRanges.add(element)
                        }
                    }
                    fpsRanges = fixedRanges
                }
                return fpsRanges.toTypedArray()
            }
        }
    }

    public companion object {
        // Fixed 120 fps range.
        public val highSpeedFpsRange: Range<Int> = Range(120, 120)

        // Elements present in every list, in the order of the first list.
        @JvmStatic
        public fun <T> intersectLists(lists: List<List<T>>): List<T> {
            if (lists.isEmpty()) {
                return emptyList()
            } else {
                val accumulator: MutableList<T> = lists.first().toMutableList()
                for (element in lists.drop(1)) {
                    // retainAll keeps the first list's order and any repeats in it: [a, b, a]
                    // intersected with [a] gives [a, a].
                    accumulator.retainAll(element)
                }
                return accumulator
            }
        }
    }
}
