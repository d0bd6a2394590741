/*
 * Enumerates three visibility values, ALWAYS, NOT_INSTALLED and PAYMENT_ACCOUNT_CONNECTED, plus an
 * internal coder built from all three in declaration order.
 */
package com.cytadex.data.taxiconfig.model

import serialization.EnumCoder

enum class TaxiVisibility {
    ALWAYS,

    NOT_INSTALLED,

    PAYMENT_ACCOUNT_CONNECTED;

    companion object {
        @JvmField
        internal val CODER = EnumCoder(
            TaxiVisibility::class.java, arrayOf(
            ALWAYS,
            NOT_INSTALLED,
            PAYMENT_ACCOUNT_CONNECTED
        ))
    }
}
