package com.cytadex.ticketing.vouchers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A voucher reserved by the user.
 */
@Parcelize
data class ReservedVoucher(
    /**
     * The voucher code
     */
    val code: String,
    /**
     * The title of the voucher.
     */
    val title: String,
    /**
     * The description of the voucher, as HTML.
     */
    val descriptionHtml: String?,
    /**
     * The voucher's expiration time, negative when it has none
     */
    val expirationTime: Long,
) : Parcelable
