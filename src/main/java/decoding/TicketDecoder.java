package decoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.network.model.ServerId;
import com.cytadex.ticketing.ticket.Ticket;
import com.cytadex.ticketing.ticket.TicketAgency;
import com.cytadex.ticketing.ticket.TicketId;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicket;

import java.util.ArrayList;
import java.util.List;

import walletui.AgencyConfiguration;
import walletui.TicketingConfiguration;

/**
 * Turns the server's tickets into the app's. A ticket's agency is the one the ticketing
 * configuration names for its provider and agency key, or none when the configuration has no such
 * agency.
 */
public final class TicketDecoder {

    private TicketDecoder() {
    }

    /** The tickets in the server's order; a null list gives an empty one. */
    @NonNull
    public static ArrayList<Ticket> toTickets(@NonNull TicketingConfiguration configuration, @Nullable List<MVTicket> tickets) {
        ArrayList<Ticket> result = new ArrayList<>(tickets == null ? 0 : tickets.size());
        if (tickets != null) {
            for (MVTicket ticket : tickets) {
                result.add(toTicket(configuration, ticket));
            }
        }
        return result;
    }

    /**
     * A ticket without a status is taken as valid; an unset purchase time is -1, as are the times
     * the server does not send.
     */
    @NonNull
    public static Ticket toTicket(@NonNull TicketingConfiguration configuration, @NonNull MVTicket ticket) {
        ServerId providerId = new ServerId(ticket.providerId);
        TicketId ticketId = new TicketId(providerId, ticket.agencyKey, ticket.id);
        Ticket.Status status = ticket.isSetStatus() ? Ticket.Status.valueOf(ticket.status.name()) : Ticket.Status.VALID;
        AgencyConfiguration agencyConfiguration = configuration.getAgencyConfiguration(providerId, ticket.agencyKey);
        TicketAgency agency = agencyConfiguration != null ? agencyConfiguration.agency : null;
        long purchasedOn = ticket.isSetPurchaseTime() ? ticket.purchaseTime : -1L;
        return new Ticket(ticketId, status, null, ticket.isSetName() ? ticket.name : null, null, null,
                purchasedOn, -1L, agency, null, null, null, -1L, -1L, -1L);
    }
}
