package walletui;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.payment.configuration.TicketingAgencyCapability;
import com.cytadex.ticketing.ticket.TicketAgency;

import java.util.Set;

/**
 * The ticketing configuration of one agency: the ticketing provider that sells its tickets, the
 * agency as tickets show it, and what the agency offers.
 */
public final class AgencyConfiguration {

    @NonNull
    public final ServerId providerId;

    @NonNull
    public final TicketAgency agency;

    @NonNull
    public final Set<TicketingAgencyCapability> capabilities;

    public AgencyConfiguration(@NonNull ServerId providerId, @NonNull TicketAgency agency,
                               @NonNull Set<TicketingAgencyCapability> capabilities) {
        this.providerId = providerId;
        this.agency = agency;
        this.capabilities = capabilities;
    }
}
