package com.zalririx.sdk.api.domains.invoice

/**
 * Voucher invoice item.
 */

interface VoucherInvoiceItem : InvoiceItem {

    /**
     * Voucher ID, may be **NULL**.
     */
    fun voucherId(): String?

    /**
     * Campaign ID, may be **NULL**.
     */
    fun campaignId(): String?

    /**
     * Campaign name, may be **NULL**.
     */
    fun campaignName(): String?
}
