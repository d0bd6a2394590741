/*
 * Accepts a Tariff only when ZensarelTicketsProtocol reports it both supported and available; the
 * && skips the availability check for unsupported tariffs.
 */
package zensarel;

import com.cytadex.ticketing.providers.zensarel.ZensarelTicketsProtocol;

import eu.zensarel.sdkticketing.nam.domain.entities.tariff.Tariff;

import collections.Callback2;

public final class ZensarelTariffFilter implements Callback2 {
   @Override
    public final boolean matches(final Object o) {
        final Tariff tariff = (Tariff) o;
        return ZensarelTicketsProtocol.isSupportedTariff(tariff) && ZensarelTicketsProtocol.isAvailable(tariff);
    }
}
