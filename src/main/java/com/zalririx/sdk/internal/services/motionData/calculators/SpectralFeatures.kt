package com.zalririx.sdk.internal.services.motionData.calculators

import com.zalririx.sdk.internal.services.motionData.Resampler
import com.zalririx.sdk.internal.services.motionData.domain.DataWindow
import com.zalririx.sdk.internal.services.motionData.domain.MotionFeature
import com.zalririx.sdk.internal.services.motionData.domain.Sample
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sqrt
import org.jtransforms.fft.DoubleFFT_1D

internal fun Double.square(): Double = this * this

internal fun Float.square(): Float = this * this

internal fun Sample.magnitude(): Float =
    sqrt(x().square() + y().square() + z().square())

internal val syntheticZeros: DataWindow.() -> List<MotionFeature> = {
    computeWindowStatistics(this)
}

internal val Iterable<Float>.mean: Float
    @JvmName("MeanFloat")
    get() = average().toFloat()

internal fun Iterable<Number>.squaredList(): List<Float> = map { it.toFloat().square() }

internal fun Iterable<Number>.sqrtList(): List<Float> = map { sqrt(it.toFloat()) }

internal val Iterable<Float>.rms: Float
    @JvmName("RMSFloat") get() = sqrt(squaredList().mean)

internal fun Iterable<Float>.maxOrZero(): Float = maxOrNull() ?: 0f

/**
 * Sums the selector's result over all elements in float precision.
 */
