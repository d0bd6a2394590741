package com.cytadex.payment.clearance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import serialization.EnumCoder

/** The clearance (card processing) provider that tokenizes a card. */
@Parcelize
enum class ClearanceProviderType : Parcelable {
    CREDITGUARD,
    GENFARE,
    SPREEDLY,
    STRIPE;

    companion object {
        @JvmField
        val CODER = EnumCoder(ClearanceProviderType::class.java, entries.toTypedArray())
    }
}
