/*
 * Turns a fare's display name, given in any of several languages, back into a FareType, falling
 * back to full fare.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.FareType

internal fun String?.toFareType(): FareType {
    val map = LinkedHashMap<FareType, List<String>>()

    map[FareType.full] = listOf("Vol tarief", "Full fare", "Vollpreis", "Plein tarif", "Prezzo intero")
    map[FareType.reduced] = listOf("Verminderd tarief", "Reduced fare", "Ermässigt", "Tarif réduit", "Prezzo ridotto")
    map[FareType.child] = listOf("Kind tarief", "Child fare", "Kind", "Tarif enfant", "Tariffa bambini")
    map[FareType.youth] = listOf("Youth ticket", "Youth ticket", "Jugendticket", "Tarif jeune", "Tariffa giovani")
    map[FareType.senior] = listOf("Senior tarief", "Senior fare", "Seniorentarif", "Tarifs seniors", "Tariffa senior")

    // LinkedHashMap keeps insertion order, so categories are tried in the order full, reduced,
    // child, youth, senior, and the first exact, case-sensitive match wins. "Tarif réduit" gives
    // reduced, while "child fare" or null match nothing and give full.
    return map.entries.firstOrNull { this in it.value }?.key ?: FareType.full
}
