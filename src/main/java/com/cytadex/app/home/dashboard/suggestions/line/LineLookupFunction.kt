/*
 * Exposes the map as a function from server id to line item, null when absent.
 */
package com.cytadex.app.home.dashboard.suggestions.line

import com.cytadex.home.lines.search.SearchLineItem
import com.cytadex.network.model.ServerId

class LineLookupFunction(private val map: Map<ServerId, SearchLineItem>) :
    (ServerId) -> SearchLineItem? by map::get
