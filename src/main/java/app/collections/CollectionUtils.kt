package app.collections

import ig0.g_2
import scopes.j_2

/**
 * Returns this collection if [collection] is empty, [collection] if this collection is null, and otherwise this
 * collection with the elements of [collection] added: in place if it is a [LinkedHashSet], else in a new
 * [LinkedHashSet] holding the elements of both.
 *
 * @param collection the collection to add
 * @return the union of the two collections, converted to a new collection if required
 */
@Suppress("UNCHECKED_CAST")
operator fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? {
    return when {
        // Checked before the null test, so an empty [collection] with a null receiver returns
        // null.
        collection.isEmpty() -> this
        this == null -> collection
        // Mutates and returns the receiver itself, so callers sharing this set see the added
        // elements.
        this is LinkedHashSet<T> -> this.apply { addAll(collection) }
        else ->
            LinkedHashSet(this).apply {
                addAll(collection)
            }
    }
}

/*
 * Returns the non-null scopes of [scopes], leaving out [j_2.b_2.b].
 * */
fun filterActiveScopes(scopes: ArrayList<j_2?>): g_2<j_2> {
    val validScopes = g_2<j_2>()
    scopes.forEach { activeScope ->
        if (activeScope != null && activeScope != j_2.b_2.b) {
            validScopes.add(activeScope)
        }
    }
    return validScopes
}
