package com.cytadex.core.common.util

import android.graphics.Color
import androidx.core.graphics.ColorUtils as CoreColorUtils
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

object ColorUtils {
    /**
     * Bucket used to hold the HSV color values in lighten method
     */
    private val hsvBuffer = object : ThreadLocal<FloatArray>() {
        // Each thread gets its own array, so concurrent lighten calls never overwrite each other's
        // HSV values.
        override fun initialValue() = FloatArray(3)
    }

    /**
     * Bucket used to hold the converted values of the first color in contrast checks
     */
    private val firstLabBuffer = object : ThreadLocal<DoubleArray>() {
        override fun initialValue() = DoubleArray(3)
    }

    /**
     * Bucket used to hold the converted values of the second color in contrast checks,
     * to avoid per-call allocation
     */
    private val secondLabBuffer = object : ThreadLocal<DoubleArray>() {
        override fun initialValue() = DoubleArray(3)
    }

    /**
     * Convert an sRGB channel (0-255) to linear RGB.
     */
    private fun linearize(channel: Int): Double {
        val c = channel / 255.0
        // Standard sRGB curve: below 0.04045 the channel is linear. For example, 255 maps to 1.0
        // and 0 maps to 0.0.
        return if (c < 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
    }

    /**
     * Returns the contrast ratio between two colors, ranging between [1, 21].
     * A [desiredContrast] color that is not fully opaque is first combined with [background].
     */
    fun contrastRatio(background: Int, desiredContrast: Int): Double {
        val lumBg = luminance(background)
        val lumFont = luminance(if (Color.alpha(desiredContrast) == 255) desiredContrast else CoreColorUtils.compositeColors(desiredContrast, background))
        val lumMin = min(lumBg, lumFont)
        val lumMax = max(lumBg, lumFont)
        // The 0.05 offsets keep the divisor above zero. White on black gives 1.05 / 0.05 = 21, and
        // two equal colors give 1.
        return (lumMax + 0.05) / (lumMin + 0.05)
    }

    /**
     * Return the relative luminance of a given color (in [0.0, 1.0]).
     *
     * Returns the weighted sum of the linearised red, green, and blue channels:
     *
     * ```
     * Y = 0.2126 * R + 0.7152 * G + 0.0722 * B
     * ```
     */
    private fun luminance(color: Int): Double {
        val red = linearize(Color.red(color))
        val green = linearize(Color.green(color))
        val blue = linearize(Color.blue(color))
        // The coefficients sum to 1.0, so white yields 1.0 and black yields 0.0.
        return WCAG_RED_COEFF * red + WCAG_GREEN_COEFF * green + WCAG_BLUE_COEFF * blue
    }

    /**
     * Lightens a given color by raising its HSV value by 0.2, kept within [0, 1].
     */
    fun lighten(color: Int): Int {
        val hsv = hsvBuffer.get()!!
        Color.colorToHSV(color, hsv)
        // The value is capped, so a value of 0.9 becomes 1.0, not 1.1. Hue and saturation stay
        // unchanged.
        hsv[LIGHTNESS] = (min(1.0, max(0.0, (hsv[LIGHTNESS] + ADDITIONAL_LIGHTNESS).toDouble()))).toFloat()
        return Color.HSVToColor(Color.alpha(color), hsv)
    }

    /**
     * Checks whether the distance between the converted values of [color] and [bgColor]
     * is above [minDistance].
     */
    fun isContrastAbove(color: Int, bgColor: Int, minDistance: Int): Boolean {
        val firstLab = firstLabBuffer.get()!!
        // Two separate buffers are needed because both colors are filled before the comparison.
        // Sharing one would make both inputs identical.
        val secondLab = secondLabBuffer.get()!!

        CoreColorUtils.colorToLAB(color, firstLab)
        CoreColorUtils.colorToLAB(bgColor, secondLab)

        // The comparison is strict, so a result equal to minDistance returns false.
        return CoreColorUtils.distanceEuclidean(firstLab, secondLab) > minDistance
    }

    /**
     * Parse a hex color string given without the leading "#" into a color int.
     *
     * @throws IllegalArgumentException if [colorString] is not a valid hex
     * color.
     */
    fun parseColor(colorString: String) = Color.parseColor("#$colorString")

    private const val LIGHTNESS = 2
    private const val ADDITIONAL_LIGHTNESS = 0.2f

    private const val WCAG_RED_COEFF = 0.2126
    private const val WCAG_GREEN_COEFF = 0.7152
    private const val WCAG_BLUE_COEFF = 0.0722
}
