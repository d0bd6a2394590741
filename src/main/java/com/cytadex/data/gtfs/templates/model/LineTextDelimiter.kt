/*
 * Defines how text parts are joined into one string, and a coder over four fixed delimiter objects
 * that templates store by index.
 */
package com.cytadex.data.gtfs.templates.model

import template.separator.BidirectionalArrow
import template.separator.DirectionalArrow
import template.separator.Dot
import template.separator.Space
import serialization.ItemArrayCoder

interface LineTextDelimiter {

    fun join(parts: ArrayList<*>): String

    companion object {
        val DEFAULT = ItemArrayCoder<LineTextDelimiter>(
            Dot,
            DirectionalArrow,
            BidirectionalArrow,
            Space,
        )
    }
}
