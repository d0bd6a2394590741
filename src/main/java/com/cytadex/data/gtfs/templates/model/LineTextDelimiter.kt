package com.cytadex.data.gtfs.templates.model

import template.separator.BidirectionalArrowSeparator
import template.separator.DirectionalArrowSeparator
import template.separator.DotSeparator
import template.separator.SpaceSeparator
import bw.ItemArrayCoder

interface LineTextDelimiter {

    fun join(parts: ArrayList<String?>): String

    companion object {
        /**
         * Entry positions are the stored delimiter values, so append new separators at the end
         * instead of inserting them.
         */
        val DEFAULT = ItemArrayCoder<LineTextDelimiter>(
            DotSeparator,
            DirectionalArrowSeparator,
            BidirectionalArrowSeparator,
            SpaceSeparator,
        )
    }
}
