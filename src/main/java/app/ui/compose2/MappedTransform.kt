/*
 * Adapts two supplied functions to ValueSaver: mapValue passes the value to mapper alone, while
 * mapValueWith passes the scope and value to combiner.
 */
package app.ui.compose2

import saveable.SaveScope
import saveable.ValueSaver

class MappedTransform(
    val combiner: Function2<SaveScope, Any?, Any?>,
    val mapper: Function1<Any?, Any?>
) : ValueSaver<Any?, Any?> {
    override fun mapValue(value: Any?): Any? {
        return mapper.invoke(value)
    }

    override fun mapValueWith(scope: SaveScope, value: Any?): Any? {
        return combiner(scope, value)
    }
}
