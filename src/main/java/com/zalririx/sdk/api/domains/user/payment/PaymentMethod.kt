package com.zalririx.sdk.api.domains.user.payment

/** One of the user's payment methods; each kind has its own subtype. */
interface PaymentMethod
