/*
 * Turns the ticketing-configuration answer into the TicketingConfiguration that wallet code reads.
 * onResponse builds one AgencyConfiguration per agency config, in the answer's order, and stores
 * them together in configuration.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import app.request.ThriftRequest;

import com.cytadex.database.DbEntityRef;
import com.cytadex.image.ImageUtils;
import com.cytadex.network.model.ServerId;
import com.cytadex.payment.configuration.TicketingAgencyCapability;
import com.cytadex.ticketing.ticket.TicketAgency;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingAgencyCapabilities;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingAgencyConfig;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingConfigurationResponse;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import walletui.AgencyConfiguration;
import walletui.TicketingConfiguration;

/**
 * The answer of {@link TicketingConfigurationRequest}: each agency config becomes the agency's
 * configuration (provider, agency key and name, logo, transit agency, background, capabilities).
 */
public final class TicketingConfigurationResponse extends ThriftRequest<TicketingConfigurationRequest, TicketingConfigurationResponse, MVTicketingConfigurationResponse> {

    /**
     * Null until onResponse has run, after which it holds every agency of the answer, possibly
     * none.
     */
    public TicketingConfiguration configuration;

    public TicketingConfigurationResponse() {
        super(MVTicketingConfigurationResponse.class);
    }

    @Override
    public void onResponse(@NonNull TicketingConfigurationRequest request, @NonNull MVTicketingConfigurationResponse response) {
        // A null agencyConfigs list leaves this empty, so the result is an empty configuration
        // rather than a null one.
        List<AgencyConfiguration> agencies = new ArrayList<>();
        if (response.agencyConfigs != null) {
            for (MVTicketingAgencyConfig config : response.agencyConfigs) {
                // The agency image, agency id and background image are converted only when their
                // isSet flag shows the server sent them; otherwise the agency gets null in that
                // place.
                TicketAgency agency = new TicketAgency(config.agencyKey, config.agencyName,
                        config.isSetAgencyImage() ? ImageUtils.toImage(config.agencyImage) : null,
                        config.isSetAgencyId() ? DbEntityRef.newAgencyRef(new ServerId(config.agencyId)) : null,
                        config.isSetBackgroundImage() ? ImageUtils.toImage(config.backgroundImage) : null);
                // Starts empty, so an agency whose capabilities list is null or empty gets an
                // empty set rather than null.
                Set<TicketingAgencyCapability> capabilities = EnumSet.noneOf(TicketingAgencyCapability.class);
                if (config.capabilities != null) {
                    for (MVTicketingAgencyCapabilities capability : config.capabilities) {
                        // Matches by enum constant name. A Thrift capability with no same-named
                        // TicketingAgencyCapability makes valueOf throw IllegalArgumentException,
                        // and the whole answer fails to convert.
                        capabilities.add(TicketingAgencyCapability.valueOf(capability.name()));
                    }
                }
                // providerId is read without an isSet check, unlike the optional fields above.
                agencies.add(new AgencyConfiguration(new ServerId(config.providerId), agency, capabilities));
            }
        }
        configuration = new TicketingConfiguration(agencies);
    }
}
