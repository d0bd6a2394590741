package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.domains.Page

/** A page request: [items] per page, starting after the cursor [after] (null for the first page). */
internal data class PageRest(private val items: Int, private val after: String?) : Page {
    override fun items(): Int = items

    override fun after(): String? = after
}