internal fun Iterable<Float>.sumOfFloat(selector: (Float) -> Float): Float {
    var sum = 0f
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

private fun squaredDistance(from: Float, to: Float): Float = (to - from).square()

internal fun crestFactor(peak: Float, rms: Float): Float = peak / rms

internal fun impulseFactor(peak: Float, mean: Float): Float = peak / mean

internal fun shapeFactor(rms: Float, mean: Float): Float = rms / mean

private fun computeWindowStatistics(
    dataWindow: DataWindow
): List<MotionFeature> {
    // Magnitudes are non-negative, so the mean is 0 only when every sample is 0. The ratio
    // features then come out NaN or infinite rather than throwing. An empty window gives NaN for
    // the mean and rms and 0 for the peak.
    val resultantMagnitudes = dataWindow.samples().map { it.magnitude() }
    val meanMagnitude = resultantMagnitudes.mean
    val rmsMagnitude = resultantMagnitudes.rms
    val peakValue = resultantMagnitudes.maxOrZero()
    return listOf(
        MotionFeature.PeakValue(peakValue),
        MotionFeature.Rms(rmsMagnitude),
        MotionFeature.Mean(meanMagnitude),
        MotionFeature.Std(resultantMagnitudes.std(meanMagnitude)),
        MotionFeature.ShapeFactor(shapeFactor(rmsMagnitude, meanMagnitude)),
        MotionFeature.CrestFactor(crestFactor(peakValue, rmsMagnitude)),
        MotionFeature.ClearanceFactor(resultantMagnitudes.ratioToRms(peakValue)),
        MotionFeature.ImpulseFactor(impulseFactor(peakValue, meanMagnitude)),
    )
}

internal fun List<Float>.std(mean: Float): Float =
    sqrt(sumOfFloat { squaredDistance(mean, it) } / this.size)

internal fun Iterable<Float>.ratioToRms(denominator: Float): Float =
    denominator / sqrtList().mean.square()

internal val syntheticPsdFeatures: DataWindow.() -> List<MotionFeature> = {
    resampledFeatures(this)
}

private fun resampledFeatures(
    dataWindow: DataWindow
): List<MotionFeature> {
    try {
        val newSamples = Resampler.resample(dataWindow.samples(), dataWindow.timestamps(), 20000L, 25)
        val dataPoints = newSamples.map { it.magnitude() }.map(Float::toDouble)
        val (frequencies, pxx) = periodogram(dataPoints.toDoubleArray())

        val (meanFreq, medianFreq) = spectralCentroidAndMedian(frequencies, pxx)

        val minPeak = 25.0
        // topPeaks throws unless at least six peaks survive suppression, and the catch below then
        // drops every feature, so callers get either all fourteen features or none.
        val (peakFreqs, peakPowers) = topPeaks(6, frequencies, pxx, minPeak)
        return listOf(
            MotionFeature.MeanFrequency(meanFreq.toFloat()),
            MotionFeature.MedianFrequency(medianFreq.toFloat()),
            MotionFeature.PeakFrequency0(peakFreqs[0].toFloat()),
            MotionFeature.PeakFrequency1(peakFreqs[1].toFloat()),
            MotionFeature.PeakFrequency2(peakFreqs[2].toFloat()),
            MotionFeature.PeakFrequency3(peakFreqs[3].toFloat()),
            MotionFeature.PeakFrequency4(peakFreqs[4].toFloat()),
            MotionFeature.PeakFrequency5(peakFreqs[5].toFloat()),
            MotionFeature.PeakHeight0(peakPowers[0].toFloat()),
            MotionFeature.PeakHeight1(peakPowers[1].toFloat()),
            MotionFeature.PeakHeight2(peakPowers[2].toFloat()),
            MotionFeature.PeakHeight3(peakPowers[3].toFloat()),
            MotionFeature.PeakHeight4(peakPowers[4].toFloat()),
            MotionFeature.PeakHeight5(peakPowers[5].toFloat()),
        )
    } catch (e: Exception) {
        // any failure yields no features
        return emptyList()
    }
}

/**
 * Pointwise product of two arrays.
 */
internal fun DoubleArray.multiply(doubleArray: DoubleArray): DoubleArray {
    return DoubleArray(size) { i -> this[i] * doubleArray[i] }
}

internal fun DoubleArray.scaled(scalar: Double): DoubleArray {
    return this.map { it * scalar }.toDoubleArray()
}

/**
 * Compute the Welch periodogram of a signal.
 *
 * Returns (frequencies, power).
 */
internal fun periodogram(
    x: DoubleArray,
    rate: Int = 25,
    n: Int = 256,
): Pair<DoubleArray, DoubleArray> {
    // 50% overlap
    val step = n / 2

    // Hann window of length n
    val win = n.hannWindow()
    // win * win
    val winSum = win.multiply(win).sum()
    // For n = 256 the squared sum of the periodic Hann window is 3n/8 = 96, so scale is 1/(25 *
    // 96) = 1/2400.
    val scale = 1.0 / (rate * winSum)

    // compute and adjust FFTs
    val frequencies = n.frequencyBins(rate.toDouble())
    // stft takes an overlap argument. Passing step works because n - n/2 equals n/2 for even n,
    // giving 50% overlap. With fewer than n points in x there are no segments or a negative count,
    // and the exception that follows is caught in resampledFeatures.
    var fftResult = stft(x, win, n, step, n).magnitudes()
        .map { row -> DoubleArray(row.size) { i -> row[i].square() } }
        .toTypedArray()

    // Rows hold squared bin magnitudes per segment. Every bin except DC and Nyquist is doubled to fold in
    // negative frequencies. The transpose turns rows into frequency bins, so the average below is
    // taken over segments.
    fftResult = fftResult.scaleRows(scale)
    fftResult = fftResult
        .map { row -> doubleInterior(row) }
        .toTypedArray()
        .transpose()

    val power = fftResult.map { row -> row.average() }.toDoubleArray()

    return Pair(frequencies, power)
}

/**
 * Multiply each row of a 2D array by a scalar.
 */
internal fun Array<DoubleArray>.scaleRows(scalar: Double): Array<DoubleArray> {
    return this.map { it.scaled(scalar) }.toTypedArray()
}

internal fun Array<DoubleArray>.transpose(): Array<DoubleArray> {
    val rows = this.size
    val cols = this[0].size
    return Array(cols) { j ->
        DoubleArray(rows) { i -> this[i][j] }
    }
}

/**
 * For each FFT complex spectrum, compute the magnitude of each bin.
 */
internal fun Array<Array<Complex>>.magnitudes(): Array<DoubleArray> {
    return this.map { spec ->
        DoubleArray(spec.size) { i -> spec[i].magnitude() }
    }.toTypedArray()
}

/**
 * Compute FFT of each row of a 2D array.
 */
private fun Array<DoubleArray>.fft(nfft: Int): Array<Array<Complex>> {
    return this.map { fftSpectrum(it, nfft) }.toTypedArray()
}

/**
 * Multiply each row pointwise by this window.
 */
internal fun DoubleArray.multiplyRows(arr: Array<DoubleArray>): Array<DoubleArray> {
    return arr.map { row -> row.multiply(this) }.toTypedArray()
}

/**
 * Slide a window of length 'window' over 'x', consecutive windows sharing 'overlap' points.
 */
internal fun segment(x: DoubleArray, window: Int, overlap: Int): Array<DoubleArray> {
    val step = window - overlap
    // Trailing points that do not fill a whole window are dropped. For 600 points, window 256 and
    // overlap 128, (600-128)/128 = 3 segments start at 0, 128 and 256, and the last ends at 512.
    val segmentCount = ((x.size - overlap) / step)
    // Starts one step early because the initializer advances start before slicing.
    var start = -step
    return Array(segmentCount) {
        start += step
        x.sliceArray(start until start + window)
    }
}

/**
 * Splits 'x' into overlapping segments, removes their mean, applies the window and
 * returns the one-sided spectrum of each segment.
 */
internal fun stft(
    x: DoubleArray,
    win: DoubleArray,
    n: Int,
    overlap: Int,
    nfft: Int,
): Array<Array<Complex>> {
    val preprocess: (DoubleArray) -> DoubleArray = ::detrend
    return win
        .multiplyRows(segment(x, n, overlap).map(preprocess).toTypedArray())
        .fft(nfft)
}

/**
 * Removes the mean from a segment.
 */
internal fun detrend(arr: DoubleArray): DoubleArray {
    val mean = arr.average()
    return DoubleArray(arr.size) { i -> arr[i] - mean }
}

internal fun Int.hannWindow(): DoubleArray {
    // periodic Hann window: step 2*PI/window
    val coef = 2.0 * PI / this
    val arr = DoubleArray(this)
    for (i in 0..<this) {
        // cos(-PI + a) equals -cos(a), so this is 0.5 * (1 - cos(2*PI*i/n)): arr[0] is 0 and
        // arr[n/2] is 1.
        arr[i] = 0.5 * (1 + cos(-PI + coef * i))
    }
    return arr
}

/**
 * 256 points at 25 Hz give 129 bins spaced 25/256 ≈ 0.098 Hz, running from 0 to 12.5 Hz.
 */
internal fun Int.frequencyBins(sampleRate: Double): DoubleArray {
    val f0 = sampleRate / this
    val size = this / 2 + 1
    return DoubleArray(size) { i -> i * f0 }
}

private fun doubleInterior(arr: DoubleArray): DoubleArray {
    return DoubleArray(arr.size) { i -> if (i != 0 && i != arr.size - 1) arr[i] * 2 else arr[i] }
}

/**
 * Real-FFT helper.
 */
internal fun fftSpectrum(arr: DoubleArray, nfft: Int): Array<Complex> {
    // Works on a copy so arr itself is never passed to k.
    val data = arr.copyOf()
    val fft = DoubleFFT_1D(nfft.toLong())
    val n = nfft / 2 + 1
    // The bins below are read from data after k. Index 0 is taken as DC, index 1 as the Nyquist
    // real part, and each pair 2k, 2k+1 as one interior bin.
    fft.k(0, data)
    return Array(n) { k ->
        when (k) {
            0 -> Complex(data[0], 0.0) // DC: bin0 = real part
            n - 1 -> Complex(data[1], 0.0) // last bin = real part of Nyquist
            else -> Complex(data[2 * k], data[2 * k + 1]) // interior bins: re + j*im
        }
    }
}

/**
 * Returns Pair(meanFrequency, medianFrequency) for a given PSD.
 *
 */
internal fun spectralCentroidAndMedian(
    freqs: DoubleArray,
    pxx: DoubleArray
): Pair<Double, Double> {
    val total = pxx.sum()
    // A zero total arises when the magnitude is constant, since each segment is detrended before
    // the FFT.
    if (total == 0.0) {
        return 0.0 to 0.0
    }

    val normalized = pxx.divided(total)

    // Spectral centroid
    val meanFreq = freqs.multiply(normalized).sum()

    // Median via cumulative sum
    val cumPsd = cumulativeSum(normalized)
    // interp throws when 0.5 lands exactly on a flat run of cumPsd past its first point
    // (zero-power bins), and resampledFeatures then returns no features.
    val medianFreq = interp(0.5, cumPsd, freqs)

    return meanFreq to medianFreq
}

private fun DoubleArray.divided(scalar: Double): DoubleArray {
    return DoubleArray(size) { i -> this[i] / scalar }
}

internal fun cumulativeSum(input: DoubleArray): DoubleArray {
    val result = DoubleArray(input.size)
    var sum = 0.0
    for (i in input.indices) {
        sum += input[i]
        result[i] = sum
    }
    return result
}

/**
 * Linear interpolation of 'fp' at 'x' over the points 'xp'; outside of 'xp' the end values are taken.
 * Returns 0.0 when the arrays are empty or differ in size.
 */
internal fun interp(x: Double, xp: DoubleArray, fp: DoubleArray): Double {
    if (xp.size == fp.size && xp.isNotEmpty()) {
        if (x <= xp.first()) {
            return fp.first()
        }
        if (x >= xp.last()) {
            return fp.last()
        }
        for (i in 0..<(xp.size - 1)) {
            val x0 = xp[i]
            if (x >= x0) {
                val x1 = xp[i + 1]
                if (x <= x1) {
                    val dx = x1 - x0
                    if (dx == 0.0) {
                        throw IllegalArgumentException("division by zero")
                    }
                    val y1 = fp[i + 1]
                    val y0 = fp[i]
                    return (x - x0) * ((y1 - y0) / dx) + y0
                }
            }
        }
    }
    return 0.0
}

/**
 * Finds the `numPeaks` highest spectral peaks.
 * Returns their frequencies and heights, ordered by ascending height.
 *
 */
internal fun topPeaks(
    numPeaks: Int,
    frequencies: DoubleArray,
    pxx: DoubleArray,
    fMax: Double
): Pair<DoubleArray, DoubleArray> {
    // fMax / 8 is the minimum peak spacing in bins. With 25.0 that is 3.125, which
    // nonMaximaSuppression truncates to 3, so peaks one or two bins apart compete.
    val peaks = peakIndices(pxx, fMax / 8)

    require(numPeaks <= peaks.size) { "k must me less or equal than number of peaks" }
    val highestPeaks = pxx.gather(peaks)
    // Heights end up ascending, so index 0 is the lowest of the chosen peaks and the last index is
    // the highest.
    val topHeightPeaks = highestPeaks.sortedDescending().take(numPeaks).toTypedArray().reversedArray()
    // indexOfValue returns the first bin in pxx holding that exact value, so peaks of equal height
    // share one frequency.
    val indices = topHeightPeaks.map { pxx.indexOfValue(it) }.toIntArray()

    return Pair(frequencies.gather(indices), topHeightPeaks.toDoubleArray())
}

/**
 * Finds the peaks of a data-set and filter them by fulfilling a distance condition.
 *
 */
internal fun peakIndices(
    data: DoubleArray,
    distance: Double,
): IntArray {
    val result = findPeaks(data).first
    val kept = nonMaximaSuppression(result, data.gather(result), distance)
    return kept.asList().mapIndexedNotNull { index, value -> if (value) result[index] else null }.toIntArray()
}

/**
 * Find all local maxima of a 1D signal.
 * Returns the middle, left and right indices of each peak.
 *
 */
internal fun findPeaks(x: DoubleArray): Triple<IntArray, IntArray, IntArray> {
    val leftEdges = mutableListOf<Int>()
    val rightEdges = mutableListOf<Int>()
    val midPeaks = mutableListOf<Int>()

    val n = x.size - 1
    var i = 1
    var iAhead: Int
    var iNext = 0

    while (i < n) {
        if (x[i - 1] < x[i]) {
            iAhead = i + 1

            while (iAhead < n && x[iAhead] == x[i]) {
                iAhead++
            }

            // A plateau counts as a peak only if the value drops after it. A plateau reaching the
            // last sample is never a peak, and neither are the first and last samples.
            if (x[iAhead] < x[i]) {
                leftEdges.add(i)
                rightEdges.add(iAhead - 1)
                // The plateau midpoint rounds down, so edges 1 and 2 give 1.
                midPeaks.add((leftEdges[iNext] + rightEdges[iNext]) / 2)
                iNext++
                i = iAhead
            }
        }
        i++
    }

    return Triple(midPeaks.toIntArray(), leftEdges.toIntArray(), rightEdges.toIntArray())
}

/**
 * non-maximum suppression of peaks.
 *
 */
internal fun nonMaximaSuppression(
    peaks: IntArray,
    priority: DoubleArray,
    distance: Double
): BooleanArray {
    val n = peaks.size
    val minDistance = distance.toInt()
    val kept = BooleanArray(n) { true }
    val sortedByPriority = priority.withIndex()
        .sortedBy { it.value }
        .map { it.index }
    // Peaks are visited from highest to lowest, and a peak already suppressed no longer suppresses
    // its neighbours. The neighbour scans stop at the first peak far enough away, which relies on
    // peaks being in ascending index order, as findPeaks yields them.
    for (i in n - 1 downTo 0) {
        val j = sortedByPriority[i]
        if (kept[j]) {
            // Left
            var k = j - 1
            while (k >= 0 && (peaks[j] - peaks[k]) < minDistance) {
                kept[k] = false
                k--
            }
            // Right
            k = j + 1
            while (k < n && (peaks[k] - peaks[j]) < minDistance) {
                kept[k] = false
                k++
            }
        }
    }
    return kept
}

internal fun DoubleArray.indexOfValue(value: Double): Int = toTypedArray().indexOf(value)

internal fun DoubleArray.gather(indexes: IntArray): DoubleArray =
    indexes.map { this[it] }.toDoubleArray()
