package com.cytadex.braze.contentcards

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the greatest card of the given class from each list, or null when there is none.
 */
class MostImportantCardCollector(
    private val downstream: FlowCollector<Any?>,
    private val cardClass: Class<*>,
) : FlowCollector<Any?> {
    /**
     * Each upstream value must be a List. A list with no card of cardClass emits null.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as List<*>).asSequence()
                .filter { cardClass.isInstance(it) }
                .fold(
                    null as ContentCard?,
                    { best: ContentCard?, element ->
                        val card = element as ContentCard
                        // Only a strictly greater card replaces the current one, so ties keep the
                        // earlier card.
                        if (best == null || best < card) card else best
                    }
                )
        )
    }
}
