/*
 * Declares a single-method test of whether two entries match, plus two shared instances built from
 * CaseFunction and CaseOperation with fixed arguments.
 */
package app.ui.compose2

import entries.Entry
import lambdas.CaseFunction
import lambdas.CaseOperation
import org.jetbrains.annotations.NotNull

fun interface EntryMatcher {

    fun matches(a: Entry, b: Entry): Boolean

    companion object ComparatorConstants {
        @NotNull
        val ascendingComparator = CaseFunction(17)

        @NotNull
        val descendingComparator = CaseOperation(12)
    }
}
