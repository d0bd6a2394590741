package com.zalririx.sdk.api.domains.invoice

/** One line of an invoice: a journey, a journey correction or a voucher. */
interface InvoiceItem
