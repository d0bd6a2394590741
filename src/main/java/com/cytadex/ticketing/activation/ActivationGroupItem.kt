package com.cytadex.ticketing.activation

import com.cytadex.ticketing.ticket.TicketId

/**
 * An [ActivationElement] that lets the user pick one of the activation options of its categories.
 */
internal class ActivationGroupItem(
    val title: String?,
    val subtitle: String?,
    val searchHint: String?,
    val mainCategory: ActivationsCategory,
    extraCategories: ArrayList<ActivationsCategory>?
) : ActivationElement() {

    /**
     * Exposed as a read-only List; null when no extra categories were given.
     */
    val extraCategories: List<ActivationsCategory>? = extraCategories

    override fun accept(visitor: ActivationElement.ActivationVisitor, ticketId: TicketId, analyticsPrefix: String?) {
        visitor.visit(this, ticketId, analyticsPrefix)
    }
}
