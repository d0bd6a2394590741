/*
 * Holds the app palette that toCytadexColors builds and that the emphasis and premium helpers read
 * through LocalCytadexColors. Thirty-four read-only values arrive through an internal constructor.
 * Twelve nullable component-color holders start empty and are assigned later. The hand-written
 * equals, hashCode and toString cover only the thirty-four constructor values. So two instances
 * with the same palette are equal and hash alike, whatever their assigned holders contain. The
 * file-level opt-in covers any experimental Material3 types the file names.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.theme

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.CardColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ChipColors
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TopAppBarColors
import androidx.compose.ui.graphics.Color
import about.AppButtonColors

/**
 * Only code that can reach the internal constructor can create an instance, for example
 * toCytadexColors. Constructor values are read-only, while the spec fields below start as null and
 * may be assigned later.
 */
class CytadexColors internal constructor(
    live: Color,
    onLive: Color,
    liveVariant: Color,
    critical: Color,
    problem: Color,
    good: Color,
    info: Color,
    onStatus: Color,
    surfaceInverse: Color,
    onSurfaceInverse: Color,
    divider: Color,
    surfaceInfo: Color,
    surfaceGood: Color,
    surfaceProblem: Color,
    surfaceCritical: Color,
    favorite: Color,
    backgroundDivider: Color,
    surfaceLight: Color,
    onSurfaceLight: Color,
    surfaceInfoVariant: Color,
    premium: Color,
    premiumEmphasisHigh: Color,
    premiumEmphasisMedium: Color,
    premiumEmphasisLow: Color,
    onPremium: Color,
    surfacePremium: Color,
    onSurfacePremium: Color,
    backgroundDark: Color,
    surfaceDark: Color,
    surfaceDarkEmphasisHigh: Color,
    onSurfaceDark: Color,
    textSelectionColors: TextSelectionColors,
    textLink: Color,
    customEmphasisSpecByColor: Map<Color, EmphasisSpec>,
) {
    /**
     * The constructor parameters are plain parameters, not properties, so each one is stored here
     * in a read-only property of the same name. Adding a parameter needs a matching property, plus
     * entries in equals, hashCode and toString.
     */
    val live: Color = live

    val onLive: Color = onLive

    val liveVariant: Color = liveVariant

    val critical: Color = critical

    val problem: Color = problem

    val good: Color = good

    val info: Color = info

    val onStatus: Color = onStatus

    val surfaceInverse: Color = surfaceInverse

    val onSurfaceInverse: Color = onSurfaceInverse

    val divider: Color = divider

    val surfaceInfo: Color = surfaceInfo

    val surfaceGood: Color = surfaceGood

    val surfaceProblem: Color = surfaceProblem

    val surfaceCritical: Color = surfaceCritical

    val favorite: Color = favorite

    val backgroundDivider: Color = backgroundDivider

    val surfaceLight: Color = surfaceLight

    val onSurfaceLight: Color = onSurfaceLight

    val surfaceInfoVariant: Color = surfaceInfoVariant

    /**
     * premiumOrDefault returns this whenever AppTheme.usePremiumColors is true.
     */
    val premium: Color = premium

    val premiumEmphasisHigh: Color = premiumEmphasisHigh

    val premiumEmphasisMedium: Color = premiumEmphasisMedium

    val premiumEmphasisLow: Color = premiumEmphasisLow

    val onPremium: Color = onPremium

    /**
     * surfacePremiumOrDefault returns this under the same flag.
     */
    val surfacePremium: Color = surfacePremium

    val onSurfacePremium: Color = onSurfacePremium

    val backgroundDark: Color = backgroundDark

    val surfaceDark: Color = surfaceDark

    val surfaceDarkEmphasisHigh: Color = surfaceDarkEmphasisHigh

    val onSurfaceDark: Color = onSurfaceDark

    /**
     * Compared, hashed and printed through TextSelectionColors' own equals, hashCode and toString.
     */
    val textSelectionColors: TextSelectionColors = textSelectionColors

    val textLink: Color = textLink

    /* Emphasis colors used instead of the default alpha variants, keyed by base color */
    val customEmphasisSpecByColor: Map<Color, EmphasisSpec> = customEmphasisSpecByColor

    /**
     * This var and the eleven below are not constructor inputs, start as null, and are left out of
     * equals, hashCode and toString. Assigning one is a plain field write that Compose does not
     * observe, so composables that already read the old value are not recomposed by it.
     */
    var filledButtonColors: AppButtonColors? = null

    var outlinedButtonColors: AppButtonColors? = null

    var switchSpec: AppButtonColors? = null

    var chipSpec: AppButtonColors? = null

    var filledButtonDisabledColors: AppButtonColors? = null

    var textButtonColors: AppButtonColors? = null

    var progressSpec: AppButtonColors? = null

    /**
     * A reader must handle null, since nothing in the constructor sets this.
     */
    var topAppBarColors: TopAppBarColors? = null

    var cardColors: CardColors? = null

    var timePickerColors: TimePickerColors? = null

    var suggestionChipColors: ChipColors? = null

    var selectableChipColors: SelectableChipColors? = null

    /**
     * Compares the thirty-four constructor values in declaration order and stops at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference returns true before any field is compared.
        if (this === other) return true
        // Null and every other type are unequal. No subclass can exist, because the class is final
        // by default.
        if (other !is CytadexColors) return false
        // The map comparison checks the EmphasisSpec values with their equals. EmphasisSpec
        // declares none, so two maps holding separate but identical specs compare unequal.
        return live == other.live &&
            onLive == other.onLive &&
            liveVariant == other.liveVariant &&
            critical == other.critical &&
            problem == other.problem &&
            good == other.good &&
            info == other.info &&
            onStatus == other.onStatus &&
            surfaceInverse == other.surfaceInverse &&
            onSurfaceInverse == other.onSurfaceInverse &&
            divider == other.divider &&
            surfaceInfo == other.surfaceInfo &&
            surfaceGood == other.surfaceGood &&
            surfaceProblem == other.surfaceProblem &&
            surfaceCritical == other.surfaceCritical &&
            favorite == other.favorite &&
            backgroundDivider == other.backgroundDivider &&
            surfaceLight == other.surfaceLight &&
            onSurfaceLight == other.onSurfaceLight &&
            surfaceInfoVariant == other.surfaceInfoVariant &&
            premium == other.premium &&
            premiumEmphasisHigh == other.premiumEmphasisHigh &&
            premiumEmphasisMedium == other.premiumEmphasisMedium &&
            premiumEmphasisLow == other.premiumEmphasisLow &&
            onPremium == other.onPremium &&
            surfacePremium == other.surfacePremium &&
            onSurfacePremium == other.onSurfacePremium &&
            backgroundDark == other.backgroundDark &&
            surfaceDark == other.surfaceDark &&
            surfaceDarkEmphasisHigh == other.surfaceDarkEmphasisHigh &&
            onSurfaceDark == other.onSurfaceDark &&
            textSelectionColors == other.textSelectionColors &&
            textLink == other.textLink &&
            customEmphasisSpecByColor == other.customEmphasisSpecByColor
    }

    /**
     * Combines the same thirty-four values as equals, so equal instances hash alike. Any value
     * added to equals must be added here too.
     */
    override fun hashCode(): Int {
        // Each step computes 31 × result + next hash. For live hashing to 1 and onLive to 2,
        // result becomes 33. Int overflow wraps silently, which is acceptable here.
        var result = live.hashCode()
        result = 31 * result + onLive.hashCode()
        result = 31 * result + liveVariant.hashCode()
        result = 31 * result + critical.hashCode()
        result = 31 * result + problem.hashCode()
        result = 31 * result + good.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + onStatus.hashCode()
        result = 31 * result + surfaceInverse.hashCode()
        result = 31 * result + onSurfaceInverse.hashCode()
        result = 31 * result + divider.hashCode()
        result = 31 * result + surfaceInfo.hashCode()
        result = 31 * result + surfaceGood.hashCode()
        result = 31 * result + surfaceProblem.hashCode()
        result = 31 * result + surfaceCritical.hashCode()
        result = 31 * result + favorite.hashCode()
        result = 31 * result + backgroundDivider.hashCode()
        result = 31 * result + surfaceLight.hashCode()
        result = 31 * result + onSurfaceLight.hashCode()
        result = 31 * result + surfaceInfoVariant.hashCode()
        result = 31 * result + premium.hashCode()
        result = 31 * result + premiumEmphasisHigh.hashCode()
        result = 31 * result + premiumEmphasisMedium.hashCode()
        result = 31 * result + premiumEmphasisLow.hashCode()
        result = 31 * result + onPremium.hashCode()
        result = 31 * result + surfacePremium.hashCode()
        result = 31 * result + onSurfacePremium.hashCode()
        result = 31 * result + backgroundDark.hashCode()
        result = 31 * result + surfaceDark.hashCode()
        result = 31 * result + surfaceDarkEmphasisHigh.hashCode()
        result = 31 * result + onSurfaceDark.hashCode()
        result = 31 * result + textSelectionColors.hashCode()
        result = 31 * result + textLink.hashCode()
        // A map hash is the sum of its entry hashes. EmphasisSpec values contribute identity
        // hashes, which matches the identity comparison in equals.
        result = 31 * result + customEmphasisSpecByColor.hashCode()
        return result
    }

    /**
     * Prints every constructor value, including the whole map, and none of the assignable holders.
     */
    override fun toString(): String {
        return "CytadexColors(" +
            "live=$live, " +
            "onLive=$onLive, " +
            "liveVariant=$liveVariant, " +
            "critical=$critical, " +
            "problem=$problem, " +
            "good=$good, " +
            "info=$info, " +
            "onStatus=$onStatus, " +
            "surfaceInverse=$surfaceInverse, " +
            "onSurfaceInverse=$onSurfaceInverse, " +
            "divider=$divider, " +
            "surfaceInfo=$surfaceInfo, " +
            "surfaceGood=$surfaceGood, " +
            "surfaceProblem=$surfaceProblem, " +
            "surfaceCritical=$surfaceCritical, " +
            "favorite=$favorite, " +
            "backgroundDivider=$backgroundDivider, " +
            "surfaceLight=$surfaceLight, " +
            "onSurfaceLight=$onSurfaceLight, " +
            "surfaceInfoVariant=$surfaceInfoVariant, " +
            "premium=$premium, " +
            "premiumEmphasisHigh=$premiumEmphasisHigh, " +
            "premiumEmphasisMedium=$premiumEmphasisMedium, " +
            "premiumEmphasisLow=$premiumEmphasisLow, " +
            "onPremium=$onPremium, " +
            "surfacePremium=$surfacePremium, " +
            "onSurfacePremium=$onSurfacePremium, " +
            "backgroundDark=$backgroundDark, " +
            "surfaceDark=$surfaceDark, " +
            "surfaceDarkEmphasisHigh=$surfaceDarkEmphasisHigh, " +
            "onSurfaceDark=$onSurfaceDark, " +
            "textSelectionColors=$textSelectionColors, " +
            "textLink=$textLink, " +
            "customEmphasisSpecByColor=$customEmphasisSpecByColor" +
            ")"
    }
}
