package com.zalririx.sdk.api.domains.invoice

import com.zalririx.sdk.api.domains.Instant

/**
 * Journey correction event is the event for having corrected journey receipt.
 */
interface JourneyCorrectionInvoiceItem : InvoiceItem {
    /**
     * Instant of the correction when it occurred
     */
    fun correctedAt(): Instant

    /**
     * Journey ID of the original journey, this event is corresponded to
     */
    fun journeyId(): String?
}
