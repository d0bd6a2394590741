package com.cytadex.payment.history

import com.cytadex.core.model.image.Image
import com.cytadex.util.CurrencyAmount

/**
 * One payment of the user's transaction history: its image, name, time, amount, receipt link and,
 * when the amount is discounted, the full amount.
 */
class Transaction(
    val image: Image?,
    val name: String?,
    val time: Long,
    val amount: CurrencyAmount?,
    val url: String?,
    val fullAmount: CurrencyAmount?,
)
