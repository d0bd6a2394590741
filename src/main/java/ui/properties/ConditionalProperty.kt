package ui.properties

import android.content.Context

/**
 * Resolves [successProperty] when the text of [testProperty] is at least [minLength] long, else
 * [failProperty].
 */
class ConditionalProperty<O, out T>(
    val testProperty: ResolvableProperty<O, String?>,
    val minLength: Int,
    val successProperty: ResolvableProperty<O, T>,
    val failProperty: ResolvableProperty<O, T>,
) : ResolvableProperty<O, T> {

    override fun resolve(context: Context, data: O): T {
        val testText = testProperty.resolve(context, data)
        // A null text counts as length 0, so a minLength of 0 always picks successProperty; with
        // minLength 3, "12" picks failProperty.
        val branch = if ((testText?.length ?: 0) >= minLength) successProperty else failProperty
        return branch.resolve(context, data)
    }

    override fun resolveChecked(context: Context, data: O): T {
        // The test text always goes through plain resolve; only the chosen branch is resolved
        // checked.
        val testText = testProperty.resolve(context, data)
        val branch = if ((testText?.length ?: 0) >= minLength) successProperty else failProperty
        return branch.resolveChecked(context, data)
    }

    override fun toString(): String = "($testProperty.length >= $minLength) ? ($successProperty) : ($failProperty)"
}
