/*
 * State holding registration instructions when the server reports missing steps.
 */
package com.cytadex.app.offers

import com.cytadex.payment.registration.PaymentRegistrationInstructions

data class NotRegistered(val instructions: PaymentRegistrationInstructions) : OffersListener
