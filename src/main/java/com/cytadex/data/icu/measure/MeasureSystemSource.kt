package com.cytadex.data.icu.measure

import kotlinx.coroutines.flow.s_2

/**
 * Source of the measurement systems used to express length and mass.
 */
interface MeasureSystemSource {
    /**
     * Each value carries the length and mass systems together, never one alone.
     */
    val measureSystemFlow: s_2<MeasureSystem>
}
