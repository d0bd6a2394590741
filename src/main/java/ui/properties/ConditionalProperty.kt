package ui.properties

import android.content.Context

/**
 * Resolves [ge] when the text of [testProperty] is at least [minLength] long, else [l].
 */
class ConditionalProperty<O, out T>(
    val testProperty: ResolvableProperty<O, String?>,
    val minLength: Int,
    val ge: ResolvableProperty<O, T>,
    val l: ResolvableProperty<O, T>,
) : ResolvableProperty<O, T> {

    override fun resolve(context: Context, o: O): T {
        val texp = testProperty.resolve(context, o)
        // A null text counts as length 0, so a minLength of 0 always picks ge; with minLength 3,
        // "12" picks l.
        val res = if ((texp?.length ?: 0) >= minLength) ge else l
        return res.resolve(context, o)
    }

    override fun resolveChecked(context: Context, o: O): T {
        // The test text always goes through plain resolve; only the chosen branch is resolved
        // checked.
        val texp = testProperty.resolve(context, o)
        val res = if ((texp?.length ?: 0) >= minLength) ge else l
        return res.resolveChecked(context, o)
    }

    override fun toString(): String = "($testProperty.length >= $minLength) ? ($ge) : ($l)"
}
