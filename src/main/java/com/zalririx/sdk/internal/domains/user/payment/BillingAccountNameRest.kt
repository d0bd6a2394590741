/*
 * Wraps the billing account name string from the server, returned unchanged by value().
 */
package com.zalririx.sdk.internal.domains.user.payment

import com.zalririx.sdk.api.domains.user.payment.BillingAccountName

internal data class BillingAccountNameRest(private val value: String) : BillingAccountName {
    override fun value(): String = value
}
