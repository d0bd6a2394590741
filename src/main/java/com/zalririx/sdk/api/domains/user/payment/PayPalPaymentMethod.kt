/*
 * Adds an optional community id to a PayPal-style payment method.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.api.services.tracking.domain.CommunityId

interface PayPalPaymentMethod : PaymentMethod {
    val paypalCommunityId: CommunityId?
}
