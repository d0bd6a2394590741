/*
 * Lists the two affiliation kinds, NONE and DEEP_LINK, with an internal coder built from both.
 */
package com.cytadex.data.taxiconfig.model

import serialization.EnumCoder

enum class TaxiAffiliationType {
    NONE,

    DEEP_LINK;

    companion object {
        @JvmField
        internal val CODER = EnumCoder(TaxiAffiliationType::class.java, arrayOf(NONE, DEEP_LINK))
    }
}
