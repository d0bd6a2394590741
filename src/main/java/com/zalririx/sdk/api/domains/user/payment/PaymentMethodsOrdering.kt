/*
 * Holds a list of payment method ids; as a data class, equality compares the list contents in
 * order.
 */
package com.zalririx.sdk.api.domains.user.payment

data class PaymentMethodsOrdering(val ordering: List<PaymentMethodId>)
