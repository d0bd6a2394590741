package com.zalririx.sdk.api.domains.invoice

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.api.domains.user.payment.BillingAccount

/**
 * User transaction
 */
interface Transaction {

    /**
     * Type of the transaction
     */
    fun type(): Type

    /**
     * Date of the transaction
     */
    fun date(): String

    /**
     * ID of the transaction
     */
    fun id(): String

    /**
     * Transaction billing amount
     */
    fun amount(): Money

    /**
     * Transaction currency
     */
    fun currency(): String

    /**
     * Instant when the transaction was created
     */
    fun createdAt(): Instant

    /**
     * Payment status of the transaction
     */
    fun status(): Status

    /**
     * User ID associated with that transaction
     */
    fun userId(): String

    /**
     * Community associated with that transaction
     */
    fun community(): String

    /**
     * Billing account of the transaction
     */
    fun billingAccount(): BillingAccount

    /**
     * NULLABLE: Instant when the transaction was settled
     */
    fun settledAt(): Instant?

    /**
     * NULLABLE: Instant when the transaction was opened
     */
    fun openedAt(): Instant?

    /**
     * External ID associated with the transaction
     */
    fun externalId(): String

    /**
     * Type of the transaction
     */
    enum class Type {
        /**
         * Declaration order sets ordinal(): INVOICE is 0, CREDIT_BILL 1. Any code relying on
         * ordinals changes if constants move.
         */
        INVOICE,

        CREDIT_BILL
    }

    /**
     * Status of the transaction
     */
    enum class Status {
        /**
         * Declaration order sets ordinal(): DRAFT is 0, OPEN 1, SETTLED 2. Inserting or reordering
         * constants shifts these values.
         */
        DRAFT,

        OPEN,

        SETTLED,
    }
}
