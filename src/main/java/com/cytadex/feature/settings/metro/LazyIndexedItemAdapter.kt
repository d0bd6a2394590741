/*
 * Looks up the item at an index and passes it to onItemClick, returning whatever that call
 * returns.
 */
package com.cytadex.feature.settings.metro

import androidx.activity.compose.j_2
import java.util.AbstractList

 class LazyIndexedItemAdapter(
    private val onItemClick: j_2,
    private val items: AbstractList<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return onItemClick.invoke(item)
    }
}
