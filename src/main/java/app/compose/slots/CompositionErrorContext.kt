/*
 * Kept under its single Key object, so a coroutine context holds at most one. getCompositionFrames
 * reads the held composer through i0(), while handleError defers to reportComposeErrors.
 */
package app.compose.slots

import androidx.compose.foundation.text.contextmenu.internal.p_2
import androidx.compose.runtime.n_2
import kotlin.coroutines.CoroutineContext
import tooling.CompositionFramesProvider

/**
 * Coroutine context element that gives error handling access to the frames of [composer].
 */
class CompositionErrorContext(
    val composer: n_2
) : CompositionFramesProvider, ErrorPredicate, CoroutineContext.Element {

    /**
     * Returns false when e already carries a DiagnosticComposeException, or when the supplier
     * gives no frames or throws.
     */
    override fun handleError(
        composer: Any,
        e: Throwable,
    ) = app.compose.slots.reportComposeErrors(e, p_2(11, this, composer))

    override fun getCompositionFrames(groupOffset: Int?): List<ComposeStackTraceFrame> = composer.i0()

    override val key: CoroutineContext.Key<*>
        get() = Key

    object Key : CoroutineContext.Key<CompositionErrorContext> {
        override fun toString() = "CompositionErrorContext"
    }
}
