/*
 * Wraps a billing account name as a single string.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.internal.domains.user.payment.BillingAccountNameRest
import com.zalririx.sdk.internal.utils.Validator

interface BillingAccountName {
    fun value(): String
    companion object {
        @JvmStatic
        fun create(value: String): BillingAccountName {
            // If Validator.validate throws, no BillingAccountName is created.
            Validator.validate(value)
            return BillingAccountNameRest(value)
        }
    }
}
