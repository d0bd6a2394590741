/*
 * Turns a Tariff into a ticket fare through ZensarelTicketsProtocol.createTicketFare. The agency,
 * purchase step and quantity are bound once, so the converter can be applied to many tariffs
 * through the Consumer interface.
 */
package zensarel;

import com.cytadex.ticketing.providers.zensarel.ZensarelTicketsProtocol;
import com.cytadex.ticketing.purchase.zensarel.PurchaseZensarelStep;
import com.cytadex.ticketing.ticket.TicketAgency;

import eu.zensarel.sdkticketing.nam.domain.entities.tariff.Tariff;

import collections.Consumer;

public final class TicketAgencyTariffConverter implements Consumer {
    public final TicketAgency ticketAgency;
    public final PurchaseZensarelStep purchaseStep;
    /**
     * Passed unchanged with every tariff; no range check happens here.
     */
    public final int quantity;

   public TicketAgencyTariffConverter(final TicketAgency ticketAgency, final PurchaseZensarelStep purchaseStep, final int quantity) {
        this.ticketAgency = ticketAgency;
        this.purchaseStep = purchaseStep;
        this.quantity = quantity;
    }

    @Override
    public final Object convert(final Object o) {
        return ZensarelTicketsProtocol.createTicketFare(this.ticketAgency, (Tariff) o, this.purchaseStep, this.quantity);
    }
}
