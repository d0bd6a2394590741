package app.ui.compose3

import androidx.compose.ui.text.b_2

/** Predicate that matches [b_2] instances. */
object LinkAnnotationPredicate : (Any?) -> Boolean {
    /**
     * A null value never matches, because `is` is false for null.
     */
    override fun invoke(value: Any?): Boolean = value is b_2
}
