/*
 * Two values, NONE and VISIBLE_INSIDE, with an internal coder built from both in that order.
 */
package com.cytadex.data.taxiconfig.model

import serialization.EnumCoder

enum class TaxiPolygonsVisibilityAffect {
    NONE,

    VISIBLE_INSIDE;

    companion object {
        @JvmField
        internal val CODER = EnumCoder(TaxiPolygonsVisibilityAffect::class.java, arrayOf(NONE, VISIBLE_INSIDE))
    }
}
