package app.compose.slots

/**
 * CompositionErrorContext returns whether frames were available for the diagnostic.
 */
interface ErrorPredicate {
    /**
     * Called when a composition-level error occurred. [e] is the original throwable.
     */
    fun handleError(composer: Any, e: Throwable): Boolean
}
