/*
 * Wraps a tag string so it can be passed as the API's Tag.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.domains.Tag

internal data class TagRest(private val value: String) : Tag {
    override fun value(): String = value
}
