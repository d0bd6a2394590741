/*
 * Describes a billing account with an optional owner, an insolvency flag, a name and tags, and
 * builds instances through BillingAccountRest.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.api.domains.Tag
import com.zalririx.sdk.internal.domains.user.payment.BillingAccountRest
import com.zalririx.sdk.internal.domains.user.payment.OwnerInfoRest

interface BillingAccount {
    fun ownerInfo(): OwnerInfo?
    fun insolvent(): Boolean
    fun name(): BillingAccountName
    fun tags(): Set<Tag>
    companion object {
        // Defaults insolvent to false and tags to empty; only ownerInfo's payment methods are
        // carried into a new OwnerInfoRest.
        fun create(ownerInfo: OwnerInfo, name: BillingAccountName): BillingAccount {
            return BillingAccountRest(
                OwnerInfoRest(ownerInfo.paymentMethods()), false, name, emptySet()
            )
        }

        fun create(ownerInfo: OwnerInfo, insolvent: Boolean, name: BillingAccountName, tags: Set<Tag>): BillingAccount {
            return BillingAccountRest(
                OwnerInfoRest(ownerInfo.paymentMethods()), insolvent, name, tags
            )
        }
    }
}
