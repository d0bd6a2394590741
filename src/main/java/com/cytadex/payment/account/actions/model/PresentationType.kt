/*
 * Enumerates two presentation styles, INDICATORS and CARDS.
 */
package com.cytadex.payment.account.actions.model

enum class PresentationType {
    INDICATORS,
    CARDS
}
