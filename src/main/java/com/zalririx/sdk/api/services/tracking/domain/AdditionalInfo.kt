/*
 * Groups the kinds of extra ticket info under one AdditionalInfo marker interface, so callers can
 * branch on the subtype to read its fields.
 */
package com.zalririx.sdk.api.services.tracking.domain

interface AdditionalInfo {
    interface Sncb : AdditionalInfo {
        val ticketNumber: String
        val shortSmsCode: String
        val longSmsCode: String
    }

    interface Nova : AdditionalInfo {
        val fqCode: String?
        val novaTicketId: String?
    }

    /**
     * Unlike Nova, both codes here are non-null and an originalSystem is added.
     */
    interface NovaPt : AdditionalInfo {
        val fqCode: String
        val novaTicketId: String
        val originalSystem: String
    }

    interface StringCode : AdditionalInfo {
        val shortCode: String
    }

    interface Empty : AdditionalInfo
}
