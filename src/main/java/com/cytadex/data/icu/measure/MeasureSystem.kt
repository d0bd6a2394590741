/*
 * Pairs the length and mass unit systems into one value with data-class equality and copy.
 */
package com.cytadex.data.icu.measure

import com.cytadex.core.model.util.LengthMeasureUnitSystem
import com.cytadex.core.model.util.MassMeasureUnitSystem

data class MeasureSystem(
    val length: LengthMeasureUnitSystem,
    val mass: MassMeasureUnitSystem,
)
