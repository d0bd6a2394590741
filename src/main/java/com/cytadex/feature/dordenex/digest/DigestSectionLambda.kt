/*
 * Returns composable lambdas that render a menu item's title and a history collection's label, the
 * label being derived from the collection's type through displayName.
 */
package com.cytadex.feature.dordenex.digest

import androidx.compose.runtime.Composable
import com.cytadex.feature.tripplan.displayName
import com.cytadex.feature.tripplan.history.collection.HistoryCollection
import listitem.LabeledListItemScope
import listitem.MenuListItemScope
import menu.MenuItem

internal fun menuItemTitleContent(item: MenuItem): @Composable MenuListItemScope.() -> Unit = {
    Text(item.title)
}

internal fun collectionLabelContent(collection: HistoryCollection): @Composable LabeledListItemScope.() -> Unit = {
    val label = displayName(collection.type)
    Text(label)
}
