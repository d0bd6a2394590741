/*
 * Keeps the current set of companions in a state flow that callers can observe through companions.
 * replaceCompanions swaps in a whole new set, while addCompanion and removeCompanion change one
 * entry by id inside compare-and-set retry loops, so concurrent edits don't overwrite each other.
 */
package com.zalririx.sdk.internal.services.companion.data

import com.zalririx.sdk.api.domains.companion.Companion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class CompanionStore {

    private val companionsState = MutableStateFlow<Set<Companion>>(emptySet())

    val companions: StateFlow<Set<Companion>> = companionsState

    fun findCompanion(companionId: String): Companion? = companionsState.value.find { c -> c.id == companionId }

    suspend fun replaceCompanions(newCompanions: Set<Companion>) {
        companionsState.emit(newCompanions.toSet())
    }

    fun removeCompanion(companionId: String) {
        // compareAndSet fails if another thread changed the set after it was read, so the loop
        // rebuilds the new set from the fresh value and tries again.
        while (true) {
            val oldState = companionsState.value
            val newState = oldState.filter { c -> c.id != companionId }.toSet()
            if (companionsState.compareAndSet(oldState, newState)) {
                return
            }
        }
    }

    fun addCompanion(companion: Companion) {
        while (true) {
            val oldState = companionsState.value
            // Dropping any entry with the same id first makes this a replace: a set holding an "a"
            // ends up with only the new "a".
            val newState = oldState.filter { c -> c.id != companion.id }
                .toMutableSet()
            newState.add(companion)
            if (companionsState.compareAndSet(oldState, newState)) {
                return
            }
        }
    }
}
