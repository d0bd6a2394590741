/*
 * Describes a page request by item count and optional after cursor, with companion factories that
 * return PageRest instances.
 */
package com.zalririx.sdk.api.domains

import com.zalririx.sdk.internal.domains.PageRest

interface Page {
    fun items(): Int

    fun after(): String?

    companion object {
        // The first page is simply a page with a null after cursor.
        @JvmStatic
        fun first(items: Int): Page = PageRest(items, null)

        @JvmStatic
        fun create(
            items: Int,
            after: String?,
        ): Page = PageRest(items, after)
    }
}
