package walletui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.network.model.ServerId;
import com.cytadex.payment.configuration.TicketingAgencyCapability;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * The "TICKETING_CONFIGURATION" app-data part: the ticketing agencies of the user's metro. Its
 * capabilities are what any of them offers, so the wallet shows an action when one agency has it.
 */
public final class TicketingConfiguration {

    @NonNull
    public final List<AgencyConfiguration> agencies;

    @NonNull
    public final Set<TicketingAgencyCapability> capabilities;

    public TicketingConfiguration(@NonNull List<AgencyConfiguration> agencies) {
        this.agencies = Collections.unmodifiableList(agencies);
        Set<TicketingAgencyCapability> all = EnumSet.noneOf(TicketingAgencyCapability.class);
        for (AgencyConfiguration agency : agencies) {
            all.addAll(agency.capabilities);
        }
        this.capabilities = Collections.unmodifiableSet(all);
    }

    /** The configuration of the agency with this key at this ticketing provider, null if none. */
    @Nullable
    public AgencyConfiguration getAgencyConfiguration(@NonNull ServerId providerId, @NonNull String agencyKey) {
        for (AgencyConfiguration configuration : agencies) {
            if (configuration.providerId.equals(providerId) && configuration.agency.id.equals(agencyKey)) {
                return configuration;
            }
        }
        return null;
    }
}
