/*
 * Builds and interpolates text styling values. mergeSpanStyle layers optional overrides onto a
 * base span style. It treats null references, a color of 16L and packed sizes whose unit bits are
 * clear as not given, and it reuses the base when nothing would change. lerpUnit interpolates two
 * packed sizes that carry the same unit type; otherwise it falls back to discreteLerp, which
 * switches from start to end at the halfway point.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.c1_2
import androidx.compose.ui.graphics.d1_2
import androidx.compose.ui.graphics.f1_2
import androidx.compose.ui.graphics.j1_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.text.n_2
import drawing.DrawStyle
import font.FontFamily
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Intrinsics
import locale.LocaleList
import org.jetbrains.annotations.NotNull
import style.BaselineShift
import style.BrushStyle
import style.ColorStyle
import style.ForegroundStyle
import style.GeometricTransform
import style.TextDecoration
import units.SizeUnit
import units.SizeUnitType
import units.UnitChecks

object TextStyleUtils {
    /**
     * Packed sizes built from the plain numbers 14 and 0 through e_2.t, computed once and then
     * shared.
     */
    @JvmField
    val textSize14: Long = com.google.android.play.core.appupdate.e_2.t(14)
    @JvmField
    val textSizeZero: Long = com.google.android.play.core.appupdate.e_2.t(0)
    @JvmField
    val unspecifiedColor: Long = b0_2.f

    /**
     * Uses a ColorStyle of b0_2.b unless that value is 16L, the same not-given test that
     * mergeSpanStyle applies to colors.
     */
    @JvmField
    @NotNull
    val defaultForegroundStyle: ForegroundStyle = if (b0_2.b != 16L) ColorStyle(b0_2.b) else ForegroundStyle.Defaults.unspecified

    // Returns base itself when no given value differs from it.
    @JvmStatic
    @NotNull
    fun mergeSpanStyle(
        @NotNull base: n_2,
        color: Long,
        brush: u_2?,
        alpha: Float,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        textGeometricTransform: GeometricTransform?,
        localeList: LocaleList?,
        background: Long,
        textDecoration: TextDecoration?,
        shadow: d1_2?,
        textIndent: PlatformStyle?,
        drawStyle: DrawStyle?
    ): n_2 {
        // Each clause holds when its argument is absent or already equal to the base, so
        // needsMerge becomes true as soon as one argument differs. fontFamily is compared by
        // identity, so an equal but separate instance still forces a new style. The brush clause
        // has no absent case: a null brush against a base that has a brush also forces a merge.
        // Alpha is compared only when a brush is given.
        val needsMerge = !(((fontSize and 1095216660480L) == 0L || SizeUnit.isEqual(fontSize, base.b)) &&
            (brush != null || color == 16L || b0_2.c(color, base.a.b())) &&
            (fontStyle == null || Intrinsics.areEqual(fontStyle, base.d)) &&
            (fontWeight == null || Intrinsics.areEqual(fontWeight, base.c)) &&
            (fontFamily == null || fontFamily === base.f) &&
            ((letterSpacing and 1095216660480L) == 0L || SizeUnit.isEqual(letterSpacing, base.h)) &&
            (textDecoration == null || Intrinsics.areEqual(textDecoration, base.m)) &&
            Intrinsics.areEqual(brush, base.a.e()) &&
            (brush == null || alpha == base.a.a()) &&
            (fontSynthesis == null || Intrinsics.areEqual(fontSynthesis, base.e)) &&
            (fontFeatureSettings == null || Intrinsics.areEqual(fontFeatureSettings, base.g)) &&
            (baselineShift == null || Intrinsics.areEqual(baselineShift, base.i)) &&
            (textGeometricTransform == null || Intrinsics.areEqual(textGeometricTransform, base.j)) &&
            (localeList == null || Intrinsics.areEqual(localeList, base.k)) &&
            (background == 16L || b0_2.c(background, base.l)) &&
            ((shadow == null || Intrinsics.areEqual(shadow, base.n)) &&
                (textIndent == null || Intrinsics.areEqual(textIndent, base.o)) &&
                (drawStyle == null || Intrinsics.areEqual(drawStyle, base.p))))

        if (needsMerge) {
            // A brush takes precedence over color. An f1_2 brush is reduced to one color with
            // alpha applied, and a result of 16L becomes the unspecified style. A c1_2 brush is
            // kept together with alpha, and any other brush type throws.
            val foregroundStyle = when {
                brush != null -> when (brush) {
                    is f1_2 -> {
                        val resolvedColor = androidx.compose.foundation.gestures.snapping.e_2.r(brush.a, alpha)
                        if (resolvedColor != 16L) ColorStyle(resolvedColor) else ForegroundStyle.Defaults.unspecified
                    }
                    is c1_2 -> BrushStyle(brush, alpha)
                    else -> throw NoWhenBranchMatchedException()
                }
                color != 16L -> ColorStyle(color)
                else -> ForegroundStyle.Defaults.unspecified
            }
            // Each field takes the given value when present and the base value otherwise. The
            // foreground is passed to base.a.c rather than replacing the base foreground outright.
            return n_2(
                base.a.c(foregroundStyle),
                if ((fontSize and 1095216660480L) == 0L) base.b else fontSize,
                if (fontWeight == null) base.c else fontWeight,
                if (fontStyle == null) base.d else fontStyle,
                if (fontSynthesis == null) base.e else fontSynthesis,
                if (fontFamily == null) base.f else fontFamily,
                if (fontFeatureSettings == null) base.g else fontFeatureSettings,
                if ((letterSpacing and 1095216660480L) == 0L) base.h else letterSpacing,
                if (baselineShift == null) base.i else baselineShift,
                if (textGeometricTransform == null) base.j else textGeometricTransform,
                if (localeList == null) base.k else localeList,
                if (background == 16L) base.l else background,
                if (textDecoration == null) base.m else textDecoration,
                if (shadow == null) base.n else shadow,
                if (base.o == null) textIndent else base.o,
                if (drawStyle == null) base.p else drawStyle
            )
        }
        return base
    }

    @JvmStatic
    fun discreteLerp(fraction: Float, start: Any?, end: Any?): Any? {
        // A fraction of exactly 0.5 already gives end: 0.49 returns start and 0.5 returns end.
        // Fractions are not clamped, so values outside 0 to 1 pick start or end by the same rule.
        return if (fraction < 0.5) start else end
    }

    @JvmStatic
    fun lerpUnit(start: Long, end: Long, fraction: Float): Long {
        // The masked bits hold the unit type. A zero result means start has no unit, which sends
        // it to the whole-value fallback below.
        val startType = start and 1095216660480L
        if (startType != 0L) {
            val endType = 1095216660480L and end
            if (endType != 0L) {
                if (startType == 0L || endType == 0L) {
                    UnitChecks.fail("Cannot perform operation for Unspecified type.")
                }
                // The two unit types, read through SizeUnit.typeOf, must match before the
                // magnitudes can be mixed.
                if (!SizeUnitType.isEqual(SizeUnit.typeOf(start), SizeUnit.typeOf(end))) {
                    UnitChecks.fail("Cannot perform operation for " + SizeUnitType.describe(SizeUnit.typeOf(start)) + " and " + SizeUnitType.describe(SizeUnit.typeOf(end)))
                }
                // j1_2.s interpolates the two magnitudes with the fraction, and the result is
                // repacked with start's unit bits, so it keeps start's unit type.
                return com.google.android.play.core.appupdate.e_2.w(
                    startType,
                    j1_2.s(SizeUnit.magnitude(start), SizeUnit.magnitude(end), fraction)
                )
            }
        }
        // Either side has no unit: pick one of the two values as a whole.
        return (discreteLerp(fraction, SizeUnit(start), SizeUnit(end)) as SizeUnit).packed
    }
}
