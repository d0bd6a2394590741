/*
 * Converts ticketing protocol fare objects into app fare models, with `type` choosing the input
 * kind. Type 0 passes an MVTicketingFare and the stored configuration to
 * `TicketingProtocol.convertFare`. Any other type reads an MVSuggestedTicketFareRef into a
 * SuggestedTicketFare, resolving its agency through the same configuration.
 */
package app.dispatch3;

import android.util.SparseArray;

import com.cytadex.network.model.ServerId;
import com.cytadex.ticketing.purchase.fare.SuggestedTicketFare;
import com.cytadex.ticketing.ticket.TicketAgency;
import com.cytadex.util.CurrencyAmount;
import com.telmezo.cytadex.protocol.ticketingV2.MVProviderData;
import com.telmezo.cytadex.protocol.ticketingV2.MVProviderSpecificData;
import com.telmezo.cytadex.protocol.ticketingV2.MVSuggestedTicketFareRef;
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingFare;

import app.request.AppDeepLinkConverter;
import walletui.TicketingConfiguration;

import utils.Consumer;

public final class TicketFareConverter implements Consumer {

    public final int type;
    /**
     * Used in both branches: for the full fare conversion and for looking up the suggested fare's
     * agency.
     */
    public final TicketingConfiguration providerConfig;

    public TicketFareConverter(TicketingConfiguration walletConfig, int type) {
        this.type = type;
        this.providerConfig = walletConfig;
    }

    @Override
    public final Object convert(Object mvSuggestedFare) {
        switch (type) {
            case 0:
                MVTicketingFare mvFare = (MVTicketingFare) mvSuggestedFare;
                TicketingConfiguration cfg = providerConfig;
                return TicketingProtocol.convertFare(cfg, mvFare);
            default:
                {
                    MVSuggestedTicketFareRef ref = (MVSuggestedTicketFareRef) mvSuggestedFare;
                    String fareId = ref.fareId;
                    int providerId = ref.providerId;
                    // The numeric provider and metro ids are wrapped in ServerId before use, and
                    // the provider id also drives the agency lookup.
                    ServerId providerServerId = new ServerId(providerId);
                    int metroId = ref.metroId;
                    ServerId metroServerId = new ServerId(metroId);
                    String name = ref.name;
                    CurrencyAmount amount = AppDeepLinkConverter.toCurrencyAmount(ref.price);
                    String agencyKey = ref.agencyKey;
                    // The agency is found by provider id together with the agency key, so the same
                    // key under another provider can resolve differently.
                    TicketAgency agency = TicketingProtocol.getAgency(providerConfig, providerServerId, agencyKey);
                    SparseArray<String> array;
                    // Provider-specific entries are keyed by their id; when no data is set the
                    // array stays null rather than empty. `SparseArray.append` falls back to `put`
                    // for a repeated id, so the later value wins.
                    if (ref.isSetData()) {
                        MVProviderSpecificData data = ref.data;
                        array = new SparseArray<>();
                        for (MVProviderData providerData : data.data) {
                            array.append(providerData.id, providerData.data);
                        }
                    } else {
                        array = null;
                    }
                    return new SuggestedTicketFare(providerServerId, metroServerId, fareId, name, agency, amount,
                            TicketingProtocol.convertFilters(ref.appliedFilters), array);
                }
        }
    }
}
