/*
 * Adapts ZensarelTicketsProtocol.createCartItems to the one-argument Consumer interface. The
 * context, configuration and flag are fixed at construction, so the same converter can turn many
 * tariffs into cart items.
 */
package zensarel;

import android.content.Context;

import com.cytadex.ticketing.providers.zensarel.ZensarelTicketsProtocol;

import eu.zensarel.sdkticketing.nam.domain.entities.tariff.Tariff;

import walletui.TicketingConfiguration;

import collections.Consumer;

public final class ContextTariffConverter implements Consumer {
    public final Context context;
    public final TicketingConfiguration ticketingConfiguration;
    public final boolean flag;

   public ContextTariffConverter(final Context context, final TicketingConfiguration ticketingConfiguration, final boolean flag) {
        this.context = context;
        this.ticketingConfiguration = ticketingConfiguration;
        this.flag = flag;
    }

    @Override
    public final Object convert(final Object o) {
        // The argument must be a Tariff; any other type throws ClassCastException before the
        // protocol is called.
        return ZensarelTicketsProtocol.createCartItems(this.context, this.ticketingConfiguration, (Tariff) o, this.flag);
    }
}
