package com.cytadex.ticketing.purchase.web

import com.cytadex.payment.registration.PaymentRegistrationInstructions

/** What the inter-city account information request answered: the account, or the steps still missing. */
sealed class AccountInfoResult {

    /** The account's JSON payload, handed on to the purchase page. */
    data class Redirect(val json: String) : AccountInfoResult()

    /** The registration steps the user still has to go through. */
    data class RegistrationRequired(val instructions: PaymentRegistrationInstructions) : AccountInfoResult()
}
