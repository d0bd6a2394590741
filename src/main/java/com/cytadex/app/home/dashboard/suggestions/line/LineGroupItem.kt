/*
 * Holds one suggested line row: its search item, optional service alert category and favorite
 * flag.
 */
package com.cytadex.app.home.dashboard.suggestions.line

import com.cytadex.home.lines.search.SearchLineItem
import com.cytadex.dordenex.ServiceStatusCategory

data class LineGroupItem(
    val searchLineItem: SearchLineItem,
    val serviceAlertCategory: ServiceStatusCategory?,
    val isFavorite: Boolean,
)
